/*
 * Click handler for three route dialogs, with owner, payload and extra cast to different types for
 * each mode. Modes 0 and 1 delete a stop from a route held by an EditRouteActivity or a
 * MapFragment, update the list, save the stop list through the repository and close the bottom
 * sheet. Any other mode renames a route from the rename dialog. Every path that reaches a change
 * shows the loading dialog first and dismisses it after the save call.
 */
package app.routemap.listeners

import android.view.View

import androidx.lifecycle.RouteUpdateObserver

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.activity.EditRouteActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.DialogRenameRouteBinding
import com.dalronor.maps.gpsroutefinder.routemap.fragments.MapFragment
import com.dalronor.maps.gpsroutefinder.routemap.fragments.RouteListFragment
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog
import com.dalronor.maps.gpsroutefinder.routemap.utility.LoadingDialog

class RouteDialogClickListener(
    val owner: Any,
    val payload: Any,
    val extra: Any?,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val host = owner as EditRouteActivity
                val removedStop = payload as PlaceModel
                val dialog = extra as BottomSheetDialog
                LoadingDialog.init(host)
                LoadingDialog.show(null)
                // remove drops the first stop equal to removedStop; if none matches, the list is
                // unchanged but is still saved below.
                host.routeModel?.stopsList?.remove(removedStop)
                host.stopsAdapter?.apply {
                    // The adapter gets a freshly built item list from the updated stops, not just
                    // a change notification, so its items match the route after the removal.
                    items = host.createStopItems(host.routeModel?.stopsList)
                    notifyDataSetChanged()
                }
                val editViewModel = host.viewModel()
                host.routeModel?.let { editViewModel.repository.updateStopList(it) }
                LoadingDialog.init(host)
                LoadingDialog.dismiss()
                dialog.dismiss()
            }
            1 -> {
                val host = owner as MapFragment
                val removedStop = payload as PlaceModel
                val dialog = extra as BottomSheetDialog
                LoadingDialog.init(host.mContext)
                LoadingDialog.show(null)
                host.viewModel().currentRoute?.stopsList?.remove(removedStop)
                host.stopsAdapter?.notifyDataSetChanged()
                // The empty view appears only after the last stop is removed. currentRoute is
                // asserted non-null here, so a missing route throws.
                if (host.viewModel().currentRoute!!.stopsList.isEmpty()) {
                    host.fragmentBinding().emptyView.visibility = View.VISIBLE
                    val textView = host.fragmentBinding().emptyText
                    if (textView != null) {
                        textView.text = host.emptyMessage()
                    }
                }
                // After any removal the optimize panel is hidden and the repository is told to
                // show the optimize button again, whether or not stops remain.
                host.fragmentBinding().optimizeContainer.visibility = View.GONE
                host.viewModel().repository.setOptimizeButtonVisibility(true)
                val mainViewModel = host.viewModel()
                host.viewModel().currentRoute?.let { mainViewModel.repository.updateStopList(it) }
                LoadingDialog.init(host.mContext!!)
                LoadingDialog.dismiss()
                dialog.dismiss()
                // Redraws the map last, after the shortened stop list has been handed to the
                // repository.
                host.refreshMap()
            }
            else -> {
                val binding = owner as DialogRenameRouteBinding
                val fragment = payload as RouteListFragment
                val route = extra as RouteModel?
                if (binding.renameInput.text.isEmpty()) {
                    binding.renameInput.error = fragment.getString(R.string.route_name)
                    binding.renameInput.requestFocus()
                    return
                }
                // With no route the click stops here, before any loading dialog, and the rename
                // dialog stays open.
                if (route == null) {
                    return
                }
                LoadingDialog.init(fragment.mContext)
                LoadingDialog.show(null)
                route.routeName = binding.renameInput.text.toString()
                // The renamed route is written back into routes() at its routeId before the
                // repository update, which receives an observer built with the fragment and code
                // 11.
                fragment.viewModel().routes()[route.routeId] = route
                fragment.viewModel().repository.updateRoute(route, RouteUpdateObserver(fragment, 11))
                LoadingDialog.init(fragment.mContext)
                LoadingDialog.dismiss()
                CustomDialog.getInstance(fragment.mContext)
                CustomDialog.dismissDialog()
            }
        }
    }
}
