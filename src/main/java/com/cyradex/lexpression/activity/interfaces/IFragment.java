/*
 * Lets a fragment report its menu group and the activity hosting it.
 */
package com.cyradex.lexpression.activity.interfaces;

import android.app.Activity;

import com.cyradex.lexpression.activity.models.MenuItem;

public interface IFragment {

	MenuItem.MenuItemGroup getMenuItemGroup();

	Activity getParentActivity();
}
