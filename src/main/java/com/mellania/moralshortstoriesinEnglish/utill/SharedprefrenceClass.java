/*
 * Wraps one private SharedPreferences file named moral_stories, opened through the application
 * context, with typed getters and setters. The instance getters fall back to 0, false or an empty
 * string, while the static helpers build a fresh wrapper on each call and let the caller choose
 * the default. The plain, Story and FavStory int helpers all write the same file under the
 * caller's key, so one key used by two of them is a single value. Every write goes through apply,
 * which changes the in-memory value at once and writes to disk later.
 */
package com.mellania.moralshortstoriesinEnglish.utill;

import android.content.Context;
import android.content.SharedPreferences;

import com.mellania.moralshortstoriesinEnglish.model.Story;

/**
 * Keeps the app's counters, flags and saved texts in one SharedPreferences file.
 */
public class SharedprefrenceClass {
    private static final String PREFS_NAME = "moral_stories";
    /**
     * The story being shared, handed from the story screens to ThankYouActivity.
     */
    public static Story story;
    private final SharedPreferences preferences;

    /**
     * Because it uses the application context, the wrapper never holds on to an activity.
     */
    private SharedprefrenceClass(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedprefrenceClass getInstance(Context context) {
        // Nothing is cached: each call makes a new wrapper, and every wrapper reads and writes the
        // same file.
        return new SharedprefrenceClass(context);
    }

    public int getIntValue(String key) {
        return preferences.getInt(key, 0);
    }

    public void saveIntValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return preferences.getBoolean(key, false);
    }

    public void saveBooleanValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getStringValue(String key) {
        return preferences.getString(key, "");
    }

    public void saveStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void saveValue(Context context, String key, int value) {
        getInstance(context).saveIntValue(key, value);
    }

    public static int getValue(Context context, String key, int defaultValue) {
        return getInstance(context).preferences.getInt(key, defaultValue);
    }

    public static void saveValueStory(Context context, String key, int value) {
        saveValue(context, key, value);
    }

    public static int getValueStory(Context context, String key, int defaultValue) {
        return getValue(context, key, defaultValue);
    }

    public static void saveValueFavStory(Context context, String key, int value) {
        saveValue(context, key, value);
    }

    public static int getValueFavStory(Context context, String key, int defaultValue) {
        return getValue(context, key, defaultValue);
    }

    public static void saveValueBoolean(Context context, String key, boolean value) {
        getInstance(context).saveBooleanValue(key, value);
    }

    /**
     * defaultValue is unboxed, so passing null throws NullPointerException.
     */
    public static boolean getValueBoolean(Context context, String key, Boolean defaultValue) {
        return getInstance(context).preferences.getBoolean(key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        getInstance(context).saveStringValue(key, value);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getInstance(context).preferences.getString(key, defaultValue);
    }
}
