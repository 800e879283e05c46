/*
 * Changes the user's password. The form checks the old, new and repeated passwords locally, then
 * posts the old and new passwords to the server with the stored user id in the query. A success
 * response sets the isPassChange flag and opens the login screen. A status of false shows the
 * server's message and leaves the form open.
 */
package com.solsadex.edustems.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.solsadex.edustems.R;
import com.solsadex.edustems.api.ResponseListener;
import com.solsadex.edustems.api.WebService;
import com.solsadex.edustems.utils.StorageManager;
import com.solsadex.edustems.utils.Utils;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ChangePassActivity extends BaseActivity {


    // UI references.
    private EditText mPasswordView;
    private EditText mRePasswordView;
    private EditText mOldPasswordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pass);

        mOldPasswordView = findViewById(R.id.old_pass);
        mPasswordView = findViewById(R.id.password);
        mRePasswordView = findViewById(R.id.re_password);
        // Pressing done on the keyboard, or enter (reported as IME_NULL), submits just like the
        // button. Returning true consumes the action.
        mRePasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    attemptChangePass();
                    return true;
                }
                return false;
            }
        });

        Button mChangePassButton = findViewById(R.id.email_sign_in_button);
        mChangePassButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptChangePass();
            }
        });

    }


    /**
     * Validates the password form and, if there are no errors, submits the password change.
     */
    private void attemptChangePass() {

        // Reset errors.
        mPasswordView.setError(null);

        // Store values at the time of the attempt.
        String oldPass = mOldPasswordView.getText().toString();
        String password = mPasswordView.getText().toString();
        String rePassword = mRePasswordView.getText().toString();

        // Every check runs even after one fails, so all errors appear together. focusView ends on
        // the last failing field in check order: old, new, repeat, then mismatch.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid password.
        if (!isPasswordValid(oldPass)) {
            mOldPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mOldPasswordView;
            cancel = true;
        }

        if (!isPasswordValid(password)) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mPasswordView;
            cancel = true;
        }


        // Check for a valid password, if the user entered one.
        if (!TextUtils.isEmpty(rePassword) && !isPasswordValid(rePassword)) {
            mRePasswordView.setError(getString(R.string.error_invalid_password));
            focusView = mRePasswordView;
            cancel = true;
        }



        // The comparison is exact, so case and trailing spaces count. An empty repeat skips the
        // length check above but fails here unless the new password is also empty, which its own
        // length check already rejects.
        if (!password.equals(rePassword)) {
            mRePasswordView.setError("New password and re typed password are not matching.");
            focusView = mRePasswordView;
            cancel = true;
        }

        if (cancel) {
            // There was an error; focus the field with the error.
            focusView.requestFocus();
        } else {
            doChangePass(oldPass, password);
        }
    }


    private void doChangePass(String oldPass, String newPass) {
        try {

            // The dialog stays up until one of the callbacks dismisses it.
            showLoadingDialog();

            // Empty when no user id is stored; the request is still sent.
            String userId = StorageManager.getInstance(this).getValue("system_user_id", "");

            JSONObject requestParam = new JSONObject();
            // The passwords travel in the JSON body rather than in the URL.
            requestParam.put("old_password", oldPass);
            requestParam.put("new_password", newPass);

            WebService.getInstance(this)
                    .ServiceRequest(this, Request.Method.POST,
                            "ChangePasswordServ?system_user_id=" + encodeParam(userId), requestParam, new ResponseListener() {
                        @Override
                        public void requestSuccess(String json) {
                            try {
                                JSONObject obj = new JSONObject(json);
                                Log.d("response:", obj.toString());

                                // Only a status of false, in any letter case, counts as failure. A
                                // missing status or any other value is treated as success.
                                if (obj.has("status") && obj.getString("status").equalsIgnoreCase("false")) {
                                    Utils.showToast(ChangePassActivity.this, obj.getString("message"));
                                } else {
                                    // The flag is stored before LoginActivity starts, and finish
                                    // removes this screen so back does not return to the form.
                                    StorageManager.getInstance(ChangePassActivity.this).setValue("isPassChange", true);

                                    Intent i = new Intent(ChangePassActivity.this, LoginActivity.class);
                                    startActivity(i);
                                    finish();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // An unparseable response is reported as a failure, and the dialog
                                // is still dismissed below.
                                Utils.showToast(ChangePassActivity.this, "Password change Fail.");
                            }
                            dismissLoadingDialog();
                        }

                        @Override
                        public void requestFail(Exception e) {
                            Utils.showToast(ChangePassActivity.this, "Password change Fail.");
                            dismissLoadingDialog();
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * URL-encodes the user id as UTF-8. UTF-8 is always supported on Java, so the exception is not
     * expected.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean isEmailValid(String email) {
        return email.contains("@");
    }

    /**
     * Requires at least five characters: abcd fails and abcde passes.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

}
