/*
 * Exercises MainActivity under Robolectric with a profile already stored. It covers the shown
 * profile and links, marking In and Out with the camera and location, the day-based switch between
 * the In and Out buttons, and TimesheetHelper's upload of pending WorkTime records. Location,
 * permissions and camera results are supplied through Robolectric shadows. Outcomes are read from
 * the WorkTime box, StorageManager, toasts, dialogs and what the portal fixture recorded. waitFor
 * takes a condition and is used where results arrive asynchronously.
 */
package com.solsadex.edustems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solsadex.edustems.api.WebService;
import com.solsadex.edustems.model.WorkTime;
import com.solsadex.edustems.ui.App;
import com.solsadex.edustems.ui.MainActivity;
import com.solsadex.edustems.utils.StorageManager;
import com.solsadex.edustems.utils.TimesheetHelper;
import com.solsadex.edustems.utils.Utils;

import io.objectbox.Box;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/** The home screen, marking In and Out, and the sync, against the portal stand-in. */
public class HomeTest extends PortalTestBase {

    private App app;
    private Box<WorkTime> workTimes;

    @Before
    public void signedIn() {
        app = (App) RuntimeEnvironment.getApplication();
        workTimes = app.getBoxStore().boxFor(WorkTime.class);
        StorageManager storage = StorageManager.getInstance(app);
        storage.setValue("first_name", "Asha");
        storage.setValue("last_name", "Patil");
        storage.setValue("mobile_no", "9876543210");
        storage.setValue("address", "Pune, Maharashtra");
        storage.setValue("system_user_id", "101");
    }

