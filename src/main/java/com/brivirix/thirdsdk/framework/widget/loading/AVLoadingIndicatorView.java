package com.brivirix.thirdsdk.framework.widget.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.brivirix.thirdsdk.framework.widget.loading.indicators.Indicator;

/**
 * A view that shows an animated loading Indicator. Its size stays between the min and max sizes
 * (plus padding), and the indicator animates by itself while the view is attached and shown.
 */
public class AVLoadingIndicatorView extends View {
    /**
     * Nothing keeps min at or below max. onMeasure lets the min win, so min 100 with max 50
     * measures as 100.
     */
    private int minWidth;
    private int maxWidth;
    private int minHeight;
    private int maxHeight;

    private Indicator indicator;
    private int indicatorColor = Color.WHITE;

    public AVLoadingIndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The defaults are converted from dp; with density 3 they are 72 and 144 px.
        minWidth = minHeight = (int) (24 * density);
        maxWidth = maxHeight = (int) (48 * density);
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
        requestLayout();
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        requestLayout();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public void setIndicator(Indicator indicator) {
        // Setting the same indicator again does nothing, so it is not stopped and restarted.
        if (this.indicator == indicator) {
            return;
        }
        if (this.indicator != null) {
            // The old indicator is stopped and unhooked so it no longer invalidates this view.
            this.indicator.stop();
            this.indicator.setCallback(null);
        }
        this.indicator = indicator;
        if (indicator != null) {
            indicator.setColor(indicatorColor);
            indicator.setCallback(this);
            // Bounds are set now because onSizeChanged only fires when the size changes.
            updateIndicatorBounds(getWidth(), getHeight());
            updateAnimation();
        }
        requestLayout();
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        if (indicator != null) {
            indicator.setColor(color);
        }
        invalidate();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this, invalidations from the indicator would be ignored and the animation would
        // not redraw.
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dw = 0;
        int dh = 0;
        if (indicator != null) {
            // The indicator has no intrinsic size (-1), so this gives the min size, kept below the max.
            dw = Math.max(minWidth, Math.min(maxWidth, indicator.getIntrinsicWidth()));
            dh = Math.max(minHeight, Math.min(maxHeight, indicator.getIntrinsicHeight()));
        }
        dw += getPaddingLeft() + getPaddingRight();
        dh += getPaddingTop() + getPaddingBottom();
        // The parent's spec wins: an exact size replaces dw, and an at-most size caps it.
        setMeasuredDimension(resolveSizeAndState(dw, widthMeasureSpec, 0),
                resolveSizeAndState(dh, heightMeasureSpec, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateIndicatorBounds(w, h);
    }

    /**
     * The indicator fills the content area inside the padding.
     */
    private void updateIndicatorBounds(int w, int h) {
        if (indicator != null) {
            indicator.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) {
            indicator.draw(canvas);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped so the animators do not keep running while the view is off screen.
        if (indicator != null) {
            indicator.stop();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    /**
     * Runs the animation only while the view is attached and it and its parents are visible.
     */
    private void updateAnimation() {
        if (indicator == null) {
            return;
        }
        // isShown is false when this view or any ancestor is not visible.
        if (isAttachedToWindow() && isShown()) {
            indicator.start();
        } else {
            indicator.stop();
        }
    }
}
