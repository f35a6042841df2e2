package com.brivirix.thirdsdk.framework.uitls;

import android.annotation.SuppressLint;
import android.content.Context;

public class Utils {

    /**
     * The application context; holding it does not leak an activity.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Keeps the application context of the given context for utility code.
     */
    public static void init(Context context) {
        // Storing the application context instead of the one passed in is what keeps an activity
        // from being held.
        Utils.context = context.getApplicationContext();
    }
}
