/*
 * Builds the "more" screen with share, rate and privacy policy rows and the installed version
 * name. onCreateView inflates the layout, stores the activity as context, gets the
 * SharedprefrenceClass instance, and then runs init, getCode and setData in that order. init finds
 * the views, getCode fills in the version text and setData attaches this fragment as the click
 * listener, so both of the later calls need the views from init. onClick dispatches on the row id
 * to start a share intent, show the rating dialog or open the privacy policy screen.
 */
package com.mellania.moralshortstoriesinEnglish.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.activity.PrivacyPolicyActivity;
import com.mellania.moralshortstoriesinEnglish.utill.SharedprefrenceClass;
import com.mellania.moralshortstoriesinEnglish.utill.UtillMethods;
import com.google.android.material.snackbar.Snackbar;

public class MoreListFragment extends Fragment implements View.OnClickListener {

    private RelativeLayout mRelative;
    private TextView mTextViewRatingValue, mMoreversion;
    private Context mContext;
    private LinearLayout mlinearprivacy, mlinearterms, mlinearshareapp,
            mlinearrateapp, mlinearsendanerror;
    private View view;
    private SharedprefrenceClass sharedprefrenceClass;
    int count = 0;
    RatingBar rating_bar;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    /**
     * Sends the share text from string resources as a plain-text ACTION_SEND intent. The isAdded
     * and not-removing check keeps requireActivity from throwing while the fragment is detached or
     * being removed.
     */
    private void getShare() {

        if (isAdded() && !isRemoving()) {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, requireActivity().getResources().getString(R.string.share_app_details));
            startActivity(intent);
        }

    }

    private void init(View view) {

        mMoreversion = view.findViewById(R.id.txt_more_version);
        mlinearshareapp = view.findViewById(R.id.linear_shareapp);
        mlinearrateapp = view.findViewById(R.id.linear_rateapp);
        mlinearprivacy = view.findViewById(R.id.linear_privacypolicy);
        mRelative = view.findViewById(R.id.relative);

    }


    private void setData() {
        mlinearshareapp.setOnClickListener(this);
        mlinearrateapp.setOnClickListener(this);
        mlinearprivacy.setOnClickListener(this);

    }


    /**
     * Looks up this app's own PackageInfo with flags 0 and shows its versionName in the version
     * text view, so it must run after init has set mMoreversion.
     */
    public void getCode() {
        PackageInfo pInfo = null;

        try {
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String versionName = pInfo.versionName;
        mMoreversion.setText(versionName);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            case R.id.linear_shareapp:
                getShare();
                // After 1000 ms the share row is made clickable again through a Handler on the
                // current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mlinearshareapp.setClickable(true);
                    }
                }, 1000);
                break;
            case R.id.linear_rateapp:
                // The dialog gets its title from resources and the thanks text, and like the share
                // row this one is set clickable again after 1000 ms.
                UtillMethods.showSayThanksDialog(mContext.getResources().getString(R.string.rate_app_title), getString(R.string.txt_say_thanks), getActivity());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mlinearrateapp.setClickable(true);
                    }
                }, 1000);

                break;
            case R.id.linear_privacypolicy:
                // The privacy policy screen is opened only when a connection is reported;
                // otherwise a long Snackbar anchored on mRelative shows the internet message.
                if (UtillMethods.checkConnection(getActivity())) {
                    startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
                } else
                    Snackbar.make(mRelative, getActivity().getResources().getString(R.string.internetmsg), Snackbar.LENGTH_LONG).show();

                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_more_list, container, false);
        mContext = getActivity();
        sharedprefrenceClass = SharedprefrenceClass.getInstance(getActivity());
        init(view);
        getCode();
        setData();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        count = 0;
        super.onResume();
    }
}
