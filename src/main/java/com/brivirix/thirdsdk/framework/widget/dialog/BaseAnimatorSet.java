package com.brivirix.thirdsdk.framework.widget.dialog;

import android.animation.Animator;
import android.view.View;

/**
 * Common type of the dialog enter and exit animations given to BaseDialog.showAnim and
 * BaseDialog.dismissAnim. A subclass only builds the animator for the dialog's content view; a new
 * one is built on every play, so one instance can be played on every show of a dialog.
 */
public abstract class BaseAnimatorSet {
    /**
     * Default duration in ms. Subclasses set their own in the constructor.
     */
    protected long duration = 500;

    /**
     * Builds the animator (usually an AnimatorSet of ObjectAnimators) that plays on the view.
     */
    protected abstract Animator createAnimator(View view);

    /**
     * Puts the view back to its plain state first, because an earlier exit animation may have left it
     * faded, scaled or moved, then plays the animation. The listener, if any, hears the end.
     */
    public void playOn(View view, Animator.AnimatorListener listener) {
        reset(view);
        Animator animator = createAnimator(view);
        // On an AnimatorSet this duration replaces the duration of every child animator.
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /**
     * Public and static so BaseDialog can restore the view when no animation plays.
     */
    public static void reset(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
    }
}
