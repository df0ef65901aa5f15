/*
 * Sets a ListView's width exactly to the offered height divided by the number of menu titles and
 * passes the height spec through unchanged. Example: a height of 700 px with 7 titles gives a list
 * 100 px wide; the integer division drops any remainder.
 */
package com.cyradex.lexpression.activity.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.cyradex.lexpression.activity.R;

public class AutoAdjustWidthListView extends ListView {
    public AutoAdjustWidthListView(Context context) {
        super(context);
    }

    public AutoAdjustWidthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAdjustWidthListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        String[] menuItems = getResources().getStringArray(R.array.menu_items);

        super.onMeasure(MeasureSpec.makeMeasureSpec(height / menuItems.length, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
