package com.brivirix.thirdsdk.framework.uitls;

import android.content.Context;

public class SizeUtils {

    private SizeUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Converts dp to pixels for the context's display, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 10dp at density 2.75 is 27.5, which
        // gives 28px.
        return (int) (dpValue * density + 0.5f);
    }
}
