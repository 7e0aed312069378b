/*
 * Base image carousel built in code: a full-size ViewPager with a row of dots over its bottom.
 * Subclasses fill imageViews and indicators and paint each page in onInstantiateItem. In cycle
 * mode with two or more images, the adapter puts a copy of the last image before the first and a
 * copy of the first after the last. onPageScrollStateChanged jumps off these copy pages without
 * animation, and realPosition maps each page to an image index for the dots. Auto-paging posts
 * cycleRunnable through handler while the view is attached and wheel is on.
 */
package com.pelmelix.hyl.base.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图基类：ViewPager + 底部小圆点，循环模式下首尾各多一页并自动翻页。
 * 子类填充 imageViews / indicators，在 onInstantiateItem 中给每页设置图片。
 */
public abstract class PelmelixViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * 自动翻页间隔
     */
    private static final int CYCLE_DELAY = 4000;

    protected Context mContext;
    protected ViewPager viewPager;
    protected LinearLayout indicatorLayout;
    protected ImageView[] indicators;
    /**
     * The real pages in order; an index into this list is what onInstantiateItem receives as
     * position.
     */
    protected List<ImageView> imageViews = new ArrayList<ImageView>();
    protected ViewPagerAdapter adapter;
    /**
     * 是否循环轮播
     */
    protected boolean isCycle = true;
    /**
     * 是否自动翻页
     */
    private boolean isWheel;

    /**
     * All auto-paging posts go through this one handler, so removeCallbacks on it cancels them.
     */
    private final CycleViewPagerHandler handler;
    private final Runnable cycleRunnable = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages there is nothing to move to, but the runnable still posts
            // itself again.
            if (adapter != null && adapter.getCount() > 1) {
                // Moves one page right; on reaching the trailing copy, the idle jump in
                // onPageScrollStateChanged brings the pager back to page 1.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
            // Posts itself again, so it runs every 4 seconds until removeCallbacks stops it.
            handler.postDelayed(this, CYCLE_DELAY);
        }
    };

    public PelmelixViewPager(Context context) {
        this(context, null);
    }

    public PelmelixViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PelmelixViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        handler = new CycleViewPagerHandler(context);
        viewPager = new ViewPager(context);
        // The pager is added first, so the dot row added after it draws on top.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp(8);
        indicatorLayout.setPadding(padding, padding, padding, padding);
        addView(indicatorLayout);
        setIndicatorCenter();
    }

    /**
     * 小圆点的位置，默认底部居中
     */
    public void setIndicatorCenter() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        indicatorLayout.setLayoutParams(params);
    }

    /**
     * 选中第 selected 个小圆点
     */
    protected void setIndicator(int selected) {
        if (indicators == null) {
            return;
        }
        for (int i = 0; i < indicators.length; i++) {
            // A new drawable is made for every dot on every call; with 5 images, one page change
            // creates 5.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setSize(dp(6), dp(6));
            // The selected dot is opaque white and the others are half-transparent white.
            dot.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            indicators[i].setImageDrawable(dot);
        }
    }

    /**
     * 第 position 张图（0 开始）显示到 view 上
     */
    protected abstract void onInstantiateItem(ImageView view, int position);

    /**
     * 页码对应的图片下标：循环模式下第 0 页是最后一张，最后一页是第一张
     */
    private int realPosition(int page) {
        int size = imageViews.size();
        if (!isCycle || size == 0) {
            return page;
        }
        // E.g. 3 images, 5 pages: page 0 gives 2, pages 1 to 3 give 0 to 2, and page 4 gives 0.
        return (page - 1 + size) % size;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Dots follow the image index, so a copy page lights the same dot as the image it copies.
        setIndicator(realPosition(position));
    }

    /**
     * 循环模式下停在首尾的补充页时，无动画跳到对应的真实页
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // Acts only once the scroll has settled.
        if (!isCycle || state != ViewPager.SCROLL_STATE_IDLE || adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int current = viewPager.getCurrentItem();
        if (count > 1 && current == 0) {
            // E.g. 3 images and 5 pages: resting on page 0 jumps to page 3, and resting on page 4
            // jumps to page 1.
            viewPager.setCurrentItem(count - 2, false);
        } else if (count > 1 && current == count - 1) {
            viewPager.setCurrentItem(1, false);
        }
    }

    /**
     * 开启或停止自动翻页
     */
    public void setWheel(boolean wheel) {
        isWheel = wheel;
        // Removing first keeps at most one runnable pending, so repeated calls do not make paging
        // faster.
        handler.removeCallbacks(cycleRunnable);
        // When the view is not attached yet, onAttachedToWindow starts paging later.
        if (wheel && isCycle && isAttachedToWindow()) {
            handler.postDelayed(cycleRunnable, CYCLE_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isCycle && isWheel) {
            handler.removeCallbacks(cycleRunnable);
            handler.postDelayed(cycleRunnable, CYCLE_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posting once the view leaves the screen; onAttachedToWindow restarts it if wheel
        // is still on.
        handler.removeCallbacks(cycleRunnable);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Rounds to the nearest pixel, e.g. 6dp at density 2.75 is 16.5 + 0.5, which gives 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 页面适配器：非循环时页数等于图片数，循环时多首尾两页（用新建的 ImageView 显示）
     */
    protected class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int size = imageViews.size();
            // E.g. 3 images give 5 pages; a single image gets no copy pages, even in cycle mode.
            return isCycle && size > 1 ? size + 2 : size;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Copy pages exist only when the count is larger than the list size, so this test
            // means cycle mode with two or more images.
            int real = getCount() > imageViews.size() ? realPosition(position) : position;
            ImageView view;
            if (getCount() > imageViews.size() && (position == 0 || position == getCount() - 1)) {
                // A copy page needs its own ImageView, because the real view for that image can be
                // in the pager at the same time.
                view = new ImageView(mContext);
                view.setScaleType(imageViews.get(real).getScaleType());
            } else {
                view = imageViews.get(real);
            }
            // A view can have only one parent, so it is removed from any earlier parent before
            // being added.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Receives the image index, so a copy page gets the same picture as the image it
            // copies.
            onInstantiateItem(view, real);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
