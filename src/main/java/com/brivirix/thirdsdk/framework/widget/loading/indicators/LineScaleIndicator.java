package com.brivirix.thirdsdk.framework.widget.loading.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Five vertical bars whose heights scale in a wave from left to right. Subclasses change only the
 * animation by writing scaleYFloats.
 */
public class LineScaleIndicator extends Indicator {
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
            canvas.drawRoundRect(new RectF(-translateX / 2, -getHeight() / 2.5f, translateX / 2,
                    getHeight() / 2.5f), 5, 5, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Each bar starts a little later than the one to its left, so the wave runs rightwards.
        final long[] delays = new long[]{100, 200, 300, 400, 500};
        for (int i = 0; i < 5; i++) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, .4f, 1.0f);
            valueAnimator.setDuration(1000);
            valueAnimator.setRepeatCount(-1);
            valueAnimator.setStartDelay(delays[i]);
            final int index = i;
            addUpdateListener(valueAnimator, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleYFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(valueAnimator);
        }
        return animators;
    }
}
