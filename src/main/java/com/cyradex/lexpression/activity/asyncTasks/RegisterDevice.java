package com.cyradex.lexpression.activity.asyncTasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.utils.HelperLinks;
import com.cyradex.lexpression.activity.utils.Helpers;
import com.cyradex.lexpression.activity.utils.HttpRequest;
import com.cyradex.lexpression.activity.utils.ParamsTag;

/**
 * Registers the device for push and hands the id to the site. The id is saved only once the
 * site has taken it, so an unsaved id is tried again on the next online launch.
 */
public class RegisterDevice extends AsyncTask<Void, Void, Void> {

    private Activity activity;

    public RegisterDevice(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            String regId = GoogleCloudMessaging.getInstance(activity).register(activity.getString(R.string.gcm_sender_id));
            HttpRequest.manager().get(HelperLinks.manager().getRegisterUrl(regId));
            Helpers.manager().saveParam(ParamsTag.manager().getRegId(), regId);
        } catch (Exception e) {
            Log.e(activity.getPackageName(), "register: " + e.getMessage());
        }
        return null;
    }
}
