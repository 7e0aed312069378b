// Stand-in for the Baidu Location SDK (not served by any registry here): one location fix.
package com.baidu.location;

public class BDLocation {
    /** Fix type of a network location. */
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final String city;
    private final Address address;

    BDLocation(double latitude, double longitude, String city, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = new Address(address);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public String getCity() {
        return city;
    }

    public Address getAddress() {
        return address;
    }
}
