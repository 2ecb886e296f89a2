/*
 * An EditText that sets its typeface from an asset path given in a custom XML attribute. Typefaces
 * are cached in a map shared by all instances, keyed by path, so each font file is loaded from
 * assets once.
 */
package com.belbevan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.belbevan.R;

import java.util.HashMap;
import java.util.Map;

public class CustomEditText extends AppCompatEditText {
	private static Map<String, Typeface> mTypefaces;

	public CustomEditText(Context context) {
		this(context, null);
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setAttribute(context, attrs);
	}

	/**
	 * Reads index 0 of the textview styleable as an asset path. With no such attribute set, the
	 * default typeface is kept.
	 */
	private void setAttribute(Context context, AttributeSet attrs) {

		if (mTypefaces == null) {
			mTypefaces = new HashMap<String, Typeface>();
		}

		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.textview);

		if (ta != null) {
			String customFont = ta.getString(0);
			if (customFont != null) {
				Typeface tf;
				if (mTypefaces.containsKey(customFont)) {
					tf = mTypefaces.get(customFont);

				} else {
					tf = Typeface.createFromAsset(context.getAssets(), customFont);
					mTypefaces.put(customFont, tf);
				}

				this.setTypeface(tf);
			}

			ta.recycle();
		}
	}
}
