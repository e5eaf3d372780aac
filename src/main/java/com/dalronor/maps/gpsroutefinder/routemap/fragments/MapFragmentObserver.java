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

/**
 * One observer class serves several LiveData streams, and selector picks the handler. The cast in
 * each case must match that stream's value type, or onChanged throws ClassCastException.
 */
public final class MapFragmentObserver implements Observer {
    public final int selector;
    public final MapFragment fragment;

    public MapFragmentObserver(MapFragment mapFragment, int i) {
        this.selector = i;
        this.fragment = mapFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Selectors 0 to 7 are handled explicitly. Any other value falls to default, which expects
        // a Boolean.
        int i = this.selector;
        MapFragment mapFragment = this.fragment;
        switch (i) {
            case 0:
                Integer num = (Integer) obj;
                // Unlike the other cases, a null value here is not guarded, and unboxing it throws
                // NullPointerException.
                num.intValue();
                mapFragment.getClass();
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                // Unlike cases 2 to 4, null is not skipped: unboxing it throws.
                mapFragment.isPremiumUser = bool;
                return;
            case 2:
                Boolean bool2 = (Boolean) obj;
                if (bool2 != null) {
                    mapFragment.isOptimized = bool2;
                    return;
                }
                return;
            case 3:
                Boolean bool3 = (Boolean) obj;
                if (bool3 != null) {
                    mapFragment.isNavigating = bool3;
                    return;
                }
                return;
            case 4:
                Boolean bool4 = (Boolean) obj;
                if (bool4 != null) {
                    mapFragment.isEdited = bool4;
                    return;
                }
                return;
            case 5:
                RouteModel routeModel = (RouteModel) obj;
                // A null route is skipped, so the map is left untouched.
                if (routeModel != null) {
                    BuildersKt.launch(mapFragment, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                        mapFragment.initScreenContents();
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            case 6:
                Boolean bool5 = (Boolean) obj;
                // Only true resets the screen; false and null leave it as is.
                if (bool5 == null || !bool5.booleanValue()) {
                    return;
                }
                // The map and stop list are cleared first. Then the detail and summary panels are
                // hidden (8 is View.GONE), and the empty-route panel is shown (0 is View.VISIBLE).
                // The texts are blanked before routeCleared is signalled.
                GoogleMap googleMap = mapFragment.googleMap;
                if (googleMap != null) {
                    googleMap.clear();
                }
                StopsOnMapScreenAdapter stopsOnMapScreenAdapter = mapFragment.stopsAdapter;
                if (stopsOnMapScreenAdapter != null) {
                    stopsOnMapScreenAdapter.setPlaces(null);
                }
                View view = mapFragment.fragmentBinding().routeDetailsContainer;
                if (view != null) {
                    view.setVisibility(8);
                }
                mapFragment.viewModel().getRepository().setOptimizeButtonVisibility(false);
                View view2 = mapFragment.fragmentBinding().routeSummaryContainer;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                View view3 = mapFragment.fragmentBinding().emptyRouteContainer;
                if (view3 != null) {
                    view3.setVisibility(0);
                }
                TextView textView = mapFragment.fragmentBinding().tvRouteDistance;
                if (textView != null) {
                    textView.setText("");
                }
                TextView textView2 = mapFragment.fragmentBinding().tvRouteDuration;
                if (textView2 != null) {
                    textView2.setText("");
                }
                TextView textView3 = mapFragment.fragmentBinding().tvRouteStops;
                if (textView3 != null) {
                    textView3.setText("");
                }
                mapFragment.viewModel().getRouteCleared().setValue(Boolean.TRUE);
                return;
            case 7:
                Boolean bool6 = (Boolean) obj;
                if (bool6 != null) {
                    if (bool6.booleanValue()) {
                        // True shows the loading container and false hides it with GONE. Null
                        // leaves it unchanged.
                        View view4 = mapFragment.fragmentBinding().loadingContainer;
                        if (view4 != null) {
                            view4.setVisibility(0);
                            return;
                        }
                        return;
                    }
                    View view5 = mapFragment.fragmentBinding().loadingContainer;
                    if (view5 != null) {
                        view5.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            default:
                Boolean bool7 = (Boolean) obj;
                if (bool7 != null) {
                    if (bool7.booleanValue()) {
                        // On true, the route is refreshed and onRouteEdited then receives null.
                        // Any non-null value updates the stops UI.
                        mapFragment.refreshRoute();
                        mapFragment.viewModel().getRepository().getOnRouteEdited().setValue(null);
                    }
                    mapFragment.updateStopsUi();
                    return;
                }
                return;
        }
    }
}
