/*
 * A two-method callback interface whose implementers receive no-argument notifications.
 */
package com.fensazo.mobile.reader.widget.text;

public interface SelectTextListener {
	
	void onDisplay();
	
	void onDisappear();
	
}
