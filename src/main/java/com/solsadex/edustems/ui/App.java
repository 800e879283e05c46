/*
 * Opens one ObjectBox store for the process when the application starts and hands it to activities
 * through getBoxStore.
 */
package com.solsadex.edustems.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.solsadex.edustems.model.MyObjectBox;

import io.objectbox.BoxStore;

import java.io.File;

public class App extends Application {


    String TAG = "APP";

    BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();

        // getDir returns a private app directory, creating it when absent, so the database
        // persists between launches.
        File dir = getDir("attendance_db", Context.MODE_PRIVATE);
        boxStore = MyObjectBox.builder().directory(dir).build();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    public BoxStore getBoxStore() {
        return boxStore;
    }

    /**
     * Replaces the shared store; activities that already fetched the old one keep using it.
     */
    public void setBoxStore(BoxStore boxStore) {
        this.boxStore = boxStore;
    }
}
