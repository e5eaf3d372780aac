/*
 * Holds the app's route state and runs its Room calls through Anko's doAsync. Each public write
 * builds a task object from this repository and its arguments and hands it to doAsync. The static
 * methods below take the async context, do the DAO work on the background thread and, where a
 * caller waits for a result, post a second step with uiThread that invokes the caller's callback.
 * The selected route, the optimise-button flag and the edit notice are LiveData for screens to
 * observe. routeList and currentLocation are objects passed in and shared with whoever supplied
 * them.
 */
package com.dalronor.maps.gpsroutefinder.routemap.data.repositries;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.listeners.AsyncResultCallback;
import app.route.tasks.RouteLoadTask;
import app.route.tasks.RouteQueryTask;

import com.dalronor.maps.gpsroutefinder.routemap.data.room.RouteTblDao;
import com.dalronor.maps.gpsroutefinder.routemap.models.LatLng;
import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel;
import com.dalronor.maps.gpsroutefinder.routemap.utility.TinyDB;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

/**
 * The routes: stored in Room, cached by id in the app-wide map, and the selected one. Room work
 * runs off the main thread (doAsync) and its callback is called on the main thread (uiThread).
 */
public class DataRepositry {
    private final RouteTblDao routeTblDao;
    private final TinyDB tinyDB;
    /**
     * Kept and returned as the same object, so every holder sees the same entries. Nothing in this
     * class adds to it.
     */
    private final HashMap<Long, RouteModel> routeList;
    /**
     * Changed in place by setCurrentLocation and never replaced.
     */
    private final LatLng currentLocation;
    private final FirebaseAnalytics firebaseAnalytics;
    private final FirebaseRemoteConfig remoteConfig;
    /**
     * All three are set with setValue, so their setters must be called on the main thread.
     */
    private final MutableLiveData<RouteModel> selectedRoute = new MutableLiveData<>();
    private final MutableLiveData<Boolean> optimizeButtonVisible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> onRouteEdited = new MutableLiveData<>();

    public DataRepositry(RouteTblDao routeTblDao, TinyDB tinyDB, HashMap<Long, RouteModel> routeList,
                         LatLng currentLocation, FirebaseAnalytics firebaseAnalytics,
                         FirebaseRemoteConfig remoteConfig) {
        this.routeTblDao = routeTblDao;
        this.tinyDB = tinyDB;
        this.routeList = routeList;
        this.currentLocation = currentLocation;
        this.firebaseAnalytics = firebaseAnalytics;
        this.remoteConfig = remoteConfig;
    }

    /** The routes loaded so far, by route id; one map for the whole app. */
    public HashMap<Long, RouteModel> getRouteList() {
        return routeList;
    }

    public RouteModel getSelectedRoute() {
        return selectedRoute.getValue();
    }

    public void setSelectedRoute(RouteModel route) {
        // Observers of getSelectedRouteData are notified even when the same route is set again.
        selectedRoute.setValue(route);
    }

    public LiveData<RouteModel> getSelectedRouteData() {
        return selectedRoute;
    }

    public void setCurrentLocation(double latitude, double longitude) {
        currentLocation.setLatitude(latitude);
        currentLocation.setLongitude(longitude);
    }

    public void setOptimizeButtonVisibility(boolean visible) {
        optimizeButtonVisible.setValue(visible);
    }

    public LiveData<Boolean> getOptimizeButtonVisible() {
        return optimizeButtonVisible;
    }

    /** Set to true when the selected route was edited elsewhere, so the map page reloads it. */
    public MutableLiveData<Boolean> getOnRouteEdited() {
        // Returned as MutableLiveData, so callers can set the edit notice directly.
        return onRouteEdited;
    }

    /** Stores a new empty route with this name; callback gets it, with its id. */
    public void createNewRoute(Function1<? super RouteModel, Unit> callback, String routeName) {
        // The route starts with only a name. Its id comes from the DAO insert afterwards.
        RouteModel route = new RouteModel();
        route.setRouteName(routeName);
        AsyncKt.doAsync(this, new RouteLoadTask(this, route, callback, 0));
    }

    /** Stores the route's name and stops; callback gets the route. */
    public void updateRoute(RouteModel route, Function1<? super RouteModel, Unit> callback) {
        AsyncKt.doAsync(this, new RouteLoadTask(this, route, callback, 1));
    }

    @SuppressWarnings("unchecked")
    public void updateStopList(RouteModel route) {
        // No callback: the caller is not told when the stop list has been saved.
        AsyncKt.doAsync(this, (Function1) new AsyncResultCallback(7, this, route));
    }

    @SuppressWarnings("unchecked")
    public void deleteRoute(long routeId) {
        // Removes the row from Room only. routeList and selectedRoute are left as they are.
        AsyncKt.doAsync(this, (Function1) new AsyncResultCallback(6, this, routeId));
    }

    /** callback gets every stored route, oldest first. */
    @SuppressWarnings("unchecked")
    public void getAllRoutesFromLocalDB(Function1<? super List<RouteModel>, Unit> callback) {
        AsyncKt.doAsync(this, (Function1) new AsyncResultCallback(8, this, callback));
    }

    public static Unit processRouteInBackground(DataRepositry repository, RouteModel route,
                                                Function1 callback,
                                                AnkoAsyncContext<DataRepositry> context) {
        // The id returned by insert is written into the same route object, so the callback
        // receives the route with its new id.
        route.setRouteId(repository.routeTblDao.insert(route));
        // The async context holds the repository weakly, so uiThread posts this step only while
        // the repository is still reachable.
        AsyncKt.uiThread(context, new RouteQueryTask(callback, route, 0));
        return Unit.INSTANCE;
    }

    public static Unit updateRouteInBackground(DataRepositry repository, RouteModel route,
                                               Function1 callback,
                                               AnkoAsyncContext<DataRepositry> context) {
        // Same flow as the insert, but the route object is not changed before the callback
        // receives it.
        repository.routeTblDao.update(route);
        AsyncKt.uiThread(context, new RouteQueryTask(callback, route, 1));
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public static Unit onRouteProcessed(Function1 callback, RouteModel route, DataRepositry repository) {
        // Runs on the main thread with the same route object that was stored.
        callback.invoke(route);
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public static Unit onRouteUpdated(Function1 callback, RouteModel route, DataRepositry repository) {
        callback.invoke(route);
        return Unit.INSTANCE;
    }

    public static Unit deleteRouteInBackground(DataRepositry repository, long routeId,
                                    AnkoAsyncContext<DataRepositry> context) {
        // Nothing is posted back, so no callback runs after a delete.
        repository.routeTblDao.deleteById(routeId);
        return Unit.INSTANCE;
    }

    public static Unit updateStopListInBackground(DataRepositry repository, RouteModel route,
                                      AnkoAsyncContext<DataRepositry> context) {
        repository.routeTblDao.update(route);
        return Unit.INSTANCE;
    }

    public static Unit loadRoutesInBackground(DataRepositry repository, Function1 callback,
                                         AnkoAsyncContext<DataRepositry> context) {
        // The whole table is read in one call on the background thread, then handed to the main
        // thread through AsyncResultCallback kind 9.
        List<RouteModel> routes = repository.routeTblDao.getAll();
        AsyncKt.uiThread(context, new AsyncResultCallback(9, callback, routes));
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public static Unit deliverList(Function1 callback, List routes, DataRepositry repository) {
        // The list is passed on unchanged, so an empty table reaches the callback as an empty
        // list.
        callback.invoke(routes);
        return Unit.INSTANCE;
    }
}
