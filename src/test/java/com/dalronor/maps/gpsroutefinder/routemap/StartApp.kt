/*
 * Renders the launcher screen at 1233 by 2673 pixels, which is the configured 411 by 891 dp at
 * xxhdpi's 3x density. It then prints the screen's visible texts and writes the image as a PNG.
 */
package com.dalronor.maps.gpsroutefinder.routemap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalronor.maps.gpsroutefinder.routemap.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the launcher activity as the phone would, prints the texts
 * that its first screen shows and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        // visible() attaches the window, so the decor view has a real root to draw.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1233, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2673, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1233, 2673)
        println("Screen: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(1233, 2673, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start.png")
        // outputStream does not create the target directory, so the directory must exist
        // beforehand.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    /**
     * Walks the tree depth first in child order. A view that is not VISIBLE hides its whole
     * subtree, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // This case is checked before ViewGroup, so buttons and other TextView subclasses count as
        // texts.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
