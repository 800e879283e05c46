/*
 * Stand-in for the permissions library's PermissionHandler (com.nabinbhandari.android:permissions,
 * not served by Maven Central). Only the member the app calls.
 */
package com.nabinbhandari.android.permissions;

public abstract class PermissionHandler {

    public abstract void onGranted();
}
