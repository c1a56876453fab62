/*
 * Shows a searchable list of nearby-place categories, opens the chosen one as a map search around
 * the device's position, and shows a small native ad above the list. Creation runs through the
 * base class first: its onCreate inflates tracker_near_by_place, then bindViews starts the ad load
 * and looks up the search box, list and back arrow, then setListeners wires the arrow. Only after
 * that does this class's onCreate read the position, fill places, and attach the adapter and the
 * search watcher. openInGoogleMaps is the PlaceClickListener callback registered with the adapter,
 * and it uses the latitude and longitude captured during creation.
 */
package trending.app.gpsphonefinder.gpstracker.mobilenumbertracker.callerid.status2020.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import adapters.PlaceAdapter;
import models.PlaceType;
import trending.app.gpsphonefinder.gpstracker.mobilenumbertracker.callerid.status2020.R;
import trending.app.gpsphonefinder.gpstracker.mobilenumbertracker.callerid.status2020.service.GPSTracker;

public class TrackerNearByPlace extends BasePlaceActivity implements PlaceAdapter.PlaceClickListener {
    EditText searchBox;
    RecyclerView placesList;
    /**
     * Backing list given to the adapter; loadPlaceTypes refills this same instance instead of
     * replacing it.
     */
    public ArrayList<PlaceType> places = new ArrayList<>();
    public PlaceAdapter adapter = null;
    public Activity activity = null;
    /**
     * Captured once in onCreate and later embedded in the map URI as the search center.
     */
    Double latitude = 0.0;
    Double longitude = 0.0;
    ImageView backButton;

