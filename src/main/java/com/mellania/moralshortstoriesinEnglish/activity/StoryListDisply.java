/*
 * Shows the stories of one category, named by the "cat_id" and "cat_name" intent extras, as a grid
 * read from DatabaseHelper under a custom action bar titled with the category name plus a stories
 * label. onCreate only installs the bar and finds the ad container; init runs from onResume, so
 * the list, adapter and layout manager are rebuilt on every return to the screen. onPause saves
 * the grid's layout-manager state and onResume restores it after the rebuild, keeping the scroll
 * position, and loads an adaptive banner when a connection is available.
 */
package com.mellania.moralshortstoriesinEnglish.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.adpter.CustomAdpter;
import com.mellania.moralshortstoriesinEnglish.database.DatabaseHelper;
import com.mellania.moralshortstoriesinEnglish.model.Story;
import com.mellania.moralshortstoriesinEnglish.utill.AdaptiveBannerAds;
import com.mellania.moralshortstoriesinEnglish.utill.UtillMethods;

import java.util.ArrayList;
import java.util.List;

public class StoryListDisply extends AppCompatActivity {
    /**
     * Holds the layout-manager state from the last onPause; it is null until the first pause, so
     * the first resume skips the restore.
     */
    private Bundle mBundleRecyclerViewState;
    private String KEY_RECYCLER_STATE = "recycler_state";
    private Context mContext;
    private List<Story> mArrylist;
    private RecyclerView mRecylerView_home;
    private CustomAdpter mCustom_adpter;
    private DatabaseHelper mDatabaseHelper;
    String cat_id, cat_name;
    private RelativeLayout mlinearBanner;
    RelativeLayout ad_view_container;
    private LinearLayout mLinearAdd, mLinearback, mLinearfav;
    private TextView mtitle;

    private void init() {
        Intent intent = getIntent();
        // getStringExtra yields null for a missing extra, and then the title starts with "null".
        cat_id = intent.getStringExtra("cat_id");
        cat_name = intent.getStringExtra("cat_name");
        mLinearAdd = findViewById(R.id.linear_bottom);
        mLinearback = findViewById(R.id.linear_back);
        mLinearfav = findViewById(R.id.linear_fav);
        mtitle = findViewById(R.id.txt_title);
        mlinearBanner = findViewById(R.id.linear_header1);
        // A fresh list on each init keeps repeated resumes from appending the same stories again
        // through addAll.
        mArrylist = new ArrayList<>();
        mRecylerView_home = findViewById(R.id.recyclerview_home1);
        mDatabaseHelper = new DatabaseHelper(mContext);
        mLinearfav.setVisibility(View.GONE);
        mlinearBanner.setVisibility(View.GONE);
        mLinearback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // For cat_name "Animals" the title reads "Animals", a space, then the txtstories string.
        mtitle.setText(cat_name + " " + mContext.getResources().getString(R.string.txtstories));
        setData();
    }

    private void setData() {
        // The category's rows are copied into the list before the adapter is created around it.
        mArrylist.addAll(mDatabaseHelper.getlist_story(cat_id));
        mCustom_adpter = new CustomAdpter(mArrylist, mContext, StoryListDisply.this);
        mRecylerView_home.setAdapter(mCustom_adpter);
        // Tablets get five columns, other devices three.
        if (UtillMethods.isTablet(mContext)) {
            mRecylerView_home.setLayoutManager(new GridLayoutManager(mContext, 5));
        } else {
            mRecylerView_home.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_disply);
        mContext = getApplicationContext();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        View viewActionBar = getLayoutInflater().inflate(R.layout.custom_actionbar2, null);
        actionBar.setCustomView(viewActionBar);
        Toolbar parent = (Toolbar) viewActionBar.getParent();
        parent.setPadding(3, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);
        ad_view_container = findViewById(R.id.ad_view_container);

    }

    @Override
    public void onPause() {
        super.onPause();
        mBundleRecyclerViewState = new Bundle();
        // The layout manager exists here because init ran in the earlier onResume and set it.
        Parcelable listState = mRecylerView_home.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, listState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs before the restore below, since the restore targets the layout manager that
        // setData has just attached.
        init();
        if (UtillMethods.checkConnection(StoryListDisply.this)) {
            Log.e("KP", "onResume: .....");
            // Requested on every connected resume, into the container found in onCreate.
            AdaptiveBannerAds.bannerads(StoryListDisply.this, ad_view_container, getString(R.string.Moral_Story_Native_Banner_Ad_ID));

        }
        if (mBundleRecyclerViewState != null) {
            Parcelable listState = mBundleRecyclerViewState.getParcelable(KEY_RECYCLER_STATE);
            mRecylerView_home.getLayoutManager().onRestoreInstanceState(listState);
        }
    }
}
