/*
 * Lists other apps in a grid, using a JSON list read from Firebase Remote Config. onCreateView
 * inflates the layout, finds the views in init and calls setData. setData either starts
 * callApiService when a connection is available, or hides the grid and shows the error view.
 * callApiService shows the progress bar, configures and fetches Remote Config, and on completion
 * parses the JSON into otherappsList. setAdapter then hides the progress bar and binds that shared
 * list to the grid.
 */
package com.mellania.moralshortstoriesinEnglish.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.adpter.CustomAdpterMoreApps;
import com.mellania.moralshortstoriesinEnglish.model.Otherapps;
import com.mellania.moralshortstoriesinEnglish.utill.UtillMethods;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OurAppsFragment extends Fragment {
    private Context mContext;
    private RecyclerView mDisply_grid;
    private List<Otherapps> otherappsList = new ArrayList<>();
    private CustomAdpterMoreApps adpterMoreApps;
    private RelativeLayout mRelative;
    /**
     * Declared as LinearLayoutManager but only ever assigned a GridLayoutManager, which extends
     * it.
     */
    private LinearLayoutManager linearLayoutManager;
    private ScrollView mScrollView;
    ProgressBar progressBar;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_our_apps, container, false);
        mContext = getActivity();
        init(view);
        setData(view);
        return view;
    }

    private void init(View view) {
        mDisply_grid = view.findViewById(R.id.grid_view_content);
        mRelative = view.findViewById(R.id.relatiie_ourApps);
        mScrollView = view.findViewById(R.id.scroll_error);
        progressBar = view.findViewById(R.id.progressBar);

    }


    /**
     * A minimum fetch interval of 3600 seconds lets Remote Config serve values fetched within the
     * last hour instead of fetching them again. Defaults from the XML resource are used for keys
     * that have no fetched value.
     */
    private void callApiService() {
        progressBar.setVisibility(View.VISIBLE);
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The listener is scoped to the activity, so it is removed when that activity stops.
        // onComplete runs whether the fetch succeeded or failed, so displayData reads the
        // activated or default value either way.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(getActivity(), new OnCompleteListener<Boolean>() {
            private void displayData() {
                if (mFirebaseRemoteConfig != null) {
                    String app_detailsJson = mFirebaseRemoteConfig.getString("other_apps_1");
                    JSONObject jsonObject;
                    if (otherappsList == null) {
                        otherappsList = new ArrayList<>();
                    }
                    // The list is emptied before parsing so that a repeated fetch does not append
                    // to the entries from an earlier one.
                    if (otherappsList != null && otherappsList.size() > 0) {
                        otherappsList.clear();
                    }
                    try {
                        // The value must be an object with an "otherapps" array whose items each
                        // carry all six string keys. A missing key or malformed text throws
                        // JSONException, which hides the progress bar and leaves the grid unbound,
                        // though items parsed before the failure stay in the list.
                        jsonObject = new JSONObject(app_detailsJson);
                        JSONArray jsonArray = jsonObject.getJSONArray("otherapps");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject = jsonArray.getJSONObject(i);

                            String app_name = jsonObject.getString("app_name");
                            String app_desc = jsonObject.getString("app_desc");
                            String app_package_name = jsonObject.getString("app_package_name");
                            String app_short_url = jsonObject.getString("app_short_url");
                            String app_icon_url = jsonObject.getString("app_icon_url");
                            String app_feature_graphic = jsonObject.getString("app_feature_garphic");

                            // The item's position in the array, as text, becomes its id, so the
                            // first entry gets "0".
                            Otherapps other_model = new Otherapps(String.valueOf(i),
                                    app_name,
                                    app_desc, app_package_name,
                                    app_short_url, app_icon_url, app_feature_graphic);
                            otherappsList.add(other_model);
                        }
                        // An empty array only hides the progress bar; the grid keeps whatever
                        // visibility it already had.
                        if (otherappsList.size() > 0) {
                            setAdapter();

                        } else {
                            progressBar.setVisibility(View.GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                displayData();
            }
        });
    }


    /**
     * A new adapter is built over the shared list on each call, laid out in 3 columns on tablets
     * and 2 elsewhere.
     */
    private void setAdapter() {
        progressBar.setVisibility(View.GONE);
        mDisply_grid.setVisibility(View.VISIBLE);
        adpterMoreApps = new CustomAdpterMoreApps(mContext, otherappsList);
        if (UtillMethods.isTablet(mContext)) {
            linearLayoutManager = new GridLayoutManager(mContext, 3);
        } else
            linearLayoutManager = new GridLayoutManager(mContext, 2);
        mDisply_grid.setAdapter(adpterMoreApps);
        mDisply_grid.setLayoutManager(linearLayoutManager);
        adpterMoreApps.notifyDataSetChanged();
    }


    private void setData(View view) {

        if (UtillMethods.checkConnection(mContext)) {
            callApiService();
        } else {
            // Without a connection no fetch is started, and the error view replaces the grid.
            mDisply_grid.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
        }


    }

}
