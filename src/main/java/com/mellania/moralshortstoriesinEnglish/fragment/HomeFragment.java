/*
 * Shows the home screen: a grid of story categories read from the local database, plus banners and
 * prompt dialogs driven by Firebase Remote Config. When the view is created, it reads counters
 * from shared preferences to decide whether to show the rating or share prompt, then fills the
 * grid and, when online, fetches the banner list. On each resume while online, it fetches or
 * reuses the update and transfer lists and may show update or install dialogs. The banner list
 * multiHeaderData is shared by the fetch callback, by multiHeader, which filters it against stored
 * close records, and by the inner adapter, which renders it and lets the user close entries.
 */
package com.mellania.moralshortstoriesinEnglish.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellania.moralshortstoriesinEnglish.BuildConfig;
import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.adpter.CustomAdpterCategory;
import com.mellania.moralshortstoriesinEnglish.database.DatabaseHelper;
import com.mellania.moralshortstoriesinEnglish.model.Data;
import com.mellania.moralshortstoriesinEnglish.model.Moral_category;
import com.mellania.moralshortstoriesinEnglish.model.Otherapps;
import com.mellania.moralshortstoriesinEnglish.model.Transfer;
import com.mellania.moralshortstoriesinEnglish.model.Update;
import com.mellania.moralshortstoriesinEnglish.utill.SharedprefrenceClass;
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

/**
 * Each remote list is filled only by its fetch callback; once a list is non-empty, its check
 * method runs again on the stored entries without another fetch.
 */
public class HomeFragment extends Fragment {
    /**
     * Categories from DatabaseHelper that back the grid adapter; init creates this list before
     * setData appends to it.
     */
    private List<Moral_category> mArrylist;
    private String enable;
    private  RatingBar rating_bar;
    private String transfer_title;
    private String transfer_text;
    private String link;
    private CustomAdpterCategory mCustom_adpter;
    private RecyclerView mRecylerView_home;
    private RelativeLayout mRelative_Main;
    private Context mContext;
    private DatabaseHelper mDatabaseHelper;
    View view;
    /**
     * Parsed banner entries. This same list object is handed to CustomBannarAdpter, so removals
     * made by multiHeader or by a row's close button change what the adapter shows.
     */
    List<Data> multiHeaderData;
    /**
     * Parsed update entries filled by callUpdateApiService; while the list is non-empty, later
     * resumes re-check it through checkVersion without fetching.
     */
    List<Update> updateApp;
    /**
     * Parsed transfer entries filled by callTrensferApiService; while the list is non-empty, later
     * resumes re-check it through checkTrancefer without fetching.
     */
    List<Transfer>transferApp;
    private List<Otherapps>OtherAppList;
    CustomBannarAdpter customBannerAdAdapter;
    SharedprefrenceClass sharedprefrenceClass;
    /**
     * Stored open count, read once in onCreateView; multiHeader filters and shows banners only
     * when it is above 2, so counts 0 to 2 show none.
     */
    int counterBanner;
    RecyclerView mRecyclerbanner;
    LinearLayoutManager mlm;
    LinearLayout mBannerLinear;
    /**
     * Set from the stored isRated flag inside multiHeader; when true, every banner entry is
     * removed, so none is shown.
     */
    private boolean isRate = false;
    private TextView mTextViewRatingValue;


    String PACKAGE_NAME;

    static {
        // Lets AppCompat load vector drawables from resources on older platform versions. The
        // static block runs it once, when the class loads, before any view of this fragment is
        // inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate( R.layout.fragment_home, container, false );
        // Kept in a field because the fetch callbacks, multiHeader and the banner adapter read it
        // after this method returns.
        mContext = getActivity();

        sharedprefrenceClass  = SharedprefrenceClass.getInstance(getActivity());
        counterBanner = sharedprefrenceClass.getIntValue("openBanner");

        mDatabaseHelper = new DatabaseHelper( mContext );
        // The say-thanks dialog shows only when the stored open counter is exactly 9, so 8 or 10
        // show nothing; this method reads the counter but never changes it.
        int counter = sharedprefrenceClass.getIntValue("appOpenCounter");

        if (counter == 9) {
            // isAdded and !isRemoving keep the dialog from being built while the fragment is
            // detached or being removed.
            if (isAdded() && !isRemoving()) {
                UtillMethods.showSayThanksDialog(mContext.getResources().getString(R.string.rate_app_title), getString(R.string.txt_say_thanks), getActivity());
            }
        }
        int appShareCounter = sharedprefrenceClass.getIntValue("appShareCounter");
        // Unlike the open counter, the share counter is reset to 0 once it reaches 5. The reset
        // happens even when the dialog was skipped because the fragment was detached, so the
        // prompt waits for the counter to climb to 5 again.
        if (appShareCounter == 5) {
            if (isAdded() && !isRemoving()) {
                sharedialog();
            }
            sharedprefrenceClass.saveIntValue("appShareCounter",0);
        }


        PACKAGE_NAME = getActivity().getPackageName();
        init( view );
        return view;
    }

