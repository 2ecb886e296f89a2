/*
 * Clips everything the children draw to a rounded rectangle that covers the whole view. The
 * outline is rebuilt on every size change and applied only around child drawing.
 */
package com.belbevan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that clips its children to a rectangle with rounded corners (8dp radius).
 */
public class RoundedCornerLayout extends FrameLayout {
    private final Path clip = new Path();

    public RoundedCornerLayout(Context context) {
        super(context);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is 8dp in pixels, so a density of 2.0 gives 16px corners.
        float r = 8 * getResources().getDisplayMetrics().density;
        // Resetting first keeps a single rectangle in the path; otherwise each resize would add
        // another outline to the clip.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, w, h), r, r, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        // Clipping here rather than in draw leaves the layout's own background unclipped, and
        // restoreToCount removes the clip so later drawing on this canvas is not cut.
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
