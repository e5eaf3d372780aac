package app.route.ui

import android.view.View
import com.dalronor.maps.gpsroutefinder.routemap.fragments.RouteListFragment
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog
import com.dalronor.maps.gpsroutefinder.routemap.utility.LoadingDialog

/**
 * The route list's repository callbacks, by kind: 3 gets a newly created route, any other kind
 * the stored routes.
 */
class RoutesLoadCallback(
    val fragment: RouteListFragment,
    val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            3 -> {
                val route = arg as RouteModel
                fragment.viewModel().routes()[route.routeId] = route
                LoadingDialog.init(fragment.mContext)
                LoadingDialog.dismiss()
                CustomDialog.getInstance(fragment.mContext)
                CustomDialog.dismissDialog()
                fragment.viewModel().routesUpdated.value = true
            }
            else -> {
                // A route already cached stays the one instance, the one the map page edits.
                val routes = (arg as List<RouteModel>)
                    .map { fragment.viewModel().routes().getOrPut(it.routeId) { it } }
                fragment.routesAdapter.setRoutes(routes)
                fragment.binding().loadingView.visibility = View.GONE
            }
        }
    }
}
