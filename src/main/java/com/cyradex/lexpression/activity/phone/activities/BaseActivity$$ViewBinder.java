/*
 * Copies views from a source object into the view fields of a BaseActivity or its subclass, and
 * later clears them. bind looks up each required view by resource id through the ButterKnife
 * finder and casts it where the field has a type narrower than View. unbind sets the same ten
 * fields back to null.
 */
package com.cyradex.lexpression.activity.phone.activities;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyradex.lexpression.activity.R;

public class BaseActivity$$ViewBinder<T extends com.cyradex.lexpression.activity.phone.activities.BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes the field, so the finder can name it if the required view
    // cannot be found.
    view = finder.findRequiredView(source, R.id.actionLeft, "field 'actionLeft'");
    target.actionLeft = view;
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = view;
    view = finder.findRequiredView(source, R.id.categRight, "field 'categRight'");
    target.categRight = view;
    view = finder.findRequiredView(source, R.id.categ, "field 'categ'");
    target.categ = view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = view;
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    // castView checks the found view against the field's type (AppBarLayout here) and uses the
    // same description if the cast fails.
    target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.fragmentsContainer, "field 'fragmentsContainer'");
    target.fragmentsContainer = (FrameLayout) finder.castView(view, R.id.fragmentsContainer, "field 'fragmentsContainer'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.drawer, "field 'drawerView'");
    target.drawerView = view;
    // The listView field is bound to the id recyclerView and cast to ListView, so the view with
    // that id in the layout must be a ListView.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.recyclerView, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field means the target keeps no references to views from a released
    // layout.
    target.actionLeft = null;
    target.logo = null;
    target.categRight = null;
    target.categ = null;
    target.root = null;
    target.appBarLayout = null;
    target.fragmentsContainer = null;
    target.drawerLayout = null;
    target.drawerView = null;
    target.listView = null;
  }
}
