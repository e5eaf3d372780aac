package androidx.lifecycle

import com.dalronor.maps.gpsroutefinder.routemap.fragments.RouteListFragment
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel

/**
 * Called with a route once the repository has stored it; kind 11 (a rename) reloads the route
 * list and shows the new name on the map page when the route is the selected one.
 */
class RouteUpdateObserver(
    val fragment: RouteListFragment,
    val kind: Int
) : (RouteModel) -> Unit {
    override fun invoke(route: RouteModel) {
        val repository = fragment.viewModel().repository
        if (repository.selectedRoute?.routeId == route.routeId) repository.selectedRoute = route
        fragment.viewModel().routesUpdated.value = true
    }
}
