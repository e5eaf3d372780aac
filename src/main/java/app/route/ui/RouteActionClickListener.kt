/*
 * One click listener serves several dialog buttons and picks its behaviour from the action number.
 * fragment and data are cast to the types each action expects, so a mismatched pairing throws
 * ClassCastException. Action 0 and the default branch both delete a route through the repository,
 * drop it from the view model's routes map and raise update flags. They differ in the hosting
 * fragment and in what follows the delete. Action 1 resets a stay-time label, and action 2 creates
 * a route from typed input.
 */
package app.route.ui

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.databinding.DialogRenameRouteBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragment
import com.dalronor.maps.gpsroutefinder.routemap.fragments.RouteListFragment
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog
import com.dalronor.maps.gpsroutefinder.routemap.utility.LoadingDialog

class RouteActionClickListener constructor(
    val fragment: Fragment,
    val data: Any?,
    val action: Int,
) : View.OnClickListener {

    /**
     * Any action other than 0, 1 or 2 falls to the else branch, which treats the click as a delete
     * from the route list.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Deletes the route from the map screen and switches to the route list page
            0 -> {
                val mapFragment = fragment as MapFragment
                val routeItem = data as RouteModel
                LoadingDialog.init(mapFragment.mContext)
                // The loading dialog is shown before the repository call and dismissed later in
                // this same branch.
                LoadingDialog.show(null)
                mapFragment.viewModel()
                    .repository.deleteRoute(routeItem.getRouteId())
                val context = mapFragment.mContext
                if (context != null) Toast.makeText(
                    context,
                    mapFragment.getString(R.string.deleted),
                    Toast.LENGTH_SHORT
                ).show()
                val map = mapFragment.viewModel().routes()
                // routes() is keyed by route id, so this drops the cached entry for the route just
                // deleted from the repository.
                map.remove(routeItem.getRouteId())
                // Here the selected route is always cleared, whereas the route-list delete clears
                // it only when the deleted route is the current one.
                mapFragment.viewModel().repository.selectedRoute = null
                LoadingDialog.init(mapFragment.mContext)
                LoadingDialog.dismiss()
                CustomDialog.getInstance(mapFragment.mContext)
                CustomDialog.dismissDialog()
                mapFragment.viewModel().routesUpdated.value = true
                if (mapFragment.requireActivity() != null) {
                    // setCurrentItem(1) moves the main pager to its second page after
                    // routesUpdated has been raised.
                    mapFragment.requireActivity().findViewById<ViewPager2>(R.id.viewPagerMain)!!
                        .setCurrentItem(1)
                }
                // stopsUpdated is raised last, after the page switch.
                mapFragment.viewModel().stopsUpdated.value = true

            }

            // Resets the stay time label to one minute and closes the dialog
            1 -> {
                val binding = data as LayoutEditStopBinding
                val mapFragment = fragment as MapFragment
                // Only the label text changes: "1 " followed by the localized minutes string. No
                // value is written to a stop here.
                binding.tvDefaultStopDuration.text =
                    "1 " + mapFragment.getString(R.string.minutes)
                // mContext!! throws NullPointerException when the context is null, unlike branch
                // 0, which passes it on unchecked.
                CustomDialog.getInstance(mapFragment.mContext!!)
                CustomDialog.dismissDialog()
            }

            // Creates a new route named after the dialog input
            2 -> {
                // The route name is read from the input at click time, not when the listener is
                // built.
                run {
                    val binding = data as DialogRenameRouteBinding
                    val routeListFragment = fragment as RouteListFragment
                    LoadingDialog.init(routeListFragment.mContext)
                    LoadingDialog.show(null)
                    // The result goes to RoutesLoadCallback with code 3. The loading dialog shown
                    // above is not dismissed in this branch.
                    routeListFragment.viewModel()
                        .repository.createNewRoute(
                            RoutesLoadCallback(
                                routeListFragment,
                                3
                            ), binding.renameInput.text.toString()
                        )
                }
            }

            // Deletes the route from the route list and reloads the stored routes
            else -> {
                // The nullable cast accepts null data, but routeItem!! below then throws
                // NullPointerException.
                val routeItem = data as RouteModel?
                val routeListFragment = fragment as RouteListFragment
                CustomDialog.getInstance(routeListFragment.mContext)
                CustomDialog.dismissDialog()
                LoadingDialog.init(routeListFragment.mContext)
                LoadingDialog.show(null)
                routeListFragment.viewModel()
                    .repository.deleteRoute(routeItem!!.getRouteId())
                val context = routeListFragment.mContext
                // This toast uses a fixed literal, while branch 0 uses the string resource.
                if (context != null) Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT)
                    .show()
                val map = routeListFragment.viewModel().routes()
                map.remove(routeItem.getRouteId())
                // The selection is cleared and stopsUpdated raised only when the deleted route is
                // the one currently open, so a different open route stays selected.
                if (routeListFragment.viewModel().currentRoute?.routeId == routeItem.routeId) {
                    routeListFragment.viewModel().repository.selectedRoute = null
                    routeListFragment.viewModel().stopsUpdated.value = true
                }
                // After the delete request, all stored routes are reloaded through callback code
                // 6.
                routeListFragment.viewModel()
                    .repository.getAllRoutesFromLocalDB(
                        RoutesLoadCallback(
                            routeListFragment,
                            6
                        )
                    )
                LoadingDialog.init(routeListFragment.mContext)
                LoadingDialog.dismiss()
                routeListFragment.viewModel().routesUpdated.value = true
            }
        }
    }

    /**
     * Used for the stay-time dialog's cancel button. The binding becomes data and the action is
     * fixed to 1.
     */
    constructor(binding: LayoutEditStopBinding, fragment: MapFragment) : this(fragment, binding, 1)
}
