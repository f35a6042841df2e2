/*
 * Runs a draggable floating button that sits in its own window over an activity and opens a small
 * account, customer service and hide menu. Touch events drive it: a press restores the active
 * look, a drag moves the window and brings up a "drag to hide" panel at the bottom, and a release
 * counts as a click, asks to hide the button when it ends over that panel, or snaps the button to
 * the nearer side edge. A countdown started after each interaction swaps the background for one
 * chosen by the docked side unless the menu is open. Much of the state is static, so the static
 * show and scheduleFadeOut act on the most recently built button, and setParams must be called
 * before the first drag.
 */
package com.brivirix.thirdsdk.floatwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivirix.thirdsdk.dialog.AccountDialog;
import com.brivirix.thirdsdk.dialog.HideFloatDialog;
import com.brivirix.thirdsdk.framework.uitls.ResourcesUtils;
import com.brivirix.thirdsdk.framework.uitls.ScreenUtils;
import com.brivirix.thirdsdk.framework.uitls.SizeUtils;
import com.brivirix.thirdsdk.framework.uitls.Utils;
import com.brivirix.thirdsdk.sdk.ThirdSDK;

public class FloatButton extends LinearLayout implements View.OnClickListener {

    /**
     * Shared by all instances; each reschedule cancels the previous timer, so only the latest
     * countdown can change the background.
     */
    private static CountDownTimer hideTimer;
    /**
     * True means docked at the left edge (x = 0), so the menu opens on its right.
     */
    private static boolean isDockedLeft = true;
    /**
     * While true the fade-out leaves the background alone and the next click closes the menu
     * instead of opening one.
     */
    private static boolean isMenuOpen = false;
    /**
     * Static so the static show and scheduleFadeOut can restyle it; it holds the view of the most
     * recently constructed button.
     */
    private static LinearLayout smallWindow;
    /**
     * Must be an Activity, since onTouchEvent casts it to one; popups and dialogs are also built
     * from it.
     */
    private static Context appContext;
    /**
     * The same object the window was added with, so writing x and y here and calling
     * updateViewLayout moves the button; with top-left gravity they are its top-left corner in
     * pixels.
     */
    private WindowManager.LayoutParams layoutParams;
    private View hideView;
    /**
     * touchOffset is the finger position inside the button at press time, lastRaw the screen
     * position at press time (never updated while moving), raw the latest screen position; raw
     * minus offset keeps the grabbed point under the finger.
     */
    private float rawX, rawY, touchOffsetX, touchOffsetY, lastRawX, lastRawY;
    private PopupWindow leftPopup;
    private PopupWindow rightPopup;
    private HideFloatDialog hideDialog;
    private LinearLayout leftLayout;
    private TextView leftHideText;
    private TextView leftServiceText;
    private TextView leftAccountText;
    private LinearLayout rightLayout;
    private TextView rightAccountText;
    private TextView rightServiceText;
    private TextView rightHideText;
    private View view;

    //拖动到下面隐藏开始
    private WindowManager windowManager;
    /**
     * Parameters for hideView, a separate panel window added only while a drag is in progress.
     */
    private WindowManager.LayoutParams hideLayoutParams;
    private LinearLayout dragToHideLayout;
    private ImageView closeImg;
    private TextView closeTv;
    /**
     * 屏幕宽度
     */
    private int screenWidth;
    /**
     * Read at construction; showHideView refreshes the width before each show, so snapToEdge uses
     * whichever width was read last.
     */
    private int screenHeight;
    /**
     * 隐藏区域宽度,单位：dp
     */
    private final int hideWidth = 130;
    /**
     * 隐藏区域高度,单位：dp
     */
    private final int hideHeight = 90;
    /**
     * 隐藏区域marginBottom,单位：dp
     */
    private final int hideBottomMargin = 30;
    /**
     * 标记“拖动至隐藏”是否已经显示
     */
    private boolean isHideShow = false;
    //拖动到下面隐藏结束

    public static int smallWindowWidth;
    /**
     * Taken from the inflated layout and used by FloatWindowManager as the window size, so they
     * are only set once a button has been constructed.
     */
    public static int smallWindowHeight;

