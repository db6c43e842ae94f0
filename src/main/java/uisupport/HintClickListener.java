/*
 * Handles a tap on the hint button for one game item. When the stored settings still have hints,
 * it picks the first difference not yet found and places two hint markers over it on both photos
 * using the image matrix. It then shakes the markers and asks the game and settings view models to
 * record the spent hint. When no hints remain, it builds an ad request and starts loading a
 * rewarded ad whose RewardedLoadCallback receives the fragment and settings. All state comes from
 * the fields captured when GameStateObserver created the listener.
 */
package uisupport;

import ads.AdRequest;

import adsinternal.AdRequestData;
import adsinternal.AdRequestParcelFactory;
import adsinternal.RemoteRewardedAd;
import adsinternal.RewardedAdClient;
import adsinternal.RewardedLoadCallbackWrapper;

import adsutil.AdLog;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import binding.GameBinding;

import com.jalvelin.app.R;
import com.jalvelin.app.ui.game.GameFragment;
import com.jalvelin.app.ui.game.viewmodel.GameSettingsViewModel;
import com.jalvelin.app.ui.game.viewmodel.GameViewModel;
import com.google.android.gms.common.internal.Preconditions;

import app.db.LevelDiffEntity;
import app.db.LevelEntity;
import app.db.SettingsEntity;

import app.game.GameItem;