    /**
     * Copies the loaded ad's assets into the inflated small ad layout: it picks media or image,
     * registers each asset view, fills the text, hides the optional assets the ad lacks, and
     * finally attaches the ad.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController mediaController = nativeAd.j();


        mediaController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void a() {
                super.a();

            }
        });


        MediaView mediaView = adView.findViewById(R.id.ad_media);

        ImageView mainImageView = adView.findViewById(R.id.ad_image);


        // Prefer the media view when the ad carries video content, otherwise show the first image, if any
        if (mediaController.a()) {
            adView.setMediaView(mediaView);

            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // Guards against an ad with an empty image list, so get(0) cannot throw.
            if (!nativeAd.f().isEmpty()) {
                mainImageView.setImageDrawable(nativeAd.f().get(0).a());
            }
        }


        // Each asset view must be registered on the ad view before the getters below can return it
        // for filling.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());


        // A missing icon is collapsed with GONE, so it takes no space, while a missing price,
        // store, rating or advertiser below uses INVISIBLE and keeps its space in the layout.
        if (nativeAd.e() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.e().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.g() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.g());
        }

        if (nativeAd.i() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.i());
        }

        if (nativeAd.h() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view is registered and filled, so the ad is tied to the
        // completed view.
        adView.setNativeAd(nativeAd);

    }

    /**
     * Rebuilds the fixed list of 76 categories; clearing it first keeps repeated calls from
     * appending duplicates.
     */
    private void loadPlaceTypes() {
        places.clear();

        places.add(new PlaceType("jewelry_store", "Jewelry store", "jewelry_store"));
        places.add(new PlaceType("airport", "Airport", "airport"));
        places.add(new PlaceType("amusement_park", "Amusement park", "amusement_park"));
        places.add(new PlaceType("aquarium", "Aquarium", "aquarium"));
        places.add(new PlaceType("library", "Library", "library"));
        places.add(new PlaceType("art_gallery", "Art gallery", "art_gallery"));
        places.add(new PlaceType("atm", "Atm", "atm"));
        places.add(new PlaceType("local_government_office", "Local government office", "local_government_office"));
        places.add(new PlaceType("bakery", "Bakery", "bakery"));
        places.add(new PlaceType("locksmith", "Locksmith", "locksmith"));
        places.add(new PlaceType("bank", "Bank", "Bank"));
        places.add(new PlaceType("meal_delivery", "Meal delivery", "meal_delivery"));
        places.add(new PlaceType("beauty_salon", "Beauty salon", "beauty_salon"));
        places.add(new PlaceType("bicycle_store", "Bicycle store", "bicycle_store"));
        places.add(new PlaceType("mosque", "Mosque", "mosque"));
        places.add(new PlaceType("book_store", "Book store", "book_store"));
        places.add(new PlaceType("movie_rental", "Movie rental", "movie_rental"));
        places.add(new PlaceType("bowling_alley", "Bowling alley", "bowling_alley"));
        places.add(new PlaceType("movie_theater", "Movie theater", "movie_theater"));
        places.add(new PlaceType("bus_station", "Bus station", "bus_station"));
        places.add(new PlaceType("cafe", "Cafe", "cafe"));
        places.add(new PlaceType("museum", "Museum", "museum"));
        places.add(new PlaceType("night_club", "Night club", "night_club"));
        places.add(new PlaceType("car_dealer", "Car dealer", "car_dealer"));
        places.add(new PlaceType("painter", "Painter", "painter"));
        places.add(new PlaceType("car_rental", "Car rental", "car_rental"));
        places.add(new PlaceType("park", "Park", "park"));
        places.add(new PlaceType("car_repair", "Car repair", "car_repair"));
        places.add(new PlaceType("parking", "Parking", "parking"));
        places.add(new PlaceType("car_wash", "Car wash", "car_wash"));
        places.add(new PlaceType("pet_store", "Pet store", "pet_store"));
        places.add(new PlaceType("casino", "Casino", "casino"));
        places.add(new PlaceType("pharmacy", "Pharmacy", "pharmacy"));
        places.add(new PlaceType("cemetery", "Cemetery", "cemetery"));
        places.add(new PlaceType("physiotherapist", "Physiotherapist", "physiotherapist"));
        places.add(new PlaceType("church", "Church", "church"));
        places.add(new PlaceType("plumber", "Plumber", "plumber"));
        places.add(new PlaceType("city_hall", "City hall", "city_hall"));
        places.add(new PlaceType("police", "Police", "police"));
        places.add(new PlaceType("clothing_store", "Clothing store", "clothing_store"));
        places.add(new PlaceType("post_office", "Post office", "post_office"));
        places.add(new PlaceType("convenience_store", "Convenience store", "convenience_store"));
        places.add(new PlaceType("real_estate_agency", "Real estate agency", "real_estate_agency"));
        places.add(new PlaceType("courthouse", "Courthouse", "courthouse"));
        places.add(new PlaceType("restaurant", "Restaurant", "restaurant"));
        places.add(new PlaceType("dentist", "Dentist", "dentist"));
        places.add(new PlaceType("roofing_contractor", "Roofing contractor", "roofing_contractor"));
        places.add(new PlaceType("department_store", "Department store", "department_store"));
        places.add(new PlaceType("rv_park", "Rv park", "rv_park"));
        places.add(new PlaceType("doctor", "Doctor", "doctor"));
        places.add(new PlaceType("school", "School", "school"));
        places.add(new PlaceType("electrician", "Electrician", "electrician"));
        places.add(new PlaceType("shoes_store", "Shoes store", "shoes_store"));
        places.add(new PlaceType("electronics_store", "Electronics store", "electronics_store"));
        places.add(new PlaceType("shopping_mall", "Shopping mall", "shopping_mall"));
        places.add(new PlaceType("embassy", "Embassy", "embassy"));
        places.add(new PlaceType("spa", "Spa", "spa"));
        places.add(new PlaceType("fire_station", "Fire station", "fire_station"));
        places.add(new PlaceType("stadium", "Stadium", "stadium"));
        places.add(new PlaceType("furniture_store", "Furniture store", "furniture_store"));
        places.add(new PlaceType("subway_station", "Subway station", "subway_station"));
        places.add(new PlaceType("gas_station", "Gas station", "gas_station"));
        places.add(new PlaceType("supermarket", "Supermarket", "supermarket"));
        places.add(new PlaceType("gym", "Gym", "gym"));
        places.add(new PlaceType("synagogue", "Synagogue", "synagogue"));
        places.add(new PlaceType("hair_care", "Hair care", "hair_care"));
        places.add(new PlaceType("taxi_stand", "Taxi stand", "taxi_stand"));
        places.add(new PlaceType("hardware_store", "Hardware store", "hardware_store"));
        places.add(new PlaceType("train_station", "Train station", "train_station"));
        places.add(new PlaceType("hindu_temple", "Hindu temple", "hindu_temple"));
        places.add(new PlaceType("home_goods_store", "Home goods store", "home_goods_store"));
        places.add(new PlaceType("travel_agency", "Travel agency", "travel_agency"));
        places.add(new PlaceType("hospital", "Hospital", "hospital"));
        places.add(new PlaceType("veterinary_care", "Veterinary care", "veterinary_care"));
        places.add(new PlaceType("insurance_agency", "Insurance agency", "insurance_agency"));
        places.add(new PlaceType("zoo", "Zoo", "zoo"));
    }

