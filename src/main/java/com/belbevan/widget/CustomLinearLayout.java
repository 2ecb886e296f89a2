/*
 * Passes all three constructors through to the material library's LinearLayout and adds no
 * behaviour of its own.
 */
package com.belbevan.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.rey.material.widget.LinearLayout;

public class CustomLinearLayout extends LinearLayout {
	public CustomLinearLayout(Context context) {
		super(context);
	}

	public CustomLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}
}
