/*
 * Keeps at most one floating button window: show builds and adds a FloatButton only when none
 * exists, and hide removes and forgets it. The window parameters are built once and kept, so the
 * button returns where it was last left. Hide also clears the cached window manager and the
 * parameters' token so a later show can attach to another activity.
 */
package com.brivirix.thirdsdk.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.brivirix.thirdsdk.framework.uitls.LogUtils;

public class FloatWindowManager {
    private static WindowManager.LayoutParams layoutParams;
    private static FloatButton floatButton;
    private static WindowManager windowManager;

    public static void show(Context context) {
        WindowManager manager = getWindowManager(context);
        // A show while the button exists does nothing, which lets FloatButton.show run on every
        // touch.
        if (floatButton == null) {
            floatButton = new FloatButton(context);
            if (layoutParams == null) {
                layoutParams = new WindowManager.LayoutParams();
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                layoutParams.format = PixelFormat.RGBA_8888;
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                // Filled by the FloatButton constructor, which is why the button is built first.
                layoutParams.width = FloatButton.smallWindowWidth;
                layoutParams.height = FloatButton.smallWindowHeight;
                layoutParams.x = 0;
                layoutParams.y = 0;
                LogUtils.e(layoutParams);
            }
            // FloatButton writes x and y into this shared object when moving.
            floatButton.setParams(layoutParams);
            manager.addView(floatButton, layoutParams);
        }
    }

    public static void hide(Context context) {
        if (floatButton != null) {
            WindowManager manager = getWindowManager(context);
            manager.removeView(floatButton);
            floatButton = null;
            // The next show may come from another activity, which gives its own window manager
            // and window token.
            windowManager = null;
            // Safe to reach because layoutParams is always created before a button exists.
            layoutParams.token = null;
        }
    }

    private static WindowManager getWindowManager(Context context) {
        // Cached from the Context the button is shown with, until hide removes the button.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }
}
