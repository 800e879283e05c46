/*
 * Copies each string param into a Bundle and logs it under the given name through Firebase
 * Analytics.
 */
package com.solsadex.edustems.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class MixpanelHelper {

    /**
     * Hands one event with its params to Firebase Analytics.
     */
    public static void addFireBaseEvent(Context context, String eventName, HashMap<String, String> params) {
        Bundle bundle = new Bundle();
        // params must not be null; an empty map logs the event with no params.
        for (Map.Entry<String, String> param : params.entrySet()) {
            bundle.putString(param.getKey(), param.getValue());
        }
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }
}
