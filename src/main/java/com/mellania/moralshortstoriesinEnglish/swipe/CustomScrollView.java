/*
 * A ScrollView that takes touch events away from its children only when a gesture moves more
 * vertically than horizontally. Horizontal swipes are left with the child views. A GestureDetector
 * paired with the inner YScrollDetector decides which case applies, and the inherited decision is
 * used only in the vertical case.
 */
package com.mellania.moralshortstoriesinEnglish.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    private static final int SWIPE_MIN_DISTANCE = 100;
    private GestureDetector gestureDetector = new GestureDetector(new YScrollDetector());
    View.OnTouchListener gestureListener;

    public CustomScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // A fade length of 0 means no fading edge is drawn at the top or bottom while scrolling.
        setFadingEdgeLength(0);
    }

    // Intercept only when the gesture detector reports a mainly vertical scroll.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // The superclass runs first on every event, so ScrollView keeps its own touch tracking up
        // to date even on events where this method returns false.
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(motionEvent);
        // The detector returns true only when onScroll fires and reports a vertical move, because
        // the other SimpleOnGestureListener callbacks return false. With distanceX 5 and distanceY
        // 20 the scroll is vertical and the superclass's answer is used; with distanceX 30 and
        // distanceY 10 it returns false and the child keeps the gesture.
        if (this.gestureDetector.onTouchEvent(motionEvent)) {
            return onInterceptTouchEvent;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent firstEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
            boolean onScroll;
            try {
                // A strictly greater test means equal movement on both axes, such as 10 and 10,
                // counts as horizontal and is not intercepted.
                onScroll = Math.abs(distanceY) > Math.abs(distanceX);
                if (onScroll) {
                    Log.e("h1", "Helloo");
                } else {
                    Log.e("h2", "Helloo");
                }
            } catch (Exception e) {
                // Any exception makes the gesture count as not vertical, so the scroll view
                // declines to intercept it.
                onScroll = false;
            }
            return onScroll;
        }
    }
}
