/*
 * Loads the signed-in teacher's leaves from the portal on every onResume, replaces the Leave box
 * with them, and lists them one row each. The list is always drawn from the box, never straight
 * from the answer, so a failed or unreadable load still shows what the last good load stored. Type
 * names come from the LeaveType box, which this screen only reads; a row falls back to the type's
 * id when no name is stored.
 */
package com.solsadex.edustems.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solsadex.edustems.R;
import com.solsadex.edustems.api.ResponseListener;
import com.solsadex.edustems.api.WebService;
import com.solsadex.edustems.model.Leave;
import com.solsadex.edustems.model.LeaveType;
import com.solsadex.edustems.model.LeaveType_;
import com.solsadex.edustems.utils.StorageManager;

import io.objectbox.Box;

import org.json.JSONObject;

import java.util.List;

/**
 * The teacher's leaves from the portal, kept in the Leave box and listed. Reloads on each return,
 * so a leave applied in ApplyLeaveActivity shows up.
 */
public class LeaveListActivity extends BaseActivity {

    Box<Leave> leaveModelBox;
    Box<LeaveType> leaveTypeModelBox;
    ListView list_leave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_list);
        App app = (App) getApplication();
        leaveModelBox = app.getBoxStore().boxFor(Leave.class);
        leaveTypeModelBox = app.getBoxStore().boxFor(LeaveType.class);
        list_leave = findViewById(R.id.list_leave);

        Button btn_apply_leave = findViewById(R.id.btn_apply_leave);
        btn_apply_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LeaveListActivity.this, ApplyLeaveActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this covers the first start and onCreate never loads
        // on its own.
        getLeaveData();
    }

    private void getLeaveData() {
        // The teacher key is written at login; without it the request asks for teacher "0".
        String teacherId = StorageManager.getInstance(this).getValue("teacher", "0");
        WebService.getInstance(this)
                .ServiceRequest(this, Request.Method.GET, "TeacherDataServlet?action=teacherLeaveList&teacherId=" + Uri.encode(teacherId),
                        new JSONObject(), new ResponseListener() {
                            @Override
                            public void requestSuccess(String json) {
                                try {
                                    // Old rows are removed only after the answer has parsed, so a
                                    // missing teacherLeaveList key or bad JSON throws before
                                    // removeAll and the stored leaves stay in place.
                                    String list = new JSONObject(json).getString("teacherLeaveList");
                                    List<Leave> leaves = new Gson().fromJson(list, new TypeToken<List<Leave>>() {
                                    }.getType());
                                    leaveModelBox.removeAll();
                                    leaveModelBox.put(leaves);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Called outside the try so the list is redrawn whether or not the
                                // answer could be stored.
                                showLeaves();
                            }

                            @Override
                            public void requestFail(Exception e) {
                                // The leaves kept from the last load are shown instead.
                                showLeaves();
                            }
                        });
    }

    private void showLeaves() {
        List<Leave> leaves = leaveModelBox.getAll();
        String[] rows = new String[leaves.size()];
        for (int i = 0; i < leaves.size(); i++) {
            Leave leave = leaves.get(i);
            // A half-day leave shows its start date with "(half day)"; any other leave shows
            // "start - end".
            String dates = leave.isHalfDay() ? leave.getStartDate() + " (half day)" : leave.getStartDate() + " - " + leave.getEndDate();
            // getApproved can be null: null reads as Pending, true as Approved and false as Not
            // approved.
            String status = leave.getApproved() == null ? "Pending" : leave.getApproved() ? "Approved" : "Not approved";
            // Each row has three lines: type name and dates, then the reason, then the status.
            rows[i] = leaveTypeName(leave.getTeacherLeaveTypeId()) + ": " + dates + "\n" + leave.getReason() + "\n" + status;
        }
        // A new adapter replaces the old one on every redraw, so the rows always match the box
        // exactly.
        list_leave.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    private String leaveTypeName(Integer teacherLeaveTypeId) {
        // A null id skips the query and gives "Leave type null"; an id with no stored LeaveType
        // gives, for example, "Leave type 3".
        LeaveType leaveType = teacherLeaveTypeId == null ? null
                : leaveTypeModelBox.query().equal(LeaveType_.teacherLeaveTypeId, teacherLeaveTypeId).build().findFirst();
        // The names come with ApplyLeaveActivity's load; until then the type shows as its id.
        return leaveType != null ? leaveType.getName() : "Leave type " + teacherLeaveTypeId;
    }
}
