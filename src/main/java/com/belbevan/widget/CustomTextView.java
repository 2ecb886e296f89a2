/*
 * A material TextView that loads its typeface from an asset path, using the same cached font
 * attribute as CustomEditText. It adds helpers that bold every occurrence of a word, replace null
 * text with an empty string, and capitalise each word.
 */
package com.belbevan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import com.belbevan.R;
import com.rey.material.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CustomTextView extends TextView {

	/**
	 * Shared by all instances and keyed by asset path, so a font file is read from assets only
	 * once.
	 */
	private static Map<String, Typeface> mTypefaces;
	private Spannable spanRange = null;

	public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setAttribute(context, attrs);
	}

	public CustomTextView(Context context) {
		this(context, null);

	}

	public CustomTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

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
				ta.recycle();
			}


		}
	}

	/**
	 * Scans left to right and restarts each search just past the previous match, so matches never
	 * overlap. For example, bolding "ab" in "abab" marks ranges 0–2 and 2–4.
	 */
	public void setText(CharSequence text, String bold) {
		String temp = "" + text;
		String intro = new String(temp);
		String introLower = intro;
		int startPos = 0;
		int index = 0;
		if (spanRange == null)
			spanRange = new SpannableString(intro);
		while (index >= 0) {
			index = introLower.indexOf(bold, startPos);
			if (index < 0)
				break;

			int end = index + bold.length();
			spanRange.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			startPos = end;
		}

		super.setText(spanRange);
	}

	/**
	 * Null is shown as an empty string.
	 */
	public void setText(String text) {
		super.setText(text == null ? "" : text);
	}

	/**
	 * Upper-cases the first letter of each space-separated word and appends a space after each, so
	 * "hello world" becomes "Hello World ". An empty word, such as the one produced by two
	 * adjacent spaces, makes substring throw. The catch then shows the text unchanged.
	 */
	public void setCapitalWord(String text) {
		try {

			text = text == null ? "" : text;
			String[] results = text.split(" ");
			StringBuilder buffer = new StringBuilder();
			for (String result : results)
				buffer.append(result.substring(0, 1).toUpperCase() + result.substring(1) + " ");
			super.setText(buffer);
		} catch (Exception e) {
			e.printStackTrace();
			super.setText(text);
		}
	}
}
