/* Stand-in for Google Mobile Ads, which no registry here serves: every load answers "no fill". */
package com.google.android.gms.ads;

/** The error every load answers with: no ad to fill the request. */
public class LoadAdError extends AdError {
    /** Posts the answer on the main thread, as the real service calls back there. */
    public static void answerNoFill(Runnable callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(callback);
    }
}
