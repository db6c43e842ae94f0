/*
 * Builds the game screen by inflating the layout, collecting its views into a GameBinding by hand
 * and wiring GameViewModel LiveData to observer classes. Each game photo gets a ZoomSyncListener
 * built with the other photo, plus an IgnoreDoubleTapListener. Back presses go to the levels
 * screen, and tearing down the view stops the game session through the view model.
 * DiffFoundListener and WrongTapListener reach back into this fragment for its view model and
 * sound player.
 */
package com.jalvelin.app.ui.game

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import uisupport.BaseHiltFragment
import uisupport.GameActionClickListener
import uisupport.GameUiObserver
import uisupport.SettingsObserver
import binding.GameBinding
import com.jalvelin.app.R
import com.jalvelin.app.ui.game.viewmodel.GameSettingsViewModel
import com.jalvelin.app.ui.game.viewmodel.GameViewModel
import helper.AdHelper
import helper.BackPressCallback
import helper.IgnoreDoubleTapListener
import helper.SoundPlayer
import helper.ZoomSyncListener
import observer.LevelObserver
import java.text.MessageFormat

class GameFragment : BaseHiltFragment() {
    /**
     * Exposed as a plain Java field instead of through a getter.
     */
    @JvmField
    val logTag = "DevLog GF"
    /**
     * Scoped to this fragment. DiffFoundListener and WrongTapListener call its update methods
     * through this property from outside the class.
     */
    val viewModel: GameViewModel by viewModels()
    val settingsViewModel: GameSettingsViewModel by viewModels()
    /**
     * Must be assigned before either listener runs, because both read soundOn and context from it;
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var player: SoundPlayer

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null parent, so it is not attached here; the returned view is attached
        // by the fragment manager.
        val rootView = inflater.inflate(R.layout.fragment_game, null, false)

        // Finds a required view or fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Each requireChild call fails at once with the missing view's resource name, so a dropped
        // id crashes here instead of later. The cast throws if the layout root is not a
        // ConstraintLayout. btnGoToLevel is bound to the id btnGotToLevel.
        val bindingTmp = GameBinding(
            gameRoot = rootView as ConstraintLayout,

            btnCleanLevel = requireChild(R.id.btnCleanLevel),
            btnGoToLevel = requireChild(R.id.btnGotToLevel),
            btnHint = requireChild(R.id.btnHint),

            dividerView = requireChild(R.id.dividerView),

            game1Container = requireChild(R.id.game1Container),
            game2Container = requireChild(R.id.game2Container),
            imgError1 = requireChild(R.id.imgError1),
            imgError2 = requireChild(R.id.imgError2),
            imgGamePhoto1 = requireChild(R.id.imgGamePhoto1),
            imgGamePhoto2 = requireChild(R.id.imgGamePhoto2),
            imgHint1 = requireChild(R.id.imgHint1),
            imgHint2 = requireChild(R.id.imgHint2),

            rlstatus = requireChild(R.id.rlstatus),
            textHitCur = requireChild(R.id.textHitCur)
        )

        val adHelper = AdHelper(requireContext())

        // requireArguments throws if the fragment has no arguments, and getLong yields 0 when
        // level_id is absent.
        val levelId = requireArguments().getLong("level_id")
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // added again when the view is recreated.
        viewModel.getLevel(levelId).observe(viewLifecycleOwner, GameUiObserver(this, bindingTmp, adHelper))

        // The listener on each photo takes the other photo first and itself second, and it is set
        // in both directions so either image can drive the pairing.
        bindingTmp.imgGamePhoto1.setOnTouchImageViewListener(
            ZoomSyncListener(
                bindingTmp.imgGamePhoto2,
                bindingTmp.imgGamePhoto1
            )
        )
        bindingTmp.imgGamePhoto1.setOnDoubleTapListener(IgnoreDoubleTapListener())
        bindingTmp.imgGamePhoto2.setOnTouchImageViewListener(
            ZoomSyncListener(
                bindingTmp.imgGamePhoto1,
                bindingTmp.imgGamePhoto2
            )
        )
        bindingTmp.imgGamePhoto2.setOnDoubleTapListener(IgnoreDoubleTapListener())

        // SettingsObserver receives the binding, while LevelObserver receives only the fragment.
        viewModel.levelSizeLiveData.observe(viewLifecycleOwner, SettingsObserver(this, bindingTmp))

        //Level info
        viewModel.levelLiveData.observe(viewLifecycleOwner, LevelObserver(this))

        bindingTmp.btnGoToLevel.setOnClickListener(GameActionClickListener(this, 0))

        // Add a custom OnBackPressedCallback
        val callback = BackPressCallback(
            backAction = {
                findNavController().navigate(R.id.levelsFragment)
            },
            enabled = true
        )
        // Register the callback with the fragment's activity
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // The binding lives only in locals and the observers and listeners built from it, not in a
        // fragment field.
        return bindingTmp.gameRoot
    }

    //Stop game session on leaving this fragment
    override fun onDestroyView() {
        //Pause current game session on leaving game page
        viewModel.stopGame()

        // stopGame runs each time the view is torn down, including when the back press navigates
        // to the levels screen.
        super.onDestroyView()
    }

    /**
     * MessageFormat fills indexed placeholders with first and then second. With the default
     * locale, (1000, 3) formats the first value with grouping, as "1,000".
     */
    fun showHitCount(_textHitCur: TextView, wrongTaps: Pair<Int, Int>) {
        //Add hit count info
        _textHitCur.setText(
            MessageFormat.format(
                getString(R.string.text_play_hit_cur),
                wrongTaps.first,
                wrongTaps.second
            )
        )
    }
}
