/*
 * Pulses the five bars of the inherited line-scale indicator vertically. Each animator writes its
 * own index in the inherited scaleYFloats array and then calls postInvalidate.
 */
package com.brivirix.thirdsdk.framework.widget.loading.indicators;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public class LineScalePulseOutIndicator extends LineScaleIndicator {

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // The delays are symmetric about index 2, which starts at 0 ms. Indices 1 and 3 follow at
        // 250 ms, and 0 and 4 at 500 ms. Each bar cycles from 1.0 to 0.3 and back to 1.0 over 900
        // ms, repeating indefinitely.
        final long[] delays = new long[]{500, 250, 0, 250, 500};
        for (int i = 0; i < 5; i++) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, .3f, 1.0f);
            valueAnimator.setDuration(900);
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
