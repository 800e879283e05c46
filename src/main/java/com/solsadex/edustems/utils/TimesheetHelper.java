/*
 * Uploads attendance marks stored locally and not yet synced, one POST per record, and flips each
 * record's isSync flag when the portal answers with status true. The query runs once per call, and
 * each callback holds its own record and the box, so answers arriving in any order update the
 * right rows. A failed or refused request leaves the record unsynced, so the next call sends it
 * again.
 */
package com.solsadex.edustems.utils;

import android.content.Context;

import com.android.volley.Request;
import com.solsadex.edustems.api.ResponseListener;
import com.solsadex.edustems.api.WebService;
import com.solsadex.edustems.model.WorkTime;
import com.solsadex.edustems.model.WorkTime_;
import com.solsadex.edustems.ui.App;

import io.objectbox.Box;

import org.json.JSONException;
import org.json.JSONObject;

public class TimesheetHelper {

    /**
     * Sends each WorkTime not yet synced to the portal and marks it synced once the portal takes
     * it. A record that fails stays unsynced for the next call.
     */
    public static void syncWorkTime(Context context) {
        final Box<WorkTime> workTimeBox = ((App) context.getApplicationContext()).getBoxStore().boxFor(WorkTime.class);
        for (final WorkTime workTime : workTimeBox.query().equal(WorkTime_.isSync, false).build().find()) {
            JSONObject requestParam = new JSONObject();
            try {
                requestParam.put("system_user_id", workTime.userId);
                requestParam.put("type", workTime.type);
                // The time goes out as epoch milliseconds, not as formatted text.
                requestParam.put("dateTime", workTime.dateTime.getTime());
                requestParam.put("lat", workTime.lat);
                requestParam.put("lng", workTime.lng);
                requestParam.put("imageName", workTime.imageName);
                requestParam.put("image", workTime.image);
            } catch (JSONException e) {
                // A record whose values cannot be put into JSON is skipped this time and stays
                // unsynced.
                continue;
            }
            WebService.getInstance(context).ServiceRequest(context, Request.Method.POST, "TeacherDataServlet?action=markAttendance",
                    requestParam, new ResponseListener() {
                        @Override
                        public void requestSuccess(String json) {
                            try {
                                // A missing status reads as an empty string, which counts as not
                                // taken.
                                if (new JSONObject(json).optString("status").equalsIgnoreCase("true")) {
                                    workTime.isSync = true;
                                    workTimeBox.put(workTime);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void requestFail(Exception e) {
                        }
                    });
        }
    }
}
