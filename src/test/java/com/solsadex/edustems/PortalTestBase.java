package com.solsadex.edustems;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solsadex.edustems.api.WebService;
import com.solsadex.edustems.ui.App;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import portal.PortalStandIn;

/** Starts a fresh portal stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class PortalTestBase {

    protected PortalStandIn portal;

    @Before
    public void startPortal() throws Exception {
        portal = new PortalStandIn(0, PortalStandIn.SEED);
        System.setProperty(WebService.PORTAL_URL_PROPERTY, portal.url());
    }

    @After
    public void stopPortal() {
        portal.stop();
        System.clearProperty(WebService.PORTAL_URL_PROPERTY);
        ((App) RuntimeEnvironment.getApplication()).getBoxStore().close();
    }

    /** Runs the main looper until done holds, for five seconds at the most. */
    protected static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idleFor(25);
        }
    }

    /** Runs the main looper for the given time, so that any answer that is coming arrives. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
