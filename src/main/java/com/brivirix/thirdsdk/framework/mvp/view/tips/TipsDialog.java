/*
 * Builds a prompt dialog with three button layouts, chosen by an int type, and reports the user's
 * choice through a callback. The setters store the texts and flags, and setUiBeforeShow applies
 * them to the views inflated in onCreateView. The shared cancelled flag records whether the dialog
 * ended by cancel or by confirm. cancel(), onClick and dismiss() all read or write that flag, and
 * dismiss() uses it together with exitOnCancel or exitOnDismiss to show or hide the floating
 * button when that feature is enabled.
 */
package com.brivirix.thirdsdk.framework.mvp.view.tips;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.callback.ThirdSDKDialogInterface;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.Attention.Tada;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.framework.widget.dialog.BounceEnter.BounceBottomEnter;
import com.brivirix.thirdsdk.framework.widget.dialog.ZoomExit.ZoomOutExit;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;
import com.brivirix.thirdsdk.floatwindow.FloatButton;

/**
 * 提示弹框
 */

public class TipsDialog extends BaseDialog implements View.OnClickListener {

    //// common views
    private String title;
    private TextView titleView;
    private String content;
    private TextView contentView;
    private String cancelText;
    private TextView cancelView;
    private String confirmText;
    private TextView confirmView;


    //// type 1 views
    // button
    private LinearLayout type1Layout;

    //// type 2 views
    // button
    private LinearLayout type2Layout;
    /**
     * Parent container of type1Layout and type2Layout; hiding it for type 3 also hides both child
     * rows.
     */
    private LinearLayout type12Layout;
    private TextView confirmView2;

    //// type 3 views
    // content
    private TextView content3View;


    // button
    private TextView cancel3View;
    private TextView confirm3View;
    private RelativeLayout type3Layout;

    // data
    private boolean cancelable;
    /**
     * When true, a cancel shows the floating button on dismiss; when false, it hides it.
     */
    private boolean exitOnCancel;
    /**
     * Same choice as exitOnCancel, applied when the dialog ends without a cancel.
     */
    private boolean exitOnDismiss;
    /**
     * 2 and 3 select their own layouts; 0 (the default) or any other value selects the type 1
     * layout.
     */
    private int type;
    /**
     * Optional; every use is null-checked.
     */
    private ThirdSDKDialogInterface callback;

    // fields
    private boolean cancelled;


    /**
     * The back-key setting given to the constructor is replaced on show by the value of
     * setBackCancelable.
     */
    public TipsDialog(Context context) {
        this(context, true);
    }

    public TipsDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        showAnim(new BounceBottomEnter())
                .dismissAnim(new ZoomOutExit())
                .dimEnabled(true);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_tips", mContext), null);
        // common views
        titleView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_title", mContext));
        contentView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_content", mContext));
        cancelView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_cancel", mContext));
        confirmView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_confirm", mContext));

        // type 1 views
        type1Layout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_type1", mContext));

        // type 1 && 2 and type 2 views
        type12Layout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_type12", mContext));
        type2Layout = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_type2", mContext));
        confirmView2 = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_confirm2", mContext));

        //type 3 views
        content3View = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_content3", mContext));

        cancel3View = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_cancel3", mContext));
        confirm3View = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_confirm3", mContext));
        type3Layout = view.findViewById(ResourcesUtils.getID("thirdsdk_rl_type3", mContext));

