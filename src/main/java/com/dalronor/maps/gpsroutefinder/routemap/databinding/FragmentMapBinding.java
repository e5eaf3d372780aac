/*
 * Inflates the map page and keeps the views its code touches: the route header and menu button,
 * the empty-route and hint views, the route summary texts, the stops list, the loading view and a
 * nested subscription bottom sheet. The constructor resolves them all with unchecked findViewById,
 * so an ID missing from the layout yields a null field. Unlike the activity bindings, this one
 * inflates against a parent container.
 */
package com.dalronor.maps.gpsroutefinder.routemap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronor.maps.gpsroutefinder.routemap.R;

/** Views of the map page (fragment_map), named as the map screen's handlers read them. */
public final class FragmentMapBinding {
  @NonNull public final CoordinatorLayout rootView;
  @NonNull public final View routeDetailsContainer;
  @NonNull public final TextView tvRouteName;
  @NonNull public final TextView stopsLabel;
  @NonNull public final ImageButton btnMenu;
  @NonNull public final View emptyRouteContainer;
  @NonNull public final View hintView;
  @NonNull public final View routeSummaryContainer;
  @NonNull public final TextView tvRouteDistance;
  @NonNull public final TextView tvRouteDuration;
  @NonNull public final TextView tvRouteStops;
  @NonNull public final View optimizeContainer;
  @NonNull public final View emptyView;
  @NonNull public final TextView emptyText;
  @NonNull public final RecyclerView rvStops;
  @NonNull public final View loadingContainer;
  @NonNull public final LayoutBottomsheetForSubscriptionBinding subscriptionSheet;

  /**
   * The root must be a CoordinatorLayout; inflate casts the inflated view to it before this
   * constructor runs.
   */
  private FragmentMapBinding(@NonNull CoordinatorLayout root) {
    rootView = root;
    routeDetailsContainer = root.findViewById(R.id.routeDetailsContainer);
    tvRouteName = root.findViewById(R.id.tvRouteName);
    stopsLabel = root.findViewById(R.id.stopsLabel);
    btnMenu = root.findViewById(R.id.btnMenu);
    emptyRouteContainer = root.findViewById(R.id.emptyRouteContainer);
    hintView = root.findViewById(R.id.hintView);
    routeSummaryContainer = root.findViewById(R.id.routeSummaryContainer);
    tvRouteDistance = root.findViewById(R.id.tvRouteDistance);
    tvRouteDuration = root.findViewById(R.id.tvRouteDuration);
    tvRouteStops = root.findViewById(R.id.tvRouteStops);
    optimizeContainer = root.findViewById(R.id.optimizeContainer);
    emptyView = root.findViewById(R.id.emptyView);
    emptyText = root.findViewById(R.id.emptyText);
    rvStops = root.findViewById(R.id.rvStops);
    loadingContainer = root.findViewById(R.id.loadingContainer);
    // The sheet is an included layout wrapped in its own binding; MapFragment later hands its root
    // to BottomSheetBehavior.from, which requires that view to be a child of this
    // CoordinatorLayout root with a bottom sheet behaviour.
    subscriptionSheet = LayoutBottomsheetForSubscriptionBinding.bind(root.findViewById(R.id.subscriptionSheet));
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
    // The container is passed as parent so the root gets its layout params, but attachToRoot is
    // false because the fragment returns the view and the FragmentManager attaches it.
    return new FragmentMapBinding((CoordinatorLayout) inflater.inflate(R.layout.fragment_map, parent, false));
  }
}
