/*
 * Wraps a repository, a route and a callback as a Function1 that, when invoked with an
 * AnkoAsyncContext, runs one of DataRepositry's two static background methods. The variant chooses
 * which one runs.
 */
package app.route.tasks;

import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry;
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.AnkoAsyncContext;

public final class RouteLoadTask implements Function1 {
    public final DataRepositry repository;
    public final RouteModel route;
    public final Function1 callback;
    // Selects which repository operation invoke runs.
    public final int variant;

    public RouteLoadTask(DataRepositry repository, RouteModel route, Function1 callback, int variant) {
        this.variant = variant;
        this.repository = repository;
        this.route = route;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (variant) {
            // Variant 0 calls processRouteInBackground; any other value, 1 for example, calls
            // updateRouteInBackground with the same four arguments. The argument must be an
            // AnkoAsyncContext or the cast fails.
            case 0:
                return DataRepositry.processRouteInBackground(repository, route, callback, (AnkoAsyncContext) obj);
            default:
                return DataRepositry.updateRouteInBackground(repository, route, callback, (AnkoAsyncContext) obj);
        }
    }
}
