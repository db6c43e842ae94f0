package com.jalvelin.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.db.LevelEntity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the app from its manifest (App, MainActivity) under Robolectric, run
 * until the levels screen shows its thumbnails; prints what the screen shows and writes
 * target/levels-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = TestApp.start()
        val recycler = activity.findViewById<RecyclerView>(R.id.levelsRecycler)
        TestApp.waitUntil(15000) {
            (0 until recycler.childCount).all { ((recycler.getChildAt(it) as ViewGroup).getChildAt(0) as ImageView).drawable != null }
        }
        @Suppress("UNCHECKED_CAST")
        val levels = (recycler.adapter as ListAdapter<LevelEntity, *>).currentList
        println("Levels screen (${levels.size} levels):")
        levels.forEachIndexed { i, level ->
            val alpha = (recycler.getChildAt(i) as? ViewGroup)?.getChildAt(0)?.alpha
            println("  level ${level.rowId}: ${level.diffNumSuccess}/${level.diffNum} found, " +
                (if (level.isSuccess > 0) "solved" else "not solved") + ", thumbnail alpha $alpha")
        }
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        val root = activity.window.decorView
        println("Texts: " + texts(root).filter { it.isNotBlank() })
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/levels-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}
