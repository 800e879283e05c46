/*
 * Drives LoginActivity, ChangePassActivity and MainActivity under Robolectric against the portal
 * fixture from PortalTestBase. It checks which screens start, the toasts, the field errors and the
 * values left in StorageManager. Helpers fill a screen's fields and click its submit button, and
 * nextScreen then waits for the outcome. The first test carries state across its steps: the
 * password set on the change screen is the one the last login uses.
 */
package com.solsadex.edustems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.solsadex.edustems.api.WebService;
import com.solsadex.edustems.ui.ChangePassActivity;
import com.solsadex.edustems.ui.LoginActivity;
import com.solsadex.edustems.ui.MainActivity;
import com.solsadex.edustems.utils.StorageManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, change password and logout, against the portal stand-in. */
public class AccountTest extends PortalTestBase {

    /**
     * Waits until the activity has started another one or any toast has appeared, then pops the
     * started intent. Returns its short class name, such as ".ui.MainActivity", or null when only
     * a toast came.
     */
    private static String nextScreen(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /**
     * Builds a fresh LoginActivity on each call, so field text and errors never carry over from an
     * earlier login.
     */
    private static Activity login(String userName, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(userName);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
        return login;
    }

    private static Activity changePassword(String oldPass, String password, String rePassword) {
        ChangePassActivity change = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.old_pass)).setText(oldPass);
        ((EditText) change.findViewById(R.id.password)).setText(password);
        ((EditText) change.findViewById(R.id.re_password)).setText(rePassword);
        change.findViewById(R.id.email_sign_in_button).performClick();
        return change;
    }

    @Test
    public void firstLoginKeepsTheProfileAndAsksForANewPasswordThenLoginOpensHome() {
        Activity login = login("asha.patil", "welcome1");
        assertEquals(".ui.ChangePassActivity", nextScreen(login));
        assertTrue(login.isFinishing());
        StorageManager storage = StorageManager.getInstance(login);
        // The profile fields and the flag are joined with spaces so that one assertion shows them
        // all; isPassChange reads false against a default of true, which proves the answer stored
        // it.
        assertEquals("Asha Patil 9876543210 Pune, Maharashtra 101 7 false", storage.getValue("first_name", "") + " "
                + storage.getValue("last_name", "") + " " + storage.getValue("mobile_no", "") + " " + storage.getValue("address", "")
                + " " + storage.getValue("system_user_id", "") + " " + storage.getValue("teacher", "") + " "
                + storage.getValue("isPassChange", true));

        Activity change = changePassword("welcome1", "sunrise2", "sunrise2");
        assertEquals(".ui.LoginActivity", nextScreen(change));
        // After the change the flag reads true even against a default of false, which is why the
        // next login opens MainActivity.
        assertTrue(storage.getValue("isPassChange", false));

        assertEquals(".ui.MainActivity", nextScreen(login("asha.patil", "sunrise2")));
        // Passwords travel in the request bodies, never in a URL that logs keep.
        assertFalse(portal.requests(), portal.requests().matches("(?s).*(welcome1|sunrise2).*"));
    }

    @Test
    public void wrongPasswordOrEmptyFieldLogsNoOneIn() {
        // An empty password stops attemptLogin before any request, so only the field error is
        // checked here.
        Activity empty = login("asha.patil", "");
        assertEquals("This field is required", ((EditText) empty.findViewById(R.id.password)).getError().toString());

        assertNull(nextScreen(login("asha.patil", "wrong-one")));
        assertEquals("Invalid user name or password.", ShadowToast.getTextOfLatestToast());
        // The empty default proves that the refused login wrote no profile value.
        assertEquals("", StorageManager.getInstance(empty).getValue("system_user_id", ""));
    }

    @Test
    public void refusedPasswordChangeShowsThePortalsMessage() {
        // The user id is written directly instead of running a login first.
        StorageManager.getInstance(Robolectric.buildActivity(LoginActivity.class).get()).setValue("system_user_id", "101");
        assertNull(nextScreen(changePassword("not-mine", "sunrise2", "sunrise2")));
        assertEquals("Old password is not correct.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mismatchedOrShortPasswordsAreCaughtBeforeAnyCall() {
        StorageManager.getInstance(Robolectric.buildActivity(LoginActivity.class).get()).setValue("system_user_id", "101");
        Activity mismatch = changePassword("welcome1", "sunrise2", "sunrise3");
        // Gives any request or toast time to appear before the assertions that none came.
        idleFor(300);
        assertEquals("New password and re typed password are not matching.",
                ((EditText) mismatch.findViewById(R.id.re_password)).getError().toString());
        Activity tooShort = changePassword("welcome1", "abc", "abc");
        idleFor(300);
        assertEquals(mismatch.getString(R.string.error_invalid_password), ((EditText) tooShort.findViewById(R.id.password)).getError().toString());
        assertNull(shadowOf(mismatch).getNextStartedActivity());
        assertNull(shadowOf(tooShort).getNextStartedActivity());
        // No toast at all means neither check reached the portal.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unreachablePortalFailsThePasswordChange() {
        // Port 1 on localhost is expected to refuse connections, so the request fails; the
        // property is read again on every request.
        System.setProperty(WebService.PORTAL_URL_PROPERTY, "http://localhost:1/");
        StorageManager.getInstance(Robolectric.buildActivity(LoginActivity.class).get()).setValue("system_user_id", "101");
        assertNull(nextScreen(changePassword("welcome1", "sunrise2", "sunrise2")));
        assertEquals("Password change Fail.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutFromTheButtonOrTheMenuClearsTheStoredValues() {
        // Runs the same logout twice, first from the button and then from the options menu.
        for (int from = 0; from < 2; from++) {
            // Clears the dialog record so getLatestAlertDialog returns this round's confirmation
            // and not the last one.
            ShadowAlertDialog.reset();
            MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
            StorageManager.getInstance(home).setValue("system_user_id", "101");
            StorageManager.getInstance(home).setValue("type", "In");
            if (from == 0) {
                home.findViewById(R.id.btn_logout).performClick();
            } else {
                shadowOf(home).clickMenuItem(R.id.logout);
            }
            AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Do you want to logout?", shadowOf(confirm).getMessage().toString());
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleFor(0);
            assertEquals(".ui.LoginActivity", shadowOf(home).getNextStartedActivity().getComponent().getShortClassName());
            assertEquals("", StorageManager.getInstance(home).getValue("system_user_id", ""));
            // Getting the default "out" back shows the type key was removed, not just changed.
            assertEquals("out", StorageManager.getInstance(home).getValue("type", "out"));
        }
    }
}
