package com.zy.gaode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.zy.gaode.fragment.HomeFragment;
import com.zy.gaode.page.HomeActivity;
import com.zy.gaode.page.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import appserver.AppServer;

/**
 * The start command (README): runs the app in Robolectric as a phone would, against the app-server
 * stand-in on 127.0.0.1, and saves a PNG of each screen it reaches under target/screens/. Not part
 * of the test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    /**
     * The class's native graphics mode is what lets drawing into the bitmap produce real pixels
     * for the screenshots.
     */
    @Test
    public void start() throws Exception {
        // The server is stopped in finally, even when an assertion fails.
        AppServer server = AppTestSupport.startServer();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Two simulated seconds, plus four at the next idle, make the same six that StartTest
            // waits for the splash progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            print(AppTestSupport.screenshot(splash.getWindow().getDecorView(), "1-splash"));

            // The splash progress runs out and the privacy dialog asks; the user agrees.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // When no dialog is showing, the click is skipped and the run goes on.
            if (dialog != null && dialog.isShowing()) {
                print(AppTestSupport.screenshot(dialog.getWindow().getDecorView(), "2-privacy-dialog"));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            // Robolectric does not open the next activity by itself, so Home is built from the
            // intent the splash started.
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            // The first fragment is taken to be the home tab.
            HomeFragment tab = (HomeFragment) home.getSupportFragmentManager().getFragments().get(0);
            // Up to 15 s of real time is allowed. The tab counts as filled only when both the stop
            // list and the weather text are non-empty.
            assertTrue("the home tab got no stops or weather from the server",
                    AppTestSupport.idleUntil(() -> tab.adapter.getData().size() > 0
                            && tab.binding.tvWa.getText().length() > 0, 15000));
            print(AppTestSupport.screenshot(home.getWindow().getDecorView(), "3-home"));
        } finally {
            server.stop();
        }
    }

    private static void print(java.io.File file) {
        System.out.println("screen: " + file.getAbsolutePath());
    }
}
