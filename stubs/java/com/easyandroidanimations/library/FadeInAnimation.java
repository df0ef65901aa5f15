/*
 * Stand-in for the easyandroidanimations library (not served): shows the view and fades it in.
 */
package com.easyandroidanimations.library;

import android.view.View;

public class FadeInAnimation extends Animation {

    public FadeInAnimation(View view) {
        super(view);
    }

    @Override
    public void animate() {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).withEndAction(this::ended).start();
    }
}
