package padding

import android.view.View
import androidx.core.graphics.Insets

/** Pads the view by the system-bar insets, so its content stays clear of the bars. */
class InsetsPaddingHandler(val view: View, val kind: Int) : (Insets) -> Unit {
    override fun invoke(insets: Insets) {
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }
}
