package com.brivirix.thirdsdk.framework.widget.dialog.FadeEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.brivirix.thirdsdk.framework.widget.dialog.BaseAnimatorSet;

/**
 * Enter animation: the content fades in.
 */
public class FadeEnter extends BaseAnimatorSet {

    public FadeEnter() {
        duration = 250;
    }

    @Override
    protected Animator createAnimator(View view) {
        // The explicit start at 0 replaces the alpha of 1 that reset has just set.
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
    }
}
