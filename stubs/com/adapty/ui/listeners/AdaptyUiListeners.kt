// Stand-in for AdaptyUI's listeners (see com.adapty.Adapty): the tag resolver gives a tag's text,
// the event listener hears how a purchase made on the paywall view ended.
package com.adapty.ui.listeners

import android.content.Context
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.utils.AdaptyResult

fun interface AdaptyUiTagResolver {
    fun replacement(tag: String): String?
}

interface AdaptyUiEventListener {
    fun onPurchaseFinished(result: AdaptyResult<AdaptyPaywallProduct>, product: AdaptyPaywallProduct, context: Context)
}
