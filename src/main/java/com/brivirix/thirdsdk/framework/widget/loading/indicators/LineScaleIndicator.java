package com.brivirix.thirdsdk.framework.widget.loading.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Five vertical bars whose heights scale. Subclasses supply only the animation, which writes
 * scaleYFloats.
 */
public abstract class LineScaleIndicator extends Indicator {
    // Height scale of each bar, 1 = full height.
    float[] scaleYFloats = {1.0f, 1.0f, 1.0f, 1.0f, 1.0f};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The width is split into eleven slots; bar i is one slot wide and centred at
        // (2i+2)*tx - tx/2, which leaves one slot free at each end.
        float translateX = getWidth() / 11f;
        float translateY = getHeight() / 2f;
        for (int i = 0; i < 5; i++) {
            canvas.save();
            canvas.translate((i * 2 + 2) * translateX - translateX / 2, translateY);
            // Only the height is scaled, about the bar's centre.
            canvas.scale(1.0f, scaleYFloats[i]);
            // At scale 1 a bar covers 80% of the height, and its corners have a 5 px radius.
            canvas.drawRoundRect(new RectF(-translateX / 2, -getHeight() / 2.5f, translateX / 2,
                    getHeight() / 2.5f), 5, 5, paint);
            canvas.restore();
        }
    }
}
