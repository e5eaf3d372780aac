// Stand-in for AdaptyUI's paywall view (see com.adapty.Adapty): shows the configuration's texts,
// with their [TAG]s replaced through the tag resolver, and a button per product; a button buys
// its product through Adapty.makePurchase and hands the answer to the event listener.
package com.adapty.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.listeners.AdaptyUiEventListener
import com.adapty.ui.listeners.AdaptyUiTagResolver

class AdaptyPaywallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    fun showPaywall(
        viewConfiguration: AdaptyUI.LocalizedViewConfiguration,
        products: List<AdaptyPaywallProduct>,
        eventListener: AdaptyUiEventListener,
        tagResolver: AdaptyUiTagResolver,
    ) {
        removeAllViews()
        viewConfiguration.texts.forEach { text ->
            addView(TextView(context).apply {
                this.text = Regex("\\[(\\w+)]").replace(text) { tagResolver.replacement(it.groupValues[1]) ?: it.value }
                textSize = 20f
                gravity = Gravity.CENTER
            })
        }
        products.forEach { product ->
            addView(Button(context).apply {
                text = "${product.title} ${product.price}"
                setOnClickListener {
                    Adapty.makePurchase(context as Activity, product) { result ->
                        eventListener.onPurchaseFinished(result, product, context)
                    }
                }
            })
        }
    }
}
