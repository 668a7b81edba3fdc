/* Stand-in for Play in-app updates, which no registry here serves: the store answers "no update available". */
package com.google.android.play.core.install.model;

public class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;
}
