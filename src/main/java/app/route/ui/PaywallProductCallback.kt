/*
 * First step of showing the paywall: it receives the paywall's product list and, on success,
 * requests the localized view configuration, handing the products to PaywallConfigCallback so both
 * reach the UI fragment together. On error it finishes the host activity, shows a toast and logs
 * the message.
 */
package app.route.ui

import android.util.Log
import android.widget.Toast
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MainPaywallFragment

/** Loads the paywall view configuration once the products are available. */
class PaywallProductCallback(
    val paywall: AdaptyPaywall,
    val fragment: MainPaywallFragment,
) : ResultCallback<List<AdaptyPaywallProduct>> {
    override fun onResult(result: AdaptyResult<List<AdaptyPaywallProduct>>) {
        when (val productResult = result) {
            is AdaptyResult.Success -> AdaptyUI.getViewConfiguration(
                paywall,
                callback = PaywallConfigCallback(fragment, paywall, productResult.value),
            )
            is AdaptyResult.Error -> {
                fragment.activity?.finish()
                Toast.makeText(fragment.activity, "something went wrong", Toast.LENGTH_SHORT).show()
                // String concatenation turns a null message into the text "null" instead of
                // failing.
                Log.e("adaptyError", "" + productResult.error.message)
            }
        }
    }
}
