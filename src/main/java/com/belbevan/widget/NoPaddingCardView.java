/*
 * Gives a CardView fixed defaults: compat padding on, elevation 8, a white background and no
 * corner-overlap padding. It shrinks the margins it is given so that the extra padding doesn't
 * push the card away from its neighbours.
 */
package com.belbevan.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class NoPaddingCardView extends CardView {

    public NoPaddingCardView(Context context) {
        super(context);
        init();
    }

    public NoPaddingCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoPaddingCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setPreventCornerOverlap(false);
        setUseCompatPadding(true);
        setCardElevation(8f);
        setCardBackgroundColor(Color.WHITE);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Each margin is reduced by the padding beyond the content padding. For example, padding
        // 12 with content padding 0 turns a margin of 16 into 4. The margin can go negative.
        if (params instanceof MarginLayoutParams) {
            final MarginLayoutParams p = (MarginLayoutParams) params;
            p.bottomMargin -= (getPaddingBottom() - getContentPaddingBottom());
            p.leftMargin -= (getPaddingLeft() - getContentPaddingLeft());
            p.rightMargin -= (getPaddingRight() - getContentPaddingRight());
            p.topMargin -= (getPaddingTop() - getContentPaddingTop());
        }

        super.setLayoutParams(params);
    }

}
