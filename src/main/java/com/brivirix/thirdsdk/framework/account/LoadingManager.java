package com.brivirix.thirdsdk.framework.account;

import android.content.Context;

import com.brivirix.thirdsdk.framework.mvp.view.loading.LoadingDialog;

/**
 * Shows one loading dialog at a time. A show while one is showing does nothing, and every hide is
 * safe when nothing shows. Each display uses a new LoadingDialog, because LoadingDialog adds a new
 * indicator on every show and its dismissal is animated. show/showLoading and hide/hideLoading/dismiss
 * are the same two operations under the names the callers use.
 */
public class LoadingManager {

    /**
     * volatile makes the double-checked creation in getInstance hand other threads a fully built
     * instance.
     */
    private volatile static LoadingManager instance;

    private LoadingDialog loadingDialog;

    private LoadingManager() {

    }

    public static LoadingManager getInstance() {
        if (instance == null) {
            synchronized (LoadingManager.class) {
                if (instance == null) {
                    instance = new LoadingManager();
                }
            }
        }
        return instance;
    }

    public void show(Context context) {
        // isShowing is checked, not just null, so a dialog closed some other way is replaced
        // instead of blocking later shows.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        // The context must be able to host a window, such as an activity.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    public void showLoading(Context context) {
        show(context);
    }

    public void hide() {
        if (loadingDialog != null) {
            // Forgotten at once: a show during the exit animation gets a new dialog.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    public void hideLoading() {
        hide();
    }

    public void dismiss() {
        hide();
    }
}
