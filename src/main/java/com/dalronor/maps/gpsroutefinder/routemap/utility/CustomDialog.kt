package com.dalronor.maps.gpsroutefinder.routemap.utility

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window

/**
 * The app's one pop-up dialog at a time: getInstance(context) names the context, setContentView
 * builds the dialog around a view, showDialog and dismissDialog show and close it.
 */
class CustomDialog {
    companion object {
        private var context: Context? = null
        private var dialog: Dialog? = null

        @JvmStatic
        fun getInstance(context: Context?): Companion {
            this.context = context
            return this
        }

        /** Returns null when no context was given. */
        @JvmStatic
        fun setContentView(view: View, cancelable: Boolean): Dialog? {
            val context = context ?: return null
            return Dialog(context).also {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setContentView(view)
                it.setCancelable(cancelable)
                dialog = it
            }
        }

        @JvmStatic
        fun showDialog() {
            dialog?.show()
        }

        @JvmStatic
        fun dismissDialog() {
            dialog?.dismiss()
        }
    }
}