    public FloatButton(Context context) {
        super(context);
        // Static, so constructing a second button replaces the context every instance uses.
        appContext = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Utils.init(context);
        screenWidth = ScreenUtils.getScreenWidth(appContext);
        screenHeight = ScreenUtils.getScreenHeight(appContext);
        initViews();
        initLayoutParams();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        view = LayoutInflater.from(appContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_fw_float_button", appContext), this);
        smallWindow = view.findViewById(ResourcesUtils.getID("thirdsdk_ll_small_window", appContext));
        // Read from the layout parameters rather than measured, so they are known before the view
        // is laid out.
        smallWindowWidth = smallWindow.getLayoutParams().width;
        smallWindowHeight = smallWindow.getLayoutParams().height;
        // 拖动到下面隐藏开始
        hideView = LayoutInflater.from(appContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_fw_drag_to_hide", appContext), null);
        dragToHideLayout = hideView.findViewById(ResourcesUtils.getID("thirdsdk_fw_drag_to_hide_ll", appContext));
        closeImg = hideView.findViewById(ResourcesUtils.getID("thirdsdk_fw_close_img", appContext));
        closeTv = hideView.findViewById(ResourcesUtils.getID("thirdsdk_fw_close_tv", appContext));
        // 拖动到下面隐藏结束
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached through performClick on ACTION_UP when the finger stayed within 12 px of
                // the press point.
                togglePopup();
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // frame is computed on every touch but not used afterwards.
        Rect frame = new Rect();
        ((Activity)appContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Every branch returns true so this view keeps receiving the rest of the gesture.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                smallWindow.setPressed(true); // 拖动时按钮变为按下状态
                // The countdown this restarts is cancelled just below, so the button keeps its
                // active look while held.
                show(appContext); // 设置按钮背景为状态选择器，并重启计时器
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                rawX = event.getRawX();
                rawY = event.getRawY();
                //拖动时，暂停隐藏计时器
                if (hideTimer != null) {
                    // Drag moves call show again, which restarts the countdown, so each move
                    // pushes the fade back by 2.5 s.
                    hideTimer.cancel();
                }
                break;

            case MotionEvent.ACTION_UP:
                smallWindow.setPressed(false);
                // Runs on every release before the tap test and checks only the release point; it
                // removes the hide panel in either case.
                handleRelease(event.getRawX(), event.getRawY());
                // The test compares with the press point, not the previous move: pressing at (100,
                // 500) and releasing at (108, 510) moves 8 and 10 px, both within 12, so it counts
                // as a click even if the finger wandered further in between.
                if (Math.abs(event.getRawX() - lastRawX) <= 12 && Math.abs(event.getRawY() - lastRawY) <= 12) {
                    performClick();
                } else {
                    snapToEdge(rawX - touchOffsetX, rawY - touchOffsetY);
                }
                //重新打开隐藏计时器
                scheduleFadeOut();
                break;

            case MotionEvent.ACTION_MOVE:
                show(appContext);
                rawX = event.getRawX();
                rawY = event.getRawY();
                // 过滤噪音移动
                if (!(Math.abs(event.getRawX() - lastRawX) <= 12 && Math.abs(event.getRawY() - lastRawY) <= 12)) {
                    // Until the finger is more than 12 px from the press point on either axis the
                    // window stays put, so a jittery tap does not move the button.
                    moveTo(rawX - touchOffsetX, rawY - touchOffsetY);
                }
                //隐藏弹框
                dismissPopups(false);
                //未显示“拖动至隐藏”，则显示
                //显示后再移动，则更新位置
                showHideView(lastRawX, rawX, lastRawY, rawY);
                // Only repaints once showHideView has added the panel, which happens at most once
                // per drag because isHideShow blocks further adds.
                updateHideView(rawX, rawY);
                break;

            case MotionEvent.ACTION_CANCEL:
                smallWindow.setPressed(false);
                // A cancelled gesture removes the panel but neither snaps nor clicks, leaving the
                // button where the last move put it.
                hideHideView();
                scheduleFadeOut();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Needed before any drag or release, because moveTo and snapToEdge write straight into these
     * parameters.
     */
    public void setParams(WindowManager.LayoutParams params) {
        layoutParams = params;
    }

    /**
     * 初始化“拖动隐藏”布局
     */
    private void initLayoutParams() {
        // A panel window that takes no focus and lets touches outside it pass on, so the ongoing
        // drag on the button is not taken over.
        hideLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.RGBA_8888);
        hideLayoutParams.gravity = Gravity.BOTTOM;
        hideLayoutParams.width = screenWidth;
        hideLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 显示”拖动隐藏“布局窗口
     */
    private void showHideView(float downX, float upX, float downY, float upY) {

        //如果已经显示，或者参数、context未初始化，则不处理
        if (isHideShow || hideLayoutParams == null || appContext == null) {
            return;
        }

        //获取当前屏幕宽度，兼容横屏
        screenWidth = ScreenUtils.getScreenWidth(appContext);
        // Re-read on each show so a rotation since construction gives the panel the current width.
        hideLayoutParams.width = screenWidth;

        //获取屏幕高度
        int currentScreenHeight = ScreenUtils.getScreenHeight(appContext);

        boolean isShow = false;

        if ((Math.abs(downX - upX) > 12 || Math.abs(downY - upY) > 12)) {
            // The dp limits scale with density; at density 3, 10 dp is 30 px and 35 dp is 105 px.
            // In portrait on a 2340 px tall screen, moving 20 px sideways and ending at y = 2300
            // does not show the panel, since 20 is not over 30 and 2300 lies within 105 px of the
            // bottom.
            if (appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏：上下移动超过10dp即显示
                if (Math.abs(downY - upY) > SizeUtils.dp2px(appContext, 10)) {
                    isShow = true;
                } else {
                    //左右两侧35dp以内不亮起
                    if (upX < SizeUtils.dp2px(appContext, 35) ||
                            upX > (screenWidth - SizeUtils.dp2px(appContext, 35))) {
                        isShow = false;
                    } else {
                        isShow = true;
                    }
                }
            } else {
                //竖屏：左右移动超过10dp即显示
                if (Math.abs(downX - upX) > SizeUtils.dp2px(appContext, 10)) {
                    isShow = true;
                } else {
                    //上下两侧35dp以内不亮起
                    if (upY < SizeUtils.dp2px(appContext, 35) ||
                            upY > (currentScreenHeight - SizeUtils.dp2px(appContext, 35))) {
                        isShow = false;
                    } else {
                        isShow = true;
                    }
                }
            }
        }

        // Adding the same view twice throws, which isHideShow prevents until hideHideView removes
        // it.
        if (isShow) {
            //目标区域的位置和大小
            FrameLayout.LayoutParams hideDragLayoutParams = (FrameLayout.LayoutParams) dragToHideLayout.getLayoutParams();
            // Sized with the same dp values isInHideArea uses, so the drawn box and the hit test
            // line up.
            hideDragLayoutParams.width = SizeUtils.dp2px(appContext, hideWidth);
            hideDragLayoutParams.height = SizeUtils.dp2px(appContext, hideHeight);
            hideDragLayoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(appContext, hideBottomMargin));

            //添加到视图中，并标记为已显示
            windowManager.addView(hideView, hideLayoutParams);
            isHideShow = true;
        }
    }

    /**
     * 更新”拖动至隐藏“布局到对应位置
     */
    private void updateHideView(float upX, float upY) {
        //如果未显示，或者参数、context未初始化，则不处理
        if (!isHideShow || hideLayoutParams == null || appContext == null) {
            return;
        }

        //点是否在区域内
        boolean isIn = isInHideArea(upX, upY);
        //如果点在区域内，更换背景，使之变亮，反之相反
        if (isIn) {
            closeImg.setImageResource(ResourcesUtils.getDrawableID("thirdsdk_fw_hide_closing", appContext));
            closeTv.setTextColor(Color.parseColor("#EC6B62"));
        } else {
            closeImg.setImageResource(ResourcesUtils.getDrawableID("thirdsdk_fw_hide_close", appContext));
            closeTv.setTextColor(Color.WHITE);
        }

        //更新视图
        windowManager.updateViewLayout(hideView, hideLayoutParams);
    }

    /**
     * 隐藏“拖动至隐藏”布局窗口
     */
    private void hideHideView() {
        // Does nothing when the panel is not shown, so every release and cancel can call it.
        if (hideLayoutParams == null) {
            return;
        }
        if (!isHideShow) {
            return;
        }
        windowManager.removeView(hideView);
        isHideShow = false;
    }

    /**
     * 判断触摸位置是否在“拖动至隐藏”区域
     */
    private boolean isInHideArea(float xPosition, float yPosition) {
        //区域边框线
        int hideLayoutWidth = SizeUtils.dp2px(appContext, hideWidth);//宽度px
        int hideLayoutHeight = SizeUtils.dp2px(appContext, hideHeight);//高度px
        int bottomMargin = SizeUtils.dp2px(appContext, hideBottomMargin);//底部距离px
        //区域边框横坐标
        int xLeft = ScreenUtils.getScreenWidth(appContext) / 2 - hideLayoutWidth / 2;//左边线
        int xMid = ScreenUtils.getScreenWidth(appContext) / 2;//中间线
        int xRight = xMid + hideLayoutWidth / 2;//右边线
        //区域边框纵坐标
        int yBottom = ScreenUtils.getScreenHeight(appContext) - hideLayoutHeight - bottomMargin;//上边线坐标

        //判断触摸位置是否在”拖动至隐藏“区域
        return xPosition > xLeft && xPosition < xRight && //x轴判断
                yPosition > yBottom && yPosition < yBottom + hideLayoutHeight;//y轴判断
    }

    /**
     * 释放时，处理”拖动至隐藏“显示的隐藏按钮
     */
    private void handleRelease(float xPosition, float yPosition) {
        // Only a release inside the box asks for confirmation through the hide dialog.
        if (!isInHideArea(xPosition, yPosition)) {
            hideHideView();
        } else {
            hideHideView();
            //显示隐藏弹框
            if (hideDialog == null) {
                hideDialog = new HideFloatDialog(appContext);
            }
            // One dialog is reused; a showing one is dismissed first and then shown again.
            if (hideDialog.isShowing()) {
                hideDialog.dismiss();
            }
            hideDialog.show();
        }
    }
    // 拖动到下面隐藏结束

    private void moveTo(float x, float y) {
        // Coordinates are truncated to whole pixels.
        layoutParams.x = (int) x;
        layoutParams.y = (int) y;
        windowManager.updateViewLayout(this, layoutParams);
    }

    private void snapToEdge(float x, float y) {
        layoutParams.x = (int) x;
        layoutParams.y = (int) y;
        // The window's left corner, not its centre, decides the side: with a 1080 px width, x =
        // 600 becomes 1080 and docks right, x = 400 becomes 0 and docks left.
        if (layoutParams.x < screenWidth / 2) {
            layoutParams.x = 0;
            isDockedLeft = true;
        } else {
            layoutParams.x = screenWidth;
            isDockedLeft = false;
        }
        windowManager.updateViewLayout(this, layoutParams);
    }

    public static void scheduleFadeOut() {
        if (hideTimer != null) {
            hideTimer.cancel();
        }

        // 2500 ms in total; the 1 s ticks do nothing, only onFinish matters.
        hideTimer = new CountDownTimer(2500, 1000) {

            @Override
            public void onTick(long l) {
                // not needed
            }

            @Override
            public void onFinish() {
                // Closing the menu reschedules this timer through the popup's dismiss listener, so
                // the fade then follows.
                if (!isMenuOpen) {
                    if (isDockedLeft) {
                        smallWindow.setBackgroundResource(ResourcesUtils.getDrawableID("thirdsdk_float_button_right", appContext));
                    } else {
                        smallWindow.setBackgroundResource(ResourcesUtils.getDrawableID("thirdsdk_float_button_left", appContext));
                    }
                }
            }

        };
        hideTimer.start();
    }

    /**
     * The side recorded by the last snapToEdge picks the popup; docked left is the initial state.
     */
    public void togglePopup() {
        if (isMenuOpen) {
            dismissPopups(false);
        } else {
            if (isDockedLeft) {
                showLeftPopup();
                isMenuOpen = true;
            } else {
                showRightPopup();
                isMenuOpen = true;
            }
        }
    }

    private void dismissPopups(boolean isOpen) {
        if (leftPopup != null) {
            leftPopup.dismiss();
        }

        if (rightPopup != null) {
            rightPopup.dismiss();
        }
        // The argument becomes the new isMenuOpen; every shown call passes false.
        isMenuOpen = isOpen;
    }

    /**
     * Adds the window only if FloatWindowManager has no button, then sets the pressed-state
     * selector background and restarts the countdown.
     */
    public static void show(Context context) {
        FloatWindowManager.show(context);
        smallWindow.setBackgroundResource(ResourcesUtils.getDrawableID("thirdsdk_selector_float_button_status", context));
        scheduleFadeOut();
    }

    /**
     * Only removes the window; the fade timer is not cancelled here.
     */
    public static void hide(Context context) {
        FloatWindowManager.hide(context);
    }

    @Override
    public void onClick(View v) {
        // Each popup has its own three text views, so both sets are matched: hide items share the
        // reused dialog, service items call the SDK, and account items open a new dialog each
        // time.
        if (v == leftHideText) { // 隐藏按钮
            if (hideDialog == null) {
                hideDialog = new HideFloatDialog(appContext);
            }
            if (hideDialog.isShowing()) {
                hideDialog.dismiss();
            }
            hideDialog.show();
        } else if (v == rightHideText) { // 隐藏按钮
            if (hideDialog == null) {
                hideDialog = new HideFloatDialog(appContext);
            }
            if (hideDialog.isShowing()) {
                hideDialog.dismiss();
            }
            hideDialog.show();
        } else if (v == rightServiceText) {
            ThirdSDK.getInstance().openCustomerService();
        } else if (v == leftServiceText) {
            ThirdSDK.getInstance().openCustomerService();
        } else if (v == leftAccountText) {
            new AccountDialog(appContext).show();
        } else if (v == rightAccountText) {
            new AccountDialog(appContext).show();
        }
    }

    private void showLeftPopup() {
        // The popup view and its text fields are rebuilt on every open, replacing the references
        // onClick compares against.
        View view = LayoutInflater.from(appContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_popwindow_left", appContext), null);
        leftAccountText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_account_left", appContext));
        leftServiceText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_customer_service_left", appContext));
        leftHideText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_hide_left", appContext));

        leftAccountText.setOnClickListener(this);
        leftServiceText.setOnClickListener(this);
        leftHideText.setOnClickListener(this);
        leftPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Any dismissal, including through dismissPopups, clears the open flag and restarts the
        // fade countdown.
        leftPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isMenuOpen = false;
                scheduleFadeOut();
            }
        });
        leftPopup.setBackgroundDrawable(getResources().getDrawable(ResourcesUtils.getDrawableID("thirdsdk_bg_ll_transparent", appContext)));
        // Placed against the start side of the window holding smallWindow, 40 dp inward, beside a
        // button docked at x = 0.
        leftPopup.showAtLocation(smallWindow, Gravity.START, SizeUtils.dp2px(appContext, 40), 0);
    }

    private void showRightPopup() {

        View view = LayoutInflater.from(appContext).inflate(ResourcesUtils.getLayoutID("thirdsdk_layout_popwindow_right", appContext), null);
        rightHideText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_hide_right", appContext));
        rightServiceText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_customer_service_right", appContext));
        rightAccountText = view.findViewById(ResourcesUtils.getID("thirdsdk_tv_account_right", appContext));
        rightHideText.setOnClickListener(this);
        rightServiceText.setOnClickListener(this);
        rightAccountText.setOnClickListener(this);
        rightPopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isMenuOpen = false;
                scheduleFadeOut();
            }
        });

        rightPopup.setBackgroundDrawable(getResources().getDrawable(ResourcesUtils.getDrawableID("thirdsdk_bg_ll_transparent", appContext)));
        // Mirror of the left popup, placed 40 dp in from the end side for a button docked at the
        // right edge.
        rightPopup.showAtLocation(smallWindow, Gravity.END, SizeUtils.dp2px(appContext, 40), 0);
    }

}
