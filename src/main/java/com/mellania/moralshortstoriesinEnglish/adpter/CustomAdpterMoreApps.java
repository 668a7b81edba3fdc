/*
 * Fills a grid of promoted apps from a list of Otherapps, showing each app's name, its description
 * and an icon that Glide loads from the app's icon URL. Tapping the row or its install button asks
 * the PackageManager whether the app's package is installed. If it is, the app's launch intent is
 * started. If it is not, the store listing for that package is opened through the market scheme,
 * or as a web URL when no activity handles that scheme.
 */
package com.mellania.moralshortstoriesinEnglish.adpter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.model.Otherapps;

import java.util.List;

public class CustomAdpterMoreApps extends RecyclerView.Adapter<CustomAdpterMoreApps.Customviewholder>{
    /**
     * Backing list held by reference: getItemCount and onBindViewHolder read it directly, so
     * changes to it show up only after the adapter is notified.
     */
    private List<Otherapps> mlist_disp;
    private Context mcontext;
    // Layout
    View v;

    public CustomAdpterMoreApps(Context mcontext,List<Otherapps> list) {
        this.mcontext = mcontext;
        this.mlist_disp = list;
    }

    /**
     * Treats the argument as a package name: getPackageInfo throws NameNotFoundException when no
     * package of that name is installed, and the catch turns that into false.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = mcontext.getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }


    @Override
    public int getItemCount() {
        return mlist_disp.size();
    }

    @Override
    public void onBindViewHolder(Customviewholder customviewholder, int i) {
        // more_apps and packageName are final so the click listeners below can capture this row's
        // app.
        final Otherapps more_apps=mlist_disp.get(i);

        customviewholder.app_name.setText(more_apps.getAppName());
        customviewholder.app_content.setText(more_apps.getAppDesc());
        final String packageName=more_apps.getAppPackageName();
        // Loads the icon asynchronously into the row's ImageView; Glide replaces any earlier
        // request still pending on a recycled view.
        Glide.with(mcontext).load(more_apps.getAppIconUrl()).apply(new RequestOptions()).into(customviewholder.imageView);


        // The button and the whole row (below) run the same logic: launch the app if it is
        // installed, else open its store page.
        customviewholder.btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appInstalledOrNot(more_apps.getAppPackageName())) {

                    //This intent will help you to launch if the package is already installed
                    Intent LaunchIntent =mcontext.getPackageManager()
                            .getLaunchIntentForPackage(more_apps.getAppPackageName());
                    mcontext.startActivity(LaunchIntent);
                }
                else{

                    try {
                        String playStoreLink = "market://details?id=" + packageName;
                        Intent playStoreLinkIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(playStoreLink));
                        mcontext.startActivity(playStoreLinkIntent);
                    } catch (ActivityNotFoundException e) {
                        mcontext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://play.google.com/store/apps/details?id="
                                        + packageName)));
                    }
                }
            }
        });
        // Mirrors the install button's listener, so a tap anywhere on the row behaves like tapping
        // Install.
        customviewholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appInstalledOrNot(more_apps.getAppPackageName())) {

                    //This intent will help you to launch if the package is already installed
                    Intent LaunchIntent =mcontext.getPackageManager()
                            .getLaunchIntentForPackage(more_apps.getAppPackageName());
                    mcontext.startActivity(LaunchIntent);
                }
                else{

                    try {
                        String playStoreLink = "market://details?id=" + packageName;
                        Intent playStoreLinkIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(playStoreLink));
                        mcontext.startActivity(playStoreLinkIntent);
                    } catch (ActivityNotFoundException e) {
                        mcontext.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse("https://play.google.com/store/apps/details?id="
                                        + packageName)));
                    }
                }
            }
        });
    }

    @Override
    public Customviewholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each new holder overwrites the field v with the freshly inflated row.
        v = LayoutInflater.from(mcontext).inflate(R.layout.row_layout_grid_more_apps, null);
        return new Customviewholder(v);
    }

    /**
     * Looks up the icon, the two text views and the install button once per inflated row, so
     * binding only sets their content.
     */
    public class Customviewholder extends RecyclerView.ViewHolder{
        ImageView imageView;
        TextView app_name,app_content;
        Button btn_install;
        public Customviewholder(View itemView) {
            super(itemView);
            imageView=itemView.findViewById(R.id.app_icon);
            app_name=itemView.findViewById(R.id.app_name);
            app_content=itemView.findViewById(R.id.app_content);
            btn_install=itemView.findViewById(R.id.app_install);
        }

    }
}
