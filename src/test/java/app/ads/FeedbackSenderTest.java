/*
 * Sends feedback to a local AppServer and checks that the server received exactly that text.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import appserver.AppServer;

import java.util.Collections;

import network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackSenderTest {

    @Test
    public void sendFeedbackPostsTheContentToTheServer() throws Exception {
        // Port 0 lets the server take any free port, and ApiClient is pointed at the server's URL.
        AppServer server = AppServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        try {
            FeedbackSender.sendFeedback("车来得太慢");
            // Sending is asynchronous, so the test polls up to 100 times at 50 ms each, about 5
            // seconds in all.
            for (int i = 0; i < 100 && server.feedback.isEmpty(); i++) {
                Thread.sleep(50);
            }
            assertEquals(Collections.singletonList("车来得太慢"), server.feedback);
        } finally {
            server.stop();
        }
    }
}
