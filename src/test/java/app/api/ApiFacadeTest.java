/*
 * Tests ApiFacade's one-time setup: a repeated init only warns, and an empty database name gets a
 * default written into the caller's Config. It also checks that initWithActivity shares the same
 * flag and that isInitialized asks the delegate. freshDelegate resets the flag and the delegate
 * before each test.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import app.core.InstanceRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ApiFacadeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDelegate() {
        ApiFacade.initialized = false;
        ApiFacade.getApi().reset();
    }

    @Test
    public void initRunsTheDelegateOnceThenOnlyWarns() {
        Config first = new Config();
        Config second = new Config();
        ApiFacade.init(context, first);
        ApiFacade.init(context, second);

        // The first config is kept and the second is never touched, so the second's database name
        // stays null.
        assertSame(first, ApiFacade.getConfig());
        assertNull(second.getDbName());
        // The warning is found by its text in the captured log.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.WARN && log.msg.contains("AppLog.newInstance")));
    }

    @Test
    public void emptyDatabaseNameBecomesTheDefaultInTheCallersConfig() {
        Config config = new Config();
        config.setDbName("");
        ApiFacade.init(context, config);

        // The default is written into the caller's own Config object.
        assertEquals("applog_stats", config.getDbName());
    }

    @Test
    public void initWithActivitySharesTheFlag() {
        Config first = new Config();
        Config second = new Config();
        ApiFacade.initWithActivity(context, first, null);
        ApiFacade.init(context, second);

        assertSame(first, ApiFacade.getConfig());
        assertEquals("applog_stats", first.getDbName());
        assertNull(second.getDbName());
    }

    @Test
    public void isInitializedAnswersTheDelegate() {
        assertFalse(ApiFacade.isInitialized());
        ApiFacade.initLite(context);

        // initLite sets up the delegate without setting ApiFacade's own flag.
        assertTrue(ApiFacade.isInitialized());
        assertFalse(ApiFacade.initialized);
    }

    @Test
    public void emptyHandlerNameResolvesToNull() {
        // Even with an instance registered under the empty name, both an empty name and a null
        // name resolve to null.
        InstanceRegistry.instances.put("", ApiFacade.getApi());

        assertNull(HandlerResolver.resolveHandler(""));
        assertNull(HandlerResolver.resolveHandler(null));
    }
}
