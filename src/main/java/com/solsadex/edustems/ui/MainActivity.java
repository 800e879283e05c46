/*
 * Runs the home screen where a user marks In and Out attendance. A tap on either button sets the
 * shared type field and checks that a location provider is on and that camera and location
 * permissions are granted. It then asks the user to confirm and launches the camera. When the
 * photo comes back, onActivityResult reads the last known location, stores a WorkTime record in
 * the ObjectBox box and calls TimesheetHelper.syncWorkTime. The date and type kept in
 * StorageManager decide which of the two buttons is active, both at start in setButtonStatus and
 * after each mark.
 */
package com.solsadex.edustems.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.solsadex.edustems.R;
import com.solsadex.edustems.model.WorkTime;
import com.solsadex.edustems.utils.MixpanelHelper;
import com.solsadex.edustems.utils.StorageManager;
import com.solsadex.edustems.utils.TimesheetHelper;
import com.solsadex.edustems.utils.Utils;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends BaseActivity {

    BoxStore boxStore;
    /**
     * Box for WorkTime records, opened from the application's BoxStore in onCreate; each completed
     * mark adds one record through put in onActivityResult.
     */
    Box<WorkTime> workTimeModelBox;
    ImageButton inTime, outTime, btn_leave, btn_reflection, btn_timesheet;
    LinearLayout bg_intime, bg_outtime;
    /**
     * Which mark is in progress, "In" or "Out". It is set by the button tap and read again in
     * markTime, in its confirmation dialog and in the camera result, so it carries the choice
     * across the camera round trip.
     */
    String type;
    /**
     * Request code that onActivityResult matches to recognise the photo result.
     */
    private static final int CAMERA_REQUEST = 1888;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the request
     * made in checkAndRequestPermissions.
     */
    private static final int PERMISSIONS_REQUEST = 1000;
    Button btn_logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_main);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // The application object must be App, which exposes the shared BoxStore; with any other
        // application class the cast throws ClassCastException.
        boxStore = ((App) getApplication()).getBoxStore();
        workTimeModelBox = boxStore.boxFor(WorkTime.class);

        inTime = findViewById(R.id.btn_intime);
        outTime = findViewById(R.id.btn_outtime);
        btn_leave = findViewById(R.id.btn_leave);
        btn_reflection = findViewById(R.id.btn_reflection);
        btn_timesheet = findViewById(R.id.btn_timesheet);

        bg_intime = findViewById(R.id.bg_intime);
        bg_outtime = findViewById(R.id.bg_outtime);

        TextView txt_about_us = findViewById(R.id.txt_about_us);
        // Each of these three text links hands a web address to whatever app handles ACTION_VIEW.
        txt_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sunrise-trust.example/About"));
                startActivity(ii);
            }
        });

        TextView txt_our_domains = findViewById(R.id.txt_our_domains);
        txt_our_domains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sunrise-trust.example/Our_domains"));
                startActivity(ii);
            }
        });

        TextView txt_impact = findViewById(R.id.txt_impact);
        txt_impact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ii = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sunrise-trust.example/Impact"));
                startActivity(ii);
            }
        });

        TextView txt_name = findViewById(R.id.txt_name);
        TextView txt_type = findViewById(R.id.txt_type);
        TextView txt_mobile = findViewById(R.id.txt_mobile);


        // Missing names fall back to "Demo Demo". Stored empty strings give " ", which trim turns
        // into an empty label.
        String name = StorageManager.getInstance(this).getValue("first_name", "Demo") + " " + StorageManager.getInstance(this).getValue("last_name", "Demo");
        txt_name.setText(name.trim());

        String mobile = StorageManager.getInstance(this).getValue("mobile_no", "1234567890");
        txt_mobile.setText(mobile.trim());

        // Only the first comma-separated part of the stored address is shown, upper-cased, as the
        // user type; "north,city" shows "NORTH". The length check matters because a value of just
        // "," splits into an empty array.
        String[] addressArray = StorageManager.getInstance(this).getValue("address", "1234567890").split(",");

        if (addressArray.length > 0) {

            // This local variable shadows the field type, so the value used by the mark buttons is
            // not changed here.
            String type = addressArray[0];
            txt_type.setText(type.toUpperCase());
        }

        inTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "In";
                // Before Marshmallow, permissions are granted at install time, so markTime runs
                // directly. Otherwise it runs only when checkAndRequestPermissions reports
                // everything ready; a pending request resumes in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    markTime();
                } else {
                    if (checkAndRequestPermissions()) {
                        markTime();
                    }
                }
            }
        });

        outTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "Out";
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    markTime();
                } else {
                    if (checkAndRequestPermissions()) {
                        markTime();
                    }
                }
            }
        });

        btn_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ii = new Intent(MainActivity.this, LeaveListActivity.class);
                startActivity(ii);
            }
        });

        btn_reflection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showToast(MainActivity.this, "Coming soon..");
            }
        });

        btn_timesheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showToast(MainActivity.this, "Coming soon..");
            }
        });

        // Chooses the active button from stored state before the first sync;
        // TimesheetHelper.syncWorkTime is called again after each new mark.
        setButtonStatus();
        TimesheetHelper.syncWorkTime(this);

        btn_logout = findViewById(R.id.btn_logout);
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogout();
            }
        });
    }

    /**
     * Enables exactly one of In and Out. No stored date, or a stored date other than today, leaves
     * In active. On today's date, a stored "in" enables Out and anything else enables In. A
     * disabled button has its background at half alpha and stops taking clicks.
     */
    private void setButtonStatus() {
        //keep the record of last attendance
        String date_time = StorageManager.getInstance(this).getValue("storedTime", "");

        if (date_time != null && date_time.length() > 0) {
            if (!date_time.equalsIgnoreCase(Utils.getCurrentDate())) {
                bg_intime.setAlpha(1.0f);
                inTime.setClickable(true);
                bg_outtime.setAlpha(0.5f);
                outTime.setClickable(false);
                // Writes today's date and "Out", so later checks on the same day keep In active
                // until a mark is made today.
                StorageManager.getInstance(this).setValue("storedTime", Utils.getCurrentDate());
                StorageManager.getInstance(this).setValue("type", "Out");
            } else {
                // A missing type falls back to "out", so In stays active.
                String storedType = StorageManager.getInstance(this).getValue("type", "out");
                if (storedType.equalsIgnoreCase("in")) {
                    bg_intime.setAlpha(0.5f);
                    inTime.setClickable(false);
                    bg_outtime.setAlpha(1.0f);
                    outTime.setClickable(true);
                } else {
                    bg_intime.setAlpha(1.0f);
                    inTime.setClickable(true);
                    bg_outtime.setAlpha(0.5f);
                    outTime.setClickable(false);
                }
            }
        } else {
            bg_intime.setAlpha(1.0f);
            inTime.setClickable(true);
            bg_outtime.setAlpha(0.5f);
            outTime.setClickable(false);
        }
    }

    //check permission.
    private boolean checkAndRequestPermissions() {
        //check gps enabled
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // Returns true only when GPS or the network provider is enabled and both fine location and
        // camera are granted. Otherwise it opens location settings or starts a permission request
        // and returns false, so the caller waits for the user.
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        try {
            // An exception from isProviderEnabled is swallowed and the flag stays false, so a
            // failed query counts as a disabled provider.
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // With both providers off, the location settings screen opens and this tap ends; the user
        // has to tap the button again after returning.
        if (!(gps_enabled || network_enabled)) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
            return false;
        }

        //check permissions for camera and location
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int locationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (locationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // Only the missing permissions are requested; if location is already granted, just
            // CAMERA is asked for. The answer arrives in onRequestPermissionsResult with
            // PERMISSIONS_REQUEST.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSIONS_REQUEST);
            return false;
        }

        // already have permission
        return true;
    }

    //after accepting permission
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST) {
            // Only the first result is inspected. When it is granted, checkAndRequestPermissions
            // runs again, so a second permission that is still denied brings another request
            // instead of a mark. For example, location granted but camera denied leads to a new
            // camera prompt.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    markTime();
                } else {
                    if (checkAndRequestPermissions()) {
                        markTime();
                    }
                }
            } else {
                Utils.showToast(this, "Please grant the permission for Camera and Location");
            }
        }
    }

    /**
     * Reports the mark type, then checks camera and fine location again through the Permissions
     * library. Once they are granted, a confirmation dialog names the mark, and confirming opens
     * the image-capture camera with CAMERA_REQUEST. Cancelling ends the flow without storing
     * anything.
     */
    private void markTime() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        MixpanelHelper.addFireBaseEvent(this, "IN/OUT", params);

        Permissions.check(this/*context*/, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}/*permissions*/, null/*rationale*/, null/*options*/, new PermissionHandler() {
            @Override
            public void onGranted() {
                Utils.showAlertDialogOkCancel(MainActivity.this, "SUNRISE TRUST", "Do you want to mark " + type.toUpperCase() + " time?", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        //camera type front only
                        cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", 1);
                        // No output URI is set, so the camera returns only a thumbnail bitmap in
                        // the result's "data" extra, which onActivityResult stores.
                        startActivityForResult(cameraIntent, CAMERA_REQUEST);
                    }
                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //do nothing
                    }
                });
            }
        });
        //end permission check
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        switch (id) {
            case R.id.about:
                Utils.showToast(this, "About");
                return true;
            case R.id.help:
                Utils.showToast(this, "Help");
                return true;
            case R.id.logout:
                doLogout();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    @SuppressLint("MissingPermission")
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Only a successful photo result goes on; a cancelled capture or another request code just
        // reports the request code. Everything is stored inside the location success callback, so
        // no record is written if getLastLocation does not succeed.
        if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            fusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // The thumbnail from the "data" extra is re-encoded as JPEG at quality 100 and
                    // then as Base64 text, and that string becomes the record's image.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] imageData = baos.toByteArray();

                    String encodedImage = Base64.encodeToString(imageData, Base64.DEFAULT);

                    // Only the length of the encoded string is reported, not the image itself.
                    if (encodedImage != null && encodedImage.length() > 0) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("imageString", "" + encodedImage.length());
                        MixpanelHelper.addFireBaseEvent(MainActivity.this, "imageString", params);
                    }

                    WorkTime workTime = new WorkTime();
                    // A missing system_user_id falls back to "0"; a stored value that is not a
                    // number makes parseLong throw NumberFormatException.
                    workTime.setUserId(Long.parseLong(StorageManager.getInstance(MainActivity.this).getValue("system_user_id", "0")));
                    workTime.setDateTime(new Date());
                    workTime.setType(type);
                    workTime.setImageName(Utils.getCurrentDateTime() + "");
                    workTime.setImage(encodedImage);

                    // Today's date and this type are stored before the record is saved;
                    // setButtonStatus reads them at the next start to pick the active button.
                    StorageManager.getInstance(MainActivity.this).setValue("storedTime", Utils.getCurrentDate());
                    StorageManager.getInstance(MainActivity.this).setValue("type", type);

                    // With no last known location, the record gets 0.0 for both coordinates and a
                    // toast tells the user. The record is still saved.
                    if (location != null) {
                        workTime.setLat(location.getLatitude());
                        workTime.setLng(location.getLongitude());
                    } else {
                        workTime.setLat(0.0);
                        workTime.setLng(0.0);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("msg", "" + requestCode);
                        MixpanelHelper.addFireBaseEvent(MainActivity.this, "Location_not_found", params);
                        Toast.makeText(MainActivity.this, "Location not found.", Toast.LENGTH_LONG).show();
                    }

                    // put stores the record and returns its id, which is then reported.
                    long id = workTimeModelBox.put(workTime);

                    HashMap<String, String> params = new HashMap<>();
                    params.put("workTimeModelBox", "" + id);
                    MixpanelHelper.addFireBaseEvent(MainActivity.this, "workTimeModelBox", params);

                    //call in out api
                    TimesheetHelper.syncWorkTime(MainActivity.this);

                    Utils.showAlertDialog(MainActivity.this, "SUNRISE TRUST", "Your " + type.toUpperCase() + " attendance saved successfully.");
                    // Matches setButtonStatus for today's date: after In only Out is active, and
                    // after Out only In.
                    if (type.equalsIgnoreCase("in")) {
                        bg_intime.setAlpha(0.5f);
                        inTime.setClickable(false);
                        bg_outtime.setAlpha(1.0f);
                        outTime.setClickable(true);
                    } else {
                        bg_intime.setAlpha(1.0f);
                        inTime.setClickable(true);
                        bg_outtime.setAlpha(0.5f);
                        outTime.setClickable(false);
                    }
                }
            });

        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("requestCode", "" + requestCode);
            MixpanelHelper.addFireBaseEvent(this, "requestCode", params);
        }
    }

    /**
     * Confirming clears every StorageManager value, including the stored date and type. It then
     * opens the login screen and finishes this activity so Back does not return here. Cancelling
     * does nothing.
     */
    private void doLogout() {
        Utils.showAlertDialogOkCancel(MainActivity.this, "SUNRISE TRUST", "Do you want to logout?", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                StorageManager.getInstance(MainActivity.this).clear();

                Intent ii = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(ii);
                finish();
            }
        }, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //do nothing
            }
        });
    }
}
