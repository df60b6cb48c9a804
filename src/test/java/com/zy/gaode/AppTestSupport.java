package com.zy.gaode;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.common.HttpClientManager;
import appserver.AppServer;
import network.ApiClient;

/**
 * What the host does for the app in tests and runs: the app-server stand-in on 127.0.0.1 with the
 * app's base URLs pointed at it, a main looper idled while answers come back, and screenshots.
 */
public class AppTestSupport {

    public static AppServer startServer() throws IOException {
        // Port 0 picks a free port. Both clients get the same base URL, so calls through either
        // one reach this server.
        AppServer server = AppServer.start(0);
        HttpClientManager.getInstance().baseUrl = server.baseUrl();
        ApiClient.baseUrl = server.baseUrl();
        return server;
    }

    /** Idles the main looper until the condition holds; answers from the server arrive meanwhile. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // One idle before the first check runs work already queued, even when the condition holds
        // at once.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and false returned, so callers see the wait as
                // failed.
                Thread.currentThread().interrupt();
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more, so a condition met on the last idle still counts as
        // success.
        return condition.getAsBoolean();
    }

    /** The device stands at a point: GPS on, with that last known fix (the host's part). */
    public static void locateAt(double latitude, double longitude) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Draws a view (a window's decor view) into target/screens/NAME.png and returns the file. */
    public static File screenshot(View root, String name) throws IOException {
        // A view not yet laid out has zero size, and createBitmap rejects a zero width or height.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/screens/" + name + ".png");
        // The file is relative to the working directory, and target/screens is created on first
        // use.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
