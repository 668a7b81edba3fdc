package com.mellania.moralshortstoriesinEnglish.swipe;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reports a horizontal swipe on one view, its content included: the finger lifted more than
 * MIN_DISTANCE px to the side of where it went down, and further sideways than up or down. Views
 * inside it keep their own clicks.
 */
public class SwipeDetector implements View.OnTouchListener {
    private static final int MIN_DISTANCE = 100;
    private final View swipeView;
    private float downX, downY;
    private onSwipeEvent swipeEventListener;

    public SwipeDetector(View v) {
        swipeView = v;
        listenTo(v);
    }

    private void listenTo(View view) {
        view.setOnTouchListener(this);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listenTo(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void setOnSwipeListener(onSwipeEvent listener) {
        swipeEventListener = listener;
    }

    /**
     * Watches a gesture wherever it lands. Only the swipe view itself takes a gesture that nothing
     * inside it takes, and a swipe is not also a click.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                return v == swipeView;
            case MotionEvent.ACTION_UP:
                float deltaX = event.getRawX() - downX;
                float deltaY = event.getRawY() - downY;
                if (Math.abs(deltaX) > MIN_DISTANCE && Math.abs(deltaX) > Math.abs(deltaY)) {
                    swipeEventListener.SwipeEventDetected(swipeView, deltaX > 0 ? SwipeTypeEnum.LEFT_TO_RIGHT : SwipeTypeEnum.RIGHT_TO_LEFT);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public interface onSwipeEvent {
        void SwipeEventDetected(View v, SwipeTypeEnum SwipeType);
    }

    public enum SwipeTypeEnum {
        RIGHT_TO_LEFT, LEFT_TO_RIGHT
    }
}
