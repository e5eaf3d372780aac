package com.android.gpslocation.utils

import android.content.Context
import android.widget.Toast

/**
 * A short toast that is skipped when there is no context to show it in.
 */
object USafeToast {
    @JvmStatic
    fun show(context: Context?, message: String) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
