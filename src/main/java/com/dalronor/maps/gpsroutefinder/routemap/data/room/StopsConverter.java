/*
 * Converts a route's list of stops to one byte array for a database column and back, using Java
 * object serialization; Room calls fromStops when it writes a row and toStops when it reads one.
 * Both directions turn an IOException, or a missing class on reading, into an unchecked
 * IllegalStateException.
 */
package com.dalronor.maps.gpsroutefinder.routemap.data.room;

import androidx.room.TypeConverter;

import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/** Stores a route's stops in one column, as the serialized list. */
public class StopsConverter {
    @TypeConverter
    public static byte[] fromStops(ArrayList<PlaceModel> stops) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(stops);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // toByteArray runs only after the try block, once closing the object stream has flushed
        // its buffered bytes into the array.
        return bytes.toByteArray();
    }

    @SuppressWarnings("unchecked")
    @TypeConverter
    public static ArrayList<PlaceModel> toStops(byte[] data) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return (ArrayList<PlaceModel>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
