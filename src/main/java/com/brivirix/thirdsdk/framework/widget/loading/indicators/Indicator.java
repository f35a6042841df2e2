package com.brivirix.thirdsdk.framework.widget.loading.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the loading indicators: a drawable that paints itself inside its bounds and animates
 * through the ValueAnimators its subclass creates. Subclasses draw with coordinates relative to the
 * top-left corner of the bounds, sized by getWidth() and getHeight().
 */
public abstract class Indicator extends Drawable implements Animatable {
    private final Paint paint = new Paint();
    private int alpha = 255;
    /**
     * Null until the first start.
     */
    private ArrayList<ValueAnimator> animators;
    // Update listeners recorded by subclasses; attached while the animators run.
    private final HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();

    public Indicator() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * Draws the indicator at the origin; the canvas is already moved to the bounds' corner.
     */
    public abstract void draw(Canvas canvas, Paint paint);

    /**
     * Creates the animators that drive the drawing. Called once, on the first start.
     */
    public abstract ArrayList<ValueAnimator> onCreateAnimators();

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Set on every draw because subclasses may change the paint's alpha while drawing.
        paint.setAlpha(alpha);
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        draw(canvas, paint);
        canvas.restore();
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    /**
     * Records the listener for the animator; it is attached when the animators start and removed
     * when they stop.
     */
    public void addUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener) {
        // One listener per animator; a second call for the same animator replaces the first.
        updateListeners.put(animator, listener);
    }

    @Override
    public void start() {
        // Created once; later starts reuse the same animators.
        if (animators == null) {
            animators = onCreateAnimators();
        }
        if (isRunning()) {
            return;
        }
        for (ValueAnimator animator : animators) {
            ValueAnimator.AnimatorUpdateListener listener = updateListeners.get(animator);
            // Attached again on each start because stop removes every update listener.
            if (listener != null) {
                animator.addUpdateListener(listener);
            }
            animator.start();
        }
        // Requests the first frame right away.
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (animators == null) {
            return;
        }
        for (ValueAnimator animator : animators) {
            // Listeners are removed before end(), so the jump to the end values is not written
            // into the drawing state and the last frame stays. This also drops any listener added
            // to the animator directly.
            animator.removeAllUpdateListeners();
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        if (animators == null) {
            return false;
        }
        for (ValueAnimator animator : animators) {
            // A delayed animator is started but not yet running.
            if (animator.isStarted()) {
                return true;
            }
        }
        return false;
    }

    public int getWidth() {
        return getBounds().width();
    }

    public int getHeight() {
        return getBounds().height();
    }

    /**
     * Asks the view holding this drawable to redraw it.
     */
    public void postInvalidate() {
        // Calls invalidateSelf directly on the calling thread; nothing is posted.
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the drawing leaves parts of the bounds transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
