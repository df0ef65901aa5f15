/*
 * Connects a BaseTabActivity to its content views: bind looks up the drawer toggle, the drawer
 * layout, both menu lists and the drawer panel by id and stores them in the target's fields, and
 * unbind sets all five back to null.
 */
package com.cyradex.lexpression.activity.tab.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.cyradex.lexpression.activity.R;

public class BaseTabActivity$$ViewBinder<T extends com.cyradex.lexpression.activity.tab.activities.BaseTabActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imDrawerLeft, "field 'imDrawerLeft'");
    // imDrawerLeft and drawer are declared as plain View, so they are assigned directly without
    // castView.
    target.imDrawerLeft = view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.lvCateg, "field 'lvCateg'");
    target.lvCateg = finder.castView(view, R.id.lvCateg, "field 'lvCateg'");
    view = finder.findRequiredView(source, R.id.drawer, "field 'drawer'");
    target.drawer = view;
  }

  @Override
  public void unbind(T target) {
    target.imDrawerLeft = null;
    target.drawerLayout = null;
    target.recyclerView = null;
    target.lvCateg = null;
    target.drawer = null;
  }
}
