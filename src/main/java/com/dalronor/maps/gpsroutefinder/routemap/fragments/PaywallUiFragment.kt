/*
 * Shows an Adapty paywall inside this fragment's layout and reacts to its purchase results. When
 * the view is created, the root view gets an insets listener that wraps a handler built from
 * viewConfig and this fragment. The fragment is also the UI event listener, so a successful
 * purchase stores the premium flag and closes the host activity, while an error is shown as a
 * toast.
 */
package com.dalronor.maps.gpsroutefinder.routemap.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.handlers.AddressResultHandler
import app.review.InsetsApplier
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.AdaptyUI
import com.adapty.ui.listeners.AdaptyUiEventListener
import com.adapty.utils.AdaptyResult
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.databinding.FragmentPaywallUiBinding
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB

/**
 * The paywall's view: shown once the window insets are known (AddressResultHandler kind 1). A
 * paid purchase makes the user premium and closes the paywall; any other answer is toasted.
 */
class PaywallUiFragment : Fragment(R.layout.fragment_paywall_ui), AdaptyUiEventListener {
    var products: List<AdaptyPaywallProduct> = emptyList()
    /**
     * Null until the host sets it; the handler only gets the value it holds when onViewCreated
     * runs, so setting it later does not reach the view.
     */
    var viewConfig: AdaptyUI.LocalizedViewConfiguration? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind wraps the layout the constructor already inflated, and its root is the view that
        // receives the insets.
        val paywallView = FragmentPaywallUiBinding.bind(view).root
        ViewCompat.setOnApplyWindowInsetsListener(
            paywallView,
            InsetsApplier(paywallView, AddressResultHandler(paywallView, viewConfig, this, this, 1))
        )
    }

    override fun onPurchaseFinished(
        result: AdaptyResult<AdaptyPaywallProduct>,
        product: AdaptyPaywallProduct,
        context: Context
    ) {
        when (result) {
            is AdaptyResult.Success -> {
                // Written with the purchase's context before the activity closes, so the flag is
                // already stored when the screen goes away.
                TinyDB.getInstance(context).putBoolean("is_premium", true)
                // Null when the fragment is detached, and then nothing is closed.
                activity?.finish()
            }
            is AdaptyResult.Error -> Toast.makeText(context, result.error.message, Toast.LENGTH_SHORT).show()
        }
    }
}
