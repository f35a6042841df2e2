package com.brivirix.thirdsdk.framework.widget.loading.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * A ring of eight short lines. Each line shrinks and fades in turn, one after the other round the
 * circle, so the bright line appears to spin clockwise.
 */
public class LineSpinFadeLoaderIndicator extends Indicator {
    private static final int LINES = 8;

    float[] scaleFloats = {1f, 1f, 1f, 1f, 1f, 1f, 1f, 1f};
    int[] alphas = {255, 255, 255, 255, 255, 255, 255, 255};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Drawn in a square of the smaller side. With size 120 a line is 24 long and 10 wide, and
        // its centre sits 48 from the middle, so its outer end reaches 60.
        float size = Math.min(getWidth(), getHeight());
        float lineLength = size / 5f;
        float lineWidth = size / 12f;
        // Distance from the centre to the middle of each line, so the outer ends touch the edge.
        float ringRadius = size / 2f - lineLength / 2f;
        for (int i = 0; i < LINES; i++) {
            canvas.save();
            canvas.translate(getWidth() / 2f, getHeight() / 2f);
            canvas.rotate(i * 360f / LINES);
            canvas.translate(0, -ringRadius);
            // Scaled after moving to the line's centre, so each line shrinks about its own middle.
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            // Sets the alpha on the shared paint, replacing the alpha that Indicator.draw applied.
            paint.setAlpha(alphas[i]);
            canvas.drawRoundRect(new RectF(-lineWidth / 2, -lineLength / 2, lineWidth / 2, lineLength / 2),
                    lineWidth / 2, lineWidth / 2, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        for (int i = 0; i < LINES; i++) {
            // Line i lags line i-1 by one eighth of the cycle.
            final long delay = i * 120;
            final int index = i;

            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1f, 0.4f, 1f);
            scaleAnim.setDuration(960);
            // -1 is ValueAnimator.INFINITE.
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delay);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });

            // The dimmest point, 77, is about 30% of full alpha.
            ValueAnimator alphaAnim = ValueAnimator.ofInt(255, 77, 255);
            alphaAnim.setDuration(960);
            alphaAnim.setRepeatCount(-1);
            alphaAnim.setStartDelay(delay);
            addUpdateListener(alphaAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    alphas[index] = (int) animation.getAnimatedValue();
                    postInvalidate();
                }
            });

            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }
        return animators;
    }
}
