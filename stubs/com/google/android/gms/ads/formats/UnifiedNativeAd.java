// Stand-in for the ad SDK, which no registry serves: there is no ad network here (see README).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/**
 * One native ad's assets.
 */
public class UnifiedNativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final String price;
    private final String store;
    private final Double starRating;
    private final Image icon;
    private final List<Image> images;
    /**
     * Each ad gets its own controller, which in this stub never reports video.
     */
    private final VideoController videoController = new VideoController();

    /**
     * Public here so ads can be built directly; in the real SDK this class is abstract and only
     * the SDK creates ads.
     */
    public UnifiedNativeAd(String headline, String body, String callToAction, String advertiser,
                           String price, String store, Double starRating, Image icon, List<Image> images) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.icon = icon;
        this.images = images;
    }

    /** The advertiser. */
    public String a() {
        return advertiser;
    }

    /** The body text. */
    public String b() {
        return body;
    }

    /** The call to action. */
    public String c() {
        return callToAction;
    }

    /** The headline. */
    public String d() {
        return headline;
    }

    /** The icon. */
    public Image e() {
        return icon;
    }

    /** The images. */
    public List<Image> f() {
        return images;
    }

    /** The price. */
    public String g() {
        return price;
    }

    /** The star rating. */
    public Double h() {
        return starRating;
    }

    /** The store. */
    public String i() {
        return store;
    }

    public VideoController j() {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        public Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable a() {
            return drawable;
        }
    }
}
