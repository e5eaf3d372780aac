package app.route.tasks;

import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry;
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel;

import kotlin.jvm.functions.Function1;

/**
 * Runs one repository completion step; the argument must be the DataRepositry, or the cast throws.
 */
public final class RouteQueryTask implements Function1 {
    public final Function1 callback;
    public final RouteModel route;
    // Selects which repository callback invoke runs.
    public final int variant;

    public RouteQueryTask(Function1 function1, RouteModel routeModel, int i) {
        this.variant = i;
        this.callback = function1;
        this.route = routeModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Function1 function1 = this.callback;
        RouteModel routeModel = this.route;
        // Variant 0 reports a processed route; any other value reports an updated one.
        switch (i) {
            case 0:
                return DataRepositry.onRouteProcessed(function1, routeModel, (DataRepositry) obj);
            default:
                return DataRepositry.onRouteUpdated(function1, routeModel, (DataRepositry) obj);
        }
    }
}