import helper.AdHelper;
import helper.ShakeAnimationListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HintClickListener implements View.OnClickListener {
    /**
     * Settings as of the emission that created this listener; its hintCount decides which path
     * onClick takes.
     */
    public final SettingsEntity settings;
    public final GameItem gameState;
    public final GameBinding binding;
    public final GameFragment fragment;
    public final AdHelper adHelper;

    public HintClickListener(SettingsEntity settingsEntity, GameItem gameItem, GameBinding gameBinding, GameFragment gameFragment, AdHelper adHelper) {
        this.settings = settingsEntity;
        this.gameState = gameItem;
        this.binding = gameBinding;
        this.fragment = gameFragment;
        this.adHelper = adHelper;
    }

    // Uses a hint on the first difference not found yet, or loads a rewarded ad when no hints are left.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsEntity settingsEntity = this.settings;
        GameItem gameItem = this.gameState;
        GameBinding gameBinding = this.binding;
        GameFragment gameFragment = this.fragment;
        AdHelper adHelper = this.adHelper;
        Intrinsics.checkNotNullParameter(gameBinding, "$binding");
        Intrinsics.checkNotNullParameter(gameFragment, "this$0");
        Intrinsics.checkNotNullParameter(adHelper, "$adHelper");
        // Only a positive count spends a hint; 0 or a negative count goes straight to the ad path.
        if (settingsEntity.hintCount > 0) {
            Iterable iterable = gameItem.diffMap.entrySet();
            Intrinsics.checkNotNullExpressionValue(iterable, "it.diffMap.entries");
            ArrayList arrayList = new ArrayList();
            Iterator it = iterable.iterator();
            // Collects the entries whose success is 0, meaning not found yet; any non-zero value
            // counts as found.
            while (true) {
                boolean notFound = true;
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (((LevelDiffEntity) ((Map.Entry) next).getValue()).success != 0) {
                    notFound = false;
                }
                if (notFound) {
                    arrayList.add(next);
                }
            }
            // If every difference is already found, the click does nothing and no hint is spent.
            if (!arrayList.isEmpty()) {
                // Zoom is reset on both photos first so the matrix read next reflects the unzoomed
                // view the markers are placed in.
                gameBinding.imgGamePhoto1.setZoom(1.0f);
                gameBinding.imgGamePhoto2.setZoom(1.0f);
                float[] matrixValues = new float[9];
                // In Android's 3x3 matrix order, index 0 is scaleX, 2 translateX, 4 scaleY and 5
                // translateY; together they map picture pixels to view pixels.
                gameBinding.imgGamePhoto1.getImageMatrix().getValues(matrixValues);
                ImageView imageView = (ImageView) gameBinding.imgHint1;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgHint1");
                ImageView imageView2 = (ImageView) gameBinding.imgHint2;
                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.imgHint2");
                // The hint targets the first unfound entry in the map's iteration order.
                Object value = ((Map.Entry) arrayList.get(0)).getValue();
                Intrinsics.checkNotNullExpressionValue(value, "diffMap[0].value");
                LevelDiffEntity levelDiffEntity = (LevelDiffEntity) value;
                LevelEntity levelEntity = gameItem.model;
                int picWidth = levelEntity.width;
                int picHeight = levelEntity.height;
                int width = gameBinding.imgGamePhoto1.getWidth();
                int height = gameBinding.imgGamePhoto1.getHeight();
                Intrinsics.checkNotNullParameter(imageView, "imageView1");
                Intrinsics.checkNotNullParameter(imageView2, "imageView2");
                Intrinsics.checkNotNullParameter(levelDiffEntity, "diffEntity");
                Intrinsics.checkNotNullParameter(matrixValues, "matrixPos");
                int centerX = levelDiffEntity.centerX;
                int centerY = levelDiffEntity.centerY;
                // Debug log only; the values it prints do not feed the marker positions below.
                Log.d("DevLog PosCal", "xc " + levelDiffEntity.centerX + " yc " + levelDiffEntity.centerY + " \n picwidth " + picWidth + "  picheight " + picHeight + " \n viewW " + width + "  viewH " + height + " \n viewW/picW " + (((float) width) / ((float) picWidth)) + " viewH/picH " + (((float) height) / ((float) picHeight)) + " \n x*viewW/picW " + (width / picWidth * ((float) centerX)) + " y*viewH/picH " + (height / picHeight * ((float) centerY)) + " \nscaleX " + matrixValues[0] + "scaleY " + matrixValues[4] + " \nviewX " + matrixValues[2] + "viewY " + matrixValues[5]);
                // Marker x is scaleX times centerX plus translateX, minus half the marker width
                // taken from imgHint2; with scale 0.5, centerX 400, translate 20 and width 60 that
                // is 200 + 20 - 30 = 190. Y follows the same steps with the vertical values.
                imageView.setX((matrixValues[0] * ((float) centerX)) + matrixValues[2] - (((float) imageView2.getWidth()) / 2.0f));
                imageView.setY((matrixValues[4] * ((float) centerY)) + matrixValues[5] - (((float) imageView2.getHeight()) / 2.0f));
                // The second marker gets identical coordinates, placing it at the same spot over
                // the other photo.
                imageView2.setX((matrixValues[0] * ((float) centerX)) + matrixValues[2] - (((float) imageView2.getWidth()) / 2.0f));
                imageView2.setY((matrixValues[4] * ((float) centerY)) + matrixValues[5] - (((float) imageView2.getHeight()) / 2.0f));
                ImageView imageView3 = (ImageView) gameBinding.imgHint1;
                Intrinsics.checkNotNullExpressionValue(imageView3, "binding.imgHint1");
                Context firstContext = gameFragment.requireContext();
                Intrinsics.checkNotNullParameter(imageView3, "imageView");
                Intrinsics.checkNotNullParameter(firstContext, "context");
                // Each marker gets its own shake animation instance and ShakeAnimationListener.
                Animation loadAnimation = AnimationUtils.loadAnimation(firstContext, R.anim.shake);
                loadAnimation.setAnimationListener(new ShakeAnimationListener(imageView3));
                imageView3.startAnimation(loadAnimation);
                ImageView imageView4 = (ImageView) gameBinding.imgHint2;
                Intrinsics.checkNotNullExpressionValue(imageView4, "binding.imgHint2");
                Context secondContext = gameFragment.requireContext();
                Intrinsics.checkNotNullParameter(imageView4, "imageView");
                Intrinsics.checkNotNullParameter(secondContext, "context");
                Animation loadAnimation2 = AnimationUtils.loadAnimation(secondContext, R.anim.shake);
                loadAnimation2.setAnimationListener(new ShakeAnimationListener(imageView4));
                imageView4.startAnimation(loadAnimation2);
                GameViewModel viewModel = gameFragment.getViewModel();
                // The spent hint is recorded in both places: the game view model and the stored
                // settings entity.
                viewModel.updateHintNum();
                GameSettingsViewModel settingsViewModel = gameFragment.getSettingsViewModel();
                Objects.requireNonNull(settingsViewModel);
                Intrinsics.checkNotNullParameter(settingsEntity, "settingsEntity");
                settingsViewModel.updateSettingsHint(settingsEntity);
                return;
            }
            return;
        }
        // No hints left: a rewarded ad is requested with the ad unit id from resources, and its
        // load result goes to RewardedLoadCallback.
        AdRequest adRequest = adHelper.createAdRequest();
        Context adContext = gameFragment.requireContext();
        String adUnitId = gameFragment.getString(R.string.ca_rewarded);
        RewardedLoadCallback rewardedLoadCallback = new RewardedLoadCallback(gameFragment, settingsEntity);
        // Each argument is checked up front, so a null fails here before any client is built.
        Preconditions.checkNotNull(adContext, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
        Preconditions.checkNotNull(adRequest, "AdRequest cannot be null.");
        Preconditions.checkNotNull(rewardedLoadCallback, "LoadCallback cannot be null.");
        RewardedAdClient rewardedAdClient = new RewardedAdClient(adContext, adUnitId);
        AdRequestData requestData = adRequest.requestData;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // If the client has no remote ad, nothing is loaded and no error is reported.
            RemoteRewardedAd remoteAd = rewardedAdClient.remoteAd;
            if (remoteAd != null) {
                // The callback is passed wrapped together with the client.
                remoteAd.loadAd(AdRequestParcelFactory.INSTANCE.create(rewardedAdClient.context, requestData), new RewardedLoadCallbackWrapper(rewardedLoadCallback, rewardedAdClient));
            }
        } catch (RemoteException e) {
            // A failed remote call is only logged; the click otherwise has no effect.
            AdLog.log("#007 Could not call remote method.", e);
        }
    }
}
