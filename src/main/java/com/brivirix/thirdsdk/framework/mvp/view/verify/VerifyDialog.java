/*
 * Collects a real name and an ID number and sends them, with the user name from the stored user
 * info, to a VerifyPresenter. The presenter reports back through onVerifyRealNameSuccess or
 * onVerifyRealNameFail. The submit button is enabled only while both fields are non-empty, and on
 * a failed verification the dialog stays open for another try. Whenever the dialog is dismissed
 * and user info is set, the callback is told of success, and a visitor who has just logged in or
 * switched accounts is shown a visitor tips dialog.
 */
package com.brivirix.thirdsdk.framework.mvp.view.verify;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKUserInfo;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKCallback;
import com.brivirix.thirdsdk.framework.mvp.contract.ThirdSDKVerifyContract;
import com.brivirix.thirdsdk.framework.mvp.presenter.VerifyPresenter;
import com.brivirix.thirdsdk.framework.mvp.view.login.VisitorTipsDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;

/**
 * 用户验证弹框
 * <p>
 * Real-name verification dialog; it passes the entered name and ID number to the presenter and
 * reports completion to the callback when dismissed.
 */

public class VerifyDialog extends BaseDialog implements TextWatcher, View.OnClickListener, ThirdSDKVerifyContract.View {

    // common views
    private FrameLayout backLayout;
    private TextView titleView;
    private FrameLayout closeLayout;

    // content views
    private EditText nameEdit;
    private EditText idCardEdit;
    private TextView verifyButton;

    // data
    private boolean cancelable = true;
    /**
     * Must be set before the verify button is pressed, since onClick reads the user name from it
     * without a null check.
     */
    private ThirdSDKUserInfo userInfo;
    private ThirdSDKCallback callback;

    //// presenter
    private ThirdSDKVerifyContract.Presenter presenter;

    public VerifyDialog(Context context) {
        this(context, true);
    }

    public VerifyDialog(Context context, boolean cancelable) {
        super(context, cancelable);
        // The presenter is given this view so it can deliver results to the two verify callbacks
        // below.
        setPresenter(new VerifyPresenter(this));
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_verify", mContext), null);
        // common views
        backLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_back", mContext));
        titleView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_title", mContext));
        closeLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_close", mContext));

        // content views
        nameEdit = view.findViewById(ResourcesUtils.getID("thirdsdk_et_name", mContext));
        idCardEdit = view.findViewById(ResourcesUtils.getID("thirdsdk_et_id_card_no", mContext));
        verifyButton = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_verify_right_now", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        // The back control is always hidden here, so close is the only header action.
        backLayout.setVisibility(View.GONE);

        if (cancelable) {
            closeLayout.setVisibility(View.VISIBLE);
        } else {
            closeLayout.setVisibility(View.GONE);
        }

        titleView.setText(ResourcesUtils.getStringID("thirdsdk_title_real_name_verify", mContext));

        // Both fields start empty on every show. On the first show the watchers are not yet
        // attached, so the button keeps its layout state until a field changes.
        nameEdit.getText().clear();
        idCardEdit.getText().clear();

        closeLayout.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        nameEdit.addTextChangedListener(this);
        idCardEdit.addTextChangedListener(this);


        // The listener fires on every dismiss, whether from close, back key or successful
        // verification, so the callback cannot tell these apart. With userInfo null, it does
        // nothing.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != userInfo) {
                    if (null != callback) {
                        callback.onSuccess(null, "");
                    }
                    // The visitor tips dialog appears only when the current action is login
                    // success or switch success.
                    if (userInfo.isVisitor() && (UserAction.USER_LOGIN_SUCCESS == ThirdSDKManager.getInstance().getCurrentAction() || UserAction.USER_SWITCH_SUCCESS == ThirdSDKManager.getInstance().getCurrentAction())) {
                        new VisitorTipsDialog(mContext).show();
                    }
                }
            }
        });

        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }


    @Override
    public void onClick(View v) {
        if (v == closeLayout) {
            dismiss();
        } else if (v == verifyButton) {
            // Input is sent as typed; this dialog does not trim or validate it.
            presenter.verifyRealName(mContext, userInfo.getuName(), nameEdit.getText().toString(), idCardEdit.getText().toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Recomputing on every edit keeps the button in step with both fields; a change to either
        // field triggers this.
        updateSubmitState();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void updateSubmitState() {

        // For example, name "a" with an empty ID field disables the button, and filling both
        // enables it.
        if (!TextUtils.isEmpty(nameEdit.getText()) && !TextUtils.isEmpty(idCardEdit.getText())) {
            verifyButton.setEnabled(true);
        } else {
            verifyButton.setEnabled(false);
        }
    }

    /**
     * Controls the close button's visibility and back-key cancel; it must be set before show,
     * and defaults to true.
     */
    public VerifyDialog setClosable(boolean cancelable) {
        // Returns this so it can be chained with the other setters before show.
        this.cancelable = cancelable;
        return this;
    }

    public VerifyDialog setUserInfo(ThirdSDKUserInfo userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public VerifyDialog setCallback(ThirdSDKCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onVerifyRealNameSuccess(ThirdSDKHttpResponse response) {
        ToastUtils.showShort(mContext, response.getMessage());
        // Dismissing here fires the dismiss listener, which sends the success callback and may
        // show the visitor tips dialog.
        dismiss();
    }

    @Override
    public void onVerifyRealNameFail(int code, String message) {
        // Only the server message is shown; the dialog stays open and the input is kept for a
        // retry.
        ToastUtils.showShort(mContext, message);
    }

    @Override
    public void setPresenter(ThirdSDKVerifyContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