    private LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private void holdPermissions() {
        // Grants both permissions MainActivity asks for before marking, so the tests that call
        // this skip the permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Taps In, confirms, and answers the camera with a photo, or cancels it when photo is null. */
    private static void markIn(MainActivity home, Bitmap photo) {
        // Click, confirm, then camera: the confirmation must be accepted before the capture intent
        // is launched.
        home.findViewById(R.id.btn_intime).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A null photo is answered with RESULT_CANCELED, though the data extra is still attached.
        shadowOf(home).receiveResult(camera, photo == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().putExtra("data", photo));
        idleFor(0);
    }

    /**
     * Reads which button is active and checks that the screen agrees: exactly one of In and Out is
     * clickable, and the In background is opaque when In is active and half transparent otherwise.
     */
    private static boolean inActive(MainActivity home) {
        boolean in = home.findViewById(R.id.btn_intime).isClickable();
        assertEquals(in, !home.findViewById(R.id.btn_outtime).isClickable());
        assertEquals(in ? 1.0f : 0.5f, home.findViewById(R.id.bg_intime).getAlpha(), 0);
        return in;
    }

    @Test
    public void homeShowsTheProfileAndItsLinks() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Asha Patil", ((TextView) home.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("PUNE", ((TextView) home.findViewById(R.id.txt_type)).getText().toString());
        assertEquals("9876543210", ((TextView) home.findViewById(R.id.txt_mobile)).getText().toString());

        home.findViewById(R.id.txt_our_domains).performClick();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://www.sunrise-trust.example/Our_domains", browser.getAction() + " " + browser.getDataString());
        home.findViewById(R.id.btn_timesheet).performClick();
        assertEquals("Coming soon..", ShadowToast.getTextOfLatestToast());
        shadowOf(home).clickMenuItem(R.id.help);
        assertEquals("Help", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.btn_leave).performClick();
        assertEquals(".ui.LeaveListActivity", shadowOf(home).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void markingInSavesSyncsAndSwapsTheButtonsForTheDay() {
        holdPermissions();
        // The GPS fix is simulated before the activity starts, so a location is known when the
        // mark is saved.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(here);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(inActive(home));

        markIn(home, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // Waits for both: the portal has received one mark, and the stored record has come back
        // flagged as synced.
        waitFor(() -> portal.attendance().size() == 1 && workTimes.getAll().get(0).isSync);

        WorkTime saved = workTimes.getAll().get(0);
        // The saved record keeps user 101 from storage, type In and the simulated coordinates.
        assertEquals("101 In 18.52 73.85 true", saved.userId + " " + saved.type + " " + saved.lat + " " + saved.lng + " " + saved.isSync);
        JsonObject uploaded = portal.attendance().get(0).getAsJsonObject();
        // The portal received the same Base64 photo text that was stored locally.
        assertEquals("101 In " + saved.image, uploaded.get("system_user_id").getAsString() + " "
                + uploaded.get("type").getAsString() + " " + uploaded.get("image").getAsString());
        assertEquals("Your IN attendance saved successfully.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(inActive(home));
        // The analytics event is checked through the log line Robolectric records under the
        // FirebaseAnalytics tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.equals("IN/OUT type=In")));

        // The next start the same day keeps Out active.
        assertFalse(inActive(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void aMarkFromAnotherDayLeavesInActive() {
        // A stored date from another day with a last type of In: starting home must ignore that
        // mark, leave In active and rewrite storedTime to today.
        StorageManager.getInstance(app).setValue("storedTime", "01/01/2000");
        StorageManager.getInstance(app).setValue("type", "In");
        assertTrue(inActive(Robolectric.buildActivity(MainActivity.class).setup().get()));
        assertEquals(Utils.getCurrentDate(), StorageManager.getInstance(app).getValue("storedTime", ""));
        // A second start on the same day still shows In, since no mark was made after the rewrite.
        assertTrue(inActive(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    @Test
    public void noLocationFixSavesZeroZeroWithAMessage() {
        holdPermissions();
        // No location is simulated, so the mark is saved with zero coordinates and a toast.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        markIn(home, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        waitFor(() -> workTimes.count() == 1);
        assertEquals("0.0 0.0", workTimes.getAll().get(0).lat + " " + workTimes.getAll().get(0).lng);
        assertEquals("Location not found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationOffOpensTheSettingsAndMarksNothing() {
        holdPermissions();
        // With location services off, tapping In opens the location settings instead of the
        // confirmation dialog.
        shadowOf(locationManager()).setLocationEnabled(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.btn_intime).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void missingPermissionsAreAskedForBeforeTheConfirmation() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without permissions, tapping Out requests location and camera together and shows no
        // dialog yet.
        home.findViewById(R.id.btn_outtime).performClick();
        assertEquals("[android.permission.ACCESS_FINE_LOCATION, android.permission.CAMERA]",
                java.util.Arrays.toString(shadowOf(home).getLastRequestedPermission().requestedPermissions));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        holdPermissions();
        // Calls the permission callback directly with request code 1000 and a result of 0, which
        // is PERMISSION_GRANTED; the confirmation for OUT then appears.
        home.onRequestPermissionsResult(1000, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to mark OUT time?", shadowOf(confirm).getMessage().toString());
    }

    @Test
    public void cancelledCameraSavesNothing() {
        holdPermissions();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        markIn(home, null);
        // Gives any stray save time to happen before checking that none did.
        idleFor(200);
        assertEquals(0, workTimes.count());
        assertTrue(inActive(home));
    }

    @Test
    public void syncSendsWhatIsPendingAndKeepsWhatThePortalDidNotTake() {
        // Two unsynced records: one for user 101, and one for user 999 one second later.
        WorkTime pending = new WorkTime();
        pending.setUserId(101);
        pending.setType("Out");
        pending.setDateTime(new Date());
        WorkTime stranger = new WorkTime();
        stranger.setUserId(999);
        stranger.setType("In");
        stranger.setDateTime(new Date(pending.dateTime.getTime() + 1000));
        workTimes.put(pending, stranger);

        // The first sync goes to an address that refuses connections, so both records must stay
        // unsynced.
        System.setProperty(WebService.PORTAL_URL_PROPERTY, "http://localhost:1/");
        TimesheetHelper.syncWorkTime(app);
        idleFor(300);
        assertEquals(0, workTimes.query().equal(com.solsadex.edustems.model.WorkTime_.isSync, true).build().count());

        // Opening home syncs again, now with the portal there.
        System.setProperty(WebService.PORTAL_URL_PROPERTY, portal.url());
        // Only setup is run; starting MainActivity is expected to call the sync itself.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> workTimes.get(pending.id).isSync);
        // The short extra idle lets the answer for the other record arrive before checking that it
        // stayed unsynced.
        idleFor(100);
        assertTrue(workTimes.get(pending.id).isSync);
        assertFalse(workTimes.get(stranger.id).isSync);
        // Only one mark reached the portal's list, which matches the one record that became
        // synced.
        assertEquals(1, portal.attendance().size());
    }
}
