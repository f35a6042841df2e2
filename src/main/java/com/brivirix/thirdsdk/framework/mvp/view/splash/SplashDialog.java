/*
 * Shows a full-screen splash image in a dialog that the user cannot cancel, then dismisses itself
 * after a countdown and notifies a listener. onCreate builds the ImageView and installs the
 * dismiss hook. onAttachedToWindow loads the image for the current orientation and starts the
 * timer, so the countdown begins only once the dialog's window is attached. The listener is called
 * from the dismiss listener, so any dismiss of this dialog, whether from the timer or elsewhere,
 * reports the splash as finished.
 */
package com.brivirix.thirdsdk.framework.mvp.view.splash;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivirix.thirdsdk.framework.uitls.ThirdSDKUtils;
import com.brivirix.thirdsdk.sdk.ThirdSDK;

import java.io.File;

public class SplashDialog extends Dialog {

    private static final int DEFAULT_SPLASH_TIME = 2500;

    private Context context;
    private ImageView imageView;
    private OnSplashFinishListener listener;

    public SplashDialog(Context context, OnSplashFinishListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getContext().setTheme(android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        setCanceledOnTouchOutside(false);
        // The back key cannot close the splash, so within this class only the timer's dismiss ends
        // it.
        setCancelable(false);
        // Finishing is tied to dismiss rather than to the timer, so an external dismiss() also
        // reaches onSplashFinish.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onSplashFinish();
                }
            }
        });

        setContentView(imageView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Bitmap bitmap;

        // Only portrait picks the portrait asset; every other orientation value falls through to
        // the landscape image.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            bitmap = ThirdSDKUtils.getImageFromAssetsFile(context, "splash" + File.separator + "third_splash_port.jpg");
        } else {
            bitmap = ThirdSDKUtils.getImageFromAssetsFile(context, "splash" + File.separator + "third_splash_land.jpg");
        }
        imageView.setImageBitmap(bitmap);

        int splashTime = ThirdSDK.getInstance().getSdkInfo().getSplashTime();

        // A configured time of zero or less falls back to 2500 ms: a value of 0 gives 2500, while
        // 3000 gives 3000. The 1000 ms tick interval has no effect because onTick is empty.
        new CountDownTimer(splashTime <= 0 ? DEFAULT_SPLASH_TIME : splashTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // This dismiss fires the OnDismissListener set in onCreate, which calls
                // onSplashFinish.
                dismiss();
            }
        }.start();
    }

    public interface OnSplashFinishListener {
        void onSplashFinish();
    }
}
