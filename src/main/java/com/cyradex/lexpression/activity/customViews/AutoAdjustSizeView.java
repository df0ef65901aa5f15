/*
 * Sets a View's width exactly to the offered height divided by the number of menu titles, minus 20
 * px, while the height spec passes through unchanged. Example: 900 px of height and 9 titles give
 * 100 - 20 = 80 px; the integer division drops any remainder before the 20 is taken off.
 */
package com.cyradex.lexpression.activity.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cyradex.lexpression.activity.R;

public class AutoAdjustSizeView extends View {

    public AutoAdjustSizeView(Context context) {
        super(context);
    }

    public AutoAdjustSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoAdjustSizeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        String[] menuItems = getResources().getStringArray(R.array.menu_items);

        super.onMeasure(MeasureSpec.makeMeasureSpec(height / menuItems.length - 20, MeasureSpec.EXACTLY), heightMeasureSpec);
    }
}
