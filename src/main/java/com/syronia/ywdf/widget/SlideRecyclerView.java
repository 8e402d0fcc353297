/*
 * Intercepts horizontal drags on a row and scrolls that row's root sideways instead of scrolling
 * the list. On ACTION_DOWN, onInterceptTouchEvent picks the row under the finger and measures its
 * menu. Once a move is clearly horizontal it sets mIsSlide and takes the gesture. onTouchEvent
 * then drags the row and, on release, animates it fully open or shut through the shared Scroller,
 * which computeScroll applies frame by frame. The velocity tracker lives from the first event
 * until the up or cancel.
 */
package com.syronia.ywdf.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A vertical RecyclerView whose rows slide left to uncover a menu. A row's root is a ViewGroup
 * whose second and last child is the menu (e.g. a delete button of fixed width) laid out past
 * the right edge; sliding scrolls the root by up to the menu's width. One row is open at a time.
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * Fling threshold in pixels per second, matching velocities computed over 1000 ms.
     */
    private static final int SNAP_VELOCITY = 600;

    private final int mTouchSlop;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    private ViewGroup mFlingView;
    private int mMenuWidth;
    private boolean mIsSlide;
    private float mFirstX, mFirstY, mLastX;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Distance in pixels a move must cover before it counts as a drag, scaled for the screen.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        trackVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any snap still running and leaves the row where it is.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mFirstX = mLastX = x;
                mFirstY = y;
                // rowAt gives the topmost visible child under the point, or null over empty space.
                View row = rowAt((int) x, (int) y);
                if (mFlingView != null && mFlingView != row) {
                    // A touch on another row closes the open one.
                    closeMenu();
                }
                mFlingView = row instanceof ViewGroup ? (ViewGroup) row : null;
                // Only a row root with exactly two children can slide; any other shape gets width
                // 0, which blocks the slide check below. The width comes from the laid-out menu,
                // so a 120-pixel button lets the row travel from 0 to 120.
                mMenuWidth = mFlingView != null && mFlingView.getChildCount() == 2 ? mFlingView.getChildAt(1).getWidth() : 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mVelocityTracker.computeCurrentVelocity(1000);
                float dx = Math.abs(x - mFirstX);
                float dy = Math.abs(y - mFirstY);
                // The move must be more horizontal than vertical and either pass the touch slop or
                // be fast. For example, dx 3 px moving at 800 px/s still counts even when the slop
                // is larger.
                if (mMenuWidth > 0 && dx > dy
                        && (dx >= mTouchSlop || Math.abs(mVelocityTracker.getXVelocity()) > SNAP_VELOCITY)) {
                    mIsSlide = true;
                    // Returning true takes the gesture from the row's children, and later events
                    // go to onTouchEvent.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An up or cancel with no slide ends tracking here.
                releaseVelocity();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Outside a slide, touches keep the list's normal scrolling and clicks.
        if (!mIsSlide || mFlingView == null) {
            return super.onTouchEvent(e);
        }
        float x = e.getX();
        trackVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving left lowers x, so mLastX - x is positive and the row opens
                // further. The result is clamped to 0..mMenuWidth: scrollX 100 plus a 30-pixel
                // leftward move on a 120 menu stops at 120.
                int target = (int) (mFlingView.getScrollX() + mLastX - x);
                mFlingView.scrollTo(Math.max(0, Math.min(mMenuWidth, target)), 0);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                int scrollX = mFlingView.getScrollX();
                boolean open;
                // A leftward fling (negative velocity) opens whatever the position, and a
                // rightward one closes. Otherwise half the menu width decides: 70 of 120 opens, 50
                // closes.
                if (velocity < -SNAP_VELOCITY) {
                    open = true;
                } else if (velocity > SNAP_VELOCITY) {
                    open = false;
                } else {
                    open = scrollX >= mMenuWidth / 2;
                }
                int end = open ? mMenuWidth : 0;
                // Duration in ms equals the distance in pixels, so a 50-pixel snap takes 50 ms.
                mScroller.startScroll(scrollX, 0, end - scrollX, 0, Math.abs(end - scrollX));
                invalidate();
                // Clearing the flag makes the next gesture start over in onInterceptTouchEvent.
                mIsSlide = false;
                releaseVelocity();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Scroller offsets move the row, not the list. invalidate keeps frames coming until the
        // scroller reports it is finished.
        if (mScroller.computeScrollOffset() && mFlingView != null) {
            mFlingView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    /** Closes the open row, if any. */
    public void closeMenu() {
        // Jumps shut without animation; mFlingView keeps pointing at the row.
        if (mFlingView != null && mFlingView.getScrollX() != 0) {
            mScroller.abortAnimation();
            mFlingView.scrollTo(0, 0);
        }
    }

    private View rowAt(int x, int y) {
        Rect frame = new Rect();
        // Walks from the last child, so the topmost drawn child wins where views overlap. Points
        // and hit rects are both in this view's coordinates.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return child;
                }
            }
        }
        return null;
    }

    private void trackVelocity(MotionEvent e) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(e);
    }

    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            // recycle returns the tracker to a shared pool, so the field is nulled; trackVelocity
            // obtains a fresh one on the next event.
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
