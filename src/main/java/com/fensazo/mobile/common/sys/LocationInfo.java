package com.fensazo.mobile.common.sys;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.fensazo.mobile.cache.LocationCache;
import com.fensazo.mobile.common.base.App;
import com.fensazo.mobile.common.log.MyLog;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位：把设备的位置写入 LocationCache
 */
public class LocationInfo {

    private static final String TAG = "LocationInfo";

    private static LocationInfo instance;

    public static synchronized LocationInfo getInstance() {
        if (instance == null) {
            instance = new LocationInfo();
        }
        return instance;
    }

    /**
     * 取系统最近一次的网络定位写入经纬度；未授予定位权限或还没有定位结果时不做处理。
     * 国家、省、市等地址信息由 Geocoder 在子线程中反查后写入。
     */
    public void getLocation() {
        Context context = App.INSTANCE;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        final Location location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location == null) {
            return;
        }
        LocationCache.setLongitude(String.valueOf(location.getLongitude()));
        LocationCache.setLatitude(String.valueOf(location.getLatitude()));

        if (!Geocoder.isPresent()) {
            return;
        }
        final Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses == null || addresses.isEmpty()) {
                        return;
                    }
                    Address address = addresses.get(0);
                    LocationCache.setCountry(address.getCountryName());
                    LocationCache.setProvince(address.getAdminArea());
                    LocationCache.setCity(address.getLocality());
                    LocationCache.setDistrict(address.getSubLocality());
                    LocationCache.setStreet(address.getThoroughfare());
                    LocationCache.setStreetNum(address.getSubThoroughfare());
                    LocationCache.setAddress(address.getAddressLine(0));
                } catch (IOException e) {
                    MyLog.e(TAG, "geocoder error: " + e.getMessage());
                }
            }
        }).start();
    }
}
