package com.brivirix.thirdsdk.framework.uitls;

import android.view.View;

public class ViewUtils {

    private ViewUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Sets the view's padding. With isDp the values are dp and converted for the view's display,
     * otherwise they are pixels.
     */
    public static void setViewPadding(View view, boolean isDp, float left, float top, float right, float bottom) {
        if (isDp) {
            // dp2px rounds each side to the nearest pixel, so 1.5dp at density 2 gives 3px.
            view.setPadding(SizeUtils.dp2px(view.getContext(), left), SizeUtils.dp2px(view.getContext(), top),
                    SizeUtils.dp2px(view.getContext(), right), SizeUtils.dp2px(view.getContext(), bottom));
        } else {
            // Pixel values are truncated, not rounded: 3.7 becomes 3.
            view.setPadding((int) left, (int) top, (int) right, (int) bottom);
        }
    }
}
