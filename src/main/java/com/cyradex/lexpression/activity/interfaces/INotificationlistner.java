/*
 * Callback asking a listener to hide the category images.
 */
package com.cyradex.lexpression.activity.interfaces;

public interface INotificationlistner {

	public void hideCategoryImages();
}
