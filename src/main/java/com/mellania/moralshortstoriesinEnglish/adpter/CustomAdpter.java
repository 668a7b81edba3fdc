/*
 * Binds a list of Story items to cards whose look depends on read state. Stories with is_read == 1
 * get a white background, black text and a check icon. Unread ones get white text, a next icon and
 * a background picked in turn from twelve drawables on API 22 and up, or twelve colours on older
 * versions. Tapping the card or the icon opens SingleStory with the story's cat_id and its list
 * position.
 */
package com.mellania.moralshortstoriesinEnglish.adpter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.activity.SingleStory;
import com.mellania.moralshortstoriesinEnglish.model.Story;

import java.util.List;

public class CustomAdpter extends RecyclerView.Adapter<CustomAdpter.CustomViewHolder> {
    private Context mContext;
    private List<Story> mlistdata;
    private Activity mactivity;
    View view;
    /**
     * Rotation index into Bg and BgColor, kept across binds. It counts bind calls, not positions,
     * so a row rebound after scrolling can get a different background.
     */
    int countR = 0;

    /**
     * Must stay the same length as BgColor and match the reset value 12 in onBindViewHolder, or
     * the index runs past the end.
     */
    private int[] Bg = {R.drawable.ic_main1, R.drawable.ic_main2, R.drawable.ic_main3, R.drawable.ic_main4,
            R.drawable.ic_main5, R.drawable.ic_main6, R.drawable.ic_main7, R.drawable.ic_main8,
            R.drawable.ic_main9, R.drawable.ic_main10, R.drawable.ic_main11, R.drawable.ic_main12};

    private int[] BgColor = {R.color.ic_color1, R.color.ic_color2, R.color.ic_color3, R.color.ic_color4,
            R.color.ic_color5, R.color.ic_color6, R.color.ic_color7, R.color.ic_color8,
            R.color.ic_color9, R.color.ic_color10, R.color.ic_color11, R.color.ic_color12};


    public CustomAdpter(List<Story> mlistdata, Context mContext, Activity mactivity) {
        this.mlistdata = mlistdata;
        this.mContext = mContext;
        this.mactivity = mactivity;


    }

    @Override
    public int getItemCount() {
        return mlistdata.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {

        Story obj = mlistdata.get(position);
        final String cat_id = obj.getCat_id();

        // Incremented before use, so the index stays in 0..11. The first bind uses index 1; the
        // twelfth goes 11 → 12 → 0 and uses index 0.
        countR=countR+1;
        if (countR==12){
            countR=0;
        }





       // is_read=1 then white mlinear_bg else image mlinear_bg
        int is_read = mlistdata.get(position).getIs_read();
        holder.mtstory_name.setText(obj.getStory_name());
        // The check is strictly greater than LOLLIPOP, so API 21 itself takes the colour branch
        // below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (is_read == 1) {
                holder.mlinear_bg.setBackground(mContext.getResources().getDrawable(R.drawable.ic_main_white));
                holder.mtstory_name.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.mNextData.setImageResource(R.drawable.ic_check);
            } else {

                holder.mlinear_bg.setBackground(mContext.getResources().getDrawable(Bg[countR]));
                holder.mtstory_name.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mNextData.setImageResource(R.drawable.ic_next);
            }



        } else {
            // The older path also paints the CardView itself, because here only flat colours are
            // set rather than a shaped drawable.
            if (is_read == 1) {
                holder.mlinear_bg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.mCard_data.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.mtstory_name.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.mNextData.setImageResource(R.drawable.ic_check);
            } else {
                holder.mlinear_bg.setBackgroundColor(mContext.getResources().getColor(BgColor[countR]));
                holder.mCard_data.setCardBackgroundColor(mContext.getResources().getColor(BgColor[countR]));
                holder.mtstory_name.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.mNextData.setImageResource(R.drawable.ic_next);
            }
        }

        holder.mCard_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is captured when the row is bound, so the extra carries the index at
                // bind time.
                Intent mIntent = new Intent(mContext, SingleStory.class);
                mIntent.putExtra("cat_id", cat_id);
                mIntent.putExtra("pos", position);

                mactivity.startActivity(mIntent);


            }
        });

        holder.mNextData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent mIntent = new Intent(mContext, SingleStory.class);
                mIntent.putExtra("cat_id", cat_id);
                mIntent.putExtra("pos", position);
                mactivity.startActivity(mIntent);


            }
        });

    }


    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the layout root's layout_* attributes are not applied. The shared
        // view field is overwritten on every call and only passed on to the holder.
        view = LayoutInflater.from(mContext).inflate(R.layout.custom_view, null);

        return new CustomViewHolder(view);
    }


    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mlinear_bg;
        private CardView mCard_data;
        private ImageView mNextData;
        private TextView mtstory_name;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);

            mlinear_bg = itemView.findViewById(R.id.linear_bg);
            mCard_data = itemView.findViewById(R.id.card_view);
            mNextData = itemView.findViewById(R.id.next_data);
            mtstory_name = itemView.findViewById(R.id.story_name);

        }
    }


}
