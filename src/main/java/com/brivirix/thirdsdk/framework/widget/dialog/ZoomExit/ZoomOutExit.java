package com.brivirix.thirdsdk.framework.widget.dialog.ZoomExit;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.brivirix.thirdsdk.framework.widget.dialog.BaseAnimatorSet;

/**
 * Exit animation: the content shrinks towards its centre while fading out.
 */
public class ZoomOutExit extends BaseAnimatorSet {

    public ZoomOutExit() {
        duration = 300;
    }

    @Override
    protected Animator createAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        // At the midpoint, 150 ms in, the view is at 0.3 scale and already fully faded, so the
        // last half of the shrink is unseen.
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.3f, 0f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.3f, 0f),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f, 0f));
        return set;
    }
}
