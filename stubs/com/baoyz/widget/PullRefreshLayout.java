// Stand-in for PullRefreshLayout (com.baoyz.widget, not served by any registry here): only the members this app calls.
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 下拉刷新容器：包住一个可滚动的子 View，子 View 已在顶部时继续下拉超过阈值即触发 onRefresh。
 */
public class PullRefreshLayout extends FrameLayout {
    private final ProgressBar mRefreshView;
    private final int mTouchSlop;
    private final int mTriggerDistance;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private float mInitialY;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (64 * getResources().getDisplayMetrics().density);
        mRefreshView = new ProgressBar(context);
        mRefreshView.setIndeterminate(true);
        mRefreshView.setVisibility(GONE);
        addView(mRefreshView, new LayoutParams(mTriggerDistance / 2, mTriggerDistance / 2, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /** 替身只有一种刷新样式（一个转圈的 ProgressBar），不记样式 */
    public void setRefreshStyle(int type) {
    }

    /** 只改变显示状态，不回调 onRefresh */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mRefreshView.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing) {
            mRefreshView.bringToFront();
        }
    }

    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mRefreshView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canChildScrollUp() {
        View target = getTarget();
        return target != null && target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshing || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mInitialY > mTouchSlop) {
                    mBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = getTarget();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                return !mRefreshing && !canChildScrollUp();
            case MotionEvent.ACTION_MOVE:
                mBeingDragged = true;
                if (target != null) {
                    target.setTranslationY(Math.max(0, Math.min(ev.getY() - mInitialY, 2 * mTriggerDistance)) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean trigger = mBeingDragged && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && ev.getY() - mInitialY > mTriggerDistance;
                mBeingDragged = false;
                if (target != null) {
                    // The child springs back to rest even when this release starts a refresh. The
                    // library instead keeps it pulled down by the spinner's final offset until
                    // refreshing ends.
                    target.setTranslationY(0);
                }
                if (trigger && !mRefreshing) {
                    setRefreshing(true);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
