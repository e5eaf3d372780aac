package app.route.tasks;

import com.dalronor.maps.gpsroutefinder.routemap.data.repositries.DataRepositry;
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel;

import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.AnkoAsyncContext;

/**
 * Runs one repository background step for a route; variant 0 processes the route and any other
 * value updates it.
 */
public final class RouteLoadTask implements Function1 {
    public final DataRepositry repository;
    public final RouteModel route;
    public final Function1 callback;
    // Selects which repository operation invoke runs.
    public final int variant;

    public RouteLoadTask(DataRepositry dataRepositry, RouteModel routeModel, Function1 function1, int i) {
        this.variant = i;
        this.repository = dataRepositry;
        this.route = routeModel;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        RouteModel routeModel = this.route;
        DataRepositry dataRepositry = this.repository;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                return DataRepositry.processRouteInBackground(dataRepositry, routeModel, function1, (AnkoAsyncContext) obj);
            default:
                return DataRepositry.updateRouteInBackground(dataRepositry, routeModel, function1, (AnkoAsyncContext) obj);
        }
    }
}
