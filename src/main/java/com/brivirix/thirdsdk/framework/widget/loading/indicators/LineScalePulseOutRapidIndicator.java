/*
 * Runs the same five-bar vertical pulse as the plain pulse-out indicator but with its own timings.
 * Each animator writes its bar's scaleYFloats entry and calls postInvalidate.
 */
package com.brivirix.thirdsdk.framework.widget.loading.indicators;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public class LineScalePulseOutRapidIndicator extends LineScaleIndicator {

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Index 2 starts first, 1 and 3 follow at 200 ms, and 0 and 4 at 400 ms. Each bar cycles
        // from 1.0 to 0.4 and back to 1.0 over 1000 ms.
        final long[] delays = new long[]{400, 200, 0, 200, 400};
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
