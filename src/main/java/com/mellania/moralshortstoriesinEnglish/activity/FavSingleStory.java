/*
 * Shows the user's favourite stories one at a time, read from DatabaseHelper.getFavMoralStory. The
 * user can swipe between them, toggle the favourite and read flags, resize the text and share the
 * story. onCreate runs a fixed chain: init finds the views, restores the saved font size and
 * attaches swipe detection; getData reads pos and cat_id; init_menu wires the header and font
 * panel; setData loads and de-duplicates the list; getWhatsupp sets up the direct-share icon.
 * Every handler reads the shared cursor pos into mlist_story. The text size lives in maxmintext
 * and the "fontsave" preference, and the static isOpen tracks the font panel.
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
import androidx.appcompat.app.AppCompatDelegate;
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
 * The activity is itself the click listener registered on readData in setData, so onClick below
 * only handles the read toggle.
 */
public class FavSingleStory extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout mLinearshare, mLinearfav, mLineartxtchange, mLinearback;
    private ImageView mImgShare, mImgTextChange, mImgFav1;
    private TextView mtitle;
    /**
     * Holds the intent last built by getShare; nothing else reads it.
     */
    Intent i;
    /**
     * Index into mlist_story of the story on screen. It starts at the "pos" extra, is clamped in
     * setData, and each swipe moves it by one.
     */
    int pos;
    /**
     * Used only to build the title through DatabaseHelper.catName.
     */
    String cat_id;
    private LinearLayout mlayoutData, mfont_plusss, mfont_minusss;
    private FrameLayout mlinear_header;
    private CardView mlayoutfontlayout;
    RelativeLayout ad_view_container;

    /**
     * Static, so every instance of this class shares one flag. viewMenu sets it and Menu clears
     * it, and it stays set after the activity finishes.
     */
    public static boolean isOpen = false;
    private ImageView mImgFontPlus, mImgFontMinus;
    /**
     * Current story and moral text size in pixels. The buttons keep it between 20 and 60 on
     * tablets and between 30 and 90 elsewhere, and store it truncated to int under "fontsave".
     */
    float maxmintext;
    private RelativeLayout touch_swipe;

    static {
        // Runs once when the class loads, before any instance exists, so vector drawables
        // referenced from resources can be loaded on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private TextView mlist_story_name, mlist_story_content, mText_read, mMoral, mtxt_size;
    private ImageView mImgRead;
    private SharedprefrenceClass sharedprefrenceClass;
    private LinearLayout linear_op, readData;
    private ScrollView mscrollView;
    private RelativeLayout mrealtive;
    private List<Story> mlist_story;
    private DatabaseHelper mDatabaseHelper;
    private ImageView mwhatsuppicon;

    /**
     * Records which font button was pressed last; each button sets its own flag and clears the
     * other.
     */
    boolean decreament = false, increament = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_story);

        // The dereferences below assume the activity theme supplies an action bar; with none,
        // getSupportActionBar returns null and onCreate fails here.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        View view = getLayoutInflater().inflate(R.layout.custom_actionbar2, null);
        actionBar.setCustomView(view);
        // The custom view only has the Toolbar as parent after setCustomView, so the cast must
        // come after it. Zero insets and small padding pull the custom bar to the left edge.
        Toolbar parent = (Toolbar) view.getParent();
        parent.setPadding(3, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

        // Must be set before init, because init calls fontsave, which reads "fontsave" and
        // "fonticon" from it.
        sharedprefrenceClass = SharedprefrenceClass.getInstance(this);

        // The order matters. init creates the empty list and finds the views; getData sets pos
        // before setData indexes with it; init_menu needs the views from init.
        init();
        getData();
        init_menu();
        setData();
        getWhatsupp();
    }

    /**
     * Shows the direct-share icon only when the app with that package is installed. Otherwise the
     * icon is hidden and gets no listener.
     */
    private void getWhatsupp() {
        if (UtillMethods.appInstalledOrNot("com.whatsapp", FavSingleStory.this)) {
            mwhatsuppicon.setVisibility(View.VISIBLE);
            mwhatsuppicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage("com.whatsapp");
                    // Only stories with content shorter than 3915 characters are sent. For
                    // example, a 4000-character story gets the whatsupplimitmsg snackbar and no
                    // intent is started.
                    if (mlist_story.get(pos).getStory_content().length() < 3915) {
                        if (mlist_story.get(pos).getStory_moral() != null) {
                            // The text is the sharevia string and a fixed prefix, then the name
                            // between triple asterisks, the content, and a "Moral:" line when the
                            // moral is non-null.
                            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.sharevia) + "http://link.example/app\n\n ***" + mlist_story.get(pos).getStory_name() + "***\n\n " + mlist_story.get(pos).getStory_content() + "\n\nMoral: " + mlist_story.get(pos).getStory_moral());
                            mlayoutData.setVisibility(View.VISIBLE);
                        } else {
                            mlayoutData.setVisibility(View.GONE);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.sharevia) + "http://link.example/app\n\n***" + mlist_story.get(pos).getStory_name() + "***\n\n " + mlist_story.get(pos).getStory_content());
                        }

                        // setPackage pins the target app. If nothing there can handle ACTION_SEND,
                        // the exception is caught and turned into a snackbar instead of a crash.
                        try {
                            startActivity(sendIntent);
                        } catch (ActivityNotFoundException ex) {
                            Snackbar.make(mrealtive, getResources().getString(R.string.whats_install_error), Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        Snackbar.make(mrealtive, getResources().getString(R.string.whatsupplimitmsg), Snackbar.LENGTH_SHORT).show();
                    }
                }
            });
        } else
            mwhatsuppicon.setVisibility(View.GONE);

    }

    private void init_menu() {
        mImgShare.setImageResource(R.drawable.ic_share_icon);
        mImgTextChange.setImageResource(R.drawable.ic_font_plus);
        mLinearshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the font panel first so the header is back in view before the share
                // screen opens.
                Menu();
                getShare();
            }
        });
        mLinearback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLinearfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Menu();
                getFav();
            }
        });

        mLineartxtchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the font panel if it is closed and closes it if it is open.
                viewMenu();
            }
        });
        mfont_plusss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the favourite and read icons on each press before changing the size.
                checkFav();
                checkRead();
                increament = true;

                mImgFontPlus.setImageResource(R.drawable.ic_add_text1);
                mImgFontMinus.setImageResource(R.drawable.ic_remove_text);
                decreament = false;

                // At or above the cap (60 on tablets, 90 elsewhere) the size is re-saved unchanged
                // and the font_limit snackbar is shown. For example, on a phone 89 becomes 90, and
                // the next press stops at 90.
                if (UtillMethods.isTablet(FavSingleStory.this)) {
                    if (maxmintext >= 60) {
                        Snackbar.make(mrealtive, getResources().getString(R.string.font_limit), Snackbar.LENGTH_SHORT).show();
                        sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                        return;
                    } else {
                        maxmintext += 1;
                        if (!increament) {
                            sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                            return;
                        }
                    }
                } else {
                    if (maxmintext >= 90) {
                        Snackbar.make(mrealtive, getResources().getString(R.string.font_limit), Snackbar.LENGTH_SHORT).show();
                        sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                        return;
                    } else {
                        maxmintext += 1;
                        if (!increament) {
                            sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                            return;
                        }
                    }
                }
                // Sizes are applied in pixel units, so getTextSize returns the same number that
                // was set. For example, 45 is applied as 45 px and the label then reads "45".
                mlist_story_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                mMoral.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                // A true value here means the plus button was used last; fonticon reads it on the
                // next start to pick which icon to highlight.
                sharedprefrenceClass.saveBooleanValue("fonticon", true);
                mtxt_size.setText(String.valueOf((int) mlist_story_content.getTextSize()));
                sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
            }
        });
        // Mirrors the plus handler in reverse and stores false under "fonticon".
        mfont_minusss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decreament = true;

                mImgFontMinus.setImageResource(R.drawable.ic_remove_text1);
                mImgFontPlus.setImageResource(R.drawable.ic_add_text);
                increament = false;
                // The floor is 20 on tablets and 30 elsewhere. For example, on a phone 31 becomes
                // 30, and the next press shows font_limit_min and keeps 30.
                if (UtillMethods.isTablet(FavSingleStory.this)) {
                    if (maxmintext <= 20) {
                        Snackbar.make(mrealtive, getResources().getString(R.string.font_limit_min), Snackbar.LENGTH_SHORT).show();
                        sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                        return;
                    } else {
                        maxmintext -= 1;
                        if (!decreament) {
                            sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                            return;
                        }
                    }
                } else {
                    if (maxmintext <= 30) {
                        Snackbar.make(mrealtive, getResources().getString(R.string.font_limit_min), Snackbar.LENGTH_SHORT).show();
                        sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                        return;
                    } else {
                        maxmintext -= 1;
                        if (!decreament) {
                            sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
                            return;
                        }
                    }
                }
                mlist_story_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                mMoral.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
                sharedprefrenceClass.saveBooleanValue("fonticon", false);
                mtxt_size.setText(String.valueOf((int) mlist_story_content.getTextSize()));
                sharedprefrenceClass.saveIntValue("fontsave", (int) maxmintext);
            }
        });

    }

    /**
     * Finds every view and creates the empty story list that setData fills later.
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
        readData = findViewById(R.id.readData);
        mtxt_size = findViewById(R.id.txt_size);
        mlist_story = new ArrayList<>();
        mwhatsuppicon = findViewById(R.id.ic_btn);
        mMoral = findViewById(R.id.story_moral);
        mscrollView = findViewById(R.id.scroll_swipe);
        mlist_story_name = findViewById(R.id.story_name);
        mlist_story_content = findViewById(R.id.story_content);
        mText_read = findViewById(R.id.ic_txt_read);
        mrealtive = findViewById(R.id.relative_story);
        mImgRead = findViewById(R.id.ic_read);
        linear_op = findViewById(R.id.linear_op);
        // Makes linear_op visible from the start of this screen.
        linear_op.setVisibility(View.VISIBLE);
        mDatabaseHelper = new DatabaseHelper(FavSingleStory.this);
        // Both calls need views found above: fontsave uses the story and moral text views, and
        // onSwipe uses touch_swipe.
        fontsave();
        onSwipe();
    }

    /**
     * A positive saved size wins. A saved value of zero or less counts as none, and the layout's
     * own size is used instead. Either way, maxmintext holds pixels.
     */
    private void fontsave() {
        if (sharedprefrenceClass.getIntValue("fontsave") > 0) {
            maxmintext = sharedprefrenceClass.getIntValue("fontsave");
            mlist_story_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
            mMoral.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
            fonticon();
        } else {
            // getTextSize returns pixels, so applying it again as PX leaves the content unchanged
            // and only brings the moral to the same size.
            maxmintext = mlist_story_content.getTextSize();
            mlist_story_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
            mMoral.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxmintext);
        }
    }

    /**
     * Highlights the icon of whichever button last changed the size. The other icon keeps its
     * layout image.
     */
    private void fonticon() {
        if (sharedprefrenceClass.getBooleanValue("fonticon"))
            mImgFontPlus.setImageResource(R.drawable.ic_add_text1);
        else
            mImgFontMinus.setImageResource(R.drawable.ic_remove_text1);
    }

    /**
     * Attaches horizontal swipe handling to touch_swipe. A swipe moves pos by one and redraws the
     * name, content, moral and icons for the new story.
     */
    private void onSwipe() {

        SwipeDetector sd = new SwipeDetector(touch_swipe);
        sd.setOnSwipeListener(new SwipeDetector.onSwipeEvent() {
            @Override
            public void SwipeEventDetected(View v, SwipeDetector.SwipeTypeEnum SwipeType) {
                // A left-to-right swipe goes to the previous story. At pos 0 only the
                // previousStory snackbar appears.
                if (SwipeType == SwipeDetector.SwipeTypeEnum.LEFT_TO_RIGHT) {
                    if (pos > 0) {
                        pos = pos - 1;
                        Menu();
                        // Scrolls back to the top so the new story starts at its first line.
                        mscrollView.smoothScrollTo(0, 0);
                        checkRead();
                        checkFav();
                        mlist_story_content.setText(mlist_story.get(pos).getStory_content());
                        mlist_story_name.setText(mlist_story.get(pos).getStory_name());

                        // The moral block is shown and refilled only when a moral exists.
                        // Otherwise it is hidden, so the previous story's moral never stays
                        // visible.
                        if (mlist_story.get(pos).getStory_moral() != null) {
                            mlayoutData.setVisibility(View.VISIBLE);
                            mMoral.setText(mlist_story.get(pos).getStory_moral());
                        } else {
                            mlayoutData.setVisibility(View.GONE);
                        }

                    } else {
                        Snackbar.make(mrealtive, getResources().getString(R.string.previousStory), Snackbar.LENGTH_SHORT).show();
                    }

                } else if (SwipeType == SwipeDetector.SwipeTypeEnum.RIGHT_TO_LEFT) {
                    // A right-to-left swipe goes to the next story. For example, with 5 stories
                    // and pos 4, the guard fails and the nextStory snackbar shows.
                    if (pos < mlist_story.size() - 1) {
                        Menu();
                        pos = pos + 1;
                        mscrollView.smoothScrollTo(0, 0);
                        mlist_story_content.setText(mlist_story.get(pos).getStory_content());
                        checkFav();
                        checkRead();
                        mlist_story_name.setText(mlist_story.get(pos).getStory_name());

                        if (mlist_story.get(pos).getStory_moral() != null) {
                            mlayoutData.setVisibility(View.VISIBLE);
                            mMoral.setText(mlist_story.get(pos).getStory_moral());
                        } else {
                            mlayoutData.setVisibility(View.GONE);
                        }
                    } else {
                        Snackbar.make(mrealtive, getResources().getString(R.string.nextStory), Snackbar.LENGTH_SHORT).show();
                    }
                }

            }
        });

    }

    /**
     * Toggles between the header and the font panel, so only one of them is ever showing. A panel
     * that is INVISIBLE or GONE counts as closed.
     */
    private void viewMenu() {
        if (mlayoutfontlayout.getVisibility() == View.INVISIBLE || mlayoutfontlayout.getVisibility() == View.GONE) {
            mlinear_header.setVisibility(View.INVISIBLE);
            mlayoutfontlayout.setVisibility(View.VISIBLE);
            isOpen = true;
        } else {
            mlinear_header.setVisibility(View.VISIBLE);
            mlayoutfontlayout.setVisibility(View.GONE);
            isOpen = false;
        }
    }


    /**
     * Only ever closes the panel, and does nothing when it is already closed. This lets the swipe
     * and button handlers call it freely.
     */
    private void Menu() {
        if (isOpen) {
            mlinear_header.setVisibility(View.VISIBLE);
            mlayoutfontlayout.setVisibility(View.GONE);
            isOpen = false;

        }
    }

    /**
     * Requires the launching intent to carry extras. A missing "pos" reads as 0 and a missing
     * "cat_id" as null.
     */
    private void getData() {
        Bundle bundle = getIntent().getExtras();
        pos = bundle.getInt("pos");
        cat_id = bundle.getString("cat_id");

    }

    private void setData() {
        // The favourites are fetched on every creation and appended to the empty list. The list is
        // then replaced by its de-duplicated copy, so pos indexes the de-duplicated order.
        mlist_story.addAll(mDatabaseHelper.getFavMoralStory());
        mlist_story = removeD(mlist_story);
        // A recreated screen reloads the favourites, which may have lost the stories at and after
        // pos; it then shows the last one left, or closes when none is left.
        if (mlist_story.isEmpty()) {
            finish();
            return;
        }
        // For example, pos 7 with 5 stories left becomes 4.
        pos = Math.min(pos, mlist_story.size() - 1);
        // The title is the category name for cat_id followed by the txtstories string.
        mtitle.setText(mDatabaseHelper.catName(cat_id) + " " + getResources().getString(R.string.txtstories));
        mlist_story_name.setText(mlist_story.get(pos).getStory_name());
        mlist_story_content.setText(mlist_story.get(pos).getStory_content());
        // Tapping the story text closes the font panel if it is open.
        mlist_story_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Menu();
            }
        });
        if (mlist_story.get(pos).getStory_moral() != null) {
            mlayoutData.setVisibility(View.VISIBLE);
            mMoral.setText(mlist_story.get(pos).getStory_moral());
        } else {
            mlayoutData.setVisibility(View.GONE);
        }
        // Inter-word justification is only available from API 26, so older devices keep the
        // layout's default alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mlist_story_content.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            mMoral.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
        // Routes taps on the read toggle to this activity's onClick.
        readData.setOnClickListener(this);
        // With no saved size, the label shows the current pixel size from the layout; otherwise it
        // shows the saved integer.
        if (sharedprefrenceClass.getIntValue("fontsave") == 0)
            mtxt_size.setText(String.valueOf((int) mlist_story_content.getTextSize()));
        else
            mtxt_size.setText(String.valueOf(sharedprefrenceClass.getIntValue("fontsave")));

    }

    /**
     * The guards make this a no-op when the list is empty or pos is out of range. onResume calls
     * it, and the bounds checks also cover a list that setData has not yet filled.
     */
    public void checkFav() {
        if (mlist_story != null && mlist_story.size() > 0) {
            if (pos >= 0 && pos < mlist_story.size()) {
                if (mlist_story.get(pos).getIs_fav() == 0)
                    mImgFav1.setImageResource(R.drawable.ic_un_favorite);
                else
                    mImgFav1.setImageResource(R.drawable.ic_favorite);

            }
        }
    }


    /**
     * Redraws the read toggle from the in-memory flag: dotted, main colour and mark_read text for
     * unread, or dotted gray, gray text and mark_unread2 for read.
     */
    public void checkRead() {
        if (mlist_story != null && mlist_story.size() > 0) {
            if (pos >= 0 && pos < mlist_story.size()) {
                if (mlist_story.get(pos).getIs_read() == 0) {
                    // setBackground exists only from API 16, so older devices keep their current
                    // background.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        readData.setBackground(getResources().getDrawable(R.drawable.dotted));
                    mText_read.setTextColor(getResources().getColor(R.color.colorMain));
                    mImgRead.setImageResource(R.drawable.ic_mark_unread);
                    mText_read.setText(getResources().getString(R.string.mark_read));
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        readData.setBackground(getResources().getDrawable(R.drawable.dottedgray));
                    mText_read.setTextColor(getResources().getColor(R.color.gray));
                    mImgRead.setImageResource(R.drawable.ic_mark_read);
                    mText_read.setText(getResources().getString(R.string.mark_unread2));
                }
            }
        }
    }

    /**
     * Flips the favourite flag both in the database, matched by story name, and in the list entry,
     * so later checkFav calls see the new state without a reload. An unfavourited story stays in
     * mlist_story until setData runs again.
     */
    private void getFav() {
        checkRead();
        if (mlist_story.get(pos).getIs_fav() == 1) {
            mDatabaseHelper.updateFav(mlist_story.get(pos).getStory_name(), 0);
            mlist_story.get(pos).setIs_fav(0);
            mImgFav1.setImageResource(R.drawable.ic_un_favorite);
            Snackbar.make(mrealtive, getResources().getString(R.string.fav_remove), Snackbar.LENGTH_SHORT).show();

        } else {
            mDatabaseHelper.updateFav(mlist_story.get(pos).getStory_name(), 1);
            mlist_story.get(pos).setIs_fav(1);
            final Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce); // use this to setup bounce animation to imageview
            // The bounce animation gets a custom interpolator before it starts on the favourite
            // icon; it plays only when a story is added.
            MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20);
            bounce.setInterpolator(interpolator);
            mImgFav1.startAnimation(bounce);
            mImgFav1.setImageResource(R.drawable.ic_favorite);
            Snackbar.make(mrealtive, getResources().getString(R.string.fav_add), Snackbar.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Both branches start ThankYouActivity with the title, content and moral. A null moral is sent
     * as an empty string, and the Story object itself is handed over through the static
     * SharedprefrenceClass.story.
     */
    private void getShare() {
        if (mlist_story.get(pos).getStory_moral() != null) {
            i = new Intent(FavSingleStory.this, ThankYouActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("sharetitle", mlist_story.get(pos).getStory_name());
            SharedprefrenceClass.story = mlist_story.get(pos);
            bundle.putString("shareContent", mlist_story.get(pos).getStory_content());
            bundle.putString("shareMoral", mlist_story.get(pos).getStory_moral());
            i.putExtras(bundle);
            startActivity(i);
        } else {
            i = new Intent(FavSingleStory.this, ThankYouActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("sharetitle", mlist_story.get(pos).getStory_name());
            SharedprefrenceClass.story = mlist_story.get(pos);
            bundle.putString("shareContent", mlist_story.get(pos).getStory_content());
            bundle.putString("shareMoral", "");
            i.putExtras(bundle);
            startActivity(i);
        }
        // After the share screen is started, stores 1 under "backpressFav" and 0 under
        // "backpressStory" and "backpress".
        SharedprefrenceClass.saveValueStory(this, "backpressStory", 0);
        SharedprefrenceClass.saveValue(this, "backpress", 0);
        SharedprefrenceClass.saveValueFavStory(this, "backpressFav", 1);
    }

    /**
     * Only readData is handled. It flips is_read in the database, by story name, and in the list
     * entry, then redraws the toggle. After un-marking, the label uses mark_read2.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.readData) {

            checkFav();
            if (mlist_story != null && mlist_story.size() > 0) {
                if (pos >= 0 && pos < mlist_story.size()) {
                    if (mlist_story.get(pos).getIs_read() == 1) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            readData.setBackground(getResources().getDrawable(R.drawable.dotted));
                        mText_read.setTextColor(getResources().getColor(R.color.colorMain));
                        mDatabaseHelper.updateReadData(mlist_story.get(pos).getStory_name(), 0);
                        mlist_story.get(pos).setIs_read(0);
                        mImgRead.setImageResource(R.drawable.ic_mark_unread);
                        mText_read.setText(getResources().getString(R.string.mark_read2));
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                            readData.setBackground(getResources().getDrawable(R.drawable.dottedgray));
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


    /**
     * Runs on every return to the screen, for example back from the share screen. It redraws both
     * icons from the list, and loads the banner only when checkConnection reports a connection.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkFav();
        checkRead();
        if (UtillMethods.checkConnection(this))
            AdaptiveBannerAds.bannerads(this, ad_view_container, getString(R.string.Moral_Story_Native_Banner_Ad_ID));
    }

    // Drops stories whose name repeats an earlier one
    List<Story> removeD(List<Story> element) {
        // Compares each story with those already kept, so the first occurrence wins and the
        // original order is kept. For example, [A, B, A2] with A2 named like A gives [A, B]. The
        // name comparison needs non-null names on kept stories.
        List<Story> newList = new ArrayList<>();
        boolean isequal;
        for (Story s1 : element) {
            isequal = false;
            for (Story s2 : newList) {
                if (s2.getStory_name().equals(s1.getStory_name()) || s2.equals(s1)) {
                    isequal = true;
                    break;
                }
            }
            if (!isequal) {
                newList.add(s1);
            }
        }
        return newList;
    }
}
