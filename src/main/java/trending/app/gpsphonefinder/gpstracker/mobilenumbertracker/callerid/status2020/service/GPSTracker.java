/*
 * Takes one snapshot of the last known location in the constructor and answers from it; it never
 * asks for updates, so the position stays the same while the object lives. GPS is tried before the
 * network provider. A tracker built without the permission keeps a null location even after the
 * grant, because the lookup only happens at construction. Callers must check canGetLocation first,
 * since the getters read the stored location directly.
 */
package trending.app.gpsphonefinder.gpstracker.mobilenumbertracker.callerid.status2020.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The device location from the GPS or the network provider. Without the location permission it
 * asks the given activity for it and gives no location until it is granted.
 */
public class GPSTracker {
    private final LocationManager locationManager;
    private Location location;

    public GPSTracker(Activity activity) {
        locationManager = (LocationManager) activity.getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            // The permission answer goes to the activity, not to this object, so location stays
            // null here.
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // The null check lets a GPS fix win; the network provider is read only when GPS is
            // disabled or had no fix.
            if (location == null && locationManager.isProviderEnabled(provider)) {
                location = locationManager.getLastKnownLocation(provider);
            }
        }
    }

    /**
     * Reads the providers live, so this can be true while canGetLocation is false, for example
     * when no fix was cached.
     */
    public boolean isLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public boolean canGetLocation() {
        return location != null;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }
}
