/*
 * Hosts a five-tab bottom navigation, swapping one fragment into frame_container per tab and
 * reconfiguring a custom action bar for each tab. onCreate installs the custom bar, then init
 * binds views, makes this activity the click listener of the five tab layouts and simulates a Home
 * tap, then checkForUpdate starts a Play in-app flexible update check. Back presses go to an
 * OnBackPressedListener when one is set. Otherwise, offline they pop the fragment back stack or
 * need a second press within 3 seconds to exit, and online they open ViewDialog, an exit dialog
 * promoting an app parsed from Firebase Remote Config. Several views and the back-press timestamp
 * are public static fields, so they are shared at class level rather than per instance.
 */
package com.mellania.moralshortstoriesinEnglish.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.fragment.FavListFragment;
import com.mellania.moralshortstoriesinEnglish.fragment.HomeFragment;
import com.mellania.moralshortstoriesinEnglish.fragment.MoreListFragment;
import com.mellania.moralshortstoriesinEnglish.fragment.OurAppsFragment;
import com.mellania.moralshortstoriesinEnglish.fragment.QuickReadFragment;
import com.mellania.moralshortstoriesinEnglish.model.Otherapps;
import com.mellania.moralshortstoriesinEnglish.utill.AdaptiveBannerAds;
import com.mellania.moralshortstoriesinEnglish.utill.Constant;
import com.mellania.moralshortstoriesinEnglish.utill.SharedprefrenceClass;
import com.mellania.moralshortstoriesinEnglish.utill.UtillMethods;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

  private TextView mTextMore,mTextOurApps;
  private ImageView mImgQuickRead,mImgMore,mImgFav,mImgHome,mImgOurApps;
  private TextView mTxtQuickRead,mTxtFav,mTxtHome;
  private LinearLayout mQuickReadLayout,mFavLayout,mHomeLayout,mMoreLayout,mOurAppsLayout,mShareData;

  /**
   * Holds the fragment most recently loaded by onClick; every tab tap creates a new instance
   * rather than reusing this one.
   */
  private Fragment fragment;
  public static TextView mText_read;
  private List<Otherapps> mMoreAppList;
  private Context mContext;
  private ImageView actionBack,mImgback;
  public static TextView mAction_title;
  private ImageView mImgShare,mImgTextChange;
  /**
   * True only after the Quick Read case of onClick runs; every other tab case resets it to false.
   */
  boolean check = false;
  public static String TAG = "MainActivity";
  private LinearLayout mLinearback;
  public static LinearLayout mLinearfav,mLinearAdd,mLineartxtchange;
  public static ImageView mImgFav1;
  private LinearLayout linear_op;
  int count;
  AppUpdateManager appUpdateManager;
  /**
   * Request code passed to startUpdateFlowForResult; onActivityResult matches on it to recognise
   * the result of the update flow.
   */
  private final int MY_REQUEST_UPDATE_CODE = 1212;
  Task<AppUpdateInfo> appUpdateInfoTask;
  private RelativeLayout mRelativeMain;
  private RelativeLayout ad_view_container;

  private SharedprefrenceClass sharedprefrenceClass;
  Intent i;
  /**
   * Starts an asynchronous query to Play for update info; the listener decides between starting a
   * flexible update and offering to install one that is already downloaded.
   */
  private void checkForUpdate() {
    appUpdateManager = AppUpdateManagerFactory.create(this);
    appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
    appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
      @Override
      public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Only flexible updates are offered, and only when Play reports both an available update
        // and that the flexible type is allowed; an update allowing only the immediate type is
        // ignored here.
        if ((appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) && (appUpdateInfo.isUpdateTypeAllowed(
          AppUpdateType.FLEXIBLE))) {
          try {
            // Launches the Play update UI; its outcome arrives in onActivityResult with
            // MY_REQUEST_UPDATE_CODE.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, MainActivity.this, MY_REQUEST_UPDATE_CODE);
          } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
          }
        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
          if (appUpdateManager != null) {
            popupSnackbarForCompleteUpdate();
          }
        }
      }
    });
  }

  /* Displays the snackbar notification and call to action. */
  private void popupSnackbarForCompleteUpdate() {
    // LENGTH_INDEFINITE keeps the snackbar on screen until the user acts, because the downloaded
    // update is not installed until completeUpdate is called.
    Snackbar snackbar =
      Snackbar.make(
        findViewById(android.R.id.content),
        "An update has just been downloaded.",
        Snackbar.LENGTH_INDEFINITE);

    snackbar.setAction("RESTART", new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (appUpdateManager != null) {
          // completeUpdate asks Play to install the downloaded update, which restarts the app.
          appUpdateManager.completeUpdate();
        }
      }
    });


    snackbar.setActionTextColor(getResources().getColor(R.color.white));
    snackbar.show();
  }

  /**
   * Binds views and tab listeners; it must run after setContentView and setCustomView, since every
   * lookup goes through findViewById and the final performClick needs the tab views already bound.
   */
  private void init() {
    ad_view_container = findViewById(R.id.ad_view_container);
    mAction_title = findViewById(R.id.txt_title);
    actionBack = findViewById(R.id.img_icon2);
    mRelativeMain = findViewById(R.id.relative_main);
    mShareData = findViewById(R.id.linear_share);
    mImgTextChange = findViewById(R.id.img_icon3);
    mLineartxtchange = findViewById(R.id.linear_textchange);
    mLinearback = findViewById(R.id.linear_back);
    mImgback = findViewById(R.id.img_icon);
    mQuickReadLayout = findViewById(R.id.h1);
    mFavLayout = findViewById(R.id.h2);
    mHomeLayout = findViewById(R.id.h3);
    mMoreLayout = findViewById(R.id.h4);
    mOurAppsLayout = findViewById(R.id.h5);

    mImgQuickRead = findViewById(R.id.img1);
    mImgFav = findViewById(R.id.img2);
    mImgHome = findViewById(R.id.img3);
    mImgMore = findViewById(R.id.img4);
    mImgOurApps = findViewById(R.id.img5);

    mTxtQuickRead = findViewById(R.id.txt1);
    mTxtFav = findViewById(R.id.txt2);
    mTxtHome = findViewById(R.id.txt3);
    mTextMore = findViewById(R.id.txt4);
    mTextOurApps = findViewById(R.id.txt5);
    mLinearfav = findViewById(R.id.linear_fav);
    // Starts empty; ViewDialog fills this list from Remote Config on the first online back press
    // and reuses it afterwards.
    mMoreAppList = new ArrayList<>();

    mQuickReadLayout.setOnClickListener(this);
    mFavLayout.setOnClickListener(this);
    mHomeLayout.setOnClickListener(this);
    mMoreLayout.setOnClickListener(this);
    mOurAppsLayout.setOnClickListener(this);

    // Runs onClick for the Home tab synchronously, so Home is highlighted and HomeFragment loaded
    // at startup. It fires before linear_op is bound, which works only because the Home case never
    // touches linear_op, while the Quick Read and Favourites cases do.
    mHomeLayout.performClick();

    mText_read = findViewById(R.id.ic_txt_read);
   mImgFav1 = findViewById(R.id.img_icon4);
    linear_op = findViewById(R.id.linear_op);
    // The share area stays inert until the Quick Read case makes it clickable and gives it a
    // listener.
    mShareData.setClickable(false);
    mImgback.setImageResource(R.drawable.ic_moral_launcher);

  }

  static {
    // Runs once when the class loads and enables vector drawables from resources for AppCompat
    // across the whole process.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    sharedprefrenceClass = SharedprefrenceClass.getInstance(MainActivity.this);
    ActionBar actionBar = getSupportActionBar();
    // The default home icon and title are turned off so that only the inflated custom_actionbar2
    // view fills the bar.
    actionBar.setDisplayShowHomeEnabled(false);
    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setDisplayShowTitleEnabled(false);
    //inflating action bar
    customView = getLayoutInflater().inflate(R.layout.custom_actionbar2, null);
    actionBar.setCustomView(customView);
    //remove actionbar padding
    Toolbar parent = (Toolbar) customView.getParent();
    parent.setPadding(3, 0, 0, 0);
    parent.setContentInsetsAbsolute(0, 0);
    mContext = this;
    // init follows setCustomView so that its lookups can find views in the newly attached bar, and
    // mContext is set first because the tab handlers use it.
    init();
    checkForUpdate();
  }
  /**
   * replace removes whatever fragment is in frame_container and adds the given one. The
   * transaction is never added to the back stack, so tab switches alone leave the back stack count
   * at zero.
   */
  private void loadFragment(Fragment fragment) {
    // load fragment
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.frame_container, fragment);
    transaction.commit();
  }



  /**
   * Time in milliseconds of the last back press handled by exitApplication; it starts at 0 and,
   * being static, is shared by every instance.
   */
  public static long back_pressed;
  View customView;
  /**
   * Exits only on a second press within 3000 ms. Example: the first press at t=10,000 gives 0+3000
   * > 10,000 false, so the snackbar shows and the stamp becomes 10,000; a press at 11,500 gives
   * 13,000 > 11,500 and the activity goes back; a press at 14,000 would show the snackbar again.
   */
  public void exitApplication(){
    if (back_pressed + 3000 > System.currentTimeMillis()){
      super.onBackPressed();
    }else {
      Snackbar.make(mRelativeMain,this.getResources().getString(R.string.exit_string), Snackbar.LENGTH_SHORT).show();
    }
    // The stamp is updated on every call, including the one that exits, so the window always
    // counts from the latest press.
    back_pressed =System.currentTimeMillis();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only the update flow is handled; a non-OK result such as the user cancelling
    // (RESULT_CANCELED, 0) is just logged, and nothing is retried.
    if (requestCode == MY_REQUEST_UPDATE_CODE) {
      if (resultCode != RESULT_OK) {
        Log.e("Update flow : ", "" + resultCode);
      }
    }
  }


  /**
   * Refers to the exit dialog created by the latest showAds call; the install and exit handlers
   * close the dialog through this field.
   */
  AlertDialog alertExitDialog;
  /**
   * When non-null it takes over back handling completely, and none of the default steps below run.
   */
  protected OnBackPressedListener mOnBackPressedListener;
  @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
  @Override
  public void onBackPressed() {
    // Read before branching; only the offline branch uses it, choosing between a back-stack pop
    // and the double-press exit.
    count = getSupportFragmentManager().getBackStackEntryCount();
    if (mOnBackPressedListener != null) {
      mOnBackPressedListener.doBack();
    } else {
      // Stops any snackbar or dialog from being shown on a window that is already going away.
      if (isFinishing() || isDestroyed()) {
        return;
      }
      // Back handling depends on connectivity: offline, it pops one back-stack entry or uses the
      // double-press exit; online, it always shows the exit dialog and never pops the back stack.
      if (!UtillMethods.checkConnection(this)) {
        if (count == 0) {
          exitApplication();
        } else {
          getSupportFragmentManager().popBackStack();
        }
      } else {
        // A new ViewDialog is built on each online back press, so its exit_ads view is inflated
        // fresh each time, while the app list it shows comes from the shared mMoreAppList.
        final ViewDialog viewDialog = new ViewDialog();
        viewDialog.showAds();
      }
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    Log.e("TAG", "onPause: onPause" );
  }
  @Override
  protected void onResume() {
    super.onResume();
    // The banner is requested again on every resume, but only with a connection; offline the
    // container is left as it is.
    if(UtillMethods.checkConnection(this)){
      AdaptiveBannerAds.bannerads(this, ad_view_container, this.getString(R.string.Moral_Story_Native_Banner_Ad_ID));
    }
  }

  /**
   * Callback that, when set in mOnBackPressedListener, replaces the whole default back behaviour
   * of onBackPressed.
   */
  public interface OnBackPressedListener {
    void doBack();
  }



  /*
  Exit dialog that promotes a randomly chosen app from the remote config list.
  */
  public class ViewDialog {

    /**
     * Inflated once when the ViewDialog is constructed; showData fills this view and showAds hands
     * it to the AlertDialog.
     */
    final View dialog = View.inflate(MainActivity.this, R.layout.exit_ads, null);

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so success
     * means installed and the exception means false.
     */
    private boolean appInstalledOrNot(String uri) {
      PackageManager pm = mContext.getPackageManager();
      try {
        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
        return true;
      } catch (PackageManager.NameNotFoundException e) {
      }
      return false;
    }
    /**
     * Fetches the promoted-app list only when none is cached yet. Values younger than 3600 seconds
     * are served from the Remote Config cache instead of the network, and the defaults from
     * remote_config_defaults stand in until a fetch has been activated.
     */
    private void callUpdateApiService() {
      FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

      FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(3600)
        .build();
      mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

      // Set default Remote Config values. In general you should have in app defaults for all
      // values that you may configure using the Remote Config console.
      mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

      // The listener is bound to the activity, so it is dropped when the activity stops.
      // onComplete runs on both success and failure, so displayData parses whatever values are
      // active, defaults included.
      mFirebaseRemoteConfig.fetchAndActivate()
        .addOnCompleteListener(MainActivity.this, new OnCompleteListener<Boolean>() {
          @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
          @Override
          public void onComplete(@NonNull com.google.android.gms.tasks.Task<Boolean> task) {
            displayData();
          }

          @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
          private void displayData() {
            if (mFirebaseRemoteConfig != null) {
              // Expects a JSON object whose otherapps array holds entries with app_name, app_desc,
              // app_package_name, app_short_url, app_icon_url and app_feature_garphic.
              String json = mFirebaseRemoteConfig.getString("other_apps_1");
              if (mMoreAppList == null) {
                mMoreAppList = new ArrayList<>();
              }
              // Clearing first keeps repeated fetches from duplicating entries.
              if (mMoreAppList != null && mMoreAppList.size() > 0) {
                mMoreAppList.clear();
              }
              try {
                JSONObject reader = new JSONObject(json);
                JSONArray myJson = reader.getJSONArray("otherapps");
                // If any entry lacks a key, getString throws and the catch ends parsing: entries
                // added before that point stay in the list, but no app is shown this time.
                for (int i = 0;i<myJson.length();i++){
                  JSONObject obj = myJson.getJSONObject(i);
                  String appName = obj.getString("app_name");
                  String appDes = obj.getString("app_desc");
                  String appPackege = obj.getString("app_package_name");
                  String appUrl = obj.getString("app_short_url");
                  String appIconUrl = obj.getString("app_icon_url");
                  String appFearturegrafiv = obj.getString("app_feature_garphic");
                  // The entry's position in the array, as a string, becomes the Otherapps id; for
                  // example, the third entry gets "2".
                  Otherapps otherapps = new Otherapps(String.valueOf(i),appName,appDes,appPackege,appUrl,appIconUrl,appFearturegrafiv);
                  mMoreAppList.add(otherapps);
                }
                if (mMoreAppList.size() > 0) {
                  // Chooses a uniform index in the range 0 to size-1; with 4 parsed apps the index
                  // is 0, 1, 2 or 3.
                  int getAppNumber = new Random().nextInt(mMoreAppList.size());
                  showData(getAppNumber);
                }
              } catch (JSONException p) {
                p.printStackTrace();
              }
            }
          }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void showData(int i) {
      ImageView imgIcons = dialog.findViewById(R.id.exit_image_icon);
      TextView appName = dialog.findViewById(R.id.exit_text_view_app_name);
      TextView appDescription = dialog.findViewById(R.id.exit_text_view_app_desc);
      TextView btninstall = dialog.findViewById(R.id.exit_btnInstall);
      ImageView imgGrafic = dialog.findViewById(R.id.exit_big_image);
      ProgressBar pb = dialog.findViewById(R.id.progress_bar);
      if (imgIcons != null) {
        // Images are loaded with Glide only while the activity is alive, which avoids starting a
        // load for a destroyed activity.
        if (!MainActivity.this.isDestroyed()) {
          Glide.with(imgIcons.getContext())
            .load(mMoreAppList.get(i).getAppIconUrl())
            .into(imgIcons);
        }
      }
      // A null feature graphic leaves the progress bar visible in its place; otherwise the bar is
      // hidden and the graphic is loaded.
      if (mMoreAppList.get(i).getAppFeatureGarphic() == null) {
        if (pb != null && !pb.isShown()) {
          pb.setVisibility(View.VISIBLE);
        }
      } else {
        if (pb != null && pb.isShown()) {
          pb.setVisibility(View.GONE);
        }
        if (imgGrafic != null) {
          if (!MainActivity.this.isDestroyed()) {
            Glide.with(imgGrafic.getContext())
              .load(mMoreAppList.get(i).getAppFeatureGarphic())
              .into(imgGrafic);
          }
        }
      }
      appName.setText(mMoreAppList.get(i).getAppName());
      appDescription.setText(mMoreAppList.get(i).getAppDesc());
      btninstall.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent;
          // Opens the app directly when it is installed; otherwise an ACTION_VIEW intent opens its
          // short URL in whatever handles that link.
          if (appInstalledOrNot(mMoreAppList.get(i).getAppPackageName())) {
            intent = mContext.getPackageManager().getLaunchIntentForPackage(mMoreAppList.get(i).getAppPackageName());
          } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(mMoreAppList.get(i).getAppShortUrl()));
          }
          mContext.startActivity(intent);
          // Closes the exit dialog after the launch, and the activity remains open.
          alertExitDialog.dismiss();
        }
      });
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showAds() {
      AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
      alert.setView(dialog);
      alertExitDialog = alert.create();
      alertExitDialog.setCancelable(true);
      alertExitDialog.show();
      // A null or empty list triggers the fetch; otherwise a random cached app is shown with no
      // network call.
      if (mMoreAppList == null || mMoreAppList.size() == 0) {
        callUpdateApiService();
      } else {
        int getRandomNumber = new Random().nextInt(mMoreAppList.size());
        showData(getRandomNumber);
      }
      TextView exit = dialog.findViewById(R.id.exit);
      exit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Sends the task to the background, closes the dialog and then finishes the activity, so
          // the exit button ends the screen without a second back press.
          moveTaskToBack(true);
          if (alertExitDialog != null && alertExitDialog.isShowing()) {
            alertExitDialog.cancel();
          }
          finish();
        }
      });
      if (alertExitDialog != null) {
        if (!alertExitDialog.isShowing()) {
          alertExitDialog.show();
        }
      }
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    Log.e("TAG", "onPause: onstop" );
  }

  @Override
  public void onClick(View view) {

    // Each case highlights its own tab with the btn background, clears the backgrounds of the
    // others, switches the selected icon to its white variant, hides the selected tab's label,
    // loads a new fragment and sets the title. Only Quick Read shows and wires the share,
    // favourite and text-size actions; the other cases hide them and disable sharing.
    switch (view.getId()) {
      case R.id.h1:
        linear_op.setVisibility(View.VISIBLE);
        check = true;
        mLinearback.setClickable(false);
        mImgback.setImageResource(R.drawable.ic_moral_launcher);
        mShareData.setClickable(true);
        mLinearfav.setClickable(true);
        mLinearfav.setVisibility(View.VISIBLE);
        mLineartxtchange.setClickable(true);
        mLineartxtchange.setVisibility(View.VISIBLE);
        // setBackground needs API 16, so below that the tab backgrounds are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          mQuickReadLayout.setBackground(getResources().getDrawable(R.drawable.btn));
          mFavLayout.setBackground(null);
          mHomeLayout.setBackground(null);
          mMoreLayout.setBackground(null);
          mOurAppsLayout.setBackground(null);
        }
        mImgQuickRead.setImageResource(R.drawable.ic_nav_read_white);
        mImgFav.setImageResource(R.drawable.ic_nav_favorite);
        mImgHome.setImageResource(R.drawable.ic_nav_home);
        mImgMore.setImageResource(R.drawable.ic_nav_more);
        mImgOurApps.setImageResource(R.drawable.ic_nav_more_apps);

        // Disables the Quick Read tab while it is selected, so another tap does not reload it;
        // every other case makes it clickable again.
        mQuickReadLayout.setClickable(false);
        mTxtQuickRead.setVisibility(View.GONE);
        mTxtFav.setVisibility(View.VISIBLE);
        mTxtHome.setVisibility(View.VISIBLE);
        mTextMore.setVisibility(View.VISIBLE);
        mTextOurApps.setVisibility(View.VISIBLE);
        mImgTextChange.setImageResource(R.drawable.ic_font_plus);

        fragment = new QuickReadFragment();
        loadFragment(fragment);
        // The stored name picks the title: a non-empty value such as "Animal" gives "Animal", a
        // space and the txtstories string, while an empty value falls back to the qread string.
        String name = sharedprefrenceClass.getStringValue(Constant.saveId);
        if(!name.equals("")){
          mAction_title.setText(name +" "+getResources().getString(R.string.txtstories));
        }else {
          mAction_title.setText(mContext.getResources().getString(R.string.qread));
        }
        actionBack.setImageResource(R.drawable.ic_share_icon);

        // The share listener is replaced each time Quick Read is selected. It reads the saved
        // title, content and moral, stores three back-press flags, hands the current story to
        // SharedprefrenceClass.story and opens ThankYouActivity.
        mShareData.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            QuickReadFragment.Menu();

            String title = sharedprefrenceClass.getStringValue(Constant.saveName);
            String content = sharedprefrenceClass.getStringValue(Constant.saveContent);
            String moral = sharedprefrenceClass.getStringValue(Constant.saveMoral);
            SharedprefrenceClass.saveValueStory(MainActivity.this, "backpressStory", 0);
            SharedprefrenceClass.saveValue(MainActivity.this, "backpress", 1);
            SharedprefrenceClass.saveValueFavStory(MainActivity.this,"backpressFav",0);
             // Both branches start ThankYouActivity with the title and content and take the story
             // at QuickReadFragment.pos from mlist_story; they differ only in whether shareMoral
             // carries the saved moral or an empty string.
             if (moral != "") {
               i = new Intent(MainActivity.this, ThankYouActivity.class);
               Bundle bundle = new Bundle();
               bundle.putString("sharetitle", title);
               SharedprefrenceClass.story = QuickReadFragment.mlist_story.get(QuickReadFragment.pos);
               bundle.putString("shareContent", content);
               bundle.putString("shareMoral", moral);
               i.putExtras(bundle);
             } else {
              i = new Intent(MainActivity.this, ThankYouActivity.class);
              Bundle bundle = new Bundle();
              bundle.putString("sharetitle", title);
              SharedprefrenceClass.story = QuickReadFragment.mlist_story.get(QuickReadFragment.pos);
              bundle.putString("shareContent", content);
              bundle.putString("shareMoral", "");
              i.putExtras(bundle);
            }
            startActivity(i);
          }
        });
        // Favourite and text-size actions forward to QuickReadFragment's static methods and only
        // work while Quick Read is the selected tab, because the other cases hide these views.
        mLinearfav.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            QuickReadFragment.Menu();
            QuickReadFragment.getFav();
          }
        });
        mImgTextChange.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            QuickReadFragment.viewMenu();
          }
        });
        break;
      case R.id.h2:
        // Favourites and Quick Read are the only cases that change linear_op: Quick Read shows it
        // and this case hides it.
        linear_op.setVisibility(View.GONE);
        check = false;
        mLineartxtchange.setClickable(false);
        mLineartxtchange.setVisibility(View.GONE);
        mLinearfav.setClickable(false);
        mLinearfav.setVisibility(View.GONE);
        mLinearback.setClickable(false);
        mImgback.setImageResource(R.drawable.ic_moral_launcher);

        mShareData.setClickable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          mFavLayout.setBackground(getResources().getDrawable(R.drawable.btn));
          mQuickReadLayout.setBackground(null);
          mHomeLayout.setBackground(null);
          mMoreLayout.setBackground(null);
          mOurAppsLayout.setBackground(null);
        }
        mQuickReadLayout.setClickable(true);
        mImgFav.setImageResource(R.drawable.ic_nav_favorite_white);
        mImgQuickRead.setImageResource(R.drawable.ic_nav_read);
        mImgHome.setImageResource(R.drawable.ic_nav_home);
        mImgMore.setImageResource(R.drawable.ic_nav_more);
        mImgOurApps.setImageResource(R.drawable.ic_nav_more_apps);

        mTxtQuickRead.setVisibility(View.VISIBLE);
        mTxtFav.setVisibility(View.GONE);
        mTxtHome.setVisibility(View.VISIBLE);
        mTextMore.setVisibility(View.VISIBLE);
        mTextOurApps.setVisibility(View.VISIBLE);

        fragment = new FavListFragment();
        loadFragment(fragment);

        mAction_title.setText(getResources().getString(R.string.qfav));
        // A resource id of 0 clears the image, so the share icon that Quick Read set disappears on
        // this tab.
        actionBack.setImageResource(0);
        break;
      case R.id.h3:

        check = false;
        mLineartxtchange.setClickable(false);
        mLineartxtchange.setVisibility(View.GONE);
        mLinearfav.setClickable(false);
        mLinearfav.setVisibility(View.GONE);
        mLinearback.setClickable(false);
        mImgback.setImageResource(R.drawable.ic_moral_launcher);

        mShareData.setClickable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          mHomeLayout.setBackground(getResources().getDrawable(R.drawable.btn));
          mQuickReadLayout.setBackground(null);
          mFavLayout.setBackground(null);
          mMoreLayout.setBackground(null);
          mOurAppsLayout.setBackground(null);
        }
        mQuickReadLayout.setClickable(true);
        mImgHome.setImageResource(R.drawable.ic_nav_home_white);
        mImgQuickRead.setImageResource(R.drawable.ic_nav_read);
        mImgFav.setImageResource(R.drawable.ic_nav_favorite);
        mImgMore.setImageResource(R.drawable.ic_nav_more);
        mImgOurApps.setImageResource(R.drawable.ic_nav_more_apps);

        mTxtQuickRead.setVisibility(View.VISIBLE);
        mTxtFav.setVisibility(View.VISIBLE);
        mTxtHome.setVisibility(View.GONE);
        mTextMore.setVisibility(View.VISIBLE);
        mTextOurApps.setVisibility(View.VISIBLE);

        fragment = new HomeFragment();
        loadFragment(fragment);
        mAction_title.setText(getResources().getString(R.string.app_name));
        actionBack.setImageResource(0);
        break;
      case R.id.h4:
        check = false;
        mLineartxtchange.setClickable(false);
        mLineartxtchange.setVisibility(View.GONE);
        mLinearfav.setClickable(false);
        mLinearfav.setVisibility(View.GONE);
        mLinearback.setClickable(false);
        mImgback.setImageResource(R.drawable.ic_moral_launcher);

        mShareData.setClickable(false);
        // Unlike the other cases, this one resets the icons of the unselected tabs inside the API
        // check, so below API 16 those icons keep their earlier state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          mMoreLayout.setBackground(getResources().getDrawable(R.drawable.btn));
          mImgQuickRead.setImageResource(R.drawable.ic_nav_read);
          mImgFav.setImageResource(R.drawable.ic_nav_favorite);
          mImgHome.setImageResource(R.drawable.ic_nav_home);
          mImgOurApps.setImageResource(R.drawable.ic_nav_more_apps);
          mQuickReadLayout.setBackground(null);
          mFavLayout.setBackground(null);
          mHomeLayout.setBackground(null);
          mOurAppsLayout.setBackground(null);
        }
        mQuickReadLayout.setClickable(true);
        mImgMore.setImageResource(R.drawable.ic_nav_more_white);

        mTxtQuickRead.setVisibility(View.VISIBLE);
        mTxtFav.setVisibility(View.VISIBLE);
        mTxtHome.setVisibility(View.VISIBLE);
        mTextMore.setVisibility(View.GONE);
        mTextOurApps.setVisibility(View.VISIBLE);

        fragment = new MoreListFragment();
        loadFragment(fragment);
        mAction_title.setText(getResources().getString(R.string.more));
        actionBack.setImageResource(0);
        break;
      case R.id.h5:
        check = false;
        mLineartxtchange.setClickable(false);
        mLineartxtchange.setVisibility(View.GONE);
        mLinearfav.setClickable(false);
        mLinearfav.setVisibility(View.GONE);
        mLinearback.setClickable(false);
        mImgback.setImageResource(R.drawable.ic_moral_launcher);

        mShareData.setClickable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

          mOurAppsLayout.setBackground(getResources().getDrawable(R.drawable.btn));
          mQuickReadLayout.setBackground(null);
          mFavLayout.setBackground(null);
          mHomeLayout.setBackground(null);
          mMoreLayout.setBackground(null);
        }
        mQuickReadLayout.setClickable(true);
        mImgOurApps.setImageResource(R.drawable.ic_nav_more_apps_white);
        mImgQuickRead.setImageResource(R.drawable.ic_nav_read);
        mImgFav.setImageResource(R.drawable.ic_nav_favorite);
        mImgHome.setImageResource(R.drawable.ic_nav_home);
        mImgMore.setImageResource(R.drawable.ic_nav_more);

        mTxtQuickRead.setVisibility(View.VISIBLE);
        mTxtFav.setVisibility(View.VISIBLE);
        mTxtHome.setVisibility(View.VISIBLE);
        mTextMore.setVisibility(View.VISIBLE);
        mTextOurApps.setVisibility(View.GONE);

        fragment = new OurAppsFragment();
        loadFragment(fragment);
        mAction_title.setText(getResources().getString(R.string.ourApps));
        actionBack.setImageResource(0);
        break;
    }
  }

}