    /**
     * Builds a geo URI centered on the stored position, with the category id as the search text.
     * For example, latitude 12.5, longitude 77.25 and id cafe give geo:12.5,77.25?q=cafe.
     */
    @Override
    public void openInGoogleMaps(int position, String placeTypeId) {
        try {
//            OPEN GOOGLE MAPS
            String uriString = "geo:" + latitude +
                    "," + longitude + "?q=" +
                    placeTypeId;
            Uri gmmIntentUri = Uri.parse(uriString);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Pinning the intent to the Maps package skips the app chooser; if Maps is not
            // installed, startActivity throws ActivityNotFoundException, which is handled below
            // with a toast.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(TrackerNearByPlace.this, R.string.please_install_google_map, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Requests one native ad for the admob_native unit and puts it in the given container once it
     * loads; the surrounding cv_native_ad card is hidden on failure and made visible by the second
     * overridden listener callback.
     */
    public void loadNativeAd(final LinearLayout containerLL_Native) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.admob_native));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Inflated without a parent; the container is emptied before the add, so a later
                // load replaces the ad instead of stacking a second one.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.s_ad_unit_admob_small, null);
                populateNativeAdView(nativeAd, adView);

                containerLL_Native.removeAllViews();
                containerLL_Native.addView(adView);


            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder()
                .a();

        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder()

                .setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptions.a());


        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {


                // Looks the card up on the activity, so tracker_near_by_place must contain
                // cv_native_ad; the error code is only logged.
                findViewById(R.id.cv_native_ad).setVisibility(View.GONE);
                Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);

            }

            @Override
            public void d() {
                super.d();


                findViewById(R.id.cv_native_ad).setVisibility(View.VISIBLE);
            }
        });


        AdLoader adLoader = builder.a();
        adLoader.loadAd(new AdRequest.Builder().a());


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: the base onCreate sets the content view and binds searchBox and
        // placesList, which would still be null below without it.
        super.onCreate(savedInstanceState);
        // Position is read only here; if location is off or cannot be obtained, both coordinates
        // keep their 0.0 defaults and the map search centers on 0,0.
        GPSTracker gpsTracker = new GPSTracker(this);
        if (gpsTracker.isLocationEnabled() && gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
        }


        loadPlaceTypes();
        placesList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Built after loadPlaceTypes so the adapter starts with the full list.
        adapter = new PlaceAdapter(activity, places);
        adapter.setPlaceClickListener(this);
        placesList.setAdapter(adapter);

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke passes the whole current text, not just the change, to the
                // adapter's filter.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public int getLayoutResId() {
        // Inflated by the base class before bindViews, so this layout must contain every id looked
        // up there and in the ad callbacks.
        return R.layout.tracker_near_by_place;
    }

    @Override
    public void bindViews() {

        // Started once the base class has set the content view, so the ad callbacks can find
        // cv_native_ad in the layout.
        loadNativeAd(findViewById(R.id.native_ad_container));

        searchBox = findViewById(R.id.editSearches);
        placesList = findViewById(R.id.revPlacesList);
        backButton = findViewById(R.id.ivBack);
    }

    @Override
    public void setListeners() {

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the on-screen back arrow through the same path as the system back key.
                onBackPressed();
            }
        });
    }
}
