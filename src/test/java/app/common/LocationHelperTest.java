/*
 * Drives LocationHelper.requestLocation under Robolectric with both location permissions granted.
 * One test gives the shadow location manager a last known GPS fix, the other gives none. After the
 * main looper is idled, each test checks that exactly one callback fired. A fix reaches
 * onLocationSuccess with a city name, city code and the fix's latitude. No fix reaches
 * onLocationFailed with the error code and message text. Both tests check that the helper's static
 * locationClient is null again once the answer is delivered.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each callback appends here, so the list sizes show how many times each path fired.
     */
    private final List<AMapLocation> successes = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();
    private final LocationHelper.LocationCallback callback = new LocationHelper.LocationCallback() {
        @Override
        public void onLocationSuccess(AMapLocation location) {
            successes.add(location);
        }

        @Override
        public void onLocationFailed(String errorMsg) {
            failures.add(errorMsg);
        }
    };

    @Before
    public void grant() {
        // Runs before each test, so both tests reach the request rather than a permission refusal.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void aFixWithACityReachesSuccessAndReleasesTheClient() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2592);
        fix.setLongitude(120.1519);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // This last known GPS fix is where the location result comes from; the test expects the
        // city name 杭州 and the code 1185 for this point.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        LocationHelper.requestLocation(app, callback);
        // The result is delivered when the main looper is idled, so the assertions come after this
        // call.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, successes.size());
        assertEquals("杭州", successes.get(0).getCity());
        assertEquals("1185", successes.get(0).getCityCode());
        assertEquals(30.2592, successes.get(0).getLatitude(), 1e-9);
        assertTrue(failures.isEmpty());
        // After a result, the helper leaves no client behind in its static field.
        assertNull(LocationHelper.locationClient);
    }

    @Test
    public void noFixReachesFailureWithTheErrorText() {
        // No last known location is set here, so the request has no fix to report.
        LocationHelper.requestLocation(app, callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(successes.isEmpty());
        assertEquals(1, failures.size());
        // Only the start of the message is fixed: error code 12 with its text; anything after it
        // is not checked.
        assertTrue(failures.get(0), failures.get(0).startsWith("定位失败，错误码：12，错误信息：没有可用的定位结果"));
        assertNull(LocationHelper.locationClient);
    }
}
