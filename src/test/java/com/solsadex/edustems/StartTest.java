/*
 * Checks app start-up and local storage. The first test follows the launcher: the splash plays the
 * raw intro video, and the test fires the video's completion listener because Robolectric plays
 * nothing. The splash must then start LoginActivity once and ignore a later touch. The second test
 * builds a throwaway ObjectBox store from each of the two generated models. It round-trips a Leave
 * and LeaveTypes parsed by Gson, and a WorkTime set by hand. Each test closes the app's own store
 * at the end.
 */
package com.solsadex.edustems;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.google.gson.Gson;
import com.solsadex.edustems.model.Leave;
import com.solsadex.edustems.model.LeaveType;
import com.solsadex.edustems.model.LeaveType_;
import com.solsadex.edustems.model.WorkTime;
import com.solsadex.edustems.ui.App;
import com.solsadex.edustems.ui.LoginActivity;
import com.solsadex.edustems.ui.SplashScreenActivity;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherPlaysTheVideoThenOpensLogin() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertEquals(false, app.getBoxStore().isClosed());

        // The launch intent comes from the manifest's launcher entry, so the splash starts as it
        // would on a device.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        ShadowVideoView video = shadowOf((android.widget.VideoView) splash.findViewById(R.id.videoview));
        // The video URI ends in the numeric resource id; stripping the package prefix leaves that
        // number for getResourceName.
        String videoId = video.getVideoURIString().replace("android.resource://com.solsadex.edustems/", "");
        assertEquals("com.solsadex.edustems:raw/intro", app.getResources().getResourceName(Integer.parseInt(videoId)));

        video.getOnCompletionListener().onCompletion(null);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A touch after the jump opens nothing more.
        splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // getNextStartedActivity removes the intent it returns, so null means the touch started no
        // second activity.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        app.getBoxStore().close();
    }

    @Test
    public void bothModelsStoreEveryEntity() throws Exception {
        // Both generated MyObjectBox classes must hold every entity stored below.
        roundTrip(com.solsadex.edustems.model.MyObjectBox.builder());
        roundTrip(com.beltavex.attendance.model.MyObjectBox.builder());
        ((App) RuntimeEnvironment.getApplication()).getBoxStore().close();
    }

    private static void roundTrip(BoxStoreBuilder builder) throws Exception {
        // A fresh temporary directory per call keeps the two stores apart, and try-with-resources
        // closes each one.
        File dir = Files.createTempDirectory("box").toFile();
        try (BoxStore store = builder.directory(dir).build()) {
            Gson gson = new Gson();
            // Gson's default parsing accepts single quotes; endDate and createdBy are absent from
            // the JSON, so they read back as null.
            Leave leave = gson.fromJson("{'reason':'Fever','teacherLeaveTypeId':2,'approved':true,'isHalfDay':true,'startDate':'1/12/2026'}", Leave.class);
            store.boxFor(Leave.class).put(leave);
            Leave storedLeave = store.boxFor(Leave.class).getAll().get(0);
            assertEquals("Fever 2 true true 1/12/2026 null null", storedLeave.getReason() + " " + storedLeave.getTeacherLeaveTypeId() + " "
                    + storedLeave.getApproved() + " " + storedLeave.isHalfDay() + " " + storedLeave.getStartDate() + " "
                    + storedLeave.getEndDate() + " " + storedLeave.getCreatedBy());

            store.boxFor(LeaveType.class).put(gson.fromJson("[{'name':'Casual Leave','teacherLeaveTypeId':1},"
                    + "{'name':'Sick Leave','teacherLeaveTypeId':2,'carryForward':true,'isActive':true}]", LeaveType[].class));
            LeaveType sick = store.boxFor(LeaveType.class).query().equal(LeaveType_.name, "Sick Leave").build().findFirst();
            assertEquals("2 true true", sick.getTeacherLeaveTypeId() + " " + sick.isCarryForward() + " " + sick.isActive());
            assertEquals(2, store.boxFor(LeaveType.class).getAll().size());

            WorkTime workTime = new WorkTime();
            workTime.setUserId(101);
            workTime.setType("In");
            workTime.setDateTime(new Date(1765000000000L));
            workTime.setLat(18.52);
            workTime.setLng(73.85);
            workTime.setImage("aW1hZ2U=");
            store.boxFor(WorkTime.class).put(workTime);
            WorkTime stored = store.boxFor(WorkTime.class).getAll().get(0);
            // isSync is never set, so it must read back false; the WorkTime fields are read
            // directly.
            assertEquals("101 In 1765000000000 18.52 73.85 aW1hZ2U= false", stored.userId + " " + stored.type + " " + stored.dateTime.getTime()
                    + " " + stored.lat + " " + stored.lng + " " + stored.image + " " + stored.isSync);
        }
    }
}
