package com.brivirix.thirdsdk.framework.widget.dialog.FadeExit;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.brivirix.thirdsdk.framework.widget.dialog.BaseAnimatorSet;

/**
 * Exit animation: the content fades out.
 */
public class FadeExit extends BaseAnimatorSet {

    public FadeExit() {
        duration = 200;
    }

    @Override
    protected Animator createAnimator(View view) {
        // The view ends invisible; BaseDialog resets it after the window closes.
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
    }
}
