/*
 * Checks that both fields are filled, then posts the password to the portal's LoginServ with the
 * user name in the query. On an accepted answer it copies the profile fields into StorageManager
 * before opening the next screen. The stored isPassChange flag picks that screen: true opens
 * MainActivity, while false or missing opens ChangePassActivity. A refused login shows the
 * portal's message and a failed request shows a fixed toast; in both cases the screen stays open.
 */
package com.solsadex.edustems.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Request;
import com.solsadex.edustems.R;
import com.solsadex.edustems.api.ResponseListener;
import com.solsadex.edustems.api.WebService;
import com.solsadex.edustems.utils.StorageManager;
import com.solsadex.edustems.utils.Utils;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Signs the teacher in at the portal and keeps the profile under the keys the other screens
 * read. A password that was never changed leads to ChangePassActivity first.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Each key is copied with optString, so a key the answer lacks is stored as an empty string
     * rather than left as it was.
     */
    private static final String[] PROFILE_KEYS = {"first_name", "last_name", "mobile_no", "address", "system_user_id", "teacher"};

    private EditText mUserNameView;
    private EditText mPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mUserNameView = findViewById(R.id.user_name);
        mPasswordView = findViewById(R.id.password);

        Button mSignInButton = findViewById(R.id.sign_in_button);
        mSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });
    }

    private void attemptLogin() {
        String userName = mUserNameView.getText().toString();
        String password = mPasswordView.getText().toString();

        // The user name is checked first, so when both fields are empty only it gets the error,
        // and no request is made.
        if (TextUtils.isEmpty(userName)) {
            mUserNameView.setError("This field is required");
            mUserNameView.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError("This field is required");
            mPasswordView.requestFocus();
            return;
        }
        doLogin(userName, password);
    }

    private void doLogin(String userName, String password) {
        showLoadingDialog();
        // Only the user name goes in the URL, encoded with Uri.encode; the password goes in the
        // JSON body, which AccountTest checks against the requests the portal recorded.
        WebService.getInstance(this)
                .ServiceRequest(this, Request.Method.POST, "LoginServ?user_name=" + Uri.encode(userName),
                        new JSONObject(Collections.singletonMap("password", password)), new ResponseListener() {
                            @Override
                            public void requestSuccess(String json) {
                                // The loading dialog is dismissed before parsing on both paths, so
                                // a bad answer cannot leave it showing.
                                dismissLoadingDialog();
                                try {
                                    JSONObject obj = new JSONObject(json);
                                    // Only an explicit status of "false", in any case, counts as a
                                    // refusal; an answer with no status key is taken as success.
                                    if (obj.has("status") && obj.getString("status").equalsIgnoreCase("false")) {
                                        Utils.showToast(LoginActivity.this, obj.getString("message"));
                                        return;
                                    }
                                    StorageManager storage = StorageManager.getInstance(LoginActivity.this);
                                    for (String key : PROFILE_KEYS) {
                                        storage.setValue(key, obj.optString(key));
                                    }
                                    // optBoolean gives false when the key is absent, which sends
                                    // the user to ChangePassActivity.
                                    boolean isPassChange = obj.optBoolean("isPassChange");
                                    storage.setValue("isPassChange", isPassChange);

                                    Class<?> next = isPassChange ? MainActivity.class : ChangePassActivity.class;
                                    startActivity(new Intent(LoginActivity.this, next));
                                    // finish takes the login screen off the stack so back does not
                                    // return to it.
                                    finish();
                                } catch (Exception e) {
                                    // A malformed answer is only printed; the dialog is already
                                    // gone and the screen stays as it was.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void requestFail(Exception e) {
                                dismissLoadingDialog();
                                Utils.showToast(LoginActivity.this, "Login Fail.");
                            }
                        });
    }
}
