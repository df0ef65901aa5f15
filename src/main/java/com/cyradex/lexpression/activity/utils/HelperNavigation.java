package com.cyradex.lexpression.activity.utils;

import android.content.Context;
import android.content.Intent;

import com.cyradex.lexpression.activity.R;

/**
 * Starts screens and intents from the current Activity.
 */
public class HelperNavigation {

    private static HelperNavigation instance;

    public static synchronized HelperNavigation manager() {
        if (instance == null) {
            instance = new HelperNavigation();
        }
        return instance;
    }

    /**
     * Starts activityClass; each extra is "key@value", split at the first '@' (values may be
     * URLs) and put as a String extra.
     */
    public void startActivity(Class<?> activityClass, String... extras) {
        Context context = Helpers.manager().getContext();
        Intent intent = new Intent(context, activityClass);
        putExtras(intent, '@', extras);
        context.startActivity(intent);
    }

    /**
     * An intent for activityClass; each extra is "key:value", split at the first ':' (messages
     * may hold ':') and put as a String extra.
     */
    public static Intent createIntent(Context context, Class<?> activityClass, String... extras) {
        Intent intent = new Intent(context, activityClass);
        putExtras(intent, ':', extras);
        return intent;
    }

    private static void putExtras(Intent intent, char separator, String[] extras) {
        for (String extra : extras) {
            int at = extra.indexOf(separator);
            intent.putExtra(extra.substring(0, at), extra.substring(at + 1));
        }
    }

    public void startIntent(Intent intent) {
        Helpers.manager().getContext().startActivity(intent);
    }

    /**
     * Lets the user pick an app to share description and link with.
     */
    public void shareDialog(String link, String description) {
        Context context = Helpers.manager().getContext();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, description);
        intent.putExtra(Intent.EXTRA_TEXT, description + "\n" + link);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.popup_share)));
    }
}
