/*
 * Lets a teacher request leave, either for a date range or for a single half day, and submits the
 * request to the server. On creation it downloads the leave types, replaces the local LeaveType
 * box with them and fills the spinner from that box. The save menu item later turns the spinner's
 * chosen name back into a LeaveType through the same box. The date buttons act as both labels and
 * value holders, so their text is what validation checks and what gets sent, and the half-day
 * checkbox switches which buttons count.
 */
package com.solsadex.edustems.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.solsadex.edustems.utils.Utils;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApplyLeaveActivity extends BaseActivity {

    @BindView(R.id.txt_reason)
    EditText txt_reason;
    @BindView(R.id.option)
    Spinner option;
    @BindView(R.id.chk)
    CheckBox chk;
    @BindView(R.id.date_1)
    Button date_1;
    @BindView(R.id.date_2)
    Button date_2;

    BoxStore boxStore;
    Box<Leave> leaveModelBox;
    Box<LeaveType> leaveTypeModelBox;
    /**
     * Hold today's date for the picker. showCalender refreshes them on each call, so the dialog
     * always opens on the current day rather than on a date picked earlier.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_apply);
        // Binding must follow setContentView, because it looks up the annotated views in the
        // inflated layout.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Apply Leaves");
        boxStore = ((App) getApplication()).getBoxStore();
        leaveModelBox = boxStore.boxFor(Leave.class);
        leaveTypeModelBox = boxStore.boxFor(LeaveType.class);

        // Starts the asynchronous leave-type download. Until it succeeds, the spinner has no
        // adapter and saving reports a missing leave type.
        getLeaveTypeData();

        date_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalender(1);
            }
        });
        date_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCalender(2);
            }
        });
        // Checking the box hides the end date and relabels the first button. Because the label
        // replaces the button text, any date picked before toggling is lost and must be chosen
        // again.
        chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                date_2.setVisibility(b ? View.GONE : View.VISIBLE);
                date_1.setText(b ? "Half Day Date" : "Start Date");
            }
        });
    }

    /**
     * A type of 1 writes the picked date into the first button; any other value writes it into the
     * second.
     */
    public void showCalender(final int type) {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
            new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                    int monthOfYear, int dayOfMonth) {
                    if (type == 1) {
                        // The callback's month is zero-based, hence the +1. The text is not
                        // zero-padded: day 5 of month index 2 reads 5/3/ followed by the year,
                        // which the dd/MM/yyyy parse in isValid still accepts.
                        date_1.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    } else {
                        date_2.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    }
                }
            }, mYear, mMonth, mDay);
        // Subtracting one second keeps today at or after the minimum, so only past days are
        // blocked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.apply_leave_menu, menu);
        return true;
    }

    /**
     * Shows a toast and returns false at the first failed check. A button still showing its label
     * counts as empty. In range mode that means Start Date or End Date; in half-day mode it means
     * Half Day Date, and the end date is not checked at all.
     */
    private boolean isValid() {
        if (txt_reason.getText().toString().length() == 0) {
            Utils.showToast(this, "Please enter reason");

            return false;
        }

        if (!chk.isChecked()) {
            if (date_1.getText().toString().length() == 0
                || date_1.getText().toString().equalsIgnoreCase("Start Date")) {

                Utils.showToast(this, "Please enter start date");

                return false;
            }

            if (date_2.getText().toString().length() == 0
                || date_2.getText().toString().equalsIgnoreCase("End Date")) {
                Utils.showToast(this, "Please enter end date");

                return false;
            }

            // Equal dates pass, since only compareTo > 0 fails. If either text fails to parse, the
            // exception is only printed and the method falls through to true.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date date1 = sdf.parse(date_1.getText().toString());
                Date date2 = sdf.parse(date_2.getText().toString());
                if (date1.compareTo(date2) > 0) {
                    Utils.showToast(this, "End date should be greater than Start date");

                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (date_1.getText().toString().length() == 0
                || date_1.getText().toString().equalsIgnoreCase("Half Day Date")) {

                Utils.showToast(this, "Please enter half day leave date");

                return false;
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.menu_save) {
            // With no leave types loaded, the spinner has no selection. String.valueOf turns that
            // null into the text null, the name query finds nothing, and the leave type toast
            // appears.
            String teacherLeaveType = String.valueOf(option.getSelectedItem());
            QueryBuilder<LeaveType> teacherLeaveTypeBuilder = leaveTypeModelBox.query();
            teacherLeaveTypeBuilder.equal(LeaveType_.name, teacherLeaveType);
            LeaveType teacherLeaveTypeObj = teacherLeaveTypeBuilder.build().findFirst();

            // The stored teacher id, or 0 when none is stored.
            String teacherId = StorageManager.getInstance(this).getValue("teacher", "0");

            String isHalfDay = chk.isChecked() ? "Yes" : "No";
            if (teacherLeaveTypeObj == null) {
                Utils.showToast(this, "Please select leave type");
            } else if (isValid()) {
                // Both halfDateDate and startDate carry the first button's text. endDate is sent
                // even in half-day mode, holding whatever the hidden second button shows.
                // Free-text values go through encodeParam, while the leave type id is appended as
                // is.
                callApplyLeaveApi(
                    "TeacherDataServlet?action=applyLeaveTeacher&teacherId=" + encodeParam(teacherId) + "&teacherLeaveTypeId="
                        + teacherLeaveTypeObj.getTeacherLeaveTypeId() + "&reason=" + encodeParam(txt_reason.getText().toString())
                        + "&isHalfDay=" + isHalfDay + "&halfDateDate=" + encodeParam(date_1.getText().toString()) + "&startDate="
                        + encodeParam(date_1.getText().toString()) + "&endDate=" + encodeParam(date_2.getText().toString()));
            }
        }
        // Returning true marks every menu item, including unrecognised ones, as handled.
        return true;
    }

    /**
     * URL-encodes a query value as UTF-8, turning spaces into + and the slashes in dates into %2F.
     * UTF-8 is always supported on Java, so the wrapped exception is not expected.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void getLeaveTypeData() {
        try {
            JSONObject requestParam = new JSONObject();
            WebService.getInstance(this)
                .ServiceRequest(this, Request.Method.GET, "TeacherDataServlet?action=teacherLeaveTypeList",
                    requestParam, new ResponseListener() {
                        @Override
                        public void requestSuccess(String json) {
                            try {
                                JSONObject obj = new JSONObject(json);
                                Log.d("response:", obj.toString());
                                // The list is read as text from teacherLeaveTypeList and parsed by
                                // Gson. The anonymous TypeToken subclass keeps the List<LeaveType>
                                // element type that erasure would otherwise lose.
                                String leaveTypesJson = obj.getString("teacherLeaveTypeList");
                                Type listType = new TypeToken<List<LeaveType>>() {
                                }.getType();
                                Gson gson = new Gson();
                                List<LeaveType> leaveTypeList = gson.fromJson(leaveTypesJson, listType);

                                // Clearing before putting leaves the box holding exactly the
                                // server's current list, which the save handler queries by name.
                                leaveTypeModelBox.removeAll();

                                leaveTypeModelBox.put(leaveTypeList);

                                // The spinner is filled from the box rather than from the parsed
                                // list, so its names are exactly what the name query later
                                // searches.
                                List<LeaveType> leaveTypeArray = leaveTypeModelBox.getAll();

                                final String[] names = new String[leaveTypeArray.size()];
                                for (int i = 0; i < leaveTypeArray.size(); i++) {
                                    names[i] = leaveTypeArray.get(i).getName();
                                }

                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(ApplyLeaveActivity.this,
                                    android.R.layout.simple_spinner_item, names);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                option.setAdapter(adapter);
                            } catch (Exception e) {
                                // A malformed response or missing key is only printed, leaving the
                                // spinner unchanged.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void requestFail(Exception e) {

                        }
                    });
        } catch (Exception e) {

        }
    }

    private void callApplyLeaveApi(String url) {
        try {
            JSONObject requestParam = new JSONObject();
            WebService.getInstance(this)
                .ServiceRequest(this, Request.Method.GET, url, requestParam, new ResponseListener() {
                    @Override
                    public void requestSuccess(String json) {
                        try {
                            // Expects a JSON array. Success needs a first element whose
                            // applyLeaveId is above 0, after which onBackPressed closes the
                            // screen. An empty array, a missing key or an id of 0 shows the
                            // failure toast, and a parse error only prints the stack trace.
                            JSONArray obj = new JSONArray(json);
                            Log.d("response:", obj.toString());

                            if (obj.length() > 0) {
                                JSONObject obj1 = obj.getJSONObject(0);
                                if (obj1.has("applyLeaveId") && obj1.getInt("applyLeaveId") > 0) {
                                    Utils.showToast(ApplyLeaveActivity.this, "Leave applied successfully.");
                                    onBackPressed();
                                } else {
                                    Utils.showToast(ApplyLeaveActivity.this, "Leave apply fail.");
                                }
                            } else {
                                Utils.showToast(ApplyLeaveActivity.this, "Leave apply fail.");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void requestFail(Exception e) {

                    }
                });
        } catch (Exception e) {

        }
    }
}
