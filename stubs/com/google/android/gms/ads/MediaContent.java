/* Stand-in for Google Mobile Ads, which no registry here serves: every load answers "no fill". */
package com.google.android.gms.ads;

public interface MediaContent {
    VideoController getVideoController();
}
