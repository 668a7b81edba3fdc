package com.mellania.moralshortstoriesinEnglish.utill;

import android.app.ProgressDialog;
import android.content.Context;

import com.mellania.moralshortstoriesinEnglish.R;

/**
 * One "please wait" progress dialog at a time, shown while a full-screen ad loads.
 */
public class CPD {
    private static ProgressDialog dialog;

    public static void ShowDialog(Context context) {
        DismissDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.please_wait));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void DismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
