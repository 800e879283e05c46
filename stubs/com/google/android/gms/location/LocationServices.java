/*
 * Stand-in for Google Play services' location API, whose real client asks the Play services app,
 * which a host without it (Robolectric) lacks. Only the member the app calls.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
