/*
 * Holds state shared across screens: the chosen bitmap, which one screen sets and another reads,
 * and a spinner dialog that is shown over an activity until it is dismissed.
 */
package com.gardatix.airplanephotoframes;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Window;
import android.widget.ProgressBar;

/** Keeps the chosen photo for the frames screen and shows the loading dialog before an ad. */
public class Global extends Application {
    private Bitmap bitmap;
    private Dialog loadingDialog;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void showLoadingDialog(Activity activity) {
        loadingDialog = new Dialog(activity);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(new ProgressBar(activity));
        // Back presses and outside taps can't close it; only dismissLoadingDialog does.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing if no dialog was shown yet or if it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
