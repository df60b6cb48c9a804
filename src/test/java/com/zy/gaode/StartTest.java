/*
 * Runs the app's start flow against the local app server under Robolectric, moving the main
 * looper's clock forward instead of waiting in real time. The splash's progress runs out and, on
 * first launch, a policy dialog asks the user to agree. Refusing finishes the splash without
 * opening anything, while agreeing starts HomeActivity and is remembered, so a second launch and
 * the home screen ask nothing. Further tests check that a splash destroyed early opens nothing
 * later, and that the home tab fills its stops and weather from the server.
 */
package com.zy.gaode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.zy.gaode.fragment.HomeFragment;
import com.zy.gaode.page.HomeActivity;
import com.zy.gaode.page.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A new server is started before each test and stopped after it, so no test sees another's
     * server.
     */
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // Also points the app's base URLs at this server.
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Launches the splash and lets its progress run out, as the clock would. */
    private SplashActivity launchSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Six seconds of looper time carry the splash past its progress bar, to where it opens the
        // dialog or moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return splash;
    }

    @Test
    public void firstLaunchAsksForThePolicyAndRefusingClosesTheSplash() {
        SplashActivity splash = launchSplash();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Refusing the policy finishes the splash and starts no other activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeingReachesHomeAndASecondLaunchSkipsTheDialog() {
        SplashActivity splash = launchSplash();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second of looper time lets the splash start the next activity after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Clears the recorded dialogs so the check below sees only what the second launch shows.
        ShadowDialog.reset();
        SplashActivity again = launchSplash();
        // The agreement from the first launch is kept, so the second splash shows no dialog and
        // still starts home.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home does not ask for the agreed policy again.
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup()) {
            // Building home with the splash's intent shows no policy dialog either.
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void aSplashClosedWhileItsBarRunsOpensNothingLater() {
        // Marks the policy as agreed before the splash is built.
        ads.AdManager.onPolicyAgreed();
        // Only create runs before destroy, so the splash is closed while its bar is still
        // counting.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        controller.destroy();
        // Twenty seconds is well past the six the bar needs, so any timer still pending would have
        // fired by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void homeTabFillsStopsAndWeatherFromTheServer() {
        // The try block closes the controller when the test ends.
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeFragment home = (HomeFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
            // Waits up to ten seconds, idling the looper, until both the stop list and the weather
            // text have content.
            assertTrue(AppTestSupport.idleUntil(() -> home.adapter.getData().size() > 0
                    && home.binding.tvWa.getText().length() > 0, 10000));
            assertEquals("杭州", home.binding.tvCity.getText().toString());
            // The weather text read back from the server, shown as one string.
            assertEquals("多云16~23℃", home.binding.tvWa.getText().toString());
            assertEquals("湖滨", home.adapter.getData().get(0).getName());
            assertFalse(home.adapter.getData().get(0).getBusstops().isEmpty());
        }
    }
}
