/*
 * Handles the result of loading the paywall's localized view configuration, which
 * PaywallProductCallback requests after the products arrive. Success builds a PaywallUiFragment
 * from those products and the configuration and slides it over the activity content; an error
 * finishes the host activity and shows a toast.
 */
package app.route.ui

import android.widget.Toast
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MainPaywallFragment
import com.dalronor.maps.gpsroutefinder.routemap.fragments.PaywallUiFragment

/** Shows the paywall UI fragment once its view configuration is loaded. */
class PaywallConfigCallback(
    val fragment: MainPaywallFragment,
    val paywall: AdaptyPaywall,
    val products: List<AdaptyPaywallProduct>,
) : ResultCallback<AdaptyUI.LocalizedViewConfiguration> {
    override fun onResult(result: AdaptyResult<AdaptyUI.LocalizedViewConfiguration>) {
        // Cancelled before either branch, so the dialog closes on success and on error alike.
        fragment.progressDialog.cancel()
        when (val configResult = result) {
            is AdaptyResult.Success -> {
                val paywallUiFragment = PaywallUiFragment()
                paywallUiFragment.products = products
                paywallUiFragment.viewConfig = configResult.value
                // When the host fragment is no longer added, or is detached, the new fragment is
                // built but never shown.
                if (fragment.isAdded && !fragment.isDetached) {
                    fragment.parentFragmentManager.beginTransaction().apply {
                        setCustomAnimations(
                            R.anim.slide_up,
                            R.anim.slide_down,
                            R.anim.slide_up,
                            R.anim.slide_down,
                        )
                        // On the back stack over android.R.id.content, so Back pops it with the
                        // slide_down exit animation.
                        addToBackStack(null)
                        add(android.R.id.content, paywallUiFragment)
                        commit()
                    }
                }
            }
            is AdaptyResult.Error -> {
                fragment.activity?.finish()
                Toast.makeText(fragment.activity, "something went wrong", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
