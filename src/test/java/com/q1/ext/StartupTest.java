/*
 * Robolectric tests of start-up. The manifest's application is expected to be a Q1Application
 * whose onCreate tracks a report event. Q1Initializer is expected to refuse a context that is not
 * that application. Configuration and terminate calls on the application are expected to reach the
 * SDK's log.
 */
package com.q1.ext;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;

import com.q1.TrackLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void manifestStartTracksApplicationOnCreate() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Q1Application);
        // No explicit call: Robolectric runs the application's onCreate before the test, so the
        // report line must already exist.
        assertNotNull(TrackLog.last("report", "application_on_create"));
    }

    @Test
    public void initializerRejectsOtherContexts() {
        Q1Initializer initializer = new Q1Initializer();
        // getBaseContext gives the application's inner context rather than the Q1Application
        // itself, which create is expected to reject with a RuntimeException.
        assertThrows(RuntimeException.class,
                () -> initializer.create(RuntimeEnvironment.getApplication().getBaseContext()));
    }

    @Test
    public void lifecycleReachesSdk() {
        Q1Application app = (Q1Application) RuntimeEnvironment.getApplication();
        app.onConfigurationChanged(new Configuration());
        // Both callbacks are invoked directly on the application; each is expected to be logged
        // under the SDKOpenApi tag.
        app.onTerminate();
        assertTrue(TrackLog.logged("SDKOpenApi", "onAppConfigurationChanged"));
        assertTrue(TrackLog.logged("SDKOpenApi", "onTerminate"));
    }
}
