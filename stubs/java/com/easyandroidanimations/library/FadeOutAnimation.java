/*
 * Stand-in for the easyandroidanimations library (not served): fades the view out, then hides it.
 */
package com.easyandroidanimations.library;

import android.view.View;

public class FadeOutAnimation extends Animation {

    public FadeOutAnimation(View view) {
        super(view);
    }

    @Override
    public void animate() {
        view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
            view.setVisibility(View.INVISIBLE);
            view.setAlpha(1f);
            ended();
        }).start();
    }
}
