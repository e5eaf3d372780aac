/*
 * Reacts to Boolean values for a route list fragment, by kind. Kind 0 hides the loading view on
 * any non-null value and, when the value is true, reloads all routes from the local database. Any
 * other kind pulses the add-route button when true.
 */
package app.route.ui

import android.view.View

import androidx.lifecycle.Observer

import com.dalronor.maps.gpsroutefinder.routemap.fragments.RouteListFragment
import com.dalronor.maps.gpsroutefinder.routemap.utility.pulse

class RouteObserver(
    private val kind: Int,
    private val fragment: RouteListFragment
) : Observer<Any?> {

    override fun onChanged(p1: Any?) {
        when (kind) {
                    0 -> {
                        // A null value leaves the loading view as it is.
                        var bool: Boolean? = p1 as Boolean?
                        if (bool != null) {
                            fragment.binding().loadingView.visibility = View.GONE
                            if (bool) {
                                fragment.viewModel().repository.getAllRoutesFromLocalDB(
                                    RoutesLoadCallback (
                                        fragment,
                                        8
                                    )
                                )
                            }
                        }
                    }
            else -> {
                // This cast is not nullable, so a null value throws here.
                var bool: Boolean = p1 as Boolean
                if (bool) {
                    fragment.binding().btnAddNewRoute.pulse(5000, 6f)
                }
            }
        }
    }
}
