/*
 * Supplies the rows of a menu list: the titles come from a string array resource and are paired by
 * index with an icon array (chosen by whether the device is a tablet), a right-hand icon array and
 * the constants of MenuItem.MenuItemGroup. The list is built once in the constructor and never
 * changes afterwards, so the count and the positions stay fixed. Each row is inflated through data
 * binding, and its binding is kept in the row view's tag so that a recycled row only needs its
 * item rebound.
 */
package com.cyradex.lexpression.activity.commonAdapters;

import android.app.Activity;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyradex.lexpression.activity.R;
import com.cyradex.lexpression.activity.databinding.ItemMenuBinder;
import com.cyradex.lexpression.activity.models.MenuItem;
import com.cyradex.lexpression.activity.tab.viewModels.ViewModelTabMainPage;
import com.cyradex.lexpression.activity.utils.Helpers;

import java.util.ArrayList;
import java.util.List;

public class ListMenuAdapter extends BaseAdapter {

    public int mSelectedItem;
    Activity context;
    ViewModelTabMainPage viewModel;

    List<MenuItem> items;

    public ListMenuAdapter(Activity context) {
        this.context = context;
        initItems();
    }

    public ListMenuAdapter(Activity context, ViewModelTabMainPage viewModel) {
        this.context = context;
        this.viewModel = viewModel;
        initItems();
    }

    /**
     * Builds one MenuItem per title, where position i of each resource array and the i-th
     * MenuItemGroup constant describe the same row, so these must be kept in the same order. An
     * icon missing at index i yields resource id 0.
     */
    private void initItems() {
        items = new ArrayList<>();

        String[] menuItems = context.getResources().getStringArray(R.array.menu_items);

        TypedArray drawables;
        if (!Helpers.manager().isTablet()) {
            drawables = context.getResources().obtainTypedArray(R.array.menu_items_drawables);
        } else {
            drawables = context.getResources().obtainTypedArray(R.array.tab_menu_item_drawables);
        }

        TypedArray drawablesRight = context.getResources().obtainTypedArray(R.array.menu_items_drawables_right);
        MenuItem.MenuItemGroup[] idsMenu = MenuItem.MenuItemGroup.values();

        for (int i = 0; i < menuItems.length; i++) {
            MenuItem menuItem = new MenuItem(idsMenu[i], menuItems[i], drawables.getResourceId(i, 0), drawablesRight.getResourceId(i, 0));
            items.add(menuItem);
        }
        // The TypedArrays are recycled only after every getResourceId call on them has been made.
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
        // The position serves as the id because the list is never reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MenItemViewHolder holder;

        // A row is inflated only when the list offers no recycled view; otherwise the holder
        // stored in the tag gives back the existing binding.
        if (convertView == null) {

            LayoutInflater inflater = context.getLayoutInflater();
            ItemMenuBinder binder = DataBindingUtil.inflate(inflater, R.layout.layout_menu_item, parent, false);
            binder.setItem(items.get(position));

            convertView = binder.getRoot();
            holder = new MenItemViewHolder(binder);

            convertView.setTag(holder);
        } else {
            holder = (MenItemViewHolder) convertView.getTag();
        }


        // Runs for new and recycled rows alike, so a reused view shows the item at this position
        // rather than the one it held before.
        holder.build((MenuItem) getItem(position));

        return convertView;
    }

    private class MenItemViewHolder {
        private ItemMenuBinder binder;

        private MenItemViewHolder(ItemMenuBinder binder) {
            this.binder = binder;
        }

        void build(MenuItem menuItem) {
            binder.setItem(menuItem);
        }
    }
}
