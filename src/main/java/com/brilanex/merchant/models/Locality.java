package com.brilanex.merchant.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A locality of a city with its centre. Parcelable so a list of them can go back in an Intent;
 * toString() is the spinner label.
 */
public class Locality implements Parcelable {

    private int id;
    private String name;
    private double lat;
    private double lng;

    public static final Creator<Locality> CREATOR = new Creator<Locality>() {
        @Override
        public Locality createFromParcel(Parcel in) {
            return new Locality(in);
        }

        @Override
        public Locality[] newArray(int size) {
            return new Locality[size];
        }
    };

    /**
     * For Gson.
     */
    private Locality() {
    }

    protected Locality(Parcel in) {
        id = in.readInt();
        name = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public String toString() {
        return name;
    }
}
