/*
 * Inflates fragment_settings and resolves its two switches and three text views in the
 * constructor. If any id is missing, Views.require throws and no binding is made.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.jalvelin.app.R;
import com.jalvelin.app.databinding.Views;

/**
 * View binding of fragment_settings.xml, in the form the view binding generator gives it.
 */
public final class SettingsBinding {
    public final View root;
    public final SwitchCompat soundSwitch;
    public final SwitchCompat screenOnSwitch;
    public final TextView textActionPrimary;
    public final TextView textActionSecondary;
    public final TextView textActionOther;

    private SettingsBinding(View root) {
        this.root = root;
        this.soundSwitch = Views.require(root, R.id.soundSwitch);
        this.screenOnSwitch = Views.require(root, R.id.screenOnSwitch);
        this.textActionPrimary = Views.require(root, R.id.textActionPrimary);
        this.textActionSecondary = Views.require(root, R.id.textActionSecondary);
        this.textActionOther = Views.require(root, R.id.textActionOther);
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // With a null parent, layout params on the XML root are not applied, and the returned root
        // is attached to nothing.
        return new SettingsBinding(inflater.inflate(R.layout.fragment_settings, null, false));
    }
}
