package com.dalronor.maps.gpsroutefinder.routemap.models;

import java.io.Serializable;

/** The drawn leg that ends at a stop: its departure and arrival times as shown text. */
public class Leg implements Serializable {
    private static final long serialVersionUID = 1L;

    private Time departureTime;
    private Time arrivalTime;

    public Time getDepartureTime() {
        return departureTime;
    }

    public Time getArrivalTime() {
        return arrivalTime;
    }

    public static class Time implements Serializable {
        private static final long serialVersionUID = 1L;

        private String text;

        public String getText() {
            return text;
        }
    }
}
