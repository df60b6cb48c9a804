/*
 * Checks the profile tab's entries and the feedback screen's rules against a test AppServer. From
 * HomeActivity's fourth tab, the first entry starts FkActivity and the other two start WebActivity
 * with a title and a page URL. The feedback intent is kept and used afterwards to build FkActivity
 * alone once the home activity is closed. There, saving without a chosen option shows the tvW
 * warning, a too-short message gets a toast, and a valid message is sent, after which the page
 * finishes and the server holds exactly one submission.
 */
package com.zy.gaode.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zy.gaode.AppTestSupport;
import com.zy.gaode.page.FkActivity;
import com.zy.gaode.page.HomeActivity;
import com.zy.gaode.page.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.common.PreferenceHelper;
import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        PreferenceHelper.instance = null;
        ads.AdManager.onPolicyAgreed();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void entriesOpenFeedbackAndTheTwoPagesAndFeedbackIsCheckedThenSent() {
        Intent feedback;
        try (ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup()) {
            HomeActivity home = controller.get();
            home.binding.linearTab4.performClick();
            assertEquals(3, home.binding.viewPager.getCurrentItem());
            MyFragment my = (MyFragment) home.getSupportFragmentManager().getFragments().get(3);

            my.binding.linear1.performClick();
            feedback = shadowOf(home).getNextStartedActivity();
            assertEquals(FkActivity.class.getName(), feedback.getComponent().getClassName());
            // Each row pairs an entry view with the title and file name its WebActivity must show;
            // the URL is checked with contains, so its prefix is free.
            for (Object[] page : new Object[][]{{my.binding.linear2, "用户协议", "user_policy.html"}, {my.binding.linear3, "隐私政策", "privacy_policy.html"}}) {
                ((View) page[0]).performClick();
                Intent web = shadowOf(home).getNextStartedActivity();
                try (ActivityController<WebActivity> wc = Robolectric.buildActivity(WebActivity.class, web).setup()) {
                    assertEquals(page[1], wc.get().binding.tvTitle.getText().toString());
                    assertTrue(shadowOf(wc.get().binding.webView).getLastLoadedUrl().contains((String) page[2]));
                }
            }
        }

        // Built from the saved intent after the home activity has closed, so the feedback page
        // runs on its own.
        try (ActivityController<FkActivity> controller = Robolectric.buildActivity(FkActivity.class, feedback).setup()) {
            FkActivity page = controller.get();
            page.binding.et1.setText("公交到站时间不准确");
            page.binding.tvBc.performClick();
            // A long enough message with no option chosen still gets the warning instead of being
            // sent.
            assertEquals(View.VISIBLE, page.binding.tvW.getVisibility());

            page.binding.tvFk2.performClick();
            page.binding.tvFk4.performClick();
            // Choosing options hides the warning at once, before any save.
            assertEquals(View.GONE, page.binding.tvW.getVisibility());
            page.binding.et1.setText("太慢了");
            page.binding.tvBc.performClick();
            assertEquals("请输入至少6个字符", ShadowToast.getTextOfLatestToast());
            // A too-short message is refused and the page stays open.
            assertFalse(page.isFinishing());

            page.binding.et1.setText("公交到站时间不准确");
            page.binding.tvBc.performClick();
            // Finishing follows the server's answer, so it is polled.
            assertTrue(AppTestSupport.idleUntil(page::isFinishing, 10000));
            assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
            // One entry only: the text before the newline depends on the two options clicked, then
            // the message.
            assertEquals(List.of("查询不准其他建议\n公交到站时间不准确"), server.feedback);
        }
    }
}
