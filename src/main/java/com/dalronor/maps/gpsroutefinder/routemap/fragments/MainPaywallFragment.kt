/*
 * Shows a paywall that fills the host window. The factory stores the requested paywall id. Once
 * the view exists, the fragment pads the view for window insets, makes the window transparent and
 * edge to edge, then asks Adapty for that paywall behind a blocking progress dialog. The result
 * goes to a PaywallCallback built with this fragment, so paywallId must be set before
 * onViewCreated runs.
 */
package com.dalronor.maps.gpsroutefinder.routemap.fragments

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.dalronor.maps.gpsroutefinder.routemap.R
import padding.InsetsPaddingHandler
import app.review.InsetsApplier
import paywall.PaywallCallback

class MainPaywallFragment : Fragment(R.layout.fragment_main_paywal) {
    companion object {
        const val defaultMode: Int = 0

        /**
         * The id is kept in a plain property, not in arguments, so it is lost when the system
         * recreates the fragment with its no-argument constructor.
         */
        fun newInstance(paywallType: String) = MainPaywallFragment().apply { paywallId = paywallType }
    }

    var paywallId: String = ""
    /**
     * Built on first access, which calls requireContext and so needs the fragment to be attached.
     */
    val progressDialog by lazy {
        ProgressDialog(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            InsetsApplier(view, InsetsPaddingHandler(view, 7))
        )
        activity?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            // FLAG_LAYOUT_NO_LIMITS lets the content extend under the system bars.
            setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
        fetchPaywall(paywallId)


    }

    private fun fetchPaywall(paywalId: String) {


        // Not cancelable, so the user cannot dismiss it while the paywall request is pending.
        progressDialog.setCancelable(false)
        progressDialog.show()

        com.adapty.Adapty.getPaywall(
            paywalId,
            callback = PaywallCallback(
                this@MainPaywallFragment,
                1
            )
        )

    }


}
