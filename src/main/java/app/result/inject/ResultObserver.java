/*
 * Fills the result screen when a LevelEntity for the next level arrives. It formats duration,
 * error count and hint count into localized templates, and wires the action button to a
 * GameActionClickListener bound to the fragment.
 */
package app.result.inject;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import app.db.LevelEntity;

import com.jalvelin.app.databinding.FragmentResultBinding;

import com.jalvelin.app.R;
import com.jalvelin.app.ui.result.ResultFragment;

import uisupport.GameActionClickListener;

import java.text.MessageFormat;

public final class ResultObserver implements Observer {

    public final FragmentResultBinding binding;
    public final ResultFragment fragment;

    public ResultObserver(FragmentResultBinding settingsBinding, ResultFragment resultFragment) {
        this.binding = settingsBinding;
        this.fragment = resultFragment;
    }

    // Shows the next level's duration (in seconds), error and hint counts.
    @Override
    public final void onChanged(Object obj) {
        FragmentResultBinding settingsBinding = this.binding;
        ResultFragment resultFragment = this.fragment;
        // The observed value must be a LevelEntity, or the cast throws. Duration is divided by
        // 1000 with integer division, so a duration of 90500 becomes 90 in the text.
        LevelEntity levelEntity = (LevelEntity) obj;
        ((TextView) settingsBinding.durationView).setText(MessageFormat.format(resultFragment.getString(R.string.next_game_duration), new Object[]{Integer.valueOf(levelEntity.duration / 1000)}));
        ((TextView) settingsBinding.errorView).setText(MessageFormat.format(resultFragment.getString(R.string.next_game_error), new Object[]{levelEntity.errorNum}));
        ((TextView) settingsBinding.hintView).setText(MessageFormat.format(resultFragment.getString(R.string.next_game_hint), new Object[]{levelEntity.hintNum}));
        ((AppCompatButton) settingsBinding.actionButton).setOnClickListener(new GameActionClickListener(resultFragment));
    }
}
