/*
 * Shows one story from a category and lets the reader move between that category's stories by
 * swiping. onCreate reads the category id and start index from the intent extras, loads the
 * category's stories from DatabaseHelper into mlist_story and shows the one at pos. The swipe
 * handler, the share, favorite and read controls all act on mlist_story.get(pos) and check pos
 * against the list bounds first. Favorite and read flags are written to the database, keyed by
 * story name, and to the in-memory Story, so checkFav and checkRead can redraw the indicators from
 * memory alone. The reading font size is held in pixels in maxmintext and kept in the "fontsave"
 * preference.
 */
package com.mellania.moralshortstoriesinEnglish.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.mellania.moralshortstoriesinEnglish.R;
import com.mellania.moralshortstoriesinEnglish.database.DatabaseHelper;
import com.mellania.moralshortstoriesinEnglish.model.Story;
import com.mellania.moralshortstoriesinEnglish.swipe.SwipeDetector;
import com.mellania.moralshortstoriesinEnglish.utill.AdaptiveBannerAds;
import com.mellania.moralshortstoriesinEnglish.utill.MyBounceInterpolator;
import com.mellania.moralshortstoriesinEnglish.utill.SharedprefrenceClass;
import com.mellania.moralshortstoriesinEnglish.utill.UtillMethods;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener only for the read toggle; every other control gets its own
 * anonymous listener in init, init_menu, getWhatsupp or onSwipe.
 */
public class SingleStory extends AppCompatActivity implements View.OnClickListener {
    private TextView mlist_story_name, mlist_story_content, mMoral, mtxt_size, mText_read;
    /**
     * Index into mlist_story of the story on screen; taken from the "pos" extra (0 when the extra
     * is absent) and moved by one per swipe.
     */
    int pos;

    RelativeLayout ad_view_container;

    /**
     * Record which font button was pressed last; each button sets its own flag and clears the
     * other.
     */
    boolean decreament = false;
    boolean increament = false;

    private DatabaseHelper mDatabaseHelper;

    private LinearLayout mfont_plusss;
    private LinearLayout mfont_minusss;
    private CardView mlayoutfontlayout;

    private FrameLayout mlinear_header;

    /**
     * Stories of the current category in the order getlist_story returns them; created empty in
     * init and filled in setData.
     */
    private List<Story> mlist_story;
    private ScrollView mscrollView;
    private SharedprefrenceClass sharedprefrenceClass;
    private RelativeLayout mrealtive, touch_swipe;

    private ImageView mwhatsuppicon, mImgRead;
    private TextView mtitle;
    /**
     * cat_id is set by getData; name is set by setData from the database.
     */
    String cat_id, name;
    /**
     * Current font size in pixels for story content and moral, shared by both views; seeded by
     * fontsave and moved one pixel per font button press.
     */
    float maxmintext;

    private LinearLayout mLinearshare, mLineartxtchange, mLinearfav, mLinearback, mLinearAdd;
    private ImageView mImgShare, mImgFav1, mImgTextChange, mImgFontPlus, mImgFontMinus;
    LinearLayout readData, linear_op;
    private LinearLayout mlayoutData;
    int id;

    /**
     * True while the font panel is shown and the header hidden; viewMenu toggles it, Menu only
     * closes it.
     */
    private boolean isOpen = false;
    Intent intent;

    /**
     * Closes the font panel and brings back the header, but only when it is open; called before
     * swiping, sharing, going back and on taps on the story text, so the panel is closed when the
     * reader moves on.
     */
    private void Menu() {

        if (isOpen) {
            mlinear_header.setVisibility(View.VISIBLE);
            mlayoutfontlayout.setVisibility(View.GONE);
            isOpen = false;
        }
    }
    /**
     * Restores a font button icon from the "fonticon" preference, which the plus button saves as
     * true and the minus button as false.
     */
    private void fonticon() {
        if (sharedprefrenceClass.getBooleanValue("fonticon")) {
            mImgFontPlus.setImageResource(R.drawable.ic_add_text1);
        } else {
            mImgFontMinus.setImageResource(R.drawable.ic_remove_text1);
        }
    }

