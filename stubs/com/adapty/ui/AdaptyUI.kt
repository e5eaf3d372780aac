// Stand-in for AdaptyUI, the Adapty SDK's paywall views (see com.adapty.Adapty): the view
// configuration of a paywall is the texts that the service keeps for it.
package com.adapty.ui

import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback

object AdaptyUI {
    class LocalizedViewConfiguration(val texts: List<String>)

    fun getViewConfiguration(paywall: AdaptyPaywall, callback: ResultCallback<LocalizedViewConfiguration>) {
        Adapty.answer(callback, AdaptyResult.Success(LocalizedViewConfiguration(paywall.viewTexts)))
    }
}
