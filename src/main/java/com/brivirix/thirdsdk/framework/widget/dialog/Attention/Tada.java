package com.brivirix.thirdsdk.framework.widget.dialog.Attention;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.brivirix.thirdsdk.framework.widget.dialog.BaseAnimatorSet;

/**
 * Attention animation used as an enter animation: the content shrinks slightly, then grows and
 * wiggles left and right a few times before it comes to rest.
 */
public class Tada extends BaseAnimatorSet {

    public Tada() {
        duration = 1000;
    }

    @Override
    protected Animator createAnimator(View view) {
        AnimatorSet set = new AnimatorSet();
        // Ten keyframes are spread evenly over 1000 ms, about 111 ms apart. Scale and rotation end
        // at 1 and 0, so the view comes to rest in its plain state.
        set.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(view, "rotation", 0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 0f));
        return set;
    }
}
