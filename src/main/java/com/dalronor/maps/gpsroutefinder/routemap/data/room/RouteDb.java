package com.dalronor.maps.gpsroutefinder.routemap.data.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel;

/** The app's database: the routes, each with its stops (AppModule opens it as "myDalroNorDb"). */
@Database(entities = {RouteModel.class}, version = 1)
@TypeConverters(StopsConverter.class)
public abstract class RouteDb extends RoomDatabase {
    public abstract RouteTblDao routeTblDao();
}
