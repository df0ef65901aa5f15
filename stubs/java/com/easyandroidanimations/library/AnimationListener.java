/*
 * Stand-in for the easyandroidanimations library (not served): the end callback of an animation.
 */
package com.easyandroidanimations.library;

public interface AnimationListener {
    void onAnimationEnd(Animation animation);
}
