/*
 * Shows messages through one shared Toast built from a custom layout. getToast creates it lazily,
 * and each show call then writes the text into the layout's content TextView, sets the duration
 * and shows it. Because the Toast is reused, a new message replaces the one on screen.
 */
package com.brivirix.thirdsdk.framework.uitls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Created once with the first Context passed in and kept for the life of the class.
     */
    private static Toast toast;

    private ToastUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void showShort(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    private static void show(Context context, CharSequence message, int duration) {
        getToast(context,duration);
        // The text view is looked up by resource name in the inflated custom layout.
        TextView mTextView = toast.getView().findViewById(ResourcesUtils.getID("thirdsdk_tv_content", context));
        mTextView.setText(message);
        toast.setDuration(duration);
        toast.show();
    }

    public static void showGravity(Context context, CharSequence message, int duration,int gravity,int x,int y) {
        getToast(context,duration);
        TextView mTextView = toast.getView().findViewById(ResourcesUtils.getID("thirdsdk_tv_content", context));
        mTextView.setText(message);
        toast.setDuration(duration);
        // Gravity set here stays on the shared Toast, so later showShort and showLong calls keep
        // this position.
        toast.setGravity(gravity,x,y);
        toast.show();
    }

    private static void getToast(Context context,  int duration){
        // The duration given here only applies when the Toast is first created; later calls set it
        // explicitly.
        if (toast == null) {
            toast = Toast.makeText(context, "", duration);
            View layout =LayoutInflater.from(context).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_toast", context), null);
            toast.setView(layout);
        }
    }
}
