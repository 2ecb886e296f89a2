/*
 * Paints the whole source through a clamped shader as a rounded rectangle onto a new transparent
 * bitmap, then recycles the source, as Picasso requires when a different bitmap is returned.
 */
package com.belbevan.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation: rounds the image's corners (radius 1/10 of the shorter side).
 */
public class RoundedCornersTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // A 400 by 300 image gets corners with a radius of 30 pixels.
        float radius = Math.min(source.getWidth(), source.getHeight()) / 10f;
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Part of Picasso's cache key, so it must differ from the keys of other transformations.
        return "rounded_corners";
    }
}
