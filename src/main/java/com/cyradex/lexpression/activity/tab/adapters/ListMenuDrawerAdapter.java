/*
 * Builds the navigation drawer's rows from resource arrays and hands them to a list view. The
 * constructor loads the MenuItem list once, pairing each title string with the MenuItemGroup
 * constant, left icon and right icon at the same index. getView inflates a data-bound row layout
 * and caches its binding in a holder stored as the view's tag. It then binds that holder to the
 * row's MenuItem, both for new rows and for recycled ones. The left-icon array depends on whether
 * the helper reports a tablet.
 */
package com.cyradex.lexpression.activity.tab.adapters;

import android.app.Activity;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.databinding.ItemMenuBinder2;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.utils.Helpers;

import java.util.ArrayList;
import java.util.List;

public class ListMenuDrawerAdapter extends BaseAdapter {

	Activity context;
	List<MenuItem> items;
	public int mSelectedItem;

	public ListMenuDrawerAdapter(Activity activity) {
		this.context = activity;

		initItems();

	}

	private void initItems() {
		items = new ArrayList<>();

		String[] menuItems = context.getResources().getStringArray(
				R.array.menu_items);

		TypedArray drawables;
		// Tablets take their left icons from a separate array, while the right icons come from one
		// array for both form factors.
		if (!Helpers.manager().isTablet()) {
			drawables = context.getResources()
					.obtainTypedArray(R.array.menu_items_drawables);
		} else {
			drawables = context.getResources()
					.obtainTypedArray(R.array.tab_menu_item_drawables);
		}
		TypedArray drawablesRight = context.getResources().obtainTypedArray(
				R.array.menu_items_drawables_right);

		MenuItem.MenuItemGroup[] idsMenu = MenuItem.MenuItemGroup.values();

		// The title array sets the count. Index i selects the i-th MenuItemGroup constant and the
		// i-th entries of both icon arrays, and getResourceId yields 0 when an entry holds no
		// resource.
		for (int i = 0; i < menuItems.length; i++) {
			MenuItem menuItem = new MenuItem(idsMenu[i], menuItems[i],
					drawables.getResourceId(i, 0),
					drawablesRight.getResourceId(i, 0));

			items.add(menuItem);
		}
		// TypedArrays are pooled resources, so they are recycled only after the loop's last
		// getResourceId call.
		drawables.recycle();
		drawablesRight.recycle();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, which stays stable because the item list is built once and
		// never reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemMenuBinder2 binder;
		MenItemViewHolder holder;
		// A new row is inflated without attaching it to parent, because the ListView adds it
		// itself. The holder saved as the tag lets recycled views skip inflation.
		if (convertView == null) {

			binder = DataBindingUtil.inflate(context.getLayoutInflater(),
					R.layout.layout_menu_item2, parent, false);


			binder.setItem(items.get(position));

			convertView = binder.getRoot();

			holder = new MenItemViewHolder(binder);
			convertView.setTag(holder);

		} else {
			holder = (MenItemViewHolder) convertView.getTag();

		}
		// Runs for new and recycled rows alike, so a reused view shows the item at the current
		// position and not its previous one.
		holder.build((MenuItem) getItem(position));
	
		return convertView;
	}

	private class MenItemViewHolder {
		private ItemMenuBinder2 binder;

		private MenItemViewHolder(ItemMenuBinder2 binder) {
			this.binder = binder;
		}

		void build(MenuItem menuItem) {
		binder.setItem(menuItem);
		}
	}
}
