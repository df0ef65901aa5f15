/*
 * Connects a ViewModelFragmentHomeDetail to its layout: bind looks up the list and swipe-refresh
 * views by id in the given source and stores them in the target's fields, and unbind sets both
 * fields back to null.
 */
package com.cyradex.lexpression.activity.phone.viewModels;

import android.view.View;

import butterknife.ButterKnife;

import com.cyradex.lexpression.activity.R;

public class ViewModelFragmentHomeDetail$$ViewBinder<T extends com.cyradex.lexpression.activity.phone.viewModels.ViewModelFragmentHomeDetail> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_container, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.swipeLayout = null;
  }
}
