package com.mellania.moralshortstoriesinEnglish.utill;

/**
 * Preference keys of the story that Quick Read shows, read back by MainActivity's share and title.
 */
public class Constant {
    public static final String saveId = "saveId";
    public static final String saveName = "saveName";
    public static final String saveContent = "saveContent";
    public static final String saveMoral = "saveMoral";
}
