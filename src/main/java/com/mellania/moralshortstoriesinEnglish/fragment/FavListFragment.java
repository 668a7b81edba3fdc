/*
 * Shows the user's favourite stories in a grid, reloading them from the local database every time
 * the fragment resumes. onCreateView only inflates the shared home layout and records the activity
 * as context. onResume then calls init, which looks up the views, builds a fresh DatabaseHelper
 * and calls setData. setData reads the favourites, collapses duplicates through removeD and either
 * fills the grid or shows the no-content views. The view field is set in onCreateView and used in
 * onResume, so init relies on that order.
 */
package com.mellania.moralshortstoriesinEnglish.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.adpter.CustomFavAdpter;
import com.mellania.moralshortstoriesinEnglish.database.DatabaseHelper;
import com.mellania.moralshortstoriesinEnglish.model.Story;
import com.mellania.moralshortstoriesinEnglish.utill.UtillMethods;

import java.util.ArrayList;
import java.util.List;

public class FavListFragment extends Fragment {

    /**
     * Inflated root, kept so onResume can hand it to init on every resume.
     */
    View view;
    private Context mContext;
    private RecyclerView mRecycerViewFav;
    private LinearLayout mLinearContent2;
    private DatabaseHelper mDatabaseHelper;
    private List<Story> mStoryList;
    private CustomFavAdpter mCustom_adpter;
    private ScrollView mScrollView;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private void init(View view) {
        // A new list and a new helper are made on each resume because setData closes the helper
        // after reading, so a helper from an earlier resume is not reused.
        mStoryList = new ArrayList<>();
        mRecycerViewFav = view.findViewById(R.id.recyclerview_home);
        mLinearContent2 = view.findViewById(R.id.linear_nocontent);
        mScrollView = view.findViewById(R.id.scroll_error);
        mDatabaseHelper = new DatabaseHelper(mContext);
        setData();
    }

    /**
     * An empty result shows the no-content views and hides the grid. Otherwise the grid is shown
     * again and a new adapter is built from the de-duplicated list, in a 5-column grid on tablets
     * and 3 columns elsewhere. The helper is closed once the favourites are read.
     */
    private void setData() {
        mStoryList.clear();
        mStoryList.addAll(mDatabaseHelper.getFavMoralStory());
        mDatabaseHelper.close();
        if (mStoryList.isEmpty()) {
            mScrollView.setVisibility(View.VISIBLE);
            mRecycerViewFav.setVisibility(View.GONE);
            mLinearContent2.setVisibility(View.VISIBLE);
        } else {
            mScrollView.setVisibility(View.GONE);
            mRecycerViewFav.setVisibility(View.VISIBLE);
            mCustom_adpter = new CustomFavAdpter(removeD(mStoryList), mContext);
            mRecycerViewFav.setAdapter(mCustom_adpter);
            if (UtillMethods.isTablet(mContext)) {
                mRecycerViewFav.setLayoutManager(new GridLayoutManager(mContext, 5));
            } else
                mRecycerViewFav.setLayoutManager(new GridLayoutManager(mContext, 3));
            mCustom_adpter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // The activity stored here is the context later used by init for the helper and by setData
        // for the adapter, the tablet check and the layout manager.
        mContext = getActivity();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        init(view);
    }


    /**
     * Returns a new list that keeps the first of each group of stories sharing a name or being
     * equal, in input order; for names A, B, A the result is A, B. Each item is compared with
     * every item already kept, so the cost grows with the square of the list size, and the input
     * list is left unchanged.
     */
    List<Story> removeD(List<Story> list) {

        List<Story> uniqueList = new ArrayList<>();
        for (Story i : list) {
            boolean isPresent = false;
            for (Story j : uniqueList) {
                if (j.getStory_name().equals(i.getStory_name()) || j.equals(i)) {
                    isPresent = true;
                    break;
                }
            }
            if (!isPresent) {
                uniqueList.add(i);
            }
        }
        return uniqueList;
    }

}
