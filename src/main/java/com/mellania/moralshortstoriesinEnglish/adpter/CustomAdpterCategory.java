/*
 * Binds Moral_category items to cards, each with an icon chosen by the category's string id and a
 * label of the category name followed by " stories". Tapping a card starts StoryListDisply with
 * that category's id and name as extras, which is how the category screen leads to a story list.
 */
package com.mellania.moralshortstoriesinEnglish.adpter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.activity.StoryListDisply;
import com.mellania.moralshortstoriesinEnglish.model.Moral_category;
import com.mellania.moralshortstoriesinEnglish.utill.RoundedImageView;

import java.util.List;

public class CustomAdpterCategory extends RecyclerView.Adapter<CustomAdpterCategory.ViewHolderClass> {

    private Context mContext;
    private List<Moral_category> mList;

    View view;

    public CustomAdpterCategory(List<Moral_category> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }



    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull final ViewHolderClass holder, int position) {

        final Moral_category category = mList.get(position);

        // Ids "1" to "7" each map to one fixed drawable. Any other id sets no image, so a recycled
        // holder keeps the icon it had before.
        if (mList.get(position).getId().equals("1"))
        {
            holder.mimageCategory.setImageDrawable(mContext.getResources().getDrawable(R.drawable.cateducation));
        }
        else if (mList.get(position).getId().equals("2"))
        {
            holder.mimageCategory.setImageDrawable(mContext.getResources().getDrawable(R.drawable.catfables));
        }
        else if (mList.get(position).getId().equals("3"))
        {
            holder.mimageCategory.setImageDrawable(mContext.getResources().getDrawable(R.drawable.catfamily));
        }
        else if (mList.get(position).getId().equals("4"))
        {
            holder.mimageCategory.setImageDrawable(mContext.getResources().getDrawable(R.drawable.catinspiration));
        }
        else if (mList.get(position).getId().equals("5"))
        {
            holder.mimageCategory.setImageDrawable(mContext.getResources().getDrawable(R.drawable.catlife));
        }
        else if (mList.get(position).getId().equals("6"))
        {
           holder.mimageCategory.setImageDrawable(mContext.getResources().getDrawable(R.drawable.catlovestory));
        }
        else if (mList.get(position).getId().equals("7"))
        {
          holder.mimageCategory.setImageDrawable(mContext.getResources().getDrawable(R.drawable.catmotional));
        }

        // For example, a category named "Family" is shown as "Family stories".
        holder.mCat_name.setText(category.getCate_name()+" stories");
       holder.mCardData.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Started through the adapter's context rather than an Activity; the extras carry
               // the id and name unchanged.
               Intent i=new Intent(mContext, StoryListDisply.class);
               i.putExtra("cat_id",category.getId());
               i.putExtra("cat_name",category.getCate_name());

               mContext.startActivity(i);

           }
       });







    }

    @NonNull
    @Override
    public ViewHolderClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_* attributes from view_home are not
        // applied.
        view = LayoutInflater.from(mContext).inflate(R.layout.view_home, null, false);

        return new ViewHolderClass(view);
    }


    public class ViewHolderClass extends RecyclerView.ViewHolder {

        private CardView mCardData;
        private RoundedImageView mimageCategory;
        private TextView mCat_name;

        public ViewHolderClass(@NonNull View itemView) {
            super(itemView);
            mCardData=itemView.findViewById(R.id.card_cat);
            mimageCategory = itemView.findViewById(R.id.img_cat);
            mCat_name=itemView.findViewById(R.id.txt_cat_name);

        }
    }
}
