package com.solsadex.edustems;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.VideoView;

import com.solsadex.edustems.api.WebService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.PortalStandIn;

/**
 * Example, not a job's test: starts the portal stand-in, launches the manifest's launcher activity
 * under Robolectric, plays the host's part (the intro video ends) and prints the screen reached.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        PortalStandIn portal = new PortalStandIn(0, PortalStandIn.SEED);
        System.setProperty(WebService.PORTAL_URL_PROPERTY, portal.url());
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName() + " with the portal at " + portal.url());
        shadowOf((VideoView) activity.findViewById(R.id.videoview)).getOnCompletionListener().onCompletion(null);
        System.out.println("Screen reached: " + shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName());
        portal.stop();
    }
}
