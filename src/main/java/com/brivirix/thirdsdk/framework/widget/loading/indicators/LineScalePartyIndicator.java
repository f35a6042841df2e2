/*
 * Draws four rounded bars in a row and shrinks each one on its own repeating timer, so they pulse
 * out of step. The animator updates write into scaleFloats and call postInvalidate; draw reads the
 * same array to scale each bar about its center.
 */
package com.brivirix.thirdsdk.framework.widget.loading.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public class LineScalePartyIndicator extends Indicator {
    float[] scaleFloats = {SCALE, SCALE, SCALE, SCALE, SCALE};
    public final static float SCALE = 1.0f;

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // The width is cut into nine slots. With a width of 90, each bar is 10 wide and bar i is
        // centered at (2i+2)*10 - 5, which gives 15, 35, 55 and 75.
        float translateX = getWidth() / 9;
        float translateY = getHeight() / 2;
        for (int i = 0; i < 4; i++) {
            canvas.save();
            // Translating before scaling makes each bar shrink about its own center, and
            // save/restore stops one bar's transform from carrying into the next.
            canvas.translate((i * 2 + 2) * translateX - translateX / 2, translateY);
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawRoundRect(new RectF(-translateX / 2, -getHeight() / 2.5f, translateX / 2,
                    getHeight() / 2.5f), 5, 5, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();

        // Unequal durations and start delays keep the four bars from falling into step.
        final long[] durations = new long[]{1260, 430, 1010, 730};
        final long[] delays = new long[]{770, 290, 280, 740};

        for (int i = 0; i < 4; i++) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(SCALE, .4f, SCALE);
            valueAnimator.setDuration(durations[i]);
            valueAnimator.setRepeatCount(-1);
            valueAnimator.setStartDelay(delays[i]);
            final int index = i;
            addUpdateListener(valueAnimator, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(valueAnimator);
        }
        return animators;
    }
}
