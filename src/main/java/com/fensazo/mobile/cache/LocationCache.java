/*
 * Keeps the last known location and its address parts in static, memory-only fields shared across
 * the process. Each field has a plain getter and setter with no validation or persistence. Values
 * vanish when the process ends, and every caller sees the latest write.
 */
package com.fensazo.mobile.cache;

/**
 * 地理位置信息缓存器
 */
public class LocationCache {

    /**
     * Coordinates are stored as strings and default to "0", so a reader before any fix gets "0"
     * rather than null.
     */
    private static String longitude = "0";
    private static String latitude = "0";
    /**
     * All the remaining fields start as null until a setter is called.
     */
    private static String country;
    private static String province;
    private static String city;
    private static String district;
    private static String street;
    private static String streetNum;
    private static String aoiName;
    private static String poiName;
    private static String floor;
    private static String address;

    public static String getLongitude() {
        return longitude;
    }

    /**
     * No format check: any string, including null, replaces the default.
     */
    public static void setLongitude(String longitude) {
        LocationCache.longitude = longitude;
    }

    public static String getLatitude() {
        return latitude;
    }

    public static void setLatitude(String latitude) {
        LocationCache.latitude = latitude;
    }

    public static String getCountry() {
        return country;
    }

    public static void setCountry(String country) {
        LocationCache.country = country;
    }

    public static String getProvince() {
        return province;
    }

    public static void setProvince(String province) {
        LocationCache.province = province;
    }

    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        LocationCache.city = city;
    }

    public static String getDistrict() {
        return district;
    }

    public static void setDistrict(String district) {
        LocationCache.district = district;
    }

    public static String getStreet() {
        return street;
    }

    public static void setStreet(String street) {
        LocationCache.street = street;
    }

    public static String getStreetNum() {
        return streetNum;
    }

    public static void setStreetNum(String streetNum) {
        LocationCache.streetNum = streetNum;
    }

    public static String getAoiName() {
        return aoiName;
    }

    public static void setAoiName(String aoiName) {
        LocationCache.aoiName = aoiName;
    }

    public static String getPoiName() {
        return poiName;
    }

    public static void setPoiName(String poiName) {
        LocationCache.poiName = poiName;
    }

    public static String getFloor() {
        return floor;
    }

    public static void setFloor(String floor) {
        LocationCache.floor = floor;
    }

    public static String getAddress() {
        return address;
    }

    /**
     * address is set separately from country, city and the other parts; nothing here derives one
     * from the others, so they can disagree.
     */
    public static void setAddress(String address) {
        LocationCache.address = address;
    }
}
