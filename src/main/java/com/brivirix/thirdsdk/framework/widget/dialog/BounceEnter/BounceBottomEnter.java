package com.brivirix.thirdsdk.framework.widget.dialog.BounceEnter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import com.brivirix.thirdsdk.framework.widget.dialog.BaseAnimatorSet;

/**
 * Enter animation: the content rises from below the screen, overshoots a little and settles with a
 * small bounce, fading in on the way.
 */
public class BounceBottomEnter extends BaseAnimatorSet {

    public BounceBottomEnter() {
        duration = 500;
    }

    @Override
    protected Animator createAnimator(View view) {
        // The view may not be measured yet on the first show, so the start is taken from the
        // screen height rather than from the view.
        DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
        float start = dm.heightPixels;
        // With density 2, bounce is 20 px, so the view moves from the screen height to -60, 20,
        // -10 and finally 0 px.
        float bounce = 10 * dm.density;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", start, -3 * bounce, bounce, -bounce / 2, 0f),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f, 1f, 1f, 1f));
        return set;
    }
}
