/*
 * Shows one story at a time from the database on a quick-read screen, where the user can swipe
 * between stories, change the text size, toggle favourite and read flags, and share the story to
 * WhatsApp. All state lives in public static fields, and the public static methods (getFav,
 * getFontPlus, getFontMius, viewMenu, Menu, checkFav, checkRead) act on those fields, so they work
 * only after onCreateView has bound the views and loaded the list. onCreateView sets the context
 * and preferences, then init binds every view, creates the database helper, loads and deduplicates
 * the stories, applies the saved font size, and wires up WhatsApp, swipe and read-toggle handling.
 * The index pos selects the current story. Each move between stories refreshes the text, the moral
 * box and the favourite and read indicators, stores the story's fields in shared preferences, and
 * sets MainActivity's title to the story's category name.
 */
package com.mellania.moralshortstoriesinEnglish.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.activity.MainActivity;
import com.mellania.moralshortstoriesinEnglish.database.DatabaseHelper;
import com.mellania.moralshortstoriesinEnglish.model.Story;
import com.mellania.moralshortstoriesinEnglish.swipe.SwipeDetector;
import com.mellania.moralshortstoriesinEnglish.utill.Constant;
import com.mellania.moralshortstoriesinEnglish.utill.MyBounceInterpolator;
import com.mellania.moralshortstoriesinEnglish.utill.SharedprefrenceClass;
import com.mellania.moralshortstoriesinEnglish.utill.UtillMethods;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class QuickReadFragment extends Fragment implements View.OnClickListener {
    /**
     * Created in init; the database calls go through it: loading stories, flipping favourite and
     * read flags by story name, and looking up category names.
     */
    public static DatabaseHelper mDatabaseHelper;
    /**
     * Holds the deduplicated stories in HashSet iteration order, so the order here is not
     * necessarily the order the database returned.
     */
    public static List<Story> mlist_story;
    /**
     * Scratch set for setData's deduplication; which stories count as equal depends on Story's
     * equals and hashCode.
     */
    public static HashSet<Story> hashSet;
    /**
     * Index of the story on screen; 20 is the starting index, and swiping wraps it within 0 to
     * size - 1.
     */
    public static int pos = 20;
    public static TextView mlist_story_content,mMoral;
    public static TextView mlist_story_name;
    public static LinearLayout mlayoutData;
    public static SharedprefrenceClass sharedprefrenceClass;
    public static ImageView mImgFontPlus;
    public static ImageView mImgFontMinus;
    /**
     * Current story and moral text size in pixels; the plus and minus buttons change it by 1 and
     * it is saved as an int under "fontsave".
     */
    public static float maxmintext;
    public static RelativeLayout touch_swipe, relative_swipe,rlfinal;
    public static ScrollView mscrollView;
    public static CardView mlayoutfontlayout2;
    public static TextView mtxt_size, mText_read;
    public static ImageView mImgRead, mwhatsuppicon;
    public static RelativeLayout mrealtive;
    public static Context mContext;
    /**
     * True while the font panel is shown in place of the header; viewMenu sets it and Menu clears
     * it.
     */
    public static boolean isOpen;
    View view;
    static {
        // Runs once when the class loads, before any layout is inflated, so AppCompat can load
        // vector drawables from resources for this screen's icons.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Record which font button was pressed last; each button's handler sets its own flag and
     * clears the other.
     */
    public static boolean increament, decreament;
    public static LinearLayout readData, mfont_plusss, mfont_minusss;

    public static FrameLayout mlinear_header;

    /**
     * Closes the font panel and restores the header, but only if viewMenu left it open; called
     * before every story change and on a tap on the story text.
     */
    public static void Menu() {
        if (isOpen) {
            mlinear_header.setVisibility(View.VISIBLE);
            mlayoutfontlayout2.setVisibility(View.GONE);

            isOpen = false;
        }
    }

    /**
     * Sets MainActivity's favourite icon from the current story's is_fav; values other than 0 or 1
     * leave the icon unchanged.
     */
    public static void checkFav() {
        if (mlist_story.get(pos).getIs_fav() == 0) {
            MainActivity.mImgFav1.setImageResource(R.drawable.ic_un_favorite);
        } else if (mlist_story.get(pos).getIs_fav() == 1) {
            MainActivity.mImgFav1.setImageResource(R.drawable.ic_favorite);
        }
    }



    /**
     * Styles the read toggle (background, colour, icon, label) for the current story: is_read 0
     * shows the "mark read" prompt, any other value shows the "mark unread" prompt.
     */
    public static void checkRead() {

        if (mlist_story.get(pos).getIs_read() == 0) {
            // View.setBackground exists only from API 16, so older devices keep the existing
            // background and get only the colour, icon and label changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                readData.setBackground(mContext.getResources().getDrawable(R.drawable.dotted));
            }
            mText_read.setTextColor(mContext.getResources().getColor(R.color.colorMain));
            mImgRead.setImageResource(R.drawable.ic_mark_unread);
            mText_read.setText(mContext.getResources().getString(R.string.mark_read2));

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                readData.setBackground(mContext.getResources().getDrawable(R.drawable.dottedgray));
            }
            mText_read.setTextColor(mContext.getResources().getColor(R.color.gray));
            mImgRead.setImageResource(R.drawable.ic_mark_read);
            mText_read.setText(mContext.getResources().getString(R.string.mark_unread2));

        }

    }

    /**
     * Restores the highlighted icon of whichever font button was pressed last, using the
     * "fonticon" flag that getFontPlus sets true and getFontMius sets false.
     */
    public static void fonticon() {
        if (sharedprefrenceClass.getBooleanValue("fonticon")) {
            mImgFontPlus.setImageResource(R.drawable.ic_add_text1);
        } else {
            mImgFontMinus.setImageResource(R.drawable.ic_remove_text1);
        }
    }


    /**
     * Applies the saved font size if one exists. Otherwise it uses the layout's own content text
     * size and applies it to both views, so the moral matches the content.
     */
    private void fontsave() {

        // Zero means nothing has been saved yet, because the plus and minus handlers always save a
        // value of at least 20.
        if (sharedprefrenceClass.getIntValue("fontsave") > 0) {
            maxmintext = sharedprefrenceClass.getIntValue("fontsave");
            // COMPLEX_UNIT_PX is needed because maxmintext holds pixels from getTextSize; setting
            // it as sp would scale it a second time.
            mlist_story_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
            mMoral.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);

            fonticon();

        } else {
            // getTextSize returns pixels as a float, so a fractional size such as 42.5 stays exact
            // here but is saved as 42 once a font button is pressed.
            maxmintext = mlist_story_content.getTextSize();
            mlist_story_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
            mMoral.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
        }


    }


    /**
     * Toggles the current story's favourite state. It writes the new value to the database by
     * story name, mirrors it into the in-memory Story so checkFav agrees, swaps MainActivity's
     * icon and shows a snackbar. Adding a favourite also plays a bounce animation on the icon.
     */
    public static void getFav() {
        // Refreshes the read toggle first so it matches the current story when the favourite
        // changes.
        checkRead();
        if (mlist_story.get(pos).getIs_fav() == 1) {
            mDatabaseHelper.updateFav(mlist_story.get(pos).getStory_name(), 0);
            mlist_story.get(pos).setIs_fav(0);
            MainActivity.mImgFav1.setImageResource(R.drawable.ic_un_favorite);
            Snackbar.make(mrealtive, mContext.getResources().getString(R.string.fav_remove), Snackbar.LENGTH_SHORT).show();
        } else {
            mDatabaseHelper.updateFav(mlist_story.get(pos).getStory_name(), 1);
            mlist_story.get(pos).setIs_fav(1);
            final Animation myAnim = AnimationUtils.loadAnimation(mContext, R.anim.bounce);
            // Bounce interpolator built with the arguments 0.2 and 20 and applied to the loaded
            // bounce animation before it starts.
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
            myAnim.setInterpolator(interpolator);
            MainActivity.mImgFav1.startAnimation(myAnim);
            MainActivity.mImgFav1.setImageResource(R.drawable.ic_favorite);
            Snackbar.make(mrealtive, mContext.getResources().getString(R.string.fav_add), Snackbar.LENGTH_SHORT).show();
        }

    }

    /**
     * Raises the text size by one pixel up to a device-dependent cap: 60 on tablets and 70 on
     * phones. The new size goes into both text views, the size label and the "fontsave"
     * preference. For example, at 69 on a phone a press makes it 70 and saves 70; the next press
     * hits the cap, shows the limit snackbar and saves 70 again.
     */
    public static void getFontPlus() {
        // Re-syncs the favourite and read indicators with the current story before the font
        // changes.
        checkFav();
        checkRead();

        increament = true;
        // Highlights the plus icon and dims the minus icon so the last-pressed button stands out.
        mImgFontPlus.setImageResource(R.drawable.ic_add_text1);
        mImgFontMinus.setImageResource(R.drawable.ic_remove_text);

        decreament = false;
        // UtillMethods.isTablet chooses the cap; the phone branch below is the same except that it
        // caps at 70.
        if (UtillMethods.isTablet(mContext)) {
            if (maxmintext >= 60) {
                Snackbar.make(mrealtive, mContext.getResources().getString(R.string.font_limit), Snackbar.LENGTH_SHORT).show();
                sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);

            } else {
                maxmintext = maxmintext + 1;
                if (!increament) {
                    sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                    return;
                }
                mlist_story_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                mMoral.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                sharedprefrenceClass.saveBooleanValue("fonticon", true);


                // The label shows the size read back from the view as a whole number, so it
                // matches the value saved on the next line.
                mtxt_size.setText(String.valueOf((int) mlist_story_content.getTextSize()));
                sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);

            }
        } else {
            if (maxmintext >= 70) {
                Snackbar.make(mrealtive, mContext.getResources().getString(R.string.font_limit), Snackbar.LENGTH_SHORT).show();
                sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);

            } else {
                maxmintext = maxmintext + 1;
                if (!increament) {
                    sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                    return;
                }
                mlist_story_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                mMoral.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                sharedprefrenceClass.saveBooleanValue("fonticon", true);


                mtxt_size.setText(String.valueOf((int) mlist_story_content.getTextSize()));
                sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);

            }

        }


    }

    /**
     * Lowers the text size by one pixel down to a device-dependent floor: 20 on tablets and 30 on
     * phones. It sets both views, the label and "fontsave", and stores false under "fonticon" so
     * fonticon later highlights the minus icon. For example, at 31 on a phone a press gives 30;
     * the next press shows the minimum snackbar.
     */
    public static void getFontMius() {
        decreament = true;
        mImgFontMinus.setImageResource(R.drawable.ic_remove_text1);
        mImgFontPlus.setImageResource(R.drawable.ic_add_text);

        increament = false;
        if (UtillMethods.isTablet(mContext)) {
            if (maxmintext <= 20) {
                Snackbar.make(mrealtive, mContext.getResources().getString(R.string.font_limit_min), Snackbar.LENGTH_SHORT).show();
                sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);

            } else {
                maxmintext = maxmintext - 1;
                if (!decreament) {
                    sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                    return;
                }
                mlist_story_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                mMoral.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                sharedprefrenceClass.saveBooleanValue("fonticon", false);


                mtxt_size.setText(String.valueOf((int) mlist_story_content.getTextSize()));
                sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);


            }
        } else {
            // The phone branch mirrors the tablet branch but with a floor of 30.
            if (maxmintext <= 30) {
                Snackbar.make(mrealtive, mContext.getResources().getString(R.string.font_limit_min), Snackbar.LENGTH_SHORT).show();
                sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);

            } else {
                maxmintext = maxmintext - 1;
                if (!decreament) {
                    sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                    return;
                }
                mlist_story_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                mMoral.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                sharedprefrenceClass.saveBooleanValue("fonticon", false);


                mtxt_size.setText(String.valueOf((int) mlist_story_content.getTextSize()));
                sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);

            }

        }

    }

    /**
     * Shows the WhatsApp share icon only when UtillMethods reports the "com.whatsapp" package
     * installed, and hides it otherwise. A tap sends the current story as plain text straight to
     * that package.
     */
    private void getWhatsupp() {

        if (UtillMethods.appInstalledOrNot("com.whatsapp", getActivity())) {
            mwhatsuppicon.setVisibility(View.VISIBLE);

            mwhatsuppicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // setPackage makes the intent go directly to WhatsApp and skips the system
                    // chooser.
                    sendIntent.setPackage("com.whatsapp");
                    // The bounds guard means a tap with an empty list or an out-of-range pos does
                    // nothing.
                    if (mlist_story != null && mlist_story.size() > 0 && pos >= 0 && pos < mlist_story.size()) {
                        // stories this long are not shared through WhatsApp
                        if (mlist_story.get(pos).getStory_content().length() < 3915) {
                            if (mlist_story.get(pos).getStory_moral() != null) {
                                // The text is the share prefix string, a link, the title wrapped
                                // in ***, the content and, when present, a "Moral:" line. The
                                // moral box's visibility is also synced to whether a moral exists.
                                sendIntent.putExtra(Intent.EXTRA_TEXT, getActivity().getResources().getString(R.string.sharevia) + "http://link.example/app" + "\n\n***" + mlist_story.get(pos).getStory_name() + "***" + "\n\n " +

                                        mlist_story.get(pos).getStory_content() + "\n\nMoral: " + mlist_story.get(pos).getStory_moral()

                                );
                                mlayoutData.setVisibility(View.VISIBLE);

                            } else {
                                mlayoutData.setVisibility(View.GONE);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, getActivity().getResources().getString(R.string.sharevia) + "http://link.example/app" + "\n\n***" + mlist_story.get(pos).getStory_name() + "***" + "\n\n " +

                                        mlist_story.get(pos).getStory_content()

                                );

                            }
                            // If WhatsApp cannot handle the intent, startActivity throws
                            // ActivityNotFoundException; it is caught and shown as a snackbar
                            // instead of crashing.
                            try {
                                startActivity(sendIntent);
                            } catch (ActivityNotFoundException ex) {
                                Snackbar.make(mrealtive, getActivity().getResources().getString(R.string.whats_install_error), Snackbar.LENGTH_SHORT).show();
                            }
                        } else {
                            // Shown when the content length is 3915 characters or more; nothing is
                            // sent.
                            Snackbar.make(mrealtive, getActivity().getResources().getString(R.string.whatsupplimitmsg), Snackbar.LENGTH_SHORT).show();
                        }
                    }

                }
            });

        } else {
            mwhatsuppicon.setVisibility(View.GONE);
        }

    }



    /**
     * Binds every view into the static fields, then runs the setup steps in a fixed order. setData
     * needs the views and mDatabaseHelper, fontsave reads the content view's size after setData,
     * and the swipe and read-toggle listeners come last.
     */
    private void init(View view) {
        mwhatsuppicon = view.findViewById(R.id.ic_btn);

        // Fresh list and set on every view creation, so stories from an earlier instance are not
        // appended to the reloaded list.
        mlist_story = new ArrayList<>();
        hashSet = new HashSet<Story>();
        mlinear_header = view.findViewById(R.id.linear_header);
        mlist_story_name = view.findViewById(R.id.story_name);
        mlayoutData = view.findViewById(R.id.layout_data);
        mlist_story_content = view.findViewById(R.id.story_content);
        mrealtive = view.findViewById(R.id.relative_story);
        touch_swipe = view.findViewById(R.id.touch_swipe);
        mscrollView = view.findViewById(R.id.scroll_swipe);
        mImgRead = view.findViewById(R.id.ic_read);
        mlayoutfontlayout2 = view.findViewById(R.id.fontlayout);
        mMoral = view.findViewById(R.id.story_moral);
        relative_swipe = view.findViewById(R.id.relative_swipe);
        rlfinal = view.findViewById(R.id.rlfinal);
        mImgFontPlus = view.findViewById(R.id.fontplus);
        mImgFontMinus = view.findViewById(R.id.fontminus);
        mtxt_size = view.findViewById(R.id.txt_size);
        mImgFontPlus = view.findViewById(R.id.fontplus);
        mImgFontMinus = view.findViewById(R.id.fontminus);
        mfont_plusss = view.findViewById(R.id.font_plusss);
        mfont_minusss = view.findViewById(R.id.font_minusss);
        mText_read = view.findViewById(R.id.ic_txt_read);
        readData = view.findViewById(R.id.readData);
        // Uses the hosting activity as the context, so this must run after the fragment is
        // attached.
        mDatabaseHelper = new DatabaseHelper(getActivity());

        // setData fills the list and shows the story at pos; fontsave then overrides the text size
        // that setData's size label may have read.
        setData();
        fontsave();
        getWhatsupp();

        onSwipe();



        readData.setOnClickListener(this);

    }

    /**
     * Loads the stories, shows the one at pos, and stores its name, content, moral and category
     * name in preferences. It also sets MainActivity's title and attaches the font-button and
     * story-tap listeners. It needs mContext, sharedprefrenceClass and the views to be set first.
     */
    public static void setData() {
        // drop duplicate stories through the set
        mlist_story.addAll(mDatabaseHelper.QuickgetStory());
        // Passing the list through the HashSet drops duplicate stories, and the list then follows
        // the set's iteration order.
        hashSet.addAll(mlist_story);
        mlist_story.clear();
        mlist_story.addAll(hashSet);
        // Requires pos to be a valid index: with the default 20, the deduplicated list must hold
        // at least 21 stories.
        mlist_story_name.setText(mlist_story.get(pos).getStory_name());
        mlist_story_content.setText(mlist_story.get(pos).getStory_content());

        if (mlist_story != null && mlist_story.size() > 0 && pos >= 0 && pos < mlist_story.size()) {
            if (mlist_story.get(pos).getStory_moral() != null) {
                mlayoutData.setVisibility(View.VISIBLE);

                mMoral.setText(mlist_story.get(pos).getStory_moral());
            } else {
                mlayoutData.setVisibility(View.GONE);
            }
        }

        sharedprefrenceClass.saveStringValue(Constant.saveName,mlist_story.get(pos).getStory_name());
        sharedprefrenceClass.saveStringValue(Constant.saveContent,mlist_story.get(pos).getStory_content());
        // A null moral is stored as an empty string, so the saved moral preference is never null.
        sharedprefrenceClass.saveStringValue(Constant.saveMoral,mlist_story.get(pos).getStory_moral() != null ? mlist_story.get(pos).getStory_moral(): "");
        // The category name comes from the story's category id and feeds both the saved preference
        // and the "<category> stories" title.
        String catName = mDatabaseHelper.catName(mlist_story.get(pos).getCat_id());
        sharedprefrenceClass.saveStringValue(Constant.saveId,catName);
        MainActivity.mAction_title.setText(catName + " " + mContext.getResources().getString(R.string.txtstories));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setJustificationMode exists only from API 26.
            mlist_story_content.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            mMoral.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        // Zero means no saved size, so the label shows the view's current pixel size; otherwise it
        // shows the saved value.
        if (sharedprefrenceClass.getIntValue("fontsave") == 0) {

            mtxt_size.setText(String.valueOf((int) mlist_story_content.getTextSize()));
        } else {

            mtxt_size.setText(String.valueOf(sharedprefrenceClass.getIntValue("fontsave")));


        }
        mfont_plusss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFontPlus();
            }
        });
        mfont_minusss.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                getFontMius();

            }
        });


        // Tapping the story text closes an open font panel.
        mlist_story_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Menu();
            }
        });
    }

    /**
     * Toggles between the header and the font panel; isOpen is kept in step so Menu knows whether
     * there is anything to close.
     */
    public static void viewMenu() {
        if (mlayoutfontlayout2.getVisibility() == View.INVISIBLE || mlayoutfontlayout2.getVisibility() == View.GONE) {
            mlinear_header.setVisibility(View.GONE);
            mlayoutfontlayout2.setVisibility(View.VISIBLE);
            isOpen = true;

        } else {

            mlinear_header.setVisibility(View.VISIBLE);
            mlayoutfontlayout2.setVisibility(View.GONE);
            isOpen = false;
        }

    }


    /**
     * Toggles the current story's read flag. It writes the new value to the database by story
     * name, mirrors it into the in-memory Story, and restyles the toggle the same way checkRead
     * does for the new value.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.readData:

                // Re-syncs the favourite icon with the current story before the read flag changes.
                checkFav();
                if (mlist_story != null && mlist_story.size() > 0 && pos >= 0 && pos < mlist_story.size()) {
                    // A story already read (1) becomes unread (0) and shows the "mark read"
                    // prompt; any other value becomes read (1).
                    if (mlist_story.get(pos).getIs_read() == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            readData.setBackground(getActivity().getResources().getDrawable(R.drawable.dotted));
                        }
                        mText_read.setTextColor(getActivity().getResources().getColor(R.color.colorMain));
                        mDatabaseHelper.updateReadData(mlist_story.get(pos).getStory_name(), 0);
                        mlist_story.get(pos).setIs_read(0);

                        mImgRead.setImageResource(R.drawable.ic_mark_unread);
                        mText_read.setText(getActivity().getResources().getString(R.string.mark_read2));

                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            readData.setBackground(getActivity().getResources().getDrawable(R.drawable.dottedgray));
                        }
                        mText_read.setTextColor(getActivity().getResources().getColor(R.color.gray));
                        mDatabaseHelper.updateReadData(mlist_story.get(pos).getStory_name(), 1);
                        mlist_story.get(pos).setIs_read(1);
                        mImgRead.setImageResource(R.drawable.ic_mark_read);
                        mText_read.setText(getActivity().getResources().getString(R.string.mark_unread2));

                    }

                }

                break;


        }
    }

    /**
     * Sets mContext and sharedprefrenceClass before init, because setData and fontsave use both
     * during init.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_single_story, container, false);
        mContext = getActivity();
        sharedprefrenceClass = SharedprefrenceClass.getInstance(mContext);
        init(view);
        return view;
    }

    /**
     * Each time the fragment resumes, re-applies the favourite and read indicators from the
     * in-memory story at pos.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkFav();
        checkRead();
    }


    /**
     * Listens on touch_swipe: a left-to-right swipe moves to the previous story and a
     * right-to-left swipe moves to the next. Both directions wrap at the ends. Each move closes
     * the font panel, scrolls to the top, updates the text, moral box and indicators, saves the
     * story fields to preferences and updates MainActivity's title.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void onSwipe() {
        SwipeDetector swipeDetector = new SwipeDetector(touch_swipe);
        swipeDetector.setOnSwipeListener(new SwipeDetector.onSwipeEvent() {
            @Override
            public void SwipeEventDetected(View v, SwipeDetector.SwipeTypeEnum swipeType) {
                // Left-to-right goes back one story.
                if (swipeType == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                    String catName;
                    if (pos > 0) {
                        Menu();
                        // Scrolls back to the top so the new story starts at its beginning and not
                        // at the old scroll offset.
                        mscrollView.smoothScrollTo(0, 0);
                        pos -= 1;
                        checkRead();
                        checkFav();

                        if (mlist_story.get(pos).getStory_moral() != null) {
                            mlayoutData.setVisibility(View.VISIBLE);

                            mMoral.setText(mlist_story.get(pos).getStory_moral());
                        } else {
                            mlayoutData.setVisibility(View.GONE);
                        }

                        mlist_story_content.setText(mlist_story.get(pos).getStory_content());
                        mlist_story_name.setText(mlist_story.get(pos).getStory_name());

                        sharedprefrenceClass.saveStringValue(Constant.saveName,mlist_story.get(pos).getStory_name());
                        sharedprefrenceClass.saveStringValue(Constant.saveContent,mlist_story.get(pos).getStory_content());
                        sharedprefrenceClass.saveStringValue(Constant.saveMoral,mlist_story.get(pos).getStory_moral() != null ? mlist_story.get(pos).getStory_moral(): "");
                        catName = mDatabaseHelper.catName(mlist_story.get(pos).getCat_id());
                        sharedprefrenceClass.saveStringValue(Constant.saveId,catName);

                        MainActivity.mAction_title.setText(catName + " " + mContext.getResources().getString(R.string.txtstories));
                    } else {
                        if (pos > 0) {
                            Snackbar.make(mrealtive, getActivity().getResources().getString(R.string.previousStory), Snackbar.LENGTH_SHORT).show();
                        } else {
                            // wrap around to the last story
                            pos = mlist_story.size();
                            Menu();

                            // For example, with 30 stories pos becomes 30 and then 29, the last
                            // valid index.
                            pos = pos - 1;

                            mscrollView.smoothScrollTo(0, 0);
                            checkRead();
                            checkFav();
                            mlist_story_content.setText(mlist_story.get(pos).getStory_content());
                            mlist_story_name.setText(mlist_story.get(pos).getStory_name());
                            if (mlist_story.get(pos).getStory_moral() != null) {
                                mlayoutData.setVisibility(View.VISIBLE);

                                mMoral.setText(mlist_story.get(pos).getStory_moral());
                            } else {
                                mlayoutData.setVisibility(View.GONE);
                            }
                            sharedprefrenceClass.saveStringValue(Constant.saveName,mlist_story.get(pos).getStory_name());
                            sharedprefrenceClass.saveStringValue(Constant.saveContent,mlist_story.get(pos).getStory_content());
                            sharedprefrenceClass.saveStringValue(Constant.saveMoral,mlist_story.get(pos).getStory_moral() != null ? mlist_story.get(pos).getStory_moral(): "");
                            catName = mDatabaseHelper.catName(mlist_story.get(pos).getCat_id());
                            sharedprefrenceClass.saveStringValue(Constant.saveId,catName);
                            MainActivity.mAction_title.setText(catName + " " + mContext.getResources().getString(R.string.txtstories));

                        }


                    }

                } else if (swipeType == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                    // Right-to-left moves forward one story while a next one exists; from the last
                    // index it wraps to the first story.
                    if (pos < mlist_story.size() - 1) {

                        Menu();
                        mscrollView.smoothScrollTo(0, 0);
                        pos += 1;
                        mlist_story_content.setText(mlist_story.get(pos).getStory_content());
                        mlist_story_name.setText(mlist_story.get(pos).getStory_name());
                        if (mlist_story.get(pos).getStory_moral() != null) {
                            mlayoutData.setVisibility(View.VISIBLE);

                            mMoral.setText(mlist_story.get(pos).getStory_moral());
                        } else {
                            mlayoutData.setVisibility(View.GONE);
                        }
                        String catName;
                        checkFav();
                        checkRead();
                        sharedprefrenceClass.saveStringValue(Constant.saveName,mlist_story.get(pos).getStory_name());
                        sharedprefrenceClass.saveStringValue(Constant.saveContent,mlist_story.get(pos).getStory_content());
                        sharedprefrenceClass.saveStringValue(Constant.saveMoral,mlist_story.get(pos).getStory_moral() != null ? mlist_story.get(pos).getStory_moral(): "");
                        catName = mDatabaseHelper.catName(mlist_story.get(pos).getCat_id());
                        sharedprefrenceClass.saveStringValue(Constant.saveId,catName);
                        MainActivity.mAction_title.setText(catName + " " + mContext.getResources().getString(R.string.txtstories));

                    } else {
                        String catName;
                        // Past the last story pos becomes -1 and then 0, so the first story is
                        // shown next.
                        pos = -1;
                        Menu();
                        pos = pos + 1;
                        mlist_story_content.setText(mlist_story.get(pos).getStory_content());
                        mlist_story_name.setText(mlist_story.get(pos).getStory_name());
                        if (mlist_story.get(pos).getStory_moral() != null) {
                            mlayoutData.setVisibility(View.VISIBLE);
                            mMoral.setText(mlist_story.get(pos).getStory_moral());

                        } else {
                            mlayoutData.setVisibility(View.GONE);

                        }
                        checkFav();
                        checkRead();

                        sharedprefrenceClass.saveStringValue(Constant.saveName,mlist_story.get(pos).getStory_name());
                        sharedprefrenceClass.saveStringValue(Constant.saveContent,mlist_story.get(pos).getStory_content());
                        sharedprefrenceClass.saveStringValue(Constant.saveMoral,mlist_story.get(pos).getStory_moral() != null ? mlist_story.get(pos).getStory_moral(): "");
                        catName = mDatabaseHelper.catName(mlist_story.get(pos).getCat_id());
                        sharedprefrenceClass.saveStringValue(Constant.saveId,catName);
                        MainActivity.mAction_title.setText(catName + " " + mContext.getResources().getString(R.string.txtstories));

                    }
                }
            }


        });
    }


}
