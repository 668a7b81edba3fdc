/*
 * Shows the privacy policy web page inside a WebView under a custom action bar whose title is set
 * to the policy string and whose favourite button is hidden, with the back button closing the
 * screen. onCreate installs the bar, then init checks connectivity and either shows a short
 * snackbar or loads the policy URL, and setData fills in the bar. CustomWebViewClient keeps the
 * WebView on the policy URL: any link the page tries to open reloads that URL instead, and a
 * finished page hides the progress bar and reveals the WebView.
 */
package com.mellania.moralshortstoriesinEnglish.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.utill.UtillMethods;
import com.mellania.moralshortstoriesinEnglish.utill.UtillUrl;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class PrivacyPolicyActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private Context mContext;
    private LinearLayout lineardata,mlinear_fav,mLinearback;
    private TextView mtitle;
    private CustomWebViewClient mcustomWebViewClient;

    /**
     * Only the connected branch looks up and configures webView, so with no connection the field
     * stays null and the progress bar stays as the layout sets it.
     */
    private void init() {
        mlinear_fav=findViewById(R.id.linear_fav);
        mLinearback=findViewById(R.id.linear_back);
        mtitle=findViewById(R.id.txt_title);
        lineardata = findViewById(R.id.lineardata);
        progressBar = findViewById(R.id.progressBar1);
        if (!UtillMethods.checkConnection(mContext)) {
            Snackbar.make(lineardata, getResources().getString(R.string.internetmsg), BaseTransientBottomBar.LENGTH_SHORT).show();
        } else {
            webView = findViewById(R.id.webview_privacy_policy);
            mcustomWebViewClient = new CustomWebViewClient();
            webView.setWebViewClient(mcustomWebViewClient);
            // Clearing the cache, including disk files, and the back history makes each visit
            // fetch the policy afresh rather than show a stored copy.
            webView.clearCache(true);
            webView.clearHistory();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(UtillUrl.privacy_policy);
        }
    }

    private void setData(){
        mlinear_fav.setVisibility(View.GONE);
        mtitle.setText(getResources().getString(R.string.privacy_policy));
        mLinearback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class CustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!UtillMethods.checkConnection(mContext)) {
                Snackbar.make(lineardata, getResources().getString(R.string.internetmsg), BaseTransientBottomBar.LENGTH_SHORT).show();
            } else {
                view.loadUrl(UtillUrl.privacy_policy);
            }
            // Returning true tells the WebView the navigation was handled here, so it does not
            // load the requested url itself.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished load, including reloads from shouldOverrideUrlLoading;
            // setting these same states again changes nothing.
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // The application context is kept for the connectivity checks made here and in the WebView
        // client.
        mContext = getApplicationContext();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        View viewActionBar = getLayoutInflater().inflate(R.layout.custom_actionbar2, null);
        actionBar.setCustomView(viewActionBar);
        // The custom view's parent is the support Toolbar; zeroing its padding and content insets
        // lets the custom bar span the full width.
        Toolbar parent = (Toolbar) viewActionBar.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        // init runs after setContentView and the custom bar are in place because it finds its
        // views by id.
        init();
        setData();
    }
}
