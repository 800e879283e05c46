/*
 * Static helpers for toasts, dialogs and timestamp strings; each call makes a fresh formatter or
 * dialog builder.
 */
package com.solsadex.edustems.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Today as dd/MM/yyyy; MainActivity compares it with the stored date of the last mark.
     */
    public static String getCurrentDate() {
        // Locale.US keeps the digits ASCII, so the comparison with the stored date does not depend
        // on the device locale.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    /**
     * Now as yyyyMMddHHmmss, used to name a mark's photo.
     */
    public static String getCurrentDateTime() {
        // Fourteen digits from year down to second, so the names sort in time order and two photos
        // taken in the same second share a name.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    public static void showAlertDialog(Context context, String title, String message) {
        // The OK button's null listener just closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    public static void showAlertDialogOkCancel(Context context, String title, String message,
                                               DialogInterface.OnClickListener okListener,
                                               DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", cancelListener)
                .show();
    }
}
