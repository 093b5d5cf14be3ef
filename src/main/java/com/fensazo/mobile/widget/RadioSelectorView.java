/*
 * Shows a horizontal row of radio buttons built from comma-separated labels, taken either from the
 * radioTexts XML attribute during construction or later from setRadios. Both paths store the
 * labels in buttons and rebuild the row through initViews, which styles each button and keeps
 * buttonList in step with the child views. Only the constructor selects a button, choosing the
 * first one.
 */
package com.fensazo.mobile.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fensazo.mobile.R;
import com.fensazo.mobile.common.utils.ScreenUtils;
import com.fensazo.mobile.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RadioSelectorView extends RadioGroup {

	/**
	 * Holds the same RadioButton instances as the group's children, in order, and is cleared and
	 * refilled on every rebuild.
	 */
	private List<RadioButton> buttonList = new ArrayList<>();
	String[] buttons;
    private TextView textView;

	public RadioSelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setGravity(Gravity.CENTER_VERTICAL);
		setOrientation(HORIZONTAL);

		// radioTexts holds comma-separated labels, one button per entry. A
		// missing or empty value leaves the group without buttons.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Select_Radio);
		String string = typedArray.getString(R.styleable.Select_Radio_radioTexts);
		if (!StringUtils.isEmpty(string)) {
			buttons = string.split(",");
		}
        typedArray.recycle();
        initViews();

        // Only the first button is checked here, because its id is 0; if there are no labels there
        // are no children, and nothing is checked.
        if (getChildCount() > 0) {
        	check(0);
		}
	}

	private void initViews() {
		// Clearing both the list and the children first means a rebuild replaces the row instead
		// of appending to it.
		buttonList.clear();
		removeAllViews();
		if (buttons == null) {
			return;
		}
        int i = 0;
		for (String button : buttons) {
			RadioButton radioButton = new RadioButton(getContext());
			// Each button's id is its position, so labels "A,B" produce ids 0 and 1, and a checked
			// id maps straight to an index in buttons.
			setRaidBtnAttribute(radioButton, button, i++);
			addView(radioButton);
			// addView may swap in the group's own LinearLayout.LayoutParams subclass, so the 7dp
			// right margin goes on the params read back after adding.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
			layoutParams.setMargins(0, 0, ScreenUtils.dpToPxInt(7), 0);
			radioButton.setLayoutParams(layoutParams);
			buttonList.add(radioButton);
		}
	}

	/**
	 * Rebuilding here leaves nothing checked.
	 */
	public void setRadios(String... buttons){
		this.buttons = buttons;
		initViews();
	}

	/**
	 * Returns the live list itself, so callers see it emptied and refilled by later rebuilds.
	 */
	public List<RadioButton> getRadioBtns(){
		return buttonList;
	}

	@SuppressLint("ResourceType")
	private void setRaidBtnAttribute(RadioButton button, String text, int id) {
		button.setBackgroundResource(R.drawable.bg_radio_selector);
		button.setTextColor(getResources().getColorStateList(R.drawable.color_radio_selector));
		button.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
		button.setTextSize(14);
		button.setId(id);
		button.setText(text);
		button.setPadding(ScreenUtils.dpToPxInt(8), ScreenUtils.dpToPxInt(2), ScreenUtils.dpToPxInt(8), ScreenUtils.dpToPxInt(2));
		button.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPxInt(30));
		button.setLayoutParams(mLayoutParams);
	}

}
