/*
 * Callbacks for reaching and leaving the top and the bottom edge.
 */
package com.cyradex.lexpression.activity.interfaces;

public interface TopBottomReachedListener {
	void onTopReached();
	void onBottomReached();
	void onExitTop();
	void onExitBottom();
}
