/*
 * Static helpers the screens call: a network check, a screen-size check, a package-installed
 * probe, the rating dialog and a plain-text share of the app. None of them keeps any state; only
 * the rating dialog writes a preference, through SharedprefrenceClass.
 */
package com.mellania.moralshortstoriesinEnglish.utill;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.mellania.moralshortstoriesinEnglish.R;

/**
 * Helpers shared by the screens: connection and device checks, the rate dialog and app sharing.
 */
public class UtillMethods {

    /**
     * True when the active network is connected.
     */
    public static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network, which is why the null check
        // comes before isConnected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Large and extra-large screens count as tablets.
     */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits of screenLayout; the sizes run from small up to
        // extra-large, so >= LARGE takes in both large and extra-large.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Asks the package manager for the package. NameNotFoundException means it is not installed;
     * any other exception propagates.
     */
    public static boolean appInstalledOrNot(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Asks for a rating. Rating opens this app's store page and records that the app is rated,
     * which hides the home banners ("isRated").
     */
    public static void showSayThanksDialog(String title, String message, final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is saved before the store is opened, so it stays set even if
                        // neither page can be opened.
                        SharedprefrenceClass.saveValueBoolean(activity, "isRated", true);
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + activity.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                        }
                    }
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }

    public static void mainAppShare(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets any Context start the share, not only an activity.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_app_details));
        context.startActivity(share);
    }
}