        return view;
    }


    @Override
    public void setUiBeforeShow() {
        // For example, setType(2) shows the shared row with the type 2 buttons, while setType(7)
        // falls to default and shows the type 1 buttons.
        switch (type) {
            case 2:
                //// visible
                type12Layout.setVisibility(View.VISIBLE);
                type3Layout.setVisibility(View.GONE);
                type1Layout.setVisibility(View.GONE);
                type2Layout.setVisibility(View.VISIBLE);
                break;
            case 3:
                //// visible
                type12Layout.setVisibility(View.GONE);
                type3Layout.setVisibility(View.VISIBLE);

                // Type 3 replaces the constructor's bounce-in enter animation with Tada and keeps
                // the zoom-out exit.
                showAnim(new Tada())
                        .dismissAnim(new ZoomOutExit())
                        .dimEnabled(true);
                break;
            default:
                //// visible
                type12Layout.setVisibility(View.VISIBLE);
                type3Layout.setVisibility(View.GONE);
                type1Layout.setVisibility(View.VISIBLE);
                type2Layout.setVisibility(View.GONE);
                break;
        }
        // A null or empty string leaves the text from the layout in place. Each text is written to
        // every variant's view, so switching the type needs no extra text setup.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
            content3View.setText(content);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
            cancel3View.setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
            confirmView2.setText(confirmText);
            confirm3View.setText(confirmText);
        }

        // Back-key cancel follows setBackCancelable (false by default); outside touch never
        // cancels.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        // This path runs for back-key cancels. The cancel buttons call dismiss() directly, so they
        // report onCancel themselves in onClick rather than through this listener.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (null != callback) {
                    callback.onCancel(TipsDialog.this);
                }
            }
        });

        // All five buttons share onClick, which tells them apart by identity.
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        confirmView2.setOnClickListener(this);
        cancel3View.setOnClickListener(this);
        confirm3View.setOnClickListener(this);
    }

    /**
     * The back key cancels through here; the cancel listener runs only after dismiss, so the flag
     * is set first for dismiss to take the cancel branch.
     */
    @Override
    public void cancel() {
        cancelled = true;
        super.cancel();
    }

    /**
     * The base dismiss runs first; then the floating button is shown or hidden. A cancel ending
     * uses exitOnCancel and any other ending uses exitOnDismiss, and nothing happens unless the
     * float view is enabled.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (cancelled) {
            if (exitOnCancel) {
                if (ThirdSDKManager.getInstance().isFloatViewEnabled()) {

                    FloatButton.show(mContext);
                }
            } else {
                if (ThirdSDKManager.getInstance().isFloatViewEnabled()) {

                    FloatButton.hide(mContext);
                }
            }
        } else {
            if (exitOnDismiss) {
                if (ThirdSDKManager.getInstance().isFloatViewEnabled()) {

                    FloatButton.show(mContext);
                }
            } else {
                if (ThirdSDKManager.getInstance().isFloatViewEnabled()) {

                    FloatButton.hide(mContext);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The flag is set before dismiss() so dismiss takes the cancel branch, and the callback
        // runs after the dialog is already dismissed.
        if (v == cancelView || v == cancel3View) {
            cancelled = true;
            dismiss();
            if (callback != null) {
                callback.onCancel(this);
            }
        } else if (v == confirmView || v == confirmView2 || v == confirm3View) {
            // Confirm is the only place that clears the flag. Before a confirm, a flag left over
            // from an earlier cancel still makes dismiss take the cancel branch.
            cancelled = false;
            dismiss();
            if (callback != null) {
                callback.onConfirm(this);
            }
        }
    }

    public TipsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipsDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TipsDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TipsDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * Read only in setUiBeforeShow, so it must be set before show to apply.
     */
    public TipsDialog setBackCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public boolean isExitOnCancel() {
        return exitOnCancel;
    }

    /**
     * Returns this so it can be chained with the other setters before show.
     */
    public TipsDialog setExitOnCancel(boolean exitOnCancel) {
        this.exitOnCancel = exitOnCancel;
        return this;
    }

    public boolean isExitOnDismiss() {
        return exitOnDismiss;
    }

    public TipsDialog setExitOnDismiss(boolean exitOnDismiss) {
        this.exitOnDismiss = exitOnDismiss;
        return this;
    }

    /**
     * Stored for setUiBeforeShow; changing it after the dialog is shown does not relayout it.
     */
    public TipsDialog setType(int type) {
        this.type = type;
        return this;
    }

    public TipsDialog setCallback(ThirdSDKDialogInterface callback) {
        this.callback = callback;
        return this;
    }
}
