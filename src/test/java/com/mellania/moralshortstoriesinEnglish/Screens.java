package com.mellania.moralshortstoriesinEnglish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mellania.moralshortstoriesinEnglish.activity.FavSingleStory;
import com.mellania.moralshortstoriesinEnglish.activity.MainActivity;
import com.mellania.moralshortstoriesinEnglish.fragment.QuickReadFragment;
import com.mellania.moralshortstoriesinEnglish.utill.SharedprefrenceClass;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

/** What a user does with the app under test, and what they see: shared by the tests. */
final class Screens {

    private Screens() {
    }

    /**
     * A fresh process: the app's statics back at their start values, no Remote Config server
     * (defaults only), online.
     */
    static void freshProcess() {
        QuickReadFragment.pos = 20;
        MainActivity.back_pressed = 0;
        FavSingleStory.isOpen = false;
        SharedprefrenceClass.story = null;
        System.clearProperty(FirebaseRemoteConfig.VALUES_FILE_PROPERTY);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedprefrenceClass prefs() {
        return SharedprefrenceClass.getInstance(app());
    }

    /** The Remote Config server answers with these values ({"key": "string value"}). */
    static void remoteConfig(String valuesJson) throws IOException {
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(valuesJson);
        }
        System.setProperty(FirebaseRemoteConfig.VALUES_FILE_PROPERTY, file.getPath());
    }

    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void installed(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** The intent the activity started last (and takes it off the list). */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the screen that the activity asked for last, as Android would. */
    static Activity next(Activity activity) throws ClassNotFoundException {
        return open(started(activity)).get();
    }

    static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return opened;
    }

    /** A finger drawn sideways across the view: dx > 0 left to right, dx < 0 right to left. */
    static void swipe(View view, float dx) {
        float x = view.getWidth() / 2f - dx / 2;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Every text shown under the view (a snackbar's too), one per line. */
    static String shown(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The dialog on top, or null when none is showing. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    static String shown(Dialog dialog) {
        return shown(dialog.getWindow().getDecorView());
    }

    /** Taps the dialog's button with this word. */
    static void press(Dialog dialog, String word) {
        press(dialog.getWindow().getDecorView(), word);
        idle();
    }

    private static boolean press(View view, String word) {
        if (view instanceof Button && view.getVisibility() == View.VISIBLE
                && ((Button) view).getText().toString().equalsIgnoreCase(word)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), word)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The app's own copy of MR.db, as the app left it. */
    static SQLiteDatabase database() {
        return SQLiteDatabase.openDatabase(app().getDatabasePath("MR.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** is_read or is_favorite of the story with this name, as stored. */
    static int flag(String column, String storyName) {
        try (SQLiteDatabase db = database();
             Cursor cursor = db.query("story", new String[]{column}, "story_name = ?", new String[]{storyName}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    static void updateStory(String storyName, ContentValues values) {
        try (SQLiteDatabase db = database()) {
            db.update("story", values, "story_name = ?", new String[]{storyName});
        }
    }
}
