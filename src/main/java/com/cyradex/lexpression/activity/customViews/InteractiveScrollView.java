/*
 * Reports scroll positions to a TopBottomReachedListener, measured against the last child. Flags
 * make each report fire once per crossing: reaching the exact bottom fires onBottomReached, and
 * moving back up until 50 to 200 px remain below fires onExitBottom and re-arms the bottom report.
 */
package com.cyradex.lexpression.activity.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.cyradex.lexpression.activity.interfaces.TopBottomReachedListener;

public class InteractiveScrollView extends ScrollView {

    private TopBottomReachedListener topBottomReachedListener;
    private boolean isBottomExit = true;
    private boolean isTopExit;

    public TopBottomReachedListener getTopBottomReachedListener() {
        return topBottomReachedListener;
    }

    public void setTopBottomReachedListener(TopBottomReachedListener topBottomReachedListener) {
        this.topBottomReachedListener = topBottomReachedListener;
    }

    public InteractiveScrollView(Context context) {
        super(context);
    }

    public InteractiveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the two XML constructors set isTopExit to true, so a view built from code alone
        // starts with it false and never fires onExitTop.
        isTopExit = true;
    }

    public InteractiveScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isTopExit = true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        View view = this.getChildAt(this.getChildCount() - 1);
        // Pixels left between the visible bottom edge and the child's bottom: a child bottom at
        // 2000, a height of 800 and a scrollY of 1200 give 0, the very bottom.
        int diff = (view.getBottom() - (this.getHeight() + this.getScrollY()));

        if (topBottomReachedListener != null && diff == 0 && isBottomExit) {
            topBottomReachedListener.onBottomReached();
            isBottomExit = false;
        }

        if (topBottomReachedListener != null && diff > 50 && diff < 200 && !isBottomExit) {
            topBottomReachedListener.onExitBottom();
            isBottomExit = true;
        }

        if (topBottomReachedListener != null && view.getTop() == this.getScrollY() && !isTopExit) {

        }

        // Scrolling 50 to 300 px down from the top fires onExitTop once; nothing in this class
        // sets isTopExit back to true, so this fires at most once per view.
        if (topBottomReachedListener != null && this.getScrollY() > 50 && this.getScrollY() < 300 && isTopExit) {
            topBottomReachedListener.onExitTop();
            isTopExit = false;
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }
}
