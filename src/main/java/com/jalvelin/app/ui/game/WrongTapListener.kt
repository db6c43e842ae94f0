package com.jalvelin.app.ui.game

import android.content.Context
import android.media.MediaPlayer
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import binding.GameBinding
import helper.ShakeAnimationListener

//Animate on a wrong tap
class WrongTapListener(
    private val binding: GameBinding,
    private val fragment: GameFragment
) : (Int, Int) -> Unit {
    override fun invoke(x: Int, y: Int) {
        val errorImage1 = binding.imgError1
        val errorImage2 = binding.imgError2

        // Subtracting half the size centers each image on the tap: a 40-pixel-wide image at x=100
        // moves to 80.
        errorImage1.x = x.toFloat() - errorImage1.width / 2
        errorImage1.y = y.toFloat() - errorImage1.height / 2
        errorImage2.x = x.toFloat() - errorImage2.width / 2
        errorImage2.y = y.toFloat() - errorImage2.height / 2

        // Now create a Animation object
        val rotate = RotateAnimation(
            0f,
            720f,  //Rotate from 0 degree to 720 degree
            Animation.ABSOLUTE,
            errorImage1.width / 2f,  //Rotate about center in x
            Animation.ABSOLUTE,
            errorImage1.height / 2f
        ) //Rotate about center in y
        // Two full turns in 500 ms, played once.
        rotate.duration = 500
        rotate.repeatCount = 0

        // After the animation set it as the Animation of the View using setAnimation
        // or startAnimation methods
        rotate.setAnimationListener(ShakeAnimationListener(errorImage1))
        errorImage1.startAnimation(rotate)

        val rotate1 = RotateAnimation(
            0f,
            720f,  //Rotate from 0 degree to 720 degree
            Animation.ABSOLUTE,
            errorImage2.width / 2f,  //Rotate about center in x
            Animation.ABSOLUTE,
            errorImage2.height / 2f
        ) //Rotate about center in y
        rotate1.duration = 500
        rotate1.repeatCount = 0
        rotate1.setAnimationListener(ShakeAnimationListener(errorImage2))
        errorImage2.startAnimation(rotate1)

        if (fragment.player.soundOn) {
            try {
                // A new player is made per wrong tap and released once its sound has played;
                // failures are only printed.
                fragment.player.errorPlayer = MediaPlayer()
                fragment.player.errorPlayer!!.setOnCompletionListener { it.release() }
                val descriptor = (fragment.player.context as Context).assets.openFd("sounds/error.mp3")
                fragment.player.errorPlayer!!.setDataSource(
                    descriptor.fileDescriptor,
                    descriptor.startOffset,
                    descriptor.length
                )
                descriptor.close()
                fragment.player.errorPlayer!!.prepare()
                fragment.player.errorPlayer!!.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The wrong-tap count updates after the animation and sound have started.
        fragment.viewModel.updateWrongTaps()
    }
}
