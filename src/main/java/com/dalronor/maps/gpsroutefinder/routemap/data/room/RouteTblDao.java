package com.dalronor.maps.gpsroutefinder.routemap.data.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dalronor.maps.gpsroutefinder.routemap.models.RouteModel;

import java.util.List;

/** Reads and writes RouteTbl; Room refuses these calls on the main thread. */
@Dao
public interface RouteTblDao {
    @Insert
    long insert(RouteModel route);

    @Update
    void update(RouteModel route);

    @Query("DELETE FROM RouteTbl WHERE routeId = :routeId")
    void deleteById(long routeId);

    @Query("SELECT * FROM RouteTbl ORDER BY routeId")
    List<RouteModel> getAll();
}
