/*
 * Holds one stop of a route. Icon, name, address, type and position are fixed by the constructor
 * and have no setters. Status, stay time, notes, ASAP, the completed flag, the chosen arrival time
 * and the leg can change afterwards. The class is Serializable together with its LatLng and Leg
 * fields, so a whole stop serializes as one object graph.
 */
package com.dalronor.maps.gpsroutefinder.routemap.models;

import java.io.Serializable;

/**
 * One stop of a route. placeType: 1 home (start), 2 stop, 3 destination. Stay time is in
 * minutes, duration (of the leg to the stop) in seconds.
 */
public class PlaceModel implements Serializable {
    /**
     * A fixed version id, so serialized stops still read back after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private int icon;
    private String placeName;
    private String placeAddress;
    /**
     * Boxed, so it can be null; unboxing a null into an int throws.
     */
    private Integer placeType;
    private LatLng placeLatLng;
    /**
     * Boxed and may be null, whatever value the constructor was given.
     */
    private Integer stopStatus;
    /**
     * Primitive, so it is 0 minutes until set.
     */
    private int stopStayTime;
    /**
     * Has no setter here, so it is null after construction; a value of 90 would mean 1 min 30 s.
     */
    private Long stopDuration;
    private String stopNotes;
    private boolean ASAP;
    private boolean completedStop;
    /**
     * Kept as shown text, not as a parsed time.
     */
    private String userSelectedArrivalTime;
    /**
     * Null until setLeg is called.
     */
    private Leg leg;

    public PlaceModel(int icon, String placeName, String placeAddress, Integer placeType,
                      LatLng placeLatLng, Integer stopStatus) {
        this.icon = icon;
        this.placeName = placeName;
        this.placeAddress = placeAddress;
        this.placeType = placeType;
        this.placeLatLng = placeLatLng;
        this.stopStatus = stopStatus;
    }

    public int getIcon() {
        return icon;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public Integer getPlaceType() {
        return placeType;
    }

    public LatLng getPlaceLatLng() {
        return placeLatLng;
    }

    public Integer getStopStatus() {
        return stopStatus;
    }

    public void setStopStatus(Integer stopStatus) {
        this.stopStatus = stopStatus;
    }

    public int getStopStayTime() {
        return stopStayTime;
    }

    public void setStopStayTime(int stopStayTime) {
        this.stopStayTime = stopStayTime;
    }

    public Long getStopDuration() {
        return stopDuration;
    }

    public String getStopNotes() {
        return stopNotes;
    }

    public void setStopNotes(String stopNotes) {
        this.stopNotes = stopNotes;
    }

    public boolean isASAP() {
        return ASAP;
    }

    public void setASAP(boolean ASAP) {
        this.ASAP = ASAP;
    }

    public boolean isCompletedStop() {
        return completedStop;
    }

    public void setCompletedStop(boolean completedStop) {
        this.completedStop = completedStop;
    }

    public String getUserSelectedArrivalTime() {
        return userSelectedArrivalTime;
    }

    public void setUserSelectedArrivalTime(String userSelectedArrivalTime) {
        this.userSelectedArrivalTime = userSelectedArrivalTime;
    }

    public Leg getLeg() {
        return leg;
    }

    public void setLeg(Leg leg) {
        this.leg = leg;
    }
}
