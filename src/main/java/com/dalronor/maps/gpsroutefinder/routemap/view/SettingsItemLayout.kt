/*
 * Settings row view that inflates settings_item_layout into itself and fills its label and icon
 * from SettingsItemLayout styled attributes. All attributes are read by index in one pass, and the
 * typed array is recycled afterwards.
 */
package com.dalronor.maps.gpsroutefinder.routemap.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.dalronor.maps.gpsroutefinder.routemap.R

class SettingsItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs, 0) {

    init {
        inflate(context, R.layout.settings_item_layout, this)
        val icon: ImageView
        val text: TextView = findViewById(R.id.text)

        context.obtainStyledAttributes(attrs, R.styleable.SettingsItemLayout).apply {
            try {
                // The label text comes from index 2 of the styleable array, and the other
                // attributes are also read by index.
                text.text = getString(2)

                // A resource id of 0 means no colour was given, so the label keeps its layout
                // colour.
                val textColor = getResourceId(1, 0)
                if (textColor != 0) {
                    text.setTextColor(ContextCompat.getColor(text.context, textColor))
                }

                icon = findViewById(R.id.icon)

                // The icon becomes visible only when a drawable is supplied.
                val src = getDrawable(0)
                if (src != null) {
                    icon.setImageDrawable(src)
                    icon.visibility = View.VISIBLE
                }

                // A tint value of 0 is treated as no tint.
                val tint = getColor(3, 0)
                if (tint != 0) {
                    icon.setColorFilter(tint, PorterDuff.Mode.SRC_IN)
                }

                // The divider size becomes the label's bottom padding, with fractions dropped, so
                // an unset value clears that padding.
                val dividerSize = getDimension(4, 0f)
                text.setPadding(
                    text.paddingLeft,
                    text.paddingTop,
                    text.paddingRight,
                    dividerSize.toInt()
                )
            } finally {
                recycle()
            }
        }

    }

    /**
     * Property initialisers run after the init block above, so this lookup finds the already
     * inflated label.
     */
    val text: TextView = findViewById(R.id.text)
}
