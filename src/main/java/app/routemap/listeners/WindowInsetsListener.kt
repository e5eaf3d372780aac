package app.routemap.listeners

import android.app.Activity
import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.WindowInsetsCompat

/**
 * Kind 7: the satellite screen's bottom guideline moves up by the system bars' bottom inset, so
 * the map controls above it stay clear of the navigation bar.
 */
class WindowInsetsListener(val activity: Activity, val kind: Int) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val bars = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            .getInsets(WindowInsetsCompat.Type.systemBars())
        (v as Guideline).setGuidelineEnd(bars.bottom)
        return insets
    }
}
