/*
 * Base fragment for a paged list with pull-to-refresh and load-more on scroll. Subclasses supply
 * the presenter, the title and the two loading callbacks. pageNum and totalPage hold the paging
 * state, and the visibility of progressLayout serves as the in-progress flag for load-more. A pull
 * resets pageNum to 1 and calls onHeadRefresh. Reaching the bottom advances pageNum and calls
 * onFootRefresh, and no further page loads until the subclass calls footRefreshOver.
 */
package com.pelmelix.hyl.base.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.widget.PullRefreshLayout;
import com.pelmelix.hyl.R;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseFragment;
import com.pelmelix.hyl.view.baseview.DividerItemDecoration;
import com.pelmelix.hyl.view.baseview.TitleView;

/**
 * 带下拉刷新的recycleView
 */

public abstract class PullRefreshRecyclerViewFragment <V, T extends BasePresenter<V>> extends MVPBaseFragment{

    protected T mPresenter;
    protected View mView; // 视图
    /**
     * One-based number of the most recently requested page.
     */
    protected int pageNum = 1;

    /**
     * Starts at 0, so load-more stays off until a subclass stores the page count from a response.
     */
    protected int totalPage;

    protected LinearLayout topLayout,bottomLayout,progressLayout,noDataLayout,mainBottomLayout;
    protected ImageView noDataImage;
    protected TextView noDataText;
    protected PullRefreshLayout pullRefreshLayout;

    protected TitleView titleView;
    protected RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The presenter is created and attached before the views exist; the view fields stay null
        // until onCreateView runs.
        mPresenter = (T) createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.activity_pull_refresh_recycler,null);
        initView(mView);
        return  mView;
    }

    protected void initView(View view) {
        titleView = (TitleView)view.findViewById(R.id.titleview);
        // The title bar of the shared layout is hidden by default.
        titleView.setVisibility(View.GONE);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        bottomLayout = (LinearLayout)view.findViewById(R.id.ll_bottom);
        progressLayout = (LinearLayout)view.findViewById(R.id.ll_progress);
        noDataImage = (ImageView) view.findViewById(R.id.iv_no_data);
        noDataLayout = (LinearLayout)view.findViewById(R.id.ll_no_data);
        noDataText = (TextView)view.findViewById(R.id.tv_no_data);
        topLayout = (LinearLayout)view.findViewById(R.id.ll_top);
        mainBottomLayout = (LinearLayout)view.findViewById(R.id.ll_main);
        pullRefreshLayout = (PullRefreshLayout)view.findViewById(R.id.pull_layout);
        pullRefreshLayout.setRefreshStyle(3);
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting pageNum before onHeadRefresh means the subclass requests page 1, and
                // load-more counts up again from there.
                pageNum = 1;
                onHeadRefresh();
            }
        });
        mRecyclerView
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                    }

                    /**
                     * 滚动到底部且未在加载、还有下一页时加载更多
                     */
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (isSlideToBottom(recyclerView)) {
                            // Example: with totalPage 3 and pageNum 1, reaching the bottom sets
                            // pageNum to 2, shows progress and calls onFootRefresh. Later scroll
                            // events are ignored until footRefreshOver hides the progress. Once
                            // page 3 is requested, pageNum equals totalPage and nothing more
                            // loads.
                            if (progressLayout.getVisibility() == View.GONE
                                    && pageNum < totalPage) {
                                pageNum++;
                                progressLayout.setVisibility(View.VISIBLE);
                                onFootRefresh();
                            }
                        }

                        // Both hooks run on every scroll event, whether or not a load started.
                        // They are empty here so subclasses can override them.
                        doSomething();
                        stickyView(recyclerView);
                    }
                });
        setTitleName();
    }

    protected void stickyView(RecyclerView recyclerView){

    }
    protected abstract void setTitleName();

    /**
     * Example: with extent 800, offset 1200 and range 2000, 800 + 1200 >= 2000, so the list counts
     * as at the bottom. A list shorter than the screen has offset 0 and extent equal to range, so
     * it always counts as at the bottom.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null)
            return false;
        if (recyclerView.computeVerticalScrollExtent()
                + recyclerView.computeVerticalScrollOffset() >= recyclerView
                .computeVerticalScrollRange())
            return true;
        else
            return false;
    }

    protected void doSomething(){

    }


    protected abstract void onFootRefresh();


    protected abstract void onHeadRefresh();

    /**
     * Subclasses call this when a load-more request ends. While progress stays visible, no further
     * page is requested.
     */
    protected void footRefreshOver() {
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * 没有数据
     */
    protected void noData(String text,int res){
        // Hides the whole refresh layout, so pull-to-refresh is unavailable until hasData shows it
        // again.
        pullRefreshLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(res);
        noDataText.setText(text);
    }

    /**
     * 刷新之后有数据
     */
    protected void hasData(){
        pullRefreshLayout.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
    }
    /**
     * 没有网络
     */
    protected void noNet(){
        // Only shows the placeholder and leaves the list's visibility unchanged.
        noDataLayout.setVisibility(View.VISIBLE);
        noDataImage.setImageResource(R.drawable.no_network);
        noDataText.setText("暂无网络");
    }

    /**
     * Sets up a vertical linear list. When isDivider is true, a vertical DividerItemDecoration is
     * added.
     */
    protected void listView(boolean isDivider) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        if(isDivider){
            mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext,
                    LinearLayoutManager.VERTICAL));
        }

    }

    /**
     * nums is the column count of the GridLayoutManager. A divider decoration is always added.
     */
    protected void gridView(int nums) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,nums);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext,
                LinearLayoutManager.VERTICAL));
    }
}
