/*
 * Drives the leave screens under Robolectric against the local portal server that PortalTestBase
 * starts for each test. Each test types into the fields, picks dates through the real
 * DatePickerDialog and saves through the menu. It then reads the outcome from the latest toast,
 * from whether the activity is finishing, and from the list rows. Because answers arrive over
 * HTTP, the helpers poll the main looper instead of asserting at once.
 */
package com.solsadex.edustems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.solsadex.edustems.api.WebService;
import com.solsadex.edustems.model.LeaveType;
import com.solsadex.edustems.ui.App;
import com.solsadex.edustems.ui.ApplyLeaveActivity;
import com.solsadex.edustems.ui.LeaveListActivity;
import com.solsadex.edustems.utils.StorageManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The leave list and applying for leave, against the portal stand-in. */
public class LeaveTest extends PortalTestBase {

    @Before
    public void signedIn() {
        // Every test starts as teacher 7, whose one seeded leave is the single row the list test
        // expects; aLeaveThePortalRefusesFails overwrites this with 99.
        StorageManager.getInstance(RuntimeEnvironment.getApplication()).setValue("teacher", "7");
    }

    /**
     * Waits until the adapter holds exactly count rows, then asserts anyway, since waitFor gives
     * up silently after five seconds and the assertion turns a timeout into a clear failure; the
     * text is the item's toString.
     */
    private static String row(LeaveListActivity list, int count, int index) {
        ListView rows = list.findViewById(R.id.list_leave);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == count);
        assertEquals(count, rows.getAdapter().getCount());
        return rows.getAdapter().getItem(index).toString();
    }

    /**
     * Waits for the leave-type spinner to get an adapter, so a later save sees the types loaded
     * from the portal.
     */
    private static ApplyLeaveActivity openApply() {
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();
        waitFor(() -> ((Spinner) apply.findViewById(R.id.option)).getAdapter() != null);
        return apply;
    }

    /** Picks the day that lies daysAhead from today in the date button's picker; returns its text. */
    private static String pickDate(ApplyLeaveActivity apply, int button, int daysAhead) {
        apply.findViewById(button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over month and year, so daysAhead 2 on 31 January gives 2 February;
        // MONTH is zero-based, as updateDate expects.
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        return ((Button) apply.findViewById(button)).getText().toString();
    }

    private static String save(ApplyLeaveActivity apply) {
        // Each test saves several times, so without this reset waitFor would return at once on the
        // previous toast.
        ShadowToast.reset();
        shadowOf(apply).clickMenuItem(R.id.menu_save);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The extra 300 ms lets work after the toast, such as finishing the activity, run before
        // callers check isFinishing.
        idleFor(300);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theListShowsTheTeachersLeavesAndANewOneOnReturn() {
        ActivityController<LeaveListActivity> controller = Robolectric.buildActivity(LeaveListActivity.class).setup();
        LeaveListActivity list = controller.get();
        assertEquals("Leave type 2: 02/12/2026 - 03/12/2026\nFever\nApproved", row(list, 1, 0));

        list.findViewById(R.id.btn_apply_leave).performClick();
        // Robolectric only records the started intent, so the apply screen is built by hand below.
        assertEquals(".ui.ApplyLeaveActivity", shadowOf(list).getNextStartedActivity().getComponent().getShortClassName());
        controller.pause().stop();

        ApplyLeaveActivity apply = openApply();
        assertEquals(2, ((App) apply.getApplication()).getBoxStore().boxFor(LeaveType.class).count());
        ((EditText) apply.findViewById(R.id.txt_reason)).setText("Family function");
        String start = pickDate(apply, R.id.date_1, 2);
        String end = pickDate(apply, R.id.date_2, 3);
        assertEquals("Leave applied successfully.", save(apply));
        assertTrue(apply.isFinishing());

        // After restart and resume, the same list shows the new leave after the seeded one, named
        // by the spinner's default type and still Pending.
        controller.restart().resume();
        assertEquals("Casual Leave: " + start + " - " + end + "\nFamily function\nPending", row(list, 2, 1));
    }

    @Test
    public void aHalfDayLeaveTakesOneDate() {
        ApplyLeaveActivity apply = openApply();
        ((EditText) apply.findViewById(R.id.txt_reason)).setText("Doctor");
        ((Spinner) apply.findViewById(R.id.option)).setSelection(1);
        // Position 1 is the second type, Sick Leave; ticking the half-day box hides the end-date
        // button, leaving one date to pick.
        apply.findViewById(R.id.chk).performClick();
        assertEquals(View.GONE, apply.findViewById(R.id.date_2).getVisibility());
        assertEquals("Please enter half day leave date", save(apply));
        String day = pickDate(apply, R.id.date_1, 1);
        assertEquals("Leave applied successfully.", save(apply));

        LeaveListActivity list = Robolectric.buildActivity(LeaveListActivity.class).setup().get();
        assertEquals("Sick Leave: " + day + " (half day)\nDoctor\nPending", row(list, 2, 1));
    }

    @Test
    public void eachMissingFieldIsNamedBeforeAnyCall() {
        // Each save stops at the first gap, in a fixed order: reason, start date, end date, then
        // date order.
        ApplyLeaveActivity apply = openApply();
        assertEquals("Please enter reason", save(apply));
        ((EditText) apply.findViewById(R.id.txt_reason)).setText("Trip");
        assertEquals("Please enter start date", save(apply));
        pickDate(apply, R.id.date_1, 3);
        assertEquals("Please enter end date", save(apply));
        pickDate(apply, R.id.date_2, 2);
        assertEquals("End date should be greater than Start date", save(apply));
        assertEquals(false, apply.isFinishing());
    }

    @Test
    public void saveBeforeTheLeaveTypesLoadAsksForOne() {
        // Replaces the URL that startPortal set with a port where no portal answers, so no leave
        // types load; openApply is skipped because it would wait for them.
        System.setProperty(WebService.PORTAL_URL_PROPERTY, "http://localhost:1/");
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.txt_reason)).setText("Trip");
        pickDate(apply, R.id.date_1, 2);
        // A start and end on the same day pass the date checks, since the leave-type message is
        // reached.
        pickDate(apply, R.id.date_2, 2);
        assertEquals("Please select leave type", save(apply));
        assertEquals(false, apply.isFinishing());
    }

    @Test
    public void aLeaveThePortalRefusesFails() {
        // 99 matches no seeded teacher, so the portal answers applyLeaveId 0, and the screen
        // reports failure and stays open.
        StorageManager.getInstance(RuntimeEnvironment.getApplication()).setValue("teacher", "99");
        ApplyLeaveActivity apply = openApply();
        ((EditText) apply.findViewById(R.id.txt_reason)).setText("Trip");
        pickDate(apply, R.id.date_1, 2);
        pickDate(apply, R.id.date_2, 2);
        assertEquals("Leave apply fail.", save(apply));
        assertEquals(false, apply.isFinishing());
    }
}
