package com.mellania.moralshortstoriesinEnglish.utill;

/**
 * Web addresses the app opens.
 */
public class UtillUrl {
    // A placeholder page: the publisher puts the address of the app's privacy policy here.
    public static final String privacy_policy = "https://www.example.com/privacy-policy";
}
