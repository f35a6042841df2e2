/*
 * Shows a two-button exit confirmation. onCreateView inflates the layout and caches its views, and
 * setUiBeforeShow reads those cached fields, so it needs onCreateView to have run first; it hides
 * the back and close frames, sets the title and wires the clicks. Cancel and confirm both go to
 * the listener given to setListener, with the dialog itself as the argument. The dialog never
 * dismisses itself, so closing it is up to that listener.
 */
package com.brivirix.thirdsdk.framework.mvp.view.exit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.callback.ThirdSDKDialogInterface;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;

public class ExitDialog extends BaseDialog implements View.OnClickListener {
    private FrameLayout backLayout;
    private TextView titleView;
    private FrameLayout closeLayout;
    private TextView cancelView;
    private TextView confirmView;

    private ThirdSDKDialogInterface listener;


    public ExitDialog(Context context) {
        this(context, true);
    }

    public ExitDialog(Context context, boolean cancelable) {
        super(context, cancelable);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_exit", mContext), null);
        backLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_back", mContext));
        titleView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_title", mContext));
        closeLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_close", mContext));
        cancelView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_cancel", mContext));
        confirmView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_confirm", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        backLayout.setVisibility(View.GONE);
        closeLayout.setVisibility(View.GONE);
        titleView.setText(ResourcesUtils.getStringID("thirdsdk_exit_game", mContext));

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // Only closing by an outside touch is turned off here; back-press cancellation still
        // follows the cancelable flag given to the constructor.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            // With no listener set, both buttons do nothing and the dialog stays open.
            if (listener != null) {
                listener.onCancel(this);
            }
        } else if (v == confirmView) {
            if (listener != null) {
                listener.onConfirm(this);
            }
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor before show.
     */
    public ExitDialog setListener(ThirdSDKDialogInterface listener) {
        this.listener = listener;
        return this;
    }
}