    /**
     * Applies the saved size when a positive one is stored; otherwise takes the content view's
     * current size from the layout as the start value. getTextSize returns pixels, which is why
     * every size here is set with COMPLEX_UNIT_PX; setting the same number in sp would scale it a
     * second time.
     */
    private void fontsave() {
        if (sharedprefrenceClass.getIntValue("fontsave") > 0) {
            // Stored as an int, so a restored size is a whole number of pixels.
            maxmintext = sharedprefrenceClass.getIntValue("fontsave");
            mMoral.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
            mlist_story_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
            fonticon();
        } else {
            maxmintext = mlist_story_content.getTextSize();
            mMoral.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
            mlist_story_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
        }
    }

    /**
     * Reads the category id and starting index; must run before setData, which uses both. Without
     * extras cat_id stays null, so setData loads no stories.
     */
    private void getData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cat_id = bundle.getString("cat_id");
            pos = bundle.getInt("pos");
        }
    }

    /**
     * Toggles the favorite flag of the story on screen in the database by story name and in the
     * in-memory Story, so later checkFav calls agree without reloading. Adding plays a bounce
     * animation on the icon; removing does not. checkRead runs first to redraw the read indicator.
     */
    private void getFav() {
        checkRead();
        if (mlist_story != null && mlist_story.size() > 0) {
            if (pos >= 0 && pos < mlist_story.size()) {

                if (mlist_story.get(pos).getIs_fav() == 1) {
                    mDatabaseHelper.updateFav(mlist_story.get(pos).getStory_name(), 0);
                    mlist_story.get(pos).setIs_fav(0);
                    mImgFav1.setImageResource(R.drawable.ic_un_favorite);

                    Snackbar.make(mrealtive, getResources().getString(R.string.fav_remove), Snackbar.LENGTH_SHORT).show();
                } else {
                    mDatabaseHelper.updateFav(mlist_story.get(pos).getStory_name(), 1);
                    mlist_story.get(pos).setIs_fav(1);

                    Animation select_fav_animation = AnimationUtils.loadAnimation(SingleStory.this, R.anim.bounce);
                    MyBounceInterpolator myBounceInterpolater = new MyBounceInterpolator(0.2, 20.0);
                    select_fav_animation.setInterpolator(myBounceInterpolater);
                    mImgFav1.startAnimation(select_fav_animation);
                    mImgFav1.setImageResource(R.drawable.ic_favorite);

                    Snackbar.make(mrealtive, getResources().getString(R.string.fav_add), Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Opens ThankYouActivity with title, content and moral as string extras; a missing moral is
     * sent as an empty string. The Story object itself is handed over through the static
     * SharedprefrenceClass.story field, not the bundle.
     */
    private void getShare() {
        if (mlist_story != null && mlist_story.size() > 0) {
            if (pos >= 0 && pos < mlist_story.size()) {


                if (mlist_story.get(pos).getStory_moral() != null) {
                    intent = new Intent(SingleStory.this, ThankYouActivity.class);
                    Bundle bundle = new Bundle();
                    // Assigned before startActivity so the next screen can read it as soon as it
                    // starts.
                    SharedprefrenceClass.story = mlist_story.get(pos);
                    bundle.putString("sharetitle", mlist_story.get(pos).getStory_name());
                    bundle.putString("shareContent", mlist_story.get(pos).getStory_content());
                    bundle.putString("shareMoral", mlist_story.get(pos).getStory_moral());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    intent = new Intent(SingleStory.this, ThankYouActivity.class);
                    Bundle bundle = new Bundle();
                    SharedprefrenceClass.story = mlist_story.get(pos);
                    bundle.putString("sharetitle", mlist_story.get(pos).getStory_name());
                    bundle.putString("shareContent", mlist_story.get(pos).getStory_content());
                    bundle.putString("shareMoral", "");
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            }
        }
        // Saved on every call, even when pos is out of range and nothing is opened, because these
        // lines sit outside the bounds checks.
        SharedprefrenceClass.saveValue(SingleStory.this, "backpress", 0);
        SharedprefrenceClass.saveValueStory(SingleStory.this, "backpressStory", 1);
        SharedprefrenceClass.saveValueFavStory(SingleStory.this, "backpressFav", 0);

    }

    /**
     * Shows the quick-share icon only when the com.whatsapp package is installed, and wires it to
     * send the story as plain text straight to that package.
     */
    private void getWhatsupp() {
        if (UtillMethods.appInstalledOrNot("com.whatsapp", this)) {
            mwhatsuppicon.setVisibility(View.VISIBLE);
            mwhatsuppicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent WhatsApp = new Intent(Intent.ACTION_SEND);
                    WhatsApp.setType("text/plain");
                    WhatsApp.setPackage("com.whatsapp");
                    if (mlist_story != null && mlist_story.size() > 0) {
                        if (pos >= 0 && pos < mlist_story.size()) {
                            // Stories longer than this are not shared through WhatsApp
                            if (mlist_story.get(pos).getStory_content().length() < 3915) {
                                if (mlist_story.get(pos).getStory_moral() != null) {
                                    // Message order: the sharevia string and fixed link, a blank
                                    // line, the title between *** markers, a blank line, the
                                    // content, then "Moral: " and the moral when there is one.
                                    WhatsApp.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.sharevia) + "http://link.example/app" + "\n\n***" + mlist_story.get(pos).getStory_name() + "***\n\n " + mlist_story.get(pos).getStory_content()
                                            + "\n\nMoral: " + mlist_story.get(pos).getStory_moral());
                                    // Also shows or hides the moral block, matching what setData
                                    // does for the same story.
                                    mlayoutData.setVisibility(View.VISIBLE);
                                } else {
                                    mlayoutData.setVisibility(View.GONE);
                                    WhatsApp.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.sharevia) + "http://link.example/app" + "\n\n***" + mlist_story.get(pos).getStory_name() + "***\n\n " + mlist_story.get(pos).getStory_content());
                                }
                                // The install check ran at creation; if no activity in that
                                // package accepts the send now, startActivity throws and a
                                // snackbar is shown instead of a crash.
                                try {

                                    startActivity(WhatsApp);
                                } catch (ActivityNotFoundException ex) {

                                    Snackbar.make(mrealtive, getResources().getString(R.string.whats_install_error), Snackbar.LENGTH_SHORT).show();
                                }
                            } else {

                                // Reached when the content is 3915 characters or longer; a story
                                // of exactly 3914 characters is still sent.
                                Snackbar.make(mrealtive, getResources().getString(R.string.whatsupplimitmsg), Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    }

                }
            });
        } else {
            mwhatsuppicon.setVisibility(View.GONE);
        }
    }

    /**
     * Binds views and creates the helpers later steps use. fontsave reads sharedprefrenceClass, so
     * onCreate must assign it before calling this; mlist_story is created empty here so setData
     * can addAll into it.
     */
    private void init() {

        ad_view_container = findViewById(R.id.ad_view_container);
        mLinearshare = findViewById(R.id.linear_share);
        mLinearfav = findViewById(R.id.linear_fav);
        mLineartxtchange = findViewById(R.id.linear_textchange);
        mLinearback = findViewById(R.id.linear_back);
        mImgShare = findViewById(R.id.img_icon2);
        mImgTextChange = findViewById(R.id.img_icon3);
        mImgFav1 = findViewById(R.id.img_icon4);
        mtitle = findViewById(R.id.txt_title);

        mlayoutData = findViewById(R.id.layout_data);
        mlayoutfontlayout = findViewById(R.id.fontlayout);
        mfont_plusss = findViewById(R.id.font_plusss);
        mfont_minusss = findViewById(R.id.font_minusss);
        touch_swipe = findViewById(R.id.touch_swipe);
        mlinear_header = findViewById(R.id.linear_header);

        mImgFontPlus = findViewById(R.id.fontplus);
        mImgFontMinus = findViewById(R.id.fontminus);
        mtxt_size = findViewById(R.id.txt_size);

        mlist_story = new ArrayList<>();

        mwhatsuppicon = findViewById(R.id.ic_btn);

        mMoral = findViewById(R.id.story_moral);
        mscrollView = findViewById(R.id.scroll_swipe);
        mlist_story_name = findViewById(R.id.story_name);
        mlist_story_content = findViewById(R.id.story_content);
        mText_read = findViewById(R.id.ic_txt_read);
        mrealtive = findViewById(R.id.relative_story);
        readData = findViewById(R.id.readData);
        linear_op = findViewById(R.id.linear_op);
        mImgRead = findViewById(R.id.ic_read);

        mDatabaseHelper = new DatabaseHelper(this);
        linear_op.setVisibility(View.VISIBLE);
        readData.setOnClickListener(this);


        fontsave();

        getWhatsupp();

        // Tapping the story text closes an open font panel.
        mlist_story_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu();
            }
        });
        onSwipe();

    }

    /**
     * Wires the bottom bar and the font panel buttons; must run after init, which binds every view
     * used here.
     */
    private void init_menu() {
        mImgShare.setImageResource(R.drawable.ic_share_icon);
        mImgTextChange.setImageResource(R.drawable.ic_font_plus);

        mLinearshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu();
                getShare();
            }
        });
        mLinearback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Menu();
                finish();

            }
        });

        mLinearfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFav();

            }
        });
        mLineartxtchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewMenu();
            }
        });

        // Grows the text by one pixel, up to 60 on tablets or 70 on other devices. Example on a
        // phone: at 69 a press sets 70, applies it, shows 70 and saves it; the next press hits the
        // limit, shows the font_limit snackbar and only saves 70 again.
        mfont_plusss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkFav();
                checkRead();
                increament = true;
                mImgFontPlus.setImageResource(R.drawable.ic_add_text1);
                mImgFontMinus.setImageResource(R.drawable.ic_remove_text);
                decreament = false;
                if (UtillMethods.isTablet(SingleStory.this)) {
                    if (maxmintext >= 60) {
                        Snackbar.make(mrealtive, getResources().getString(R.string.font_limit), Snackbar.LENGTH_SHORT).show();
                        sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);

                        return;
                    }
                    maxmintext = maxmintext + 1;
                    if (!increament) {
                        sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                        return;
                    }
                } else {
                    if (maxmintext >= 70) {
                        Snackbar.make(mrealtive, getResources().getString(R.string.font_limit), Snackbar.LENGTH_SHORT).show();
                        sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                        return;
                    }
                    maxmintext = maxmintext + 1;
                    if (!increament) {
                        sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                        return;
                    }
                }
                mlist_story_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                mMoral.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                sharedprefrenceClass.saveBooleanValue("fonticon", true);

                // The label reads the view's size back after the change rather than printing
                // maxmintext.
                mtxt_size.setText(String.valueOf((int) mlist_story_content.getTextSize()));
                // Cast to int on save; a start value taken from getTextSize can be fractional and
                // loses its fraction here.
                sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);

            }
        });

        // Counterpart of the plus button: shrinks by one pixel, down to 20 on tablets or 30
        // elsewhere. Example on a tablet: at 21 a press sets 20 and saves it; the next press shows
        // font_limit_min and leaves 20. Unlike plus, it does not redraw the favorite and read
        // indicators.
        mfont_minusss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decreament = true;
                mImgFontMinus.setImageResource(R.drawable.ic_remove_text1);
                mImgFontPlus.setImageResource(R.drawable.ic_add_text);
                increament = false;
                if (UtillMethods.isTablet(SingleStory.this)) {
                    if (maxmintext <= 20) {
                        Snackbar.make(mrealtive, getResources().getString(R.string.font_limit_min), Snackbar.LENGTH_SHORT).show();
                        sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                        return;
                    }
                    maxmintext = maxmintext - 1;
                    if (!decreament) {
                        sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                        return;
                    }
                } else {
                    if (maxmintext <= 30) {
                        Snackbar.make(mrealtive, getResources().getString(R.string.font_limit_min), Snackbar.LENGTH_SHORT).show();
                        sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                        return;
                    }
                    maxmintext = maxmintext - 1;
                    if (!decreament) {
                        sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                        return;
                    }
                }
                mlist_story_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                mMoral.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                // Records that minus was used last, so fonticon picks the matching icon on the
                // next visit.
                sharedprefrenceClass.saveBooleanValue("fonticon", false);

                mtxt_size.setText(String.valueOf((int) mlist_story_content.getTextSize()));
                sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);


            }

        });
    }

    /**
     * Listens for horizontal swipes on touch_swipe: left-to-right shows the previous story,
     * right-to-left the next, and at either end a snackbar says there is none. Each move redraws
     * title, content, moral block and both indicators from mlist_story, the same views setData
     * fills at start.
     */
    private void onSwipe() {
        SwipeDetector swipeDetector = new SwipeDetector(touch_swipe);
        swipeDetector.setOnSwipeListener(new SwipeDetector.onSwipeEvent() {
            @Override
            public void SwipeEventDetected(View v, SwipeDetector.SwipeTypeEnum SwipeType) {
                if (SwipeType == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                    Menu();
                    // Stops at index 0; from pos 0 the index stays 0 and only the previousStory
                    // snackbar appears.
                    if (pos > 0) {
                        pos = pos - 1;
                        // Scrolls to the top before swapping text so the new story opens at its
                        // start.
                        mscrollView.smoothScrollTo(0, 0);
                        if (mlist_story != null && mlist_story.size() > 0) {
                            if (pos >= 0 && pos < mlist_story.size()) {
                                checkRead();
                                checkFav();
                                mlist_story_content.setText(mlist_story.get(pos).getStory_content());
                                mlist_story_name.setText(mlist_story.get(pos).getStory_name());

                                if (mlist_story.get(pos).getStory_moral() == null) {
                                    mlayoutData.setVisibility(View.GONE);
                                } else {
                                    mlayoutData.setVisibility(View.VISIBLE);
                                    mMoral.setText(mlist_story.get(pos).getStory_moral());


                                }
                            }
                        }
                    } else {
                        Snackbar.make(mrealtive, getResources().getString(R.string.previousStory), Snackbar.LENGTH_SHORT).show();
                    }
                } else if (SwipeType == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                    // With 5 stories pos can reach 4 at most; a swipe at 4 shows the nextStory
                    // snackbar.
                    if (pos < mlist_story.size() - 1) {
                        Menu();
                        mscrollView.smoothScrollTo(0, 0);
                        pos++;
                        mscrollView.smoothScrollTo(0, 0);
                        if (mlist_story != null && mlist_story.size() > 0) {
                            if (pos >= 0 && pos < mlist_story.size()) {
                                mlist_story_content.setText(mlist_story.get(pos).getStory_content());
                                if (mlist_story.get(pos).getStory_moral() != null) {
                                    mlayoutData.setVisibility(View.VISIBLE);
                                    mMoral.setText(mlist_story.get(pos).getStory_moral());
                                } else {
                                    mlayoutData.setVisibility(View.GONE);
                                }
                                checkFav();
                                checkRead();
                                mlist_story_name.setText(mlist_story.get(pos).getStory_name());
                            }
                        }
                    } else {
                        Snackbar.make(mrealtive, getResources().getString(R.string.nextStory), Snackbar.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Loads the category name and its stories, then shows the story at pos; needs cat_id and pos
     * from getData and the views from init. When pos is outside the loaded list the title is still
     * set but the story views keep their layout text.
     */
    private void setData() {
        if (cat_id != null) {
            name = mDatabaseHelper.catName(cat_id);
            mtitle.setText(name + " " + getResources().getString(R.string.txtstories));
            mlist_story.addAll(mDatabaseHelper.getlist_story(cat_id));
        }
        if (mlist_story != null && mlist_story.size() > 0) {
            if (pos >= 0 && pos < mlist_story.size()) {
                mlist_story_name.setText(mlist_story.get(pos).getStory_name());
                mlist_story_content.setText(mlist_story.get(pos).getStory_content());

                if (mlist_story.get(pos).getStory_moral() != null) {
                    mlayoutData.setVisibility(View.VISIBLE);
                    mMoral.setText(mlist_story.get(pos).getStory_moral());

                } else {
                    mlayoutData.setVisibility(View.GONE);
                }
            }
        }



        // Inter-word justification exists only from API 26; older devices keep the layout's
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mlist_story_content.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            mMoral.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        // The size label shows the saved size, or the view's current pixel size when none is
        // saved; 0 counts as none, as in fontsave.
        if (sharedprefrenceClass.getIntValue("fontsave") == 0) {
            mtxt_size.setText(String.valueOf((int) mlist_story_content.getTextSize()));
        } else {
            mtxt_size.setText(String.valueOf(sharedprefrenceClass.getIntValue("fontsave")));
        }
    }

    /**
     * Swaps between font panel and header so only one is shown at a time; isOpen follows the panel
     * so Menu can close it later.
     */
    private void viewMenu() {
        if (mlayoutfontlayout.getVisibility() == View.INVISIBLE || mlayoutfontlayout.getVisibility() == View.GONE) {
            mlinear_header.setVisibility(View.GONE);
            mlayoutfontlayout.setVisibility(View.VISIBLE);
            isOpen = true;
        } else {
            mlinear_header.setVisibility(View.VISIBLE);
            mlayoutfontlayout.setVisibility(View.GONE);
            isOpen = false;
        }
    }

    /**
     * Defers to the default back handling, which finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Assigns sharedprefrenceClass before init because fontsave reads it; then init, getData,
     * init_menu and setData run in that order so setData sees bound views, cat_id and pos.
     * getSupportActionBar is used without a null check, so the theme must provide an action bar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_story);
        sharedprefrenceClass = SharedprefrenceClass.getInstance(this);
        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);

        View mCustomView = getLayoutInflater().inflate(R.layout.custom_actionbar2, null);
        mActionBar.setCustomView(mCustomView);
        // The inflated custom view sits inside the action bar's Toolbar; clearing its content
        // insets and setting 3 pixels of start padding places the custom bar 3 pixels from the
        // edge.
        Toolbar parent = (Toolbar) mCustomView.getParent();
        parent.setPadding(3, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);


        init();
        getData();
        init_menu();
        setData();


    }

    /**
     * Redraws the favorite and read indicators on each return to the screen, and requests a banner
     * ad only when a connection is available; with none the ad container is left as it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkFav();
        checkRead();

        if (UtillMethods.checkConnection(this)) {
            AdaptiveBannerAds.bannerads(this, ad_view_container, getString(R.string.Moral_Story_Native_Banner_Ad_ID));
        }

    }

    /**
     * Redraws the favorite icon from the in-memory flag; any value other than 0 counts as
     * favorite. Does nothing while the list is empty or pos is out of range.
     */
    public void checkFav() {
        if (mlist_story != null && mlist_story.size() > 0) {
            if (pos >= 0 && pos < mlist_story.size()) {

                if (mlist_story.get(pos).getIs_fav() == 0) {
                    mImgFav1.setImageResource(R.drawable.ic_un_favorite);
                } else {
                    mImgFav1.setImageResource(R.drawable.ic_favorite);
                }
            }
        }
    }

    /**
     * Redraws the read toggle from the in-memory flag: 0 gives the dotted style, colorMain text
     * and the mark_read2 label; any other value gives the gray style and mark_unread2. Backgrounds
     * are set only on API 16 and above, where View.setBackground exists.
     */
    public void checkRead() {
        if (mlist_story != null && mlist_story.size() > 0) {
            if (pos >= 0 && pos < mlist_story.size()) {

                if (mlist_story.get(pos).getIs_read() == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        readData.setBackground(getResources().getDrawable(R.drawable.dotted));
                    }
                    mText_read.setTextColor(getResources().getColor(R.color.colorMain));
                    mImgRead.setImageResource(R.drawable.ic_mark_unread);
                    mText_read.setText(getResources().getString(R.string.mark_read2));

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        readData.setBackground(getResources().getDrawable(R.drawable.dottedgray));
                    }
                    mText_read.setTextColor(getResources().getColor(R.color.gray));
                    mImgRead.setImageResource(R.drawable.ic_mark_read);
                    mText_read.setText(getResources().getString(R.string.mark_unread2));
                }
            }
        }
    }

    /**
     * Handles the read toggle: flips is_read in the database by story name and in memory, and
     * redraws the same widgets checkRead sets for the new value. checkFav runs first to redraw the
     * favorite icon.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.readData) {
            checkFav();
            if (mlist_story != null && mlist_story.size() > 0) {
                if (pos >= 0 && pos < mlist_story.size()) {

                    if (mlist_story.get(pos).getIs_read() == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            readData.setBackground(getResources().getDrawable(R.drawable.dotted));
                        }
                        mText_read.setTextColor(getResources().getColor(R.color.colorMain));
                        mDatabaseHelper.updateReadData(mlist_story.get(pos).getStory_name(), 0);
                        mlist_story.get(pos).setIs_read(0);
                        mImgRead.setImageResource(R.drawable.ic_mark_unread);

                        mText_read.setText(getResources().getString(R.string.mark_read2));
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            readData.setBackground(getResources().getDrawable(R.drawable.dottedgray));
                        }
                        mText_read.setTextColor(getResources().getColor(R.color.gray));
                        mDatabaseHelper.updateReadData(mlist_story.get(pos).getStory_name(), 1);
                        mlist_story.get(pos).setIs_read(1);
                        mImgRead.setImageResource(R.drawable.ic_mark_read);

                        mText_read.setText(getResources().getString(R.string.mark_unread2));
                    }
                }
            }
        }
    }

}
