/*
 * Stand-in for the easyandroidanimations library (not served): an animation of one view, run
 * with the view's property animator, that calls its listener when it ends.
 */
package com.easyandroidanimations.library;

import android.view.View;

public abstract class Animation {
    protected final View view;
    protected long duration = 500;
    protected AnimationListener listener;

    protected Animation(View view) {
        this.view = view;
    }

    public Animation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public Animation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public abstract void animate();

    protected void ended() {
        if (listener != null) {
            listener.onAnimationEnd(this);
        }
    }
}
