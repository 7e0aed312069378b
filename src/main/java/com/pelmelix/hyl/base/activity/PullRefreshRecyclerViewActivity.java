/*
 * Base for paged list screens. initView binds the shared views and then wires two triggers:
 * pulling down resets pageNum to 1 and calls onHeadRefresh, and scrolling to the bottom raises
 * pageNum, shows progressLayout and calls onFootRefresh. The subclass loads that page, sets
 * totalPage and calls footRefreshOver when it is done, because the visibility of progressLayout is
 * the only thing that stops a second load. noData and hasData swap between the list and the empty
 * view.
 */
package com.pelmelix.hyl.base.activity;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.pelmelix.hyl.base.R;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.view.baseview.DividerItemDecoration;
import com.pelmelix.hyl.view.baseview.TitleView;

/**
 * 带下拉刷新、上拉加载的 recyclerView 界面（与 PullRefreshRecyclerViewFragment 对应）。
 * 子类可在 onCreate() 中换成自己的布局（需含相同 id）后调用 initView()。
 */
public abstract class PullRefreshRecyclerViewActivity<V, T extends BasePresenter<V>> extends MVPBaseActivity<V, T> {

    /**
     * 页码从 1 开始，下拉刷新时重置为 1
     */
    protected int pageNum = 1;

    /**
     * 子类在每次加载后设置，pageNum >= totalPage 时不再加载更多
     */
    protected int totalPage;

    protected LinearLayout topLayout, bottomLayout, progressLayout, noDataLayout, mainBottomLayout;
    protected ImageView noDataImage;
    protected TextView noDataText;
    protected PullRefreshLayout pullRefreshLayout;

    protected TitleView titleView;
    protected RecyclerView mRecyclerView;

    @Override
    protected int getContentView() {
        return R.layout.activity_pull_refresh_recycler;
    }

    @Override
    protected void onCreate() {
        initView();
    }

    /**
     * 找到公共控件，设置刷新监听，然后调用 setTitleName() 和 main()
     */
    protected void initView() {
        titleView = (TitleView) findViewById(R.id.titleview);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
        noDataImage = (ImageView) findViewById(R.id.iv_no_data);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data);
        noDataText = (TextView) findViewById(R.id.tv_no_data);
        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        mainBottomLayout = (LinearLayout) findViewById(R.id.ll_main);
        pullRefreshLayout = (PullRefreshLayout) findViewById(R.id.pull_layout);
        pullRefreshLayout.setRefreshStyle(3);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before onHeadRefresh so the subclass asks for the first page.
                pageNum = 1;
                onHeadRefresh();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * 滚动到底部且未在加载、还有下一页时加载更多；progressLayout 可见表示正在加载，
             * 每次 onFootRefresh 之后须调用 footRefreshOver
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isSlideToBottom(recyclerView) && progressLayout.getVisibility() == View.GONE
                        && pageNum < totalPage) {
                    // pageNum is raised before onFootRefresh, so the subclass reads from it which
                    // page to fetch; with totalPage 3, only pages 2 and 3 load this way.
                    pageNum++;
                    progressLayout.setVisibility(View.VISIBLE);
                    onFootRefresh();
                }
                // Runs on every scroll event, whether or not a load starts.
                stickyView(recyclerView);
            }
        });
        setTitleName();
        main();
    }

    /**
     * Empty hook that receives the list on each scroll event.
     */
    protected void stickyView(RecyclerView recyclerView) {
    }

    protected abstract void setTitleName();

    protected abstract void main();

    protected abstract void onFootRefresh();

    protected abstract void onHeadRefresh();

    private boolean isSlideToBottom(RecyclerView recyclerView) {
        // The bottom counts as reached when the visible extent plus the offset covers the whole
        // range; a list shorter than the screen also counts, e.g. extent 800, offset 0, range 600.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange();
    }

    protected void footRefreshOver() {
        // Clears the in-progress mark so the next scroll to the bottom can load again; if a load
        // fails this call is still needed, or paging stops.
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * 没有数据
     */
    protected void noData(String text, int res) {
        // Hides the whole refresh layout, so pull-to-refresh is not available until hasData runs.
        pullRefreshLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(res);
        noDataText.setText(text);
    }

    /**
     * 刷新之后有数据
     */
    protected void hasData() {
        pullRefreshLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }

    protected void listView(boolean isDivider) {
        // Call this once per screen: each call with true adds one more divider decoration.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        if (isDivider) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        }
    }
}
