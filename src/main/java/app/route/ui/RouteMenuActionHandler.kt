/*
 * Runs one of three route-list menu actions, picked by kind, for the route passed as the first
 * argument. Delete and rename each build a dialog from a view binding, wire its buttons to
 * listeners that keep the fragment and route, and show it through the shared CustomDialog. Share
 * sends the route as text through the system chooser. The second argument is never read, and every
 * path returns Unit.
 */
package app.route.ui

import android.content.Context
import android.content.Intent
import android.widget.RelativeLayout
import android.widget.Toast

import app.routemap.listeners.RouteDialogClickListener

import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.databinding.DialogDeleteBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.DialogRenameRouteBinding
import com.dalronor.maps.gpsroutefinder.routemap.fragments.RouteListFragment
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog

import timber.log.Timber

/**
 * Dispatches on kind. Kinds 0 to 2 need a RouteListFragment owner and a nullable RouteModel in p1.
 */
class RouteMenuActionHandler(
    private val kind: Int,
    private val owner: Any
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
                0 -> {
                    // A wrong owner type throws ClassCastException; a null route is allowed here
                    // and is passed on to the delete listener.
                    val fragment = owner as RouteListFragment
                    var routeModel: RouteModel? = p1 as RouteModel?
                    Timber.i("Route_list_screen")
                    Timber.e("User click on delete route button")
                    val binding: DialogDeleteBinding =
                        DialogDeleteBinding.inflate(fragment.layoutInflater)
                    val view: RelativeLayout = binding.root
                    // Cancel and delete get listeners with codes 1 and 3; only the delete listener
                    // holds the route.
                    binding.cancelButton.setOnClickListener(RouteListClickListener(fragment, 1))
                    binding.deleteButton.setOnClickListener(
                        RouteActionClickListener(
                            fragment,
                            routeModel,
                            3
                        )
                    )
                    // The shared dialog is first bound to the fragment's context and then given
                    // this view with false; it is shown only if setContentView returned a dialog.
                    CustomDialog.getInstance(fragment.mContext)
                    val customDialog = CustomDialog.setContentView(view, false)
                    if (customDialog != null) {
                        CustomDialog.showDialog()
                    }
                    return Unit
                }
            1 -> {
                val fragment = owner as RouteListFragment
                var routeModel: RouteModel? = p1 as RouteModel?
                Timber.i("Route_list_screen")
                Timber.e("User click on rename route button")
                val renameRouteBinding: DialogRenameRouteBinding =
                    DialogRenameRouteBinding.inflate(fragment.layoutInflater)
                val renameView: RelativeLayout = renameRouteBinding.root
                // The current route name is set as the hint, not as text; a null route sets a null
                // hint.
                renameRouteBinding.renameInput.hint =
                    routeModel?.routeName
                // Cancel here uses code 2, where the delete dialog's cancel uses 1.
                renameRouteBinding.cancelButton.setOnClickListener(
                    RouteListClickListener(fragment, 2)
                )
                renameRouteBinding.saveButton.setOnClickListener(
                    RouteDialogClickListener(
                        renameRouteBinding,
                        fragment,
                        routeModel,
                        2
                    )
                )
                CustomDialog.getInstance(fragment.mContext)
                val customDialog = CustomDialog.setContentView(renameView, false)
                if (customDialog != null) {
                    CustomDialog.showDialog()
                }
                return Unit
            }
            2 -> {
                val fragment = owner as RouteListFragment
                var routeModel: RouteModel? = p1 as RouteModel?
                Timber.i("Route_list_screen")
                Timber.e("User click on share route button")
                // A null route does nothing; a route with no stops gets a toast asking for a stop,
                // and nothing is shared.
                if (routeModel != null) {
                    if (routeModel.stopsList.size == 0 ) {
                        val ctx : Context? = fragment.mContext
                        // The toast is skipped when the fragment has no context.
                        if (ctx != null) {

                            Toast.makeText(
                                ctx,
                                fragment.getString(R.string.no_stop_found_in_route_add_stop),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // A null leg on the first stop means the route is not drawn, so a toast is
                        // shown; a drawn route goes to the share sheet. The !! throws if that first
                        // entry is null.
                        val routeNotDrawn : Boolean = routeModel.stopsList[0]!!.leg == null
                            val context = fragment.mContext
                        // Only the first stop's leg decides this; legs of later stops are not
                        // checked.
                        if (routeNotDrawn){
                            if (context != null) {

                                Toast.makeText(
                                    context,
                                    fragment.getString(R.string.first_draw_route_then_share),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // A drawn route is shared as text: its name, then each stop's name and
                            // address on a line of its own.
                            val text = routeModel.routeName + "\n" + routeModel.stopsList
                                .joinToString("\n") { it.placeName + ", " + it.placeAddress }
                            // For a route "Trip" with stops A at X and B at Y, the text above is
                            // "Trip\nA, X\nB, Y", sent as the EXTRA_TEXT of a plain-text send.
                            val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                                .putExtra(Intent.EXTRA_TEXT, text)
                            // The chooser is titled with the route name and started from the
                            // fragment.
                            fragment.startActivity(Intent.createChooser(send, routeModel.routeName))
                        }
                    }
                }
                return Unit
            }

        }
        // Any kind other than 0 to 2 does nothing.
        return Unit
    }
}
