/*
 * Mutable holder for one delivery locality. It keeps the locality text, its display name and both
 * coordinates as strings, exposed only through plain getters and setters.
 */
package com.brilanex.merchant.models;

/**
 * A locality the restaurant delivers to (lattitude sic, as the server names it).
 */
public class DeliveryAddress {

    private String locality;
    private String localityName;
    /**
     * Coordinates are text, not numbers, so callers must parse them before any distance or map
     * arithmetic.
     */
    private String lattitude;
    private String longitude;

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getLocalityName() {
        return localityName;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
