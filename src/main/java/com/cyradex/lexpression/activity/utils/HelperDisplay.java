package com.cyradex.lexpression.activity.utils;

import android.view.Window;
import android.view.WindowManager;

/**
 * Screen brightness of the current Activity's window.
 */
public class HelperDisplay {

    private static HelperDisplay instance;

    public static synchronized HelperDisplay manager() {
        if (instance == null) {
            instance = new HelperDisplay();
        }
        return instance;
    }

    /**
     * Sets the window brightness to percent (0 to 100) of full.
     */
    public void changeBrightness(int percent) {
        setBrightness(percent / 100f);
    }

    /**
     * Gives the brightness back to the system setting.
     */
    public void toDefaultBrightness() {
        setBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private void setBrightness(float brightness) {
        Window window = Helpers.manager().getContext().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = brightness;
        window.setAttributes(params);
    }
}
