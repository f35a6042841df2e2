/*
 * Lets a user sign in with an account name and password, either typed or picked from accounts
 * saved in AccountStore; these fill a dropdown list, and the first entry prefills the fields. The
 * caller sets the listener and login type before show. onCreateView caches the views that
 * setUiBeforeShow then configures, and a login click hands the field values to the presenter,
 * whose answers come back through onLoginSuccess or onLoginFail to close the loading indicator,
 * record the outcome and report failures. A dismiss listener reports closing the dialog as a login
 * or switch cancel unless another step has already moved the current action on.
 */
package com.brivirix.thirdsdk.framework.mvp.view.login;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirix.thirdsdk.framework.account.AccountStore;
import com.brivirix.thirdsdk.framework.account.LoadingManager;
import com.brivirix.thirdsdk.framework.account.LoginManager;
import com.brivirix.thirdsdk.framework.api.user.UserAction;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKHttpResponse;
import com.brivirix.thirdsdk.framework.bean.ThirdSDKUserInfo;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKCallback;
import com.brivirix.thirdsdk.framework.callback.ThirdSDKUserListener;
import com.brivirix.thirdsdk.framework.constant.ApiUrls;
import com.brivirix.thirdsdk.framework.mvp.contract.ThirdSDKLoginContract;
import com.brivirix.thirdsdk.framework.mvp.presenter.LoginPresenter;
import com.brivirix.thirdsdk.framework.mvp.view.password.FindPasswordDialog;
import com.brivirix.thirdsdk.framework.mvp.view.register.RegisterPhoneDialog;
import com.brivirix.thirdsdk.framework.mvp.view.web.WebDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.SizeUtils;
import com.brivirix.thirdsdk.framework.uitls.ToastUtils;
import com.brivirix.thirdsdk.framework.widget.dialog.BaseDialog;
import com.brivirix.thirdsdk.sdk.ThirdSDKManager;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AccountLoginDialog extends BaseDialog implements TextWatcher, View.OnClickListener, ThirdSDKLoginContract.View {
    private FrameLayout backLayout;
    private TextView titleView;
    private TextView privacyView;
    private TextView helpView;
    private EditText accountEdit;
    private FrameLayout dropdownLayout;
    private ImageView dropdownIcon;
    private RelativeLayout accountLayout;
    private EditText passwordEdit;
    private FrameLayout passwordToggleLayout;
    private ImageView passwordToggleIcon;
    private RelativeLayout passwordLayout;
    private ListView accountList;
    private CheckedTextView agreeCheck;
    private TextView protocolView;
    private TextView loginButton;
    private TextView registerView;
    private TextView findPasswordView;
    private TextView copyrightView;

    /**
     * Loaded in setUiBeforeShow and handed to AccountAdapter as the same list object, so removing
     * an entry here also removes it from the dropdown once notifyDataSetChanged runs.
     */
    private ArrayList<ThirdSDKUserInfo> savedUsers;
    /**
     * Set only by setLoginType and never changed afterwards; it chooses the success and failure
     * branches and is passed on to the register and find-password dialogs.
     */
    private UserAction initialType;
    /**
     * Starts equal to initialType and moves to a success, failure, register or find-password value
     * as the flow goes on; the dismiss listener reports a cancel only while it still holds
     * USER_SWITCH or USER_LOGIN.
     */
    private UserAction currentType;
    private ThirdSDKUserListener userListener;

    /**
     * Both flags start false, so the first dropdown click shows the list and the password starts
     * masked.
     */
    private boolean dropdownExpanded;
    private boolean passwordVisible;
    private ThirdSDKLoginContract.Presenter presenter;

    public AccountLoginDialog(Context context) {
        this(context, true);
    }

    public AccountLoginDialog(Context context, boolean cancelable) {
        super(context, cancelable);

        // Created in the constructor, so a presenter is already in place before any login click
        // can reach presenter.login.
        this.setPresenter(new LoginPresenter(this));
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_login_account", mContext), null);
        backLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_back", mContext));
        titleView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_title", mContext));
        privacyView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_privacy_protection", mContext));
        helpView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_help", mContext));
        accountEdit = view.findViewById(ResourcesUtils.getID("thirdsdk_et_account", mContext));
        dropdownLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_dropdown", mContext));
        dropdownIcon = view.findViewById(ResourcesUtils.getID("thirdsdk_iv_dropdown", mContext));
        accountLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_rl_account", mContext));
        passwordEdit = view.findViewById(ResourcesUtils.getID("thirdsdk_et_password", mContext));
        passwordToggleLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_password_show", mContext));
        passwordToggleIcon = view.findViewById(ResourcesUtils.getID("thirdsdk_iv_password_show", mContext));
        passwordLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_rl_password", mContext));
        accountList = view.findViewById(ResourcesUtils.getID("thirdsdk_lv_account", mContext));
        agreeCheck = view.findViewById(ResourcesUtils.getID("thirdsdk_ctv_login_agree", mContext));
        protocolView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_login_protocol", mContext));
        loginButton = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_login_right_now", mContext));
        registerView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_register_account", mContext));
        findPasswordView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_find_password", mContext));
        copyrightView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_all_right", mContext));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        backLayout.setVisibility(View.GONE);
        titleView.setText(ResourcesUtils.getStringID("thirdsdk_login_account", mContext));
        // passwordVisible is still false here, so this applies the masked input type and the
        // show-password icon.
        updatePasswordVisibility();

        Drawable orange = mContext.getResources().getDrawable(ResourcesUtils.getDrawableID("thirdsdk_bg_cb_orange", mContext));
        // setCompoundDrawables draws nothing for a drawable without bounds, so the checkbox image
        // gets an explicit 11dp by 11dp square.
        orange.setBounds(0, 0, SizeUtils.dp2px(mContext, 11.0F), SizeUtils.dp2px(mContext, 11.0F));
        agreeCheck.setCompoundDrawables(orange, null, null, null);

        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());
        // The year comes from the current date formatted with the yyyy pattern, so the notice
        // follows the device clock.
        copyrightView.setText(String.format(Locale.getDefault(), "©%s.All rights reserved.", format.format(new Date())));

        privacyView.setOnClickListener(this);
        helpView.setOnClickListener(this);
        dropdownLayout.setOnClickListener(this);
        passwordToggleLayout.setOnClickListener(this);
        agreeCheck.setOnClickListener(this);
        protocolView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerView.setOnClickListener(this);
        findPasswordView.setOnClickListener(this);
        // The watchers are added before the saved account is copied into the fields below, so that
        // setText already runs updateLoginButtonState and enables the login button when the saved
        // entry has both a name and a password.
        accountEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Register, find-password, success and failure paths all change currentType before
                // the dialog closes, so only a close while still in the switch or login state
                // counts as a cancel.
                if (UserAction.USER_SWITCH == currentType) {
                    userListener.onSwitchCancel();
                } else if (UserAction.USER_LOGIN == currentType) {
                    userListener.onLoginCancel();
                }
            }
        });

        savedUsers = AccountStore.getAllAccounts(mContext);
        final AccountAdapter adapter = new AccountAdapter(mContext, savedUsers);
        adapter.setItemClickListener(new AccountAdapter.ItemClickListener() {
            @Override
            public void onDeleteClick(View view) {
                if (!savedUsers.isEmpty()) {
                    // The tag holds the row index set in getView, and it indexes savedUsers
                    // directly because the adapter shows that very list.
                    int index = (Integer) view.getTag();
                    // Visitor entries are cleared through clearVisitor and other entries through
                    // removeAccount; either way the entry is then taken out of the shared list.
                    if (savedUsers.get(index).isVisitor()) {
                        AccountStore.clearVisitor(mContext);
                        savedUsers.remove(index);
                    } else {
                        AccountStore.removeAccount(mContext, savedUsers.get(index));
                        savedUsers.remove(index);
                    }

                    adapter.notifyDataSetChanged();

                    // After a delete the fields follow the new first entry: deleting row 0 of
                    // three accounts leaves two and fills the fields with what was row 1, while
                    // deleting the only one clears both fields and the remembered last account.
                    if(savedUsers.size() == 0){
                        LoginManager.getInstance().clearLastAccount(mContext);
                        passwordEdit.setText("");
                        accountEdit.setText("");
                    } else {
                        accountEdit.setText(savedUsers.get(0).getvName());
                        passwordEdit.setText(savedUsers.get(0).getPwd());
                    }
                }
            }
        });
        accountList.setAdapter(adapter);
        // With saved accounts the first one is prefilled, and tapping a row copies that row's name
        // and password; with none, the fields stay empty and no row listener is set.
        if (null != savedUsers && !savedUsers.isEmpty()) {
            accountEdit.setText(savedUsers.get(0).getvName());
            passwordEdit.setText(savedUsers.get(0).getPwd());
            accountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    accountEdit.setText(savedUsers.get(i).getvName());
                    passwordEdit.setText(savedUsers.get(i).getPwd());
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v == privacyView) {
            new WebDialog(mContext).setUrl(ApiUrls.privacyUrl).show();
        } else if (v == helpView) {
            new WebDialog(mContext).setUrl(ApiUrls.helpUrl).show();
        } else if (v == dropdownLayout) {
            // rotation takes absolute angles, so the arrow turns 0 to 180 on the first open, 180
            // to 360 on close, and back from 360 to 180 on the next open; 360 looks the same as 0.
            dropdownExpanded = !dropdownExpanded;
            if (dropdownExpanded) {
                accountList.setVisibility(View.VISIBLE);
                dropdownIcon.animate().rotation(180);
            } else {
                accountList.setVisibility(View.GONE);
                dropdownIcon.animate().rotation(360);
            }
        } else if (v == passwordToggleLayout) {
            passwordVisible = !passwordVisible;
            updatePasswordVisibility();
            // Changing the input type can move the caret, so it is put back after the last
            // character.
            passwordEdit.setSelection(passwordEdit.getText().length());
        } else if (v == agreeCheck) {
            agreeCheck.toggle();
        } else if (v == protocolView) {
            new WebDialog(mContext).setUrl(ApiUrls.agreementUrl).show();
        } else if (v == loginButton) {
            // An unticked agreement box stops the login with a short toast asking the user to tick
            // the user agreement, and no request is sent.
            if(!agreeCheck.isChecked()){
                ToastUtils.showShort(mContext, "请勾选用户协议");
                return;
            }
            // The loading indicator opened here is closed either in the success callback inside
            // onLoginSuccess or in onLoginFail.
            LoadingManager.getInstance().show(mContext);
            presenter.login(mContext, accountEdit.getText().toString(), passwordEdit.getText().toString());
        } else if (v == registerView) {
            // The next dialog gets the same listener and initialType; currentType changes before
            // dismiss, so the dismiss listener reports no cancel for this hand-off.
            new RegisterPhoneDialog(mContext).setUserListener(userListener).setCallbackType(initialType).show();
            currentType = UserAction.USER_REGISTER_PHONE;
            dismiss();
        } else if (v == findPasswordView) {
            new FindPasswordDialog(mContext).setUserListener(userListener).setRequestType(initialType).show();
            currentType = UserAction.USER_FIND_PASSWORD;
            dismiss();
        }
    }

    /**
     * Switches between visible and masked password input and shows the icon for the opposite
     * action: the hide icon while the text is visible, the show icon while it is masked.
     */
    private void updatePasswordVisibility() {
        if (passwordVisible) {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordToggleIcon.setImageResource(ResourcesUtils.getDrawableID("thirdsdk_icon_password_hide", mContext));
        } else {
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordToggleIcon.setImageResource(ResourcesUtils.getDrawableID("thirdsdk_icon_password_show", mContext));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        updateLoginButtonState();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Runs on every change to either field; the button is enabled only when both account and
     * password are non-empty.
     */
    private void updateLoginButtonState() {
        if (TextUtils.isEmpty(accountEdit.getText()) || TextUtils.isEmpty(passwordEdit.getText())) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
        }
    }

    @Override
    public void setPresenter(ThirdSDKLoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRegisterVisitorSuccess(ThirdSDKHttpResponse response) {

    }

    @Override
    public void onRegisterVisitorFail(int code, String msg) {

    }

    @Override
    public void onLoginSuccess(ThirdSDKHttpResponse response) {
        // The typed password goes to LoginManager together with the server response; only when its
        // callback succeeds is the outcome recorded and the dialog closed, and its failure takes
        // the same path as a failed request.
        LoginManager.getInstance().onLoginResponse(mContext, passwordEdit.getText().toString(), response, new ThirdSDKCallback() {
            @Override
            public void onSuccess(Bundle bundle, String msg) {
                LoadingManager.getInstance().dismiss();
                // currentType gets a success value before dismiss, so the dismiss listener reports
                // no cancel; with any other initialType nothing is recorded, but the dialog still
                // closes.
                if (UserAction.USER_SWITCH == initialType) {
                    ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_SWITCH_SUCCESS);
                    currentType = UserAction.USER_SWITCH_SUCCESS;
                } else if (UserAction.USER_LOGIN == initialType) {
                    ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_LOGIN_SUCCESS);
                    currentType = UserAction.USER_LOGIN_SUCCESS;
                }
                AccountLoginDialog.this.dismiss();
            }

            @Override
            public void onFailed(int code, String msg) {
                onLoginFail(code, msg);
            }
        });
    }

    @Override
    public void onLoginFail(int code, String msg) {
        LoadingManager.getInstance().dismiss();
        ToastUtils.showShort(mContext, msg);
        // The toast always shows, but the action is recorded and the listener told only when a
        // listener is set and initialType is a switch or a login; the dialog stays open for
        // another attempt.
        if (null != userListener) {
            if (UserAction.USER_SWITCH == initialType) {
                ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_SWITCH_FAIL);
                currentType = UserAction.USER_SWITCH_FAIL;
                userListener.onSwitchFail(msg);
            } else if (UserAction.USER_LOGIN == initialType) {
                ThirdSDKManager.getInstance().setCurrentAction(UserAction.USER_LOGIN_FAIL);
                currentType = UserAction.USER_LOGIN_FAIL;
                userListener.onLoginFail(msg);
            }
        }
    }

    public AccountLoginDialog setUserListener(ThirdSDKUserListener listener) {
        this.userListener = listener;
        return this;
    }

    /**
     * Sets both types together, so a close before any login is reported as a cancel of this type.
     */
    public AccountLoginDialog setLoginType(UserAction type) {
        this.initialType = type;
        currentType = type;
        return this;
    }

    /**
     * Builds the dropdown rows over the list it is given, without copying it, and forwards every
     * delete-button click to the one ItemClickListener the dialog sets.
     */
    private static class AccountAdapter extends BaseAdapter implements View.OnClickListener {
        public interface ItemClickListener {
            void onDeleteClick(View view);
        }

        private LayoutInflater inflater;
        private WeakReference<Context> contextRef;
        private List<ThirdSDKUserInfo> users;
        private ItemClickListener itemClickListener;

        AccountAdapter(Context context, List<ThirdSDKUserInfo> users) {
            this.contextRef = new WeakReference<>(context);
            this.users = users;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return null != users ? users.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null instead of throwing when there is no list or the position is past its
            // end.
            return null != users && position < users.size() ? users.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            if (null == convertView) {
                convertView = inflater.inflate(ResourcesUtils.getLayoutID("thirdsdk_item_login_account", contextRef.get()), parent, false);
                holder = new ItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            holder.accountView.setText(users.get(position).getvName());
            // Rows are recycled through convertView, so both branches set selection and height;
            // otherwise a reused row could keep row 0's 48dp height. Row 0, the entry prefilled
            // into the fields, is selected and 48dp tall, and the other rows are 35dp.
            if (position == 0) {
                holder.accountView.setSelected(true);
                ViewGroup.LayoutParams lp =  holder.accountView.getLayoutParams();
                lp.height = SizeUtils.dp2px(contextRef.get(), 48.0F);
                holder.accountView.setLayoutParams(lp);
            } else {
                holder.accountView.setSelected(false);
                ViewGroup.LayoutParams lp =  holder.accountView.getLayoutParams();
                lp.height = SizeUtils.dp2px(contextRef.get(), 35.0F);
                holder.accountView.setLayoutParams(lp);
            }

            // the delete button carries its row index for the click callback
            holder.deleteView.setTag(position);
            // The adapter itself listens to every row's delete button, so that tag is the only way
            // onDeleteClick can tell the rows apart.
            holder.deleteView.setOnClickListener(this);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            if (null != itemClickListener) {
                itemClickListener.onDeleteClick(v);
            }
        }

        public void setItemClickListener(ItemClickListener listener) {
            this.itemClickListener = listener;
        }

        /**
         * Holds a row's views once per inflated row, so recycled rows skip the findViewById
         * lookups.
         */
        static class ItemHolder {
            TextView accountView;
            FrameLayout deleteView;
            RelativeLayout itemLayout;

            ItemHolder(View view) {
                accountView = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_account", view.getContext()));
                deleteView = view.findViewById(ResourcesUtils.getID("thirdsdk_fl_delete", view.getContext()));
                itemLayout = view.findViewById(ResourcesUtils.getID("thirdsdk_rl_item", view.getContext()));
            }
        }
    }
}
