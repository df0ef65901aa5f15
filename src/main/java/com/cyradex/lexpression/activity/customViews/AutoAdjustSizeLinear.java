/*
 * Sizes a LinearLayout as an exact square whose side is its grandparent's height divided by the
 * number of menu titles, ignoring the specs it is offered. Example: a grandparent 800 px tall and
 * 8 titles give a 100 by 100 px layout.
 */
package com.cyradex.lexpression.activity.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cyradex.lexpression.activity.R;

public class AutoAdjustSizeLinear extends LinearLayout {

    public AutoAdjustSizeLinear(Context context) {
        super(context);
    }

    public AutoAdjustSizeLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAdjustSizeLinear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the height from the grandparent's last layout, which is 0 before it has been laid
        // out; the view needs two ancestors and a non-empty menu array.
        View view = (View) getParent().getParent();
        int height = view.getHeight();
        String[] menuItems = getResources().getStringArray(R.array.menu_items);

        int heightItem = height / menuItems.length;

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(heightItem, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightItem, MeasureSpec.EXACTLY));
    }
}
