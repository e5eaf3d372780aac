/*
 * Turns the result of one reverse-geocoding lookup into two display strings or, for any other
 * kind, opens an Adapty paywall. Which branch runs is fixed by the kind given at construction, and
 * the four untyped constructor values are cast to different types in each branch. For kind 0 the
 * first address gives a place name and an address line, each replaced by a string resource when
 * missing. Both are appended to the shared results list before onResult receives it. GeocodeLookup
 * builds the kind-0 instance and runs it on the UI thread.
 */
package app.handlers

import android.content.Context
import android.location.Address
import androidx.core.graphics.Insets
import com.adapty.ui.AdaptyPaywallView
import com.adapty.ui.AdaptyUI
import com.adapty.ui.listeners.AdaptyUiEventListener
import com.android.gpslocation.utils.AddressUtility
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.fragments.PaywallUiFragment
import app.route.ui.TagReplacementResolver
import java.util.ArrayList

// kind 0: reports the geocoded address; any other kind: shows the paywall once insets are known
class AddressResultHandler(
    val addressList: Any?,
    val resourceContext: Any?,
    val results: Any?,
    val onResult: Any?,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * Each branch casts the stored values without checking them first, so values of the wrong
     * types for the kind fail with ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val addressList = this.addressList as List<Address>?
                val resourceContext = this.resourceContext as Context
                @Suppress("UNCHECKED_CAST")
                val results = this.results as ArrayList<String>
                @Suppress("UNCHECKED_CAST")
                val onResult = this.onResult as (ArrayList<String>) -> Unit
                value as AddressUtility

                val placeName: String
                val placeAddress: String

                @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") if (addressList != null && addressList.isNotEmpty()) {
                    // The name falls back from street to sub-locality to admin area. For example,
                    // an address with no street but a sub-locality gives the sub-locality. An
                    // empty admin area, or none of the three fields, gives an empty name; the
                    // no-name string is used only when the list is null or empty.
                    placeName = if (addressList[0].thoroughfare != null) {
                        addressList[0].thoroughfare
                    } else if (addressList[0].subLocality != null) {
                        addressList[0].subLocality
                    } else if (addressList[0].adminArea != null) {
                        if (addressList[0].adminArea!!.isNotEmpty()) {
                            addressList[0].adminArea
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }

                } else {
                    placeName = resourceContext.getString(R.string.no_address_name_found)
                }
                // The name is added before the address, and exactly one address entry follows, so
                // results gains two entries in that order.
                results.add(placeName)
                if (addressList != null && addressList.isNotEmpty()) {
                    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") if (addressList[0].getAddressLine(0) != null) {
                        val tempAddress = addressList[0].getAddressLine(0)
                        // A first address line that is present but empty is treated the same as a
                        // missing one.
                        placeAddress = if (tempAddress!!.contentEquals("")) {
                            resourceContext.getString(R.string.no_address_found)
                        } else {
                            addressList[0].getAddressLine(0)!!.toString()
                        }

                        results.add(placeAddress)
                    } else {
                        results.add(resourceContext.getString(R.string.no_address_found))
                    }
                } else {
                    results.add(resourceContext.getString(R.string.no_address_found))
                }
                onResult(results)
            }

            else -> {
                val view = addressList as AdaptyPaywallView
                val configuration = resourceContext as AdaptyUI.LocalizedViewConfiguration
                val fragment = results as PaywallUiFragment
                val eventListener = onResult as AdaptyUiEventListener
                value as Insets
                val tags = mapOf("USERNAME" to "Bruce", "CITY" to "Spain")
                // The products shown are read from the fragment at the moment this runs.
                view.showPaywall(
                    configuration,
                    fragment.products,
                    eventListener,
                    tagResolver = TagReplacementResolver(tags)
                )
            }
        }
    }
}
