/*
 * Wraps a callback and a route as a Function1 that, given a DataRepositry, passes all three to one
 * of its two static handlers chosen by variant.
 */
package app.route.tasks;

import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry;
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel;

import kotlin.jvm.functions.Function1;

public final class RouteQueryTask implements Function1 {
    public final Function1 callback;
    public final RouteModel route;
    // Selects which repository callback invoke runs.
    public final int variant;

    public RouteQueryTask(Function1 callback, RouteModel route, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.route = route;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (variant) {
            // Variant 0 goes to onRouteProcessed and every other value to onRouteUpdated; a
            // non-DataRepositry argument fails the cast.
            case 0:
                return DataRepositry.onRouteProcessed(callback, route, (DataRepositry) obj);
            default:
                return DataRepositry.onRouteUpdated(callback, route, (DataRepositry) obj);
        }
    }
}
