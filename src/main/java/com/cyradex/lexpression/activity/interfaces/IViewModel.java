/*
 * Contract for view models: refresh the view, set text size, flag empty list.
 */
package com.cyradex.lexpression.activity.interfaces;

public interface IViewModel {
	void updateView();

	void setSizeText(String textSize);

	void setIslistEmpty(boolean isListEmpty);
}
