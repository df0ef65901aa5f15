package com.cyradex.lexpression.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.cyradex.lexpression.activity.interfaces.IHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Holds the current Activity (set by init) for every helper, and the stored params.
 */
public class Helpers extends IHelper {

    static final String PARAMS_NAME = "params";

    private static Helpers instance;

    public static synchronized Helpers manager() {
        if (instance == null) {
            instance = new Helpers();
        }
        return instance;
    }

    /**
     * Makes activity the one the helpers work with; call it from each screen as it starts.
     */
    @Override
    public void init(Activity activity) {
        context = activity;
    }

    public Activity getContext() {
        return context;
    }

    SharedPreferences getParams() {
        return context.getSharedPreferences(PARAMS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value of key, "" when it was never saved.
     */
    public String getParam(String key) {
        return getParams().getString(key, "");
    }

    public void saveParam(String key, String value) {
        getParams().edit().putString(key, value).commit();
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * True on a large or bigger screen, the screens that take the layout-large resources. It reads
     * the system configuration, so it works before init (a service started by a push).
     */
    public boolean isTablet() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The drawable of resId; null for 0 (an entry missing from a drawable array).
     */
    public Drawable getDrawable(int resId) {
        return resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }

    /**
     * Saves the file at url into the app's files folder, named after the url's path. Returns its
     * absolute path, or null when the download fails. Call it off the main thread.
     */
    public String downloadFile(String url) {
        File file = new File(context.getFilesDir(), Uri.parse(url).getPath().substring(1).replace('/', '_'));
        try (OutputStream out = new FileOutputStream(file)) {
            HttpRequest.manager().download(url, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    public boolean checkPlayServices() {
        return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Keeps the activity in the orientation it has now.
     */
    public void lockOrientation() {
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
