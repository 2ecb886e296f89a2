package com.white.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for HorizontalProgressView (com.white.progressview): a bar filled to progress/100.
 */
public class HorizontalProgressView extends View {
    private final Paint back = new Paint();
    private final Paint front = new Paint();
    private int progress;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        back.setColor(Color.LTGRAY);
        front.setColor(Color.rgb(229, 57, 53));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), back);
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), front);
    }
}
