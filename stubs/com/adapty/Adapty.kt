// Stand-in for the Adapty SDK, a billing and paywall service that is not served here. It keeps the
// service's catalogue (paywalls by placement id, products by id) in memory, answers on the main
// thread like the service does, and takes no payment: every purchase is answered unpaid.
package com.adapty

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.utils.AdaptyError
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback

object Adapty {
    internal val products = listOf(
        AdaptyPaywallProduct("premium_weekly", "Premium, weekly", "$2.99"),
        AdaptyPaywallProduct("premium_yearly", "Premium, yearly", "$29.99"),
    ).associateBy { it.vendorProductId }

    internal val paywalls = listOf(
        AdaptyPaywall(
            "Unlock", listOf("premium_weekly", "premium_yearly"),
            listOf("Go Premium, [USERNAME]", "Unlimited stops on every route"),
        ),
    ).associateBy { it.placementId }

    fun getPaywall(placementId: String, callback: ResultCallback<AdaptyPaywall>) {
        val paywall = paywalls[placementId]
        answer(callback, if (paywall != null) AdaptyResult.Success(paywall)
            else AdaptyResult.Error(AdaptyError("No paywall for placement $placementId")))
    }

    fun getPaywallProducts(paywall: AdaptyPaywall, callback: ResultCallback<List<AdaptyPaywallProduct>>) {
        answer(callback, AdaptyResult.Success(paywall.productIds.mapNotNull { products[it] }))
    }

    /** No payment can be taken here, so the purchase is never paid. */
    fun makePurchase(activity: Activity, product: AdaptyPaywallProduct,
                     callback: ResultCallback<AdaptyPaywallProduct>) {
        answer(callback, AdaptyResult.Error(AdaptyError("Purchase not completed: ${product.title} was not paid")))
    }

    internal fun <T> answer(callback: ResultCallback<T>, result: AdaptyResult<T>) {
        Handler(Looper.getMainLooper()).post { callback.onResult(result) }
    }
}
