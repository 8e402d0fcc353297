// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served at that API:
// a layout holding one content child (and an optional ClassicsHeader child). Pulling down at the
// top of the content fires the refresh listener, pulling up at its end fires the load-more
// listener; the finish calls spring the content back.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final int mTouchSlop;
    private ClassicsHeader mHeader;
    private TextView mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private int mState = IDLE;
    private boolean mNoMoreData;
    private float mDownY;
    // +1 while pulling down, -1 while pulling up, 0 when no pull is going on
    private int mPullSign;
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsHeader) {
                mHeader = (ClassicsHeader) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        // Without a header child, this stub adds a ClassicsHeader, and its footer is always a
        // plain TextView; the library creates its own default header and footer views instead.
        if (mHeader == null) {
            mHeader = new ClassicsHeader(getContext());
            addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mFooter = new TextView(getContext());
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setMinHeight(mHeader.getMinHeight());
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        applyOffset(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        // Header just above the top edge, footer just below the bottom edge: both are shown by
        // moving everything by the pull offset.
        mHeader.layout(0, -mHeader.getMeasuredHeight(), width, 0);
        mFooter.layout(0, height, width, height + mFooter.getMeasuredHeight());
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
    }

    /**
     * finishRefresh and finishLoadmore here put the content back in one step through
     * applyOffset(0), while the library animates it back.
     */
    @Override
    public void finishRefresh() {
        if (mState == REFRESHING) {
            mState = IDLE;
            applyOffset(0);
        }
    }

    @Override
    public void finishLoadmore() {
        if (mState == LOADING) {
            mState = IDLE;
            applyOffset(0);
        }
    }

    @Override
    public void finishLoadmoreWithNoMoreData() {
        mNoMoreData = true;
        finishLoadmore();
        applyOffset(mOffset);
    }

    @Override
    public void resetNoMoreData() {
        mNoMoreData = false;
        applyOffset(mOffset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mContent == null || mState != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullSign = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mRefreshListener != null && !mContent.canScrollVertically(-1)) {
                    mPullSign = 1;
                } else if (dy < -mTouchSlop && mLoadmoreListener != null && !mContent.canScrollVertically(1)) {
                    mPullSign = -1;
                }
                return mPullSign != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullSign = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mPullSign == 0) {
                    if (dy > mTouchSlop && mRefreshListener != null) {
                        mPullSign = 1;
                    } else if (dy < -mTouchSlop && mLoadmoreListener != null) {
                        mPullSign = -1;
                    }
                }
                // The content follows the finger at half its speed, only in the pull's direction.
                if (mPullSign > 0) {
                    applyOffset(Math.max(0, dy / 2));
                } else if (mPullSign < 0) {
                    applyOffset(Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPullSign > 0 && mOffset >= mHeader.getHeight()) {
                    startRefresh();
                } else if (mPullSign < 0 && !mNoMoreData && -mOffset >= mFooter.getHeight()) {
                    mState = LOADING;
                    applyOffset(-mFooter.getHeight());
                    mLoadmoreListener.onLoadmore(this);
                } else {
                    applyOffset(0);
                }
                mPullSign = 0;
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        mState = REFRESHING;
        applyOffset(mHeader.getHeight());
        mRefreshListener.onRefresh(this);
    }

    private void applyOffset(float offset) {
        mOffset = offset;
        if (mState == REFRESHING) {
            mHeader.setText("正在刷新...");
        } else if (offset >= mHeader.getHeight() && offset > 0) {
            mHeader.setText("释放立即刷新");
        } else {
            mHeader.setText("下拉可以刷新");
        }
        if (mNoMoreData) {
            mFooter.setText("没有更多数据了");
        } else if (mState == LOADING) {
            mFooter.setText("正在加载...");
        } else if (-offset >= mFooter.getHeight() && offset < 0) {
            mFooter.setText("释放立即加载");
        } else {
            mFooter.setText("上拉加载更多");
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }
}
