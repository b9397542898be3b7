/*
 * Wraps LocationManager as an application-wide singleton that holds the application context.
 * Setting a callback starts the whole flow: a permission check, a choice between the network and
 * GPS providers, an immediate report of the last known location, and a single fresh update request
 * on the main looper. Every location goes through showLocation, which reports coordinates first
 * and then tries reverse geocoding for one address.
 */
package com.galvenex.fangjilu.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * 定位：取最近一次位置并请求一次新位置，回调经纬度和逆地理编码得到的地址
 */
public class LocationUtils {
    private static LocationUtils instance;
    /**
     * The application context is kept rather than the caller's, so the singleton does not hold an
     * activity.
     */
    private final Context mContext;
    private final LocationManager locationManager;
    private AddressCallback addressCallback;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Updates are removed after the first result, so each request delivers only one
            // location.
            locationManager.removeUpdates(this);
            showLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationUtils(Context context) {
        mContext = context.getApplicationContext();
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationUtils.class) {
                if (instance == null) {
                    instance = new LocationUtils(context);
                }
            }
        }
        return instance;
    }

    public void setAddressCallback(AddressCallback addressCallback) {
        this.addressCallback = addressCallback;
        // If neither fine nor coarse location permission is granted, the method returns and
        // nothing is reported, although the callback is still stored.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        List<String> providers = locationManager.getProviders(true);
        String provider;
        // The network provider is preferred over GPS; when neither is enabled, nothing is
        // reported.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }
        Location location = locationManager.getLastKnownLocation(provider);
        if (location != null) {
            // The cached location is reported right away, so the callback may fire twice: once
            // with it and once with the new location.
            showLocation(location);
        }
        // Zero minimum time and distance ask for the next update immediately, and callbacks run on
        // the main thread.
        locationManager.requestLocationUpdates(provider, 0, 0, locationListener, Looper.getMainLooper());
    }

    private void showLocation(Location location) {
        if (addressCallback == null) return;
        // Coordinates are reported even if geocoding then fails or finds nothing.
        addressCallback.onGetLocation(location.getLatitude(), location.getLongitude());
        try {
            List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                addressCallback.onGetAddress(addresses.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface AddressCallback {
        void onGetAddress(Address address);

        void onGetLocation(double latitude, double longitude);
    }
}
