/*
 * Reads the system-bar insets from the first insets dispatch that reaches the given view and
 * passes them to the callback; after that, the view no longer calls this listener.
 */
package app.review

import android.view.View

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class InsetsApplier(
    private val view: View,
    private val listener: (Insets) -> Unit
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(_view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
                val insets: Insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
        // Applied once: the listener removes itself before reporting the insets
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        listener.invoke(insets)
        // Insets are returned unconsumed.
        return compat
    }

}
