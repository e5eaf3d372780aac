/*
 * Keeps one context and one dialog in static state. init stores the context, show rebuilds and
 * shows a non-cancelable dialog with a spinner and the message, and dismiss closes it. show does
 * nothing until init has given a non-null context.
 */
package com.dalronor.maps.gpsroutefinder.routemap.utility

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/** A progress dialog that blocks the screen while work runs: init(context), show(message), dismiss(). */
class LoadingDialog {
    companion object {
        /**
         * Held statically until the next init replaces it.
         */
        private var context: Context? = null
        private var dialog: Dialog? = null

        fun init(context: Context?) {
            this.context = context
        }

        fun show(message: String?) {
            val context = context ?: return
            // Closes any earlier dialog first, so repeated show calls leave only one on screen.
            dialog?.dismiss()
            val content = LinearLayout(context)
            content.addView(ProgressBar(context))
            content.addView(TextView(context).also { it.text = message })
            dialog = Dialog(context).also {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setContentView(content)
                // The back button cannot close it; only dismiss does.
                it.setCancelable(false)
                it.show()
            }
        }

        fun dismiss() {
            dialog?.dismiss()
        }
    }
}
