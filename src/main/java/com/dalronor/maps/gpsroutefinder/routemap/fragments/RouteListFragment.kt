/*
 * Lists the routes stored in the local database and lets the user add a route or act on one. The
 * view model is shared with the activity through Koin, so other pages see the same repository and
 * selected route. onViewCreated wires the add button to a dialog shown through CustomDialog,
 * observes routesUpdated and routeCreated, then asks the repository for all routes through a
 * callback. The helper classes get this fragment and reach back through viewModel(), binding() and
 * routesAdapter. Tapping a row selects its route and turns the main pager to page 0.
 */
package com.dalronor.maps.gpsroutefinder.routemap.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.route.ui.RouteActionClickListener
import app.route.ui.RouteListClickListener
import app.route.ui.RouteMenuActionHandler
import app.route.ui.RouteObserver
import app.route.ui.RoutesLoadCallback
import com.dalronor.maps.gpsroutefinder.routemap.R
import com.dalronor.maps.gpsroutefinder.routemap.databinding.DialogRenameRouteBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.FragmentRouteListBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.ItemRoutesListOnDrawerBinding
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog
import com.dalronor.maps.gpsroutefinder.routemap.viewModels.MainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/** Page 1 of the route planner: the stored routes, a new route, and each route's menu. */
class RouteListFragment : Fragment() {
    private val mainViewModel: MainActivityViewModel by sharedViewModel()
    private lateinit var binding: FragmentRouteListBinding
    /**
     * Set in onAttach and null before it; LinearLayoutManager and CustomDialog receive this value.
     */
    var mContext: Context? = null
    /**
     * Created with the fragment rather than with the view, so one adapter is reused when the view
     * is rebuilt; setRoutes is the only way to change its list.
     */
    val routesAdapter = RoutesAdapter()

    /**
     * Accessor for the helper classes, which are given this fragment.
     */
    fun viewModel() = mainViewModel

    fun binding() = binding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRouteListBinding.inflate(inflater, container)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = routesAdapter
        binding.btnAddNewRoute.setOnClickListener {
            // A new dialog view on every tap, so its button listeners always belong to the dialog
            // that is on screen.
            val dialog = DialogRenameRouteBinding.inflate(layoutInflater)
            dialog.cancelButton.setOnClickListener(RouteListClickListener(this, 0))
            dialog.saveButton.setOnClickListener(RouteActionClickListener(this, dialog, 2))
            // getInstance must come first: setContentView returns null when the stored context is
            // null, and then no dialog is shown.
            CustomDialog.getInstance(mContext)
            CustomDialog.setContentView(dialog.root, false)?.let { CustomDialog.showDialog() }
        }
        // Observing with viewLifecycleOwner ends when the view is destroyed, so a rebuilt view
        // does not stack a second observer.
        viewModel().routesUpdated.observe(viewLifecycleOwner, RouteObserver(0, this))
        viewModel().routeCreated.observe(viewLifecycleOwner, RouteObserver(1, this))
        // Loads the stored routes once per created view; the callback receives this fragment.
        viewModel().repository.getAllRoutesFromLocalDB(RoutesLoadCallback(this, 8))
    }

    /** The routes; a tap shows the route on the map page, the overflow opens its menu. */
    inner class RoutesAdapter : RecyclerView.Adapter<RoutesAdapter.Holder>() {
        /**
         * Starts empty, so the list shows no rows until setRoutes is called.
         */
        private var routes: List<RouteModel> = emptyList()

        fun setRoutes(routes: List<RouteModel>) {
            this.routes = routes
            // Redraws the whole list, because no per-item changes are tracked.
            notifyDataSetChanged()
        }

        override fun getItemCount() = routes.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemRoutesListOnDrawerBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val route = routes[position]
            holder.item.tvName.text = route.routeName
            holder.item.root.setOnClickListener {
                // Set on the shared repository before the pager turns, so the route is already
                // selected when page 0 shows.
                viewModel().repository.selectedRoute = route
                // The !! throws if the activity's layout has no viewPagerMain.
                requireActivity().findViewById<ViewPager2>(R.id.viewPagerMain)!!.currentItem = 0
            }
            holder.item.ivOverFlowMenu.setOnClickListener { anchor ->
                PopupMenu(requireContext(), anchor).apply {
                    menuInflater.inflate(R.menu.route_popup_menu, menu)
                    setOnMenuItemClickListener {
                        // Maps the menu item to a kind number: delete gives 0, rename 1, and any
                        // other item 2. For example, tapping rename passes kind 1 to
                        // RouteMenuActionHandler.
                        val kind = when (it.itemId) {
                            R.id.action_delete_route -> 0
                            R.id.action_rename_route -> 1
                            else -> 2
                        }
                        // The handler is invoked as a function with this row's route and null as
                        // its second argument.
                        RouteMenuActionHandler(kind, this@RouteListFragment)(route, null)
                        // Returning true marks the menu click as handled.
                        true
                    }
                }.show()
            }
        }

        inner class Holder(val item: ItemRoutesListOnDrawerBinding) : RecyclerView.ViewHolder(item.root)
    }
}
