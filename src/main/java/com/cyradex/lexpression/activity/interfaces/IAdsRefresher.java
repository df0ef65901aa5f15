/*
 * Contract for components that reload their ads when asked.
 */
package com.cyradex.lexpression.activity.interfaces;

public interface IAdsRefresher {
	void refreshAds();
}
