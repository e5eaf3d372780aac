/*
 * Routes LiveData updates into a map screen fragment, with one class serving many observed values:
 * the selector fixed at construction picks which branch of onChanged handles each value. Most
 * branches copy a Boolean flag into a fragment field or show and hide views through the fragment's
 * binding. One branch starts a main-thread coroutine to rebuild the screen contents, and one
 * resets the map, stop list and route panels. Each branch casts the incoming object to the type it
 * expects, so pairing a selector with the wrong LiveData throws ClassCastException.
 */
package com.dalronor.maps.gpsroutefinder.routemap.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.GoogleMap;
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel;
import com.dalronor.maps.gpsroutefinder.routemap.view.adapters.StopsOnMapScreenAdapter;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MapFragmentObserver implements Observer {
    /**
     * Chosen once in the constructor; 0 to 7 pick their own case and any other value falls to the
     * default branch.
     */
    public final int selector;
    public final MapFragment fragment;

    public MapFragmentObserver(MapFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.selector) {
            case 0:
                Integer num = (Integer) obj;
                num.intValue();
                fragment.getClass();
                return;
            case 1:
                Boolean premium = (Boolean) obj;
                // Unlike cases 2 to 4, null is not skipped: unboxing it throws.
                fragment.isPremiumUser = premium;
                return;
            case 2:
                // Cases 2, 3 and 4 ignore null, which leaves the fragment's flag at its previous
                // value.
                Boolean optimized = (Boolean) obj;
                if (optimized != null) {
                    fragment.isOptimized = optimized;
                    return;
                }
                return;
            case 3:
                Boolean navigating = (Boolean) obj;
                if (navigating != null) {
                    fragment.isNavigating = navigating;
                    return;
                }
                return;
            case 4:
                Boolean edited = (Boolean) obj;
                if (edited != null) {
                    fragment.isEdited = edited;
                    return;
                }
                return;
            case 5:
                RouteModel routeModel = (RouteModel) obj;
                if (routeModel != null) {
                    // initScreenContents runs in a coroutine on the main dispatcher with the
                    // fragment as its scope, not directly inside onChanged.
                    BuildersKt.launch(fragment, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                        fragment.initScreenContents();
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            case 6:
                Boolean stopsUpdated = (Boolean) obj;
                // Only a non-null true clears the route; false and null return before any view is
                // touched.
                if (stopsUpdated == null || !stopsUpdated.booleanValue()) {
                    return;
                }
                // The map and stop list are cleared first. Then the detail and summary panels are
                // hidden, and the empty-route panel is shown. The texts are blanked before
                // routeCleared is signalled.
                GoogleMap googleMap = fragment.googleMap;
                if (googleMap != null) {
                    googleMap.clear();
                }
                StopsOnMapScreenAdapter stopsAdapter = fragment.stopsAdapter;
                if (stopsAdapter != null) {
                    stopsAdapter.setPlaces(null);
                }
                // Each binding view is null-checked before use, so a view that the binding holds
                // as null is skipped rather than failing.
                View detailsContainer = fragment.fragmentBinding().routeDetailsContainer;
                if (detailsContainer != null) {
                    detailsContainer.setVisibility(View.GONE);
                }
                // The optimize button is hidden through the repository rather than through the
                // binding.
                fragment.viewModel().getRepository().setOptimizeButtonVisibility(false);
                View summaryContainer = fragment.fragmentBinding().routeSummaryContainer;
                if (summaryContainer != null) {
                    summaryContainer.setVisibility(View.GONE);
                }
                View emptyContainer = fragment.fragmentBinding().emptyRouteContainer;
                if (emptyContainer != null) {
                    emptyContainer.setVisibility(View.VISIBLE);
                }
                TextView distanceText = fragment.fragmentBinding().tvRouteDistance;
                if (distanceText != null) {
                    distanceText.setText("");
                }
                TextView durationText = fragment.fragmentBinding().tvRouteDuration;
                if (durationText != null) {
                    durationText.setText("");
                }
                TextView stopsText = fragment.fragmentBinding().tvRouteStops;
                if (stopsText != null) {
                    stopsText.setText("");
                }
                // Set last, so anything observing routeCleared sees a screen that has already been
                // emptied.
                fragment.viewModel().getRouteCleared().setValue(Boolean.TRUE);
                return;
            case 7:
                Boolean loading = (Boolean) obj;
                // true shows the loading container and false hides it; null leaves its visibility
                // unchanged.
                if (loading != null) {
                    if (loading.booleanValue()) {
                        View loadingContainer = fragment.fragmentBinding().loadingContainer;
                        if (loadingContainer != null) {
                            loadingContainer.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    View loadingContainer = fragment.fragmentBinding().loadingContainer;
                    if (loadingContainer != null) {
                        loadingContainer.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            default:
                // For example, selector 8 lands here. With true, the route is refreshed and
                // onRouteEdited is then set back to null. With true or false, updateStopsUi runs
                // afterwards, and null does nothing.
                Boolean routeEdited = (Boolean) obj;
                if (routeEdited != null) {
                    if (routeEdited.booleanValue()) {
                        fragment.refreshRoute();
                        fragment.viewModel().getRepository().getOnRouteEdited().setValue(null);
                    }
                    fragment.updateStopsUi();
                    return;
                }
                return;
        }
    }
}
