/*
 * Shows the screen reached after a story is shared: on creation it reads the story's title,
 * content and moral from the intent extras and immediately opens the system share sheet with them
 * as plain text. While that screen is up it may load a native ad into a card, but only when
 * UtillMethods.checkConnection reports a connection. Leaving, by the custom back button or the
 * system back key, goes through adsshow. That method starts loading an interstitial and arms a
 * 3-second fallback that closes the activity. If the ad loads first it cancels the fallback and
 * shows itself, and every ad callback ends in finish().
 */
package com.mellania.moralshortstoriesinEnglish.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.database.DatabaseHelper;
import com.mellania.moralshortstoriesinEnglish.utill.CPD;
import com.mellania.moralshortstoriesinEnglish.utill.SharedprefrenceClass;
import com.mellania.moralshortstoriesinEnglish.utill.UtillMethods;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class ThankYouActivity extends AppCompatActivity {

    /**
     * Story text from the "shareContent" extra; it goes between the title and the moral in the
     * shared message.
     */
    String content;
    private static final String TAG = "ThankYou Activity";
    private CardView mCardViewLinearNativeAds;
    DatabaseHelper mDatabaseHelper;
    /**
     * Never null after init, which turns a missing "shareMoral" extra into "", so getShare can
     * call equals on it.
     */
    String moral;
    private LinearLayout mLinearback;
    private TextView mtitle;
    int pos;
    ProgressDialog progress;
    String title;
    int val;
    int valFavStory;
    int valStory;
    /**
     * Shared by adsshow, which posts the 3-second fallback on it, and onAdLoaded, which clears
     * that fallback so the activity is not finished before the ad shows.
     */
    Handler handler;
    /**
     * Null until a load succeeds, and reset to null on a failed load, a failed show or dismissal;
     * showInterstitial finishes at once while it is null.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Loads the interstitial asynchronously. Nothing is shown here; the load callback calls
     * showInterstitial itself, so the caller only needs to arm its own timeout.
     */
    private void createInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.Moral_Story_FullScreen_Share_Ad_Id), adRequest, new InterstitialAdLoadCallback() {
            public void onAdFailedToLoad(@NonNull LoadAdError errorAd) {
                ThankYouActivity.this.mInterstitialAd = null;
            }

            public void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                ThankYouActivity.this.mInterstitialAd = loadedAd;
                // All three outcomes end the activity: dismissal, failure to show, and even a
                // successful show, which finishes the activity underneath the ad as soon as it
                // appears.
                ThankYouActivity.this.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    public void onAdDismissedFullScreenContent() {
                        ThankYouActivity.this.mInterstitialAd = null;
                        ThankYouActivity.this.finish();
                    }

                    public void onAdFailedToShowFullScreenContent(AdError addError) {
                        CPD.DismissDialog();
                        ThankYouActivity.this.mInterstitialAd = null;
                        ThankYouActivity.this.finish();
                    }

                    public void onAdShowedFullScreenContent() {
                        CPD.DismissDialog();
                        ThankYouActivity.this.finish();
                    }
                });
                // The ad arrived before the 3-second fallback ran, so the pending finish is
                // dropped and the ad decides when the activity closes.
                if (ThankYouActivity.this.handler != null) {
                    ThankYouActivity.this.handler.removeCallbacksAndMessages(null);
                }
                // The fallback may already have finished the activity; showing an ad on a
                // destroyed activity is skipped.
                if (!ThankYouActivity.this.isDestroyed()) {
                    ThankYouActivity.this.showInterstitial();
                }
            }
        });
    }

    /**
     * Replaces the action bar title with a custom layout whose back area routes through adsshow,
     * the same as the system back key.
     */
    private void customTitleView() {
        ActionBar ab = getSupportActionBar ();
        ab.setDisplayShowHomeEnabled(false);
        ab.setDisplayShowCustomEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        View v = getLayoutInflater().inflate(R.layout.custom_actionbar2, null);
        ab.setCustomView(v);
        Toolbar parent = (Toolbar) v.getParent();
        // Zeroing the Toolbar's content insets lets the custom view reach the left edge instead of
        // starting after the default inset.
        parent.setPadding(3, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        // These lookups work through the activity because the custom view is now attached to the
        // action bar in this window.
        this.mtitle =  findViewById(R.id.txt_title);
        this.mLinearback = findViewById(R.id.linear_back);
        this.mLinearback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                adsshow();
            }
        });
        this.mtitle.setText(getResources().getString(R.string.app_name));
    }

    /**
     * Builds the share text as the sharevia string, a blank line, the title wrapped in ***, a
     * blank line and the content. A "Moral" section is appended only when moral is non-empty. For
     * example, title "Fox" with moral "Be kind" ends in "***Fox***\n\n<content>\n\nMoral\nBe
     * kind".
     */
    private void getShare() {
        StringBuilder stringBuilder;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        sharingIntent.setType("text/plain");
        if (!this.moral.equals("")) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(getResources().getString(R.string.sharevia));
            stringBuilder.append("\n\n***");
            stringBuilder.append(this.title);
            stringBuilder.append("***\n\n");
            stringBuilder.append(this.content);
            stringBuilder.append("\n\nMoral\n");
            stringBuilder.append(this.moral);
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append(getResources().getString(R.string.sharevia));
            stringBuilder.append("\n\n***");
            stringBuilder.append(this.title);
            stringBuilder.append("***\n\n");
            stringBuilder.append(this.content);
        }
        sharingIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
        startActivity(sharingIntent);
    }

    /**
     * Wires the ad layout's child views into the NativeAdView and fills each asset. Each asset
     * sits in its own try block, so a missing asset or view only leaves that one slot empty.
     * setNativeAd comes last so that the views are registered once they are bound.
     */
    private void google_Big_InflateAd(NativeAd nativeAd, NativeAdView nativeAdView) {
        VideoController vc = null;
        try {
            vc = nativeAd.getMediaContent ().getVideoController ();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (vc != null) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
        if (nativeAdView != null) {
            nativeAdView.setMediaView(nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        }
        try {
            if (nativeAd.getHeadline() != null) {
                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            if (nativeAd.getBody() != null) {
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            if (nativeAd.getCallToAction() != null) {
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            if (nativeAd.getIcon().getDrawable() != null) {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            }
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        try {
            // The SDK returns the rating as a Double; RatingBar takes a float, so it is narrowed
            // here.
            if (nativeAd.getStarRating () != null) {
               float starRating = (float) nativeAd.getStarRating ().doubleValue ();
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(starRating);
            }
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Runs after customTitleView in onCreate. It reads the three back-press values through
     * SharedprefrenceClass, passing 1 as the fallback argument, then takes the share extras. The
     * native ad card is shown only when a connection is reported, and the method ends by launching
     * the share sheet.
     */
    private void init() {
        this.mCardViewLinearNativeAds = findViewById(R.id.native_Ads_card);
        this.mDatabaseHelper = new DatabaseHelper(this);
        this.val = SharedprefrenceClass.getValue(this, "backpress", 1);
        this.valStory = SharedprefrenceClass.getValueStory(this, "backpressStory", 1);
        this.valFavStory = SharedprefrenceClass.getValueFavStory(this, "backpressFav", 1);
        Bundle n_data = getIntent().getExtras();
        if (n_data != null) {
            this.pos = n_data.getInt("shareposition", 0);
            this.title = n_data.getString("sharetitle");
            this.content = n_data.getString("shareContent");
        }
        // Checked separately from the block above so that moral is normalised even when the intent
        // carries no extras at all.
        this.moral = n_data != null ? n_data.getString("shareMoral") : null;
        if (this.moral == null) {
            this.moral = "";
        }
        this.progress = new ProgressDialog(this);
        this.progress.setMessage("Please wait...");
        if (UtillMethods.checkConnection(this)) {
            this.mCardViewLinearNativeAds.setVisibility(View.VISIBLE);
            try {
                // A synchronous failure while starting the load hides the card; asynchronous load
                // failures are handled by the AdListener inside bigNative_GoolgeAd.
                bigNative_GoolgeAd(this, this.mCardViewLinearNativeAds, getResources().getString(R.string.Moral_Story_Native_Advance_Id));
            } catch (Exception e2) {
                this.mCardViewLinearNativeAds.setVisibility(View.GONE);
            }
        } else {
            this.mCardViewLinearNativeAds.setVisibility(View.GONE);
        }
        getShare();
    }

    /**
     * Falls straight through to finish when no ad is loaded, so a caller never leaves the activity
     * open waiting for one.
     */
    private void showInterstitial() {
        if (this.mInterstitialAd != null) {
            this.mInterstitialAd.show(this);
        } else {
            finish();
        }
    }

    /**
     * With a connection, it starts the interstitial load, shows the CPD dialog and schedules a
     * finish 3000 ms later. That way a slow or failed load still closes the screen after 3
     * seconds. Without a connection it finishes immediately.
     */
    public void adsshow() {
        if (UtillMethods.checkConnection(this)) {
            createInterstitialAd();
            CPD.ShowDialog(this);
            this.handler = new Handler();
            this.handler.postDelayed(new Runnable() {
                public void run() {
                    CPD.DismissDialog();
                    ThankYouActivity.this.finish();
                }
            }, 3000);
            return;
        }
        finish();
    }

    /**
     * Posts the load to a Handler so it starts after the current call returns rather than inside
     * init. The loaded ad is inflated into partial_drawer_big_native_ads and replaces whatever the
     * card held; a load failure hides the card.
     */
    void bigNative_GoolgeAd(final Context ctx, final CardView cardView_native_Ads, final String Primary_Ad_Id) {
        new Handler().post(new Runnable() {
            public void run() {
                // Instantiate an AdLoader.Builder object.
                AdLoader.Builder builder = new AdLoader.Builder (ctx,Primary_Ad_Id);
                builder.forNativeAd (new NativeAd.OnNativeAdLoadedListener () {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // An ad that arrives after the activity is destroyed (checked only on API
                        // 17 and up), while it is finishing, or during a configuration change is
                        // destroyed instead of being attached to a dying view tree.
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && (ThankYouActivity.this.isDestroyed()) || (ThankYouActivity.this.isFinishing() || ThankYouActivity.this.isChangingConfigurations())) {
                            nativeAd.destroy();
                        } else {
                            NativeAdView adView =(NativeAdView)getLayoutInflater().inflate(R.layout.partial_drawer_big_native_ads, null);
                            google_Big_InflateAd(nativeAd, adView);
                            cardView_native_Ads.setVisibility(View.VISIBLE);
                            cardView_native_Ads.removeAllViews();
                            cardView_native_Ads.addView(adView);
                        }
                    }
                });
                // Video ads start muted.
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted (true).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder ().setVideoOptions (videoOptions).build();
                builder.withNativeAdOptions(adOptions);
                AdLoader adLoader = builder.withAdListener(new AdListener () {
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        cardView_native_Ads.setVisibility(View.GONE);
                    }
                }).build();
                adLoader.loadAd(new AdRequest.Builder().build());

            }
        });
    }

    /**
     * Back is routed through the same interstitial-then-finish path as the toolbar back area
     * instead of finishing directly.
     */
    public void onBackPressed() {
        adsshow();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        customTitleView();
        init();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog if it is still showing, so its window is not left attached
        // to a destroyed activity.
        if (this.progress != null && this.progress.isShowing()) {
            this.progress.dismiss();
            this.progress.cancel();
        }
    }

    protected void onResume() {
        super.onResume();
    }
}
