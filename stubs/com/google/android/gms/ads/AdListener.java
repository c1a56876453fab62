// Stand-in for the ad SDK, which no registry serves: there is no ad network here (see README).
package com.google.android.gms.ads;

/**
 * Told how a load ends: onAdFailedToLoad with an error code, or d() once an ad has loaded.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void d() {
    }
}
