// Stand-in for the AdMob SDK's banner AdView, which no registry here serves:
// it keeps the last request and draws a grey "Ad" placeholder, full width x 50dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class AdView extends View {
    private static final int BANNER_HEIGHT_DP = 50;

    private final Paint background = new Paint();
    private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AdRequest lastRequest;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        label.setColor(Color.rgb(0x33, 0x33, 0x33));
        label.setTextAlign(Paint.Align.CENTER);
        label.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
        invalidate();
    }

    // The request passed to the latest loadAd call, or null before any.
    public AdRequest getLastRequest() {
        return lastRequest;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width: all that is offered (the screen width when unbounded); height: 50dp unless fixed.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getResources().getDisplayMetrics().widthPixels
                : MeasureSpec.getSize(widthMeasureSpec);
        int bannerHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, BANNER_HEIGHT_DP, getResources().getDisplayMetrics()));
        setMeasuredDimension(width, resolveSize(bannerHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), background);
        float baseline = getHeight() / 2f - (label.ascent() + label.descent()) / 2f;
        canvas.drawText("Ad", getWidth() / 2f, baseline, label);
    }
}
