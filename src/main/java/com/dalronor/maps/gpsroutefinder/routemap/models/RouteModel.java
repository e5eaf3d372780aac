package com.dalronor.maps.gpsroutefinder.routemap.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

/** A named route and its stops in order; stored as one row of RouteTbl (see data.room). */
@Entity(tableName = "RouteTbl")
public class RouteModel {
    /**
     * An id of 0 on insert lets Room generate a new id.
     */
    @PrimaryKey(autoGenerate = true)
    private long routeId;
    private String routeName;
    /**
     * Starts empty, so a new route has a list to add stops to.
     */
    private ArrayList<PlaceModel> stopsList = new ArrayList<>();

    public long getRouteId() {
        return routeId;
    }

    public void setRouteId(long routeId) {
        this.routeId = routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public ArrayList<PlaceModel> getStopsList() {
        return stopsList;
    }

    public void setStopsList(ArrayList<PlaceModel> stopsList) {
        this.stopsList = stopsList;
    }
}
