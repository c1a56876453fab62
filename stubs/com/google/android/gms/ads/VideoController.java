// Stand-in for the ad SDK, which no registry serves: there is no ad network here (see README).
package com.google.android.gms.ads;

/**
 * The video of a native ad. The stand-in's ads carry none, so no callback is ever made.
 */
public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Whether the ad has video content. */
    public boolean a() {
        // Fixed at false in this stub, unlike real video ads.
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {
        /** Called when the video ends. */
        public void a() {
        }
    }
}
