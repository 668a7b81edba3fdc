/*
 * Shows a list of stories and marks each one as read or unread through its background, text colour
 * and trailing icon. On API levels above Lollipop, unread rows take a background from a
 * twelve-entry drawable array; on older levels they take a colour from a matching colour array.
 * The index into these arrays comes from a counter that advances on every bind. Tapping the card
 * or its arrow starts FavSingleStory, passing the row position and the story's category id as
 * extras.
 */
package com.mellania.moralshortstoriesinEnglish.adpter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.activity.FavSingleStory;
import com.mellania.moralshortstoriesinEnglish.model.Story;

import java.util.List;

public class CustomFavAdpter extends RecyclerView.Adapter<CustomFavAdpter.CustomViewHolder> {
    private List<Story> mlistdata;
    private Context mContext;
   /**
    * Unread-row backgrounds used above Lollipop; countR indexes into them, 0 to 11.
    */
   private int[] Bg = {R.drawable.ic_main1, R.drawable.ic_main2, R.drawable.ic_main3,
            R.drawable.ic_main4, R.drawable.ic_main5, R.drawable.ic_main6,
            R.drawable.ic_main7, R.drawable.ic_main8, R.drawable.ic_main9,
            R.drawable.ic_main10, R.drawable.ic_main11, R.drawable.ic_main12,};
   /**
    * Solid unread colours for Lollipop and below, indexed by the same countR as Bg.
    */
   private int[] BgColor = {R.color.ic_color1, R.color.ic_color2, R.color.ic_color3,
           R.color.ic_color4, R.color.ic_color5, R.color.ic_color6,
           R.color.ic_color7, R.color.ic_color8, R.color.ic_color9,
           R.color.ic_color10, R.color.ic_color11, R.color.ic_color12,};
    /**
     * Shared by all binds and not tied to position: each bind adds one and wraps 12 to 0, so
     * successive binds use indices 1, 2, …, 11, 0, 1, … and a row's colour depends on how many
     * binds came before it.
     */
    int countR = 0;
    public CustomFavAdpter(List<Story> list, Context context){
        this.mlistdata = list;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mlistdata.size();
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(@NonNull final CustomFavAdpter.CustomViewHolder holder, final int position) {
        final Story moral = mlistdata.get(position);
        countR++;
        if (countR == 12) {
            countR = 0;
        }
        // An is_read value of 1 means read; any other value is shown as unread.
        int is_read_data = mlistdata.get(position).getIs_read();
        holder.mtstory_name.setText(moral.getStory_name());
        // Above Lollipop the linear layout gets a drawable background; on older levels solid
        // colours are set on both the linear layout and the card.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
           //is_read_data
            /**
             0 -= Unread
             1 -= Read
              */
            if(is_read_data != 1){
                holder.mlinear_bg.setBackground(mContext.getResources().getDrawable(Bg[countR]));
                holder.mtstory_name.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mNextData.setImageResource(R.drawable.ic_next);
            }else {
                // Read rows get a plain white background, black text and a check icon instead of
                // the arrow.
                holder.mlinear_bg.setBackground(mContext.getResources().getDrawable(R.drawable.ic_main_white));
                holder.mtstory_name.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.mNextData.setImageResource(R.drawable.ic_check);
            }

        }else {
            if(is_read_data != 1){
                // The card colour is set as well, so the card's own background matches the inner
                // layout.
                holder.mlinear_bg.setBackgroundColor(mContext.getResources().getColor(BgColor[countR]));
                holder.mCard_data.setCardBackgroundColor(mContext.getResources().getColor(BgColor[countR]));
                holder.mtstory_name.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mNextData.setImageResource(R.drawable.ic_next);
            }
            else {
                holder.mlinear_bg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.mCard_data.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.mtstory_name.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.mNextData.setImageResource(R.drawable.ic_check);
            }

        }
        // The card and the arrow start FavSingleStory with the same extras; pos is the position
        // captured when this row was bound.
        holder.mCard_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i_moral_story = new Intent(mContext, FavSingleStory.class);
                i_moral_story.putExtra("pos", position);
                i_moral_story.putExtra("cat_id",moral.getCat_id());
                mContext.startActivity(i_moral_story);
            }
        });
        holder.mNextData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i_moral_story = new Intent(mContext, FavSingleStory.class);
                i_moral_story.putExtra("pos",position);
                i_moral_story.putExtra("cat_id",moral.getCat_id());
                mContext.startActivity(i_moral_story);
            }
        });
    }
    @NonNull
    @Override
    public CustomFavAdpter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent; the holder is what RecyclerView recycles between positions.
        View view = LayoutInflater.from(mContext).inflate(R.layout.custom_view, null);
        return new CustomViewHolder(view);
    }

    /**
     * Holds the row's views, looked up once per inflation so binding only restyles them.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView mtstory_name;
        RelativeLayout relative;
        private LinearLayout mlinear_bg;
        private CardView mCard_data;
        private ImageView mNextData;
        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            mlinear_bg = itemView.findViewById(R.id.linear_bg);
            mCard_data = itemView.findViewById(R.id.card_view);
            mNextData = itemView.findViewById(R.id.next_data);
            mtstory_name = itemView.findViewById(R.id.story_name);
            relative = itemView.findViewById(R.id.relative);

        }
    }
}
