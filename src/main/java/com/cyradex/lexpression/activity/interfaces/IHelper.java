/*
 * Base for helpers tied to an activity; subclasses implement init with it.
 */
package com.cyradex.lexpression.activity.interfaces;

import android.app.Activity;

public abstract class IHelper {
    protected Activity context;
    protected abstract void init(Activity context);
}
