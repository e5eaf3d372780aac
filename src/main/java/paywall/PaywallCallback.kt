/*
 * Receives the result of a paywall fetch for a MainPaywallFragment. On success it requests that
 * paywall's products and hands them to a PaywallProductCallback built with the same paywall and
 * fragment.
 */
package paywall

import android.util.Log
import android.widget.Toast
import app.route.ui.PaywallProductCallback
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MainPaywallFragment

/** Loads the products of the fetched paywall; an error closes the paywall screen with a toast. */
class PaywallCallback(
    val fragment: MainPaywallFragment,
    val kind: Int,
) : ResultCallback<AdaptyPaywall> {
    override fun onResult(result: AdaptyResult<AdaptyPaywall>) {
        when (result) {
            is AdaptyResult.Success -> Adapty.getPaywallProducts(
                result.value,
                callback = PaywallProductCallback(result.value, fragment),
            )
            is AdaptyResult.Error -> {
                // Cancels the loading dialog before leaving the screen.
                fragment.progressDialog.cancel()
                fragment.activity?.finish()
                Toast.makeText(fragment.activity, "something went wrong", Toast.LENGTH_SHORT).show()
                // Prefixing an empty string turns a null message into the text null.
                Log.e("adaptyError", "" + result.error.message)
            }
        }
    }
}
