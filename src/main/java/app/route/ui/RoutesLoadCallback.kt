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
                val routes = arg as List<RouteModel>
                routes.forEach { fragment.viewModel().routes()[it.routeId] = it }
                fragment.routesAdapter.setRoutes(routes)
                fragment.binding().loadingView.visibility = View.GONE
            }
        }
    }
}
