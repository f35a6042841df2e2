package com.brivirix.thirdsdk.framework.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;

/**
 * Base of the SDK dialogs. A subclass builds its content once in onCreateView and refreshes it in
 * setUiBeforeShow, which runs on every show. The window has no title and a transparent background,
 * wraps its content and sits in the centre of the screen.
 */
public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    private View contentView;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    // True while the exit animation plays; the dialog is still showing until it ends.
    private boolean dismissing;

    /**
     * cancelable decides whether the back key closes the dialog.
     */
    public BaseDialog(Context context, boolean cancelable) {
        // A style id of 0 gives the plain Dialog(Context) theme.
        super(context, ResourcesUtils.getStyleID("thirdsdk_custom_dialog", context));
        mContext = context;
        // Window features must be requested before content is set, which onCreate does later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
    }

    /**
     * Builds the content view. Called once, before the first setUiBeforeShow.
     */
    public abstract View onCreateView();

    /**
     * Fills in and wires the content. Called on every show, after the content view exists and
     * before the enter animation.
     */
    public abstract void setUiBeforeShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Kept for the enter and exit animations, which play on this view rather than on the
        // window.
        contentView = onCreateView();
        setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The layouts are inflated without a parent, so the window size is set here.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    /**
     * Runs on every show, after onCreate on the first one and before the window is added.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Runs before the enter animation, so the animation plays on filled-in content.
        setUiBeforeShow();
        ThirdSDKManager.getInstance().setCurrentDialog(this);
        if (showAnim != null) {
            showAnim.playOn(contentView, null);
        } else {
            // Without an enter animation the view is still reset, in case an exit animation left
            // it faded or scaled.
            BaseAnimatorSet.reset(contentView);
        }
    }

    /**
     * Plays the exit animation, if one is set, and closes the window when it ends. Overrides may
     * therefore see the dialog still showing right after calling super.dismiss().
     */
    @Override
    public void dismiss() {
        // The window closes at once when there is no exit animation, when onCreate has not run
        // yet, or when the dialog is not showing.
        if (dismissAnim == null || contentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        // Further calls during the exit animation are ignored, so the animation does not restart
        // and the window is closed only once.
        if (dismissing) {
            return;
        }
        dismissing = true;
        dismissAnim.playOn(contentView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissing = false;
                BaseDialog.super.dismiss();
                // The reset comes after the window has closed, so the jump back to full size and
                // alpha is never seen and the next show starts plain.
                BaseAnimatorSet.reset(contentView);
            }
        });
    }

    /**
     * The back key goes through goBack, so a subclass can replace what back does.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Default back behaviour of a Dialog: cancel it when it is cancelable.
     */
    public void goBack() {
        // Dialog's default cancels only when the dialog is cancelable; otherwise back does
        // nothing.
        super.onBackPressed();
    }

    /**
     * Sets the enter animation played on the content view on each show.
     */
    public BaseDialog showAnim(BaseAnimatorSet showAnim) {
        this.showAnim = showAnim;
        return this;
    }

    /**
     * Sets the exit animation played on the content view before the window closes.
     */
    public BaseDialog dismissAnim(BaseAnimatorSet dismissAnim) {
        this.dismissAnim = dismissAnim;
        return this;
    }

    /**
     * Turns the dimming of what lies behind the dialog on or off. Without a call the theme decides.
     */
    public BaseDialog dimEnabled(boolean dimEnabled) {
        if (dimEnabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return this;
    }
}
