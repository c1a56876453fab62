// Stand-in for the ad SDK, which no registry serves: there is no ad network here (see README).
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions a() {
            return new VideoOptions();
        }
    }
}
