/*
 * Robolectric tests that drive the nearby-places screen through its real views: the list and its
 * filter, the Maps intent a tap starts, the permission request, the native ad card and the back
 * button. Each test launches the screen the way the launcher would and then acts through text
 * changes and clicks. Background work is pumped by hand: settle drains the filter's looper before
 * the main one, and mapsSearch pops the next started activity. Permissions, location and network
 * are set on the shadows before launch, because the tests below expect the permission request and
 * the ad load to have happened when launch returns.
 */
package trending.app.gpsphonefinder.gpstracker.mobilenumbertracker.callerid.status2020.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Collections;

import trending.app.gpsphonefinder.gpstracker.mobilenumbertracker.callerid.status2020.R;

@RunWith(RobolectricTestRunner.class)
public class TrackerNearByPlaceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the app as Android does: the activity of the manifest's launcher intent. */
    private TrackerNearByPlace launch() throws Exception {
        // Going through the launch intent checks that the manifest's launcher really is
        // TrackerNearByPlace; the cast fails if another activity is the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the list is
        // laid out and has child rows on return.
        return (TrackerNearByPlace) Robolectric.buildActivity(screen, launcher).setup().get();
    }

    /** Lets the filter's own thread finish, then the main thread publish and lay out its result. */
    private static void settle() {
        // Other loopers go first, because the filter computes on its own thread and only then
        // posts publishResults to the main looper; idling the main looper first would leave the
        // result unpublished.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.revPlacesList);
    }

    private static void tapRow(Activity screen, int position) {
        // Only rows that are laid out have a view holder, so the position must be on screen, or
        // this throws a NullPointerException.
        list(screen).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The geo URI of the Maps search that the screen started. */
    private static String mapsSearch(Activity screen) {
        // Each call consumes one recorded start; if nothing was started, the intent is null and
        // getAction throws.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.google.android.apps.maps", intent.getPackage());
        return intent.getDataString();
    }

    @Test
    public void launcherOpensTheScreenListingEachPlaceTypeByName() throws Exception {
        TrackerNearByPlace screen = launch();
        RecyclerView list = list(screen);
        // The adapter counts every place type, but only rows laid out on screen are checked for
        // their text below.
        assertEquals(screen.places.size(), list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each child is mapped back through its adapter position, since a child's index and
            // its adapter position need not match.
            assertEquals(screen.places.get(list.getChildAdapterPosition(row)).getName(),
                    ((TextView) row).getText().toString());
        }
    }

    @Test
    public void typingFiltersByNameIgnoringCaseAndClearingShowsAll() throws Exception {
        TrackerNearByPlace screen = launch();
        EditText search = screen.findViewById(R.id.editSearches);
        // Upper-case input tests the case-blind match: "BANK" must leave exactly one place, and
        // its id, bank, must end up in the query.
        search.setText("BANK");
        settle();
        assertEquals(1, list(screen).getAdapter().getItemCount());
        tapRow(screen, 0);
        // No permission is granted in this test, so the screen has no location and the search is
        // around 0.0,0.0.
        assertEquals("geo:0.0,0.0?q=bank", mapsSearch(screen));

        // An empty text is contained in every name, so the full list must come back.
        search.setText("");
        settle();
        assertEquals(screen.places.size(), list(screen).getAdapter().getItemCount());
    }

    @Test
    public void tappingARowSearchesMapsAroundTheDeviceLocation() throws Exception {
        // This is set up before launch because GPSTracker reads the last known location only in
        // its constructor.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.85);
        here.setLongitude(2.35);
        // GPS is the first provider GPSTracker tries, so this fix is the one used: row 1, the
        // airport type, gives geo:48.85,2.35?q=airport.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        TrackerNearByPlace screen = launch();
        tapRow(screen, 1);
        assertEquals("geo:48.85,2.35?q=airport", mapsSearch(screen));
    }

    @Test
    public void withoutPermissionTheScreenAsksForItAndSearchesAroundZero() throws Exception {
        TrackerNearByPlace screen = launch();
        // With no permission granted, launch must have asked for fine and then coarse location.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        tapRow(screen, 0);
        // Before any filtering, row 0 is the jewelry_store type, and with no fix the coordinates
        // are 0.0,0.0.
        assertEquals("geo:0.0,0.0?q=jewelry_store", mapsSearch(screen));
    }

    @Test
    public void withoutMapsInstalledTheUserIsToldToInstallIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TrackerNearByPlace screen = launch();
        // With checkActivities(true), startActivity throws when no installed activity resolves the
        // intent, which is the case with no Maps app here. The screen is expected to show the
        // install toast instead of starting anything.
        shadowOf(app).checkActivities(true);
        tapRow(screen, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(app.getString(R.string.please_install_google_map), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoadedAdIsFilledIntoTheVisibleCard() throws Exception {
        TrackerNearByPlace screen = launch();
        // The loader's posted answer has already run by the time launch returns, so the card is
        // expected to be visible and filled.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cv_native_ad).getVisibility());
        LinearLayout container = screen.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertFalse(((TextView) ad.findViewById(R.id.ad_headline)).getText().toString().isEmpty());
        assertFalse(((TextView) ad.findViewById(R.id.ad_call_to_action)).getText().toString().isEmpty());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_media).getVisibility());

        // A second layout is filled through the private populateNativeAdView, called by reflection
        // with an ad that has only a headline and a call to action. It checks that filling works
        // with null assets and an empty image list.
        View noImages = screen.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_small, null);
        Method populate = TrackerNearByPlace.class.getDeclaredMethod("populateNativeAdView",
                UnifiedNativeAd.class, UnifiedNativeAdView.class);
        populate.setAccessible(true);
        populate.invoke(screen, new UnifiedNativeAd("Ad", null, "Go", null, null, null, null, null,
                Collections.<UnifiedNativeAd.Image>emptyList()), noImages);
        assertEquals("Ad", ((TextView) noImages.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void withoutNetworkTheAdCardIsHidden() throws Exception {
        // With no active network the stub loader reports a network error, after which the card
        // must be gone.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        TrackerNearByPlace screen = launch();
        assertEquals(View.GONE, screen.findViewById(R.id.cv_native_ad).getVisibility());
    }

    @Test
    public void backButtonClosesTheScreen() throws Exception {
        TrackerNearByPlace screen = launch();
        screen.findViewById(R.id.ivBack).performClick();
        // isFinishing turns true only after finish() was called, so the back icon's click handler
        // must call it.
        assertTrue(screen.isFinishing());
    }
}