    private void init(View view) {
        // All four lists exist before setData runs, because the banner fetch started from it
        // clears and fills multiHeaderData, and onResume later reads the other lists.
        multiHeaderData =new ArrayList<>();
        updateApp=new ArrayList<>();
        transferApp=new ArrayList<>();
        OtherAppList=new ArrayList<>();

        mRelative_Main = view.findViewById( R.id.relative );
        mRecyclerbanner = view.findViewById(R.id.banner_add);
        mBannerLinear = view.findViewById(R.id.linearbanner_id);

        mArrylist = new ArrayList<>();
        mRecylerView_home = view.findViewById( R.id.recyclerview_home );
        setData();

    }

    private void callApiService() {
        // Clearing first means a repeated fetch rebuilds the banner list instead of appending
        // duplicate entries.
        multiHeaderData.clear();
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetched values are cached for at least 3600 seconds (one hour); a fetchAndActivate
        // within that window reuses them without contacting the server. The three fetch methods
        // apply the same settings and defaults.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // These XML defaults are what getString returns for a key that has never been fetched and
        // activated.
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);


        // The listener is scoped to the activity, so it is dropped when the activity stops.
        // onComplete runs whether or not the fetch succeeded, so displayData parses whichever
        // value is active: newly fetched, previously activated, or the XML default.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(getActivity(), new OnCompleteListener<Boolean>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            public void onComplete(@NonNull Task<Boolean> task) {
                displayData();
            }

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            private void displayData() {
                if (mFirebaseRemoteConfig != null) {
                    // The value must be a JSON object whose banner_data array holds entries with
                    // every key read below; getString throws JSONException for any missing key.
                    String serverResponse = mFirebaseRemoteConfig.getString("banner_data_1");
                    try {
                        // A malformed value or a missing key jumps to the catch. Entries already
                        // added stay in the list, but multiHeader is not called, so nothing is
                        // shown this time.
                        JSONObject jsonObject=new JSONObject(serverResponse);
                        JSONArray jsonArray = jsonObject.getJSONArray("banner_data");
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject jsonObject1=jsonArray.getJSONObject(i);
                            String id = jsonObject1.getString("id");
                            String type= jsonObject1.getString("type");
                            String user =jsonObject1.getString("user");
                            String multi_enable =jsonObject1.getString("multi_enable");
                            String is_banner =jsonObject1.getString("is_banner");
                            String banner_text =jsonObject1.getString("banner_text");
                            String image_url = jsonObject1.getString("image_url");
                            String redirection =jsonObject1.getString("redirection");
                            String link =jsonObject1.getString("link");
                            String banner_color =jsonObject1.getString("banner_color");
                            String text_color =jsonObject1.getString("text_color");
                            String last_modified_date =jsonObject1.getString("last_modified_date");

                            Log.e("other_data","image_url : "+image_url+" ,link : "+link +" , redirection : "+redirection);

                            // multi_enable is converted to an int here, so it must be a whole
                            // number; multiHeader shows an entry only when this is 1.
                            Data midm=new Data(id,Integer.parseInt(multi_enable),type,banner_text,image_url,redirection,link,banner_color,text_color,last_modified_date);
                            multiHeaderData.add(midm);
                        }
                        if(multiHeaderData!=null&&multiHeaderData.size()>0){
                            multiHeader();
                        }

                    }catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }});

    }
        /**
         * Fetches the transfer_1 key, parses its transfer array into transferApp, and then shows
         * the install prompts through checkTrancefer when at least one entry was parsed.
         */
        private void callTrensferApiService() {
            transferApp.clear();

            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);


            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(getActivity(), new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(@NonNull Task<Boolean> task) {
                    displayData();
                }

                private void displayData() {
                    if (mFirebaseRemoteConfig != null) {
                        String serverResponse = mFirebaseRemoteConfig.getString("transfer_1");
                        // The list is cleared again inside the callback. If two fetches started
                        // from back-to-back resumes both complete, the list then holds one parse
                        // rather than two.
                        if(transferApp==null)
                            transferApp=new ArrayList<>();

                        if (transferApp.size()>0){
                            transferApp.clear();
                        }
                        try {
                            JSONObject jsonObject=new JSONObject(serverResponse);
                            // Each entry needs enable, transfer_title, transfer_text and link; a
                            // missing key stops the loop and skips checkTrancefer.
                            JSONArray jsonArray = jsonObject.getJSONArray("transfer");
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject1=jsonArray.getJSONObject(i);
                                String enable = jsonObject1.getString("enable");
                                String transfer_title= jsonObject1.getString("transfer_title");
                                String transfer_text =jsonObject1.getString("transfer_text");
                                String link =jsonObject1.getString("link");


                                Transfer midm=new Transfer(enable,transfer_title,transfer_text,link);
                                transferApp.add(midm);
                            }
                            if(transferApp!=null&&transferApp.size()>0){
                                checkTrancefer();
                            }

                        }catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                }});

        }
    /**
     * Fetches update_1, parses its update array into updateApp, and runs checkVersion when at
     * least one entry was parsed.
     */
    private void callUpdateApiService() {

            updateApp.clear();

            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);


            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(getActivity(), new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(@NonNull Task<Boolean> task) {
                    displayData();
                }

                private void displayData() {
                    if (mFirebaseRemoteConfig != null) {
                        String serverResponse = mFirebaseRemoteConfig.getString("update_1");

                        // As in the transfer callback, the list is emptied inside the callback so
                        // overlapping fetches leave a single parse.
                        if(updateApp==null)
                            updateApp=new ArrayList<>();

                        if (updateApp.size()>0){
                            updateApp.clear();
                        }
                        try {
                            JSONObject jsonObject=new JSONObject(serverResponse);
                            JSONArray jsonArray = jsonObject.getJSONArray("update");
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject1=jsonArray.getJSONObject(i);
                                // version_code stays a string here; checkVersion converts it with
                                // Integer.parseInt.
                                String  version_code = jsonObject1.getString("version_code");
                                String update_type= jsonObject1.getString("update_type");
                                String update_title =jsonObject1.getString("update_title");
                                String update_text =jsonObject1.getString("update_text");


                                Update midm=new Update(version_code,update_type,update_title,update_text);
                                updateApp.add(midm);
                            }
                            if(updateApp!=null&&updateApp.size()>0){
                                Log.e("Water_Reminder_Activity", "::::UpdateList:::" + updateApp.size());
                                checkVersion();

                            }

                        }catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                }});

        }

    /**
     * Reuses the transfer list when an earlier fetch has filled it, so every resume shows the
     * prompts again without a network call; otherwise it starts a fetch whose callback runs
     * checkTrancefer.
     */
    private void appTrancefer() {

        try {
            if(transferApp!=null && transferApp.size() > 0) {
                checkTrancefer();
            }else{
                transferApp.clear();
                callTrensferApiService();
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Shows one dialog for each entry whose enable is "1", so two such entries stack two dialogs;
     * entries with any other value, such as "0", are skipped.
     */
    private void checkTrancefer() {

            for(int i = 0;i<transferApp.size();i++){
                // The enable, transfer_title and transfer_text fields are overwritten on each
                // pass, so after the loop they hold the last entry's values.
                enable = transferApp.get(i).getEnable();
                if (!enable.equals(null)) {
                    transfer_title = transferApp.get(i).getTransfer_title();
                    transfer_text = transferApp.get(i).getTransfer_text();
                    // link is a final local, so each dialog's Install button opens its own entry's
                    // link rather than a later entry's.
                    final String link = transferApp.get(i).getLink();
                    if (enable.equalsIgnoreCase("1")){
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                        dialog.setCancelable(true);
                        dialog.setTitle(transfer_title);
                        dialog.setMessage(transfer_text);
                        dialog.setPositiveButton("Install",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // ACTION_VIEW hands the link to whichever app handles its
                                        // scheme.
                                        Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
                                        myWebLink.setData(Uri.parse(link));
                                        startActivity(myWebLink);
                                        dialog.dismiss();
                                    }
                                });

                        // This second setCancelable(false) overrides the earlier true, so Back or
                        // an outside touch cannot close the dialog; Install is its only button.
                        dialog.setCancelable(false);
                        dialog.show();
                    }

                }

            }

    }
    /**
     * Fills the category grid from the database, then starts the banner flow only when a
     * connection is present.
     */
    private void setData() {

        mArrylist.addAll( mDatabaseHelper.getCategoryList() );
        mCustom_adpter = new CustomAdpterCategory( mArrylist, getActivity() );
        mRecylerView_home.setAdapter( mCustom_adpter );
        // Tablets get three columns and other devices get two.
        if (UtillMethods.isTablet(getActivity().getApplicationContext())) {
            mRecylerView_home.setLayoutManager( new GridLayoutManager( getActivity().getApplicationContext(), 3 ) );
        } else {
            mRecylerView_home.setLayoutManager( new GridLayoutManager( getActivity().getApplicationContext(), 2 ) );
        }
        if (UtillMethods.checkConnection(getActivity().getApplicationContext())) {
            multiHeaderBannerData();
        }
    }

    /**
     * Reuses parsed banners when the list holds entries and fetches them otherwise. Its only
     * caller is setData, right after init creates an empty list, so on that path it always
     * fetches.
     */
    private void multiHeaderBannerData() {
        try {
            if (multiHeaderData != null && multiHeaderData.size() > 0) {
                multiHeader();
            }else {
                callApiService();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Same reuse-or-fetch pattern as appTrancefer, applied to update entries; OtherAppList is also
     * emptied on each call.
     */
    private void CheckAppUpdate() {

        try {
            if(updateApp!=null && updateApp.size() > 0) {
                checkVersion();
            }else{
                updateApp.clear();
                callUpdateApiService();
            }

            if(OtherAppList!=null)
                OtherAppList.clear();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * For each entry, type "1" gives an Update/Cancel prompt and type "2" gives an Update/Exit
     * prompt; other types show nothing. Either prompt appears only when the remote version_code
     * exceeds BuildConfig.VERSION_CODE, and several qualifying entries stack several dialogs.
     */
    private void checkVersion() {

        for(int i = 0;i<updateApp.size();i++){
            String version_code = updateApp.get(i).getVersionCode();

            String  update_type = updateApp.get(i).getUpdateType();
            String update_title = updateApp.get(i).getUpdateTitle();
            String update_text = updateApp.get(i).getUpdateText();

            int versionCode=Integer.parseInt(version_code);

            if (update_type.equalsIgnoreCase("1")){
                // The prompt appears only when the remote version_code is greater than the app's
                // own, 21. For example, 22 shows it and 21 does not.
                if(BuildConfig.VERSION_CODE<versionCode) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setCancelable(true);
                    dialog.setTitle(update_title);
                    dialog.setMessage(update_text);
                    dialog.setPositiveButton("Update",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // The store app is tried first through the market scheme.
                                        // When no app handles that scheme,
                                        // ActivityNotFoundException falls back to the same listing
                                        // on the web.
                                        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                                        rateIntent.setData(Uri.parse("market://details?id=com.mellania.moralshortstoriesinEnglish"));
                                        getActivity().startActivity(rateIntent);
                                    } catch (ActivityNotFoundException e) {
                                        Intent rateIntent1 = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=com.mellania.moralshortstoriesinEnglish"));
                                        getActivity().startActivity(rateIntent1);

                                    }
                                    dialog.dismiss();
                                }
                            });
                    dialog.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                    // Setting cancelable to false last overrides the earlier true, so the user
                    // must pick one of the two buttons.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }else if(update_type.equalsIgnoreCase("2")) {
                if(BuildConfig.VERSION_CODE<versionCode) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setCancelable(true);
                    dialog.setTitle(update_title);
                    dialog.setMessage(update_text);
                    dialog.setPositiveButton("Update",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                                        rateIntent.setData(Uri.parse("market://details?id=com.mellania.moralshortstoriesinEnglish"));
                                        startActivity(rateIntent);
                                    } catch (ActivityNotFoundException e) {
                                        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=com.mellania.moralshortstoriesinEnglish"));
                                        getActivity().startActivity(rateIntent);

                                    }
                                    dialog.dismiss();
                                }
                            });
                    dialog.setNegativeButton("Exit",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Exit sends the task to the background and finishes the host
                                    // activity, so declining leaves the app instead of returning
                                    // to the home screen.
                                    getActivity().moveTaskToBack(true);
                                    getActivity().finish();
                                }
                            });
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        }
    }
    /**
     * Builds the share prompt with the framework AlertDialog. Only SHARE acts; the other two
     * buttons just dismiss, and this method records nothing about the choice.
     */
    private void sharedialog() {
        if (!isAdded() || isRemoving()) {
            // not attached to activity
            return;
        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Share this app");
        builder.setMessage(R.string.action_data);
        builder.setPositiveButton("SHARE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Intent share = new Intent(Intent.ACTION_SEND);
                // The receiving app is started in a new task because of FLAG_ACTIVITY_NEW_TASK;
                // plain text is the only content put in the intent.
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, getActivity().getResources().getString(R.string.share_app_details));
                getActivity().startActivity(share);

            }
        });

        builder.setNegativeButton("No,THANKS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNeutralButton("REMIND LATER", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both checks run on every resume while online. After a fetch has filled a list, later
        // resumes show its dialogs again from the stored entries.
        if (UtillMethods.checkConnection(mContext)) {
            CheckAppUpdate();
            appTrancefer();
        } else {
            Log.e("MainFragment", "");
        }
    }


    /**
     * Inner (non-static) adapter, so its handlers can reach the fragment's mContext,
     * multiHeaderData, getActivity, isRemoving and startActivity. Each row shows one banner's text
     * and colours plus a close button.
     */
    public class CustomBannarAdpter extends RecyclerView.Adapter<CustomBannarAdpter.Custom_Data> {


        public List<Data> dataList;
            public Context mcontext;
            Activity activity;

        public CustomBannarAdpter(List<Data> dataList, Context mcontext, Activity activity) {
            this.dataList = dataList;
            this.mcontext = mcontext;
            this.activity = activity;
        }

        @NonNull

            @Override
            public Custom_Data onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // With a null parent, the layout_ attributes on the row XML's root are ignored,
                // and the RecyclerView gives the row default layout params.
                View itemView = LayoutInflater.from(mcontext).inflate(R.layout.row_layout_banner,null,false);
                return new Custom_Data(itemView);
            }

            @Override
            public void onBindViewHolder(@NonNull Custom_Data holder, int position) {
                // Reads multiHeaderData rather than dataList; multiHeader passes that same list
                // object as dataList, so the indexes agree.
                Data midm = multiHeaderData.get(position);
                holder.textData.setText(midm.getBannerText());
                // Color.parseColor accepts forms such as "#RRGGBB" or a colour name; any other
                // string throws IllegalArgumentException while the row binds.
                holder.textData.setTextColor(Color.parseColor(midm.getTextColor()));
                holder.linearLayout.setBackgroundColor(Color.parseColor(midm.getBannerColor()));

                // Only the text reacts to taps. The entry's type picks the action: rate, share,
                // message (shows the banner text in a dialog) or link (opens the entry's link);
                // any other type does nothing.
                holder.textData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured at bind time; after a removal,
                        // notifyDataSetChanged rebinds the rows, so later taps use updated
                        // positions.
                        if (dataList.get(position).getType().equals("rate")){
                            if(!isRemoving())
                                UtillMethods.showSayThanksDialog(mContext.getResources().getString(R.string.rate_app_title),getString(R.string.txt_say_thanks),getActivity());
                        }else if (dataList.get(position).getType().equals("share")) {
                            if(!isRemoving())
                                UtillMethods.mainAppShare(mContext);
                        }else if (dataList.get(position).getType().equals("message")){
                            AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
                            builder.setTitle("Message");
                            builder.setMessage(dataList.get(position).getBannerText());
                            builder.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.show();

                        }else if (dataList.get(position).getType().equals("link")){
                            Intent myWebLink = new Intent(android.content.Intent.ACTION_VIEW);
                            myWebLink.setData(Uri.parse(dataList.get(position).getLink()));
                            startActivity(myWebLink);
                        }
                    }

                });

                holder.btnclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirmation is built on the activity stored in the adapter; only
                        // Yes changes anything.
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                        builder.setMessage(R.string.alert_multi_header_dialoge_msg)
                                .setCancelable(true)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, int id) {

                                        // The size check stops a stale position from indexing past
                                        // the end of the list after earlier removals.
                                        if(dataList.size()>position){
                                            // The closed flag and the banner's last_modified_date
                                            // are saved under its id, so multiHeader keeps this
                                            // banner hidden on later runs until the remote date
                                            // changes.
                                            SharedprefrenceClass.saveValueBoolean(getActivity(),"Banner_close"+dataList.get(position).getId(),true);
                                            SharedprefrenceClass.setString(getActivity(),dataList.get(position).getId(), dataList.get(position).getLastModifiedDate());
                                            dataList.remove(position);
                                            // notifyDataSetChanged rebinds every row, which
                                            // refreshes the positions captured by the click
                                            // listeners.
                                            notifyDataSetChanged();
                                        }
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        dialog.cancel();
                                    }
                                });
                        android.app.AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                    }
                });
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }

            /**
             * Holds the row's text, its RelativeLayout background (stored as linearLayout) and the
             * close button.
             */
            public class Custom_Data extends RecyclerView.ViewHolder {
                private TextView textData;
                private RelativeLayout linearLayout;
                private Button btnclose;
                public Custom_Data(@NonNull View itemView) {
                    super(itemView);
                    textData = itemView.findViewById(R.id.textData);
                    btnclose = itemView.findViewById(R.id.btn_close);
                    linearLayout = itemView.findViewById(R.id.linear);
                }

            }
        }
    /**
     * Filters multiHeaderData in place against each banner's stored close record, looked up by id,
     * and shows what remains. Nothing happens unless the stored open count is above 2.
     */
    public void multiHeader() {

        if(counterBanner>2){
                isRate =  SharedprefrenceClass.getValueBoolean(mContext, "isRated", false);
                for (int i=0;i<multiHeaderData.size();i++) {
                    String lastModifiedDate = multiHeaderData.get(i).getLastModifiedDate();

                    // Ids that were never closed return the fallback date. Unless a banner's date
                    // equals it, such an entry takes the else branch, where its closed flag is
                    // false and nothing changes.
                    String closedModifiedDate = SharedprefrenceClass.getString(mContext, multiHeaderData.get(i).getId(), "2199-12-29 00:00:00");
                    if (closedModifiedDate.equals(lastModifiedDate)){
                        // Same date with the closed flag set means the user closed this exact
                        // version, so the entry is disabled and then removed below.
                        if (SharedprefrenceClass.getValueBoolean(mContext, "Banner_close" + multiHeaderData.get(i).getId(), false)){
                            multiHeaderData.get(i).setMultiEnable(0);
                        }

                    }else {
                        // The date differs, so the banner is new or was edited after closing. A
                        // banner the user closed is re-enabled and recorded as not closed; a new
                        // one keeps its remote enable flag.
                        if (SharedprefrenceClass.getValueBoolean(mContext, "Banner_close" + multiHeaderData.get(i).getId(), false)){
                            multiHeaderData.get(i).setMultiEnable(1);
                            SharedprefrenceClass.saveValueBoolean(mContext,"Banner_close" + multiHeaderData.get(i).getId(), false);

                        }

                    }

                    // When isRate is true, every entry takes the removal branch, so no banner is
                    // shown once the user has rated.
                    if (multiHeaderData.get(i).getMultiEnable() == 1 && !isRate) {


                    // The adapter is rebuilt with the list for each enabled entry; disabled
                    // entries leave that list below, so only enabled banners are shown.
                    customBannerAdAdapter=new CustomBannarAdpter(multiHeaderData,mContext,getActivity());
                        mlm = new LinearLayoutManager(mContext);
                        mlm.setOrientation(LinearLayoutManager.VERTICAL);
                        mRecyclerbanner.setAdapter(customBannerAdAdapter);
                        mRecyclerbanner.setLayoutManager(mlm);
                        customBannerAdAdapter.notifyDataSetChanged();

                    } else {
                        // A disabled entry leaves the list; the container is hidden once no
                        // banner is left.
                        multiHeaderData.remove(i--);
                        if (multiHeaderData.isEmpty()) {
                            mBannerLinear.setVisibility(View.GONE);
                        }
                    }
                }
      }

    }

}
