/*
 * Paged transaction list on top of PullRefreshRecyclerViewActivity, which supplies titleView,
 * mRecyclerView, pullRefreshLayout, pageNum and totalPage. main shows the list and starts a head
 * refresh. Pulling down or up calls refresh with isHead true or false, asking for ten items at the
 * current pageNum. A head response clears showLists and builds a fresh adapter before appending, a
 * foot response appends to the existing adapter, and the end of every request stops both refresh
 * indicators.
 */
package com.pelmelix.hyl.pay.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.pelmelix.hyl.api.pay.TransactionApi;
import com.pelmelix.hyl.base.activity.PullRefreshRecyclerViewActivity;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.model.order.bean.TransactionListBean;
import com.pelmelix.hyl.model.pay.rsp.TransactionListRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.model.PageDataReq;
import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.pay.adapter.TransactionAdapter;
import com.pelmelix.hyl.view.baseview.TitleView;

import java.util.ArrayList;

/**
 * 交易明细
 */
public class TransactionListActivity extends PullRefreshRecyclerViewActivity {
    /**
     * Backing list shared with the adapter, created in the constructor so it exists before the
     * first response.
     */
    private ArrayList<TransactionListBean> showLists;
    private TransactionAdapter mAdapter;
    /**
     * Replaced on each refresh, so only the most recent request is kept, and that is the one
     * onDestroy cancels.
     */
    private TransactionApi transactionApi;

    public TransactionListActivity() {
        showLists = new ArrayList<>();
    }

    @Override
    protected void setTitleName() {
        titleView.setMiddleTextView("交易明细");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    @Override
    protected void main() {
        // 调用父类的方法显示listView
        listView(true);
        onHeadRefresh();
    }

    @Override
    protected void onHeadRefresh() {
        pullRefreshLayout.setRefreshing(true);
        refresh(true);
    }

    @Override
    protected void onFootRefresh() {
        refresh(false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void addHeadView() {
        // Builds a new adapter over showLists and sets it on the recycler; its click listener
        // ignores taps and long presses.
        mAdapter = new TransactionAdapter(this, R.layout.activity_transcation_list_item, showLists);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void refresh(final boolean isHead) {
        PageDataReq req = new PageDataReq();
        // pageNum is used as the base class holds it; this method does not change it.
        req.setPageNum(pageNum);
        req.setPageSize(10);
        transactionApi = new TransactionApi();
        transactionApi.request(req, new INetRequestCallBack<TransactionListRsp>() {
            @Override
            public void onSuccess(TransactionListRsp transactionListRsp) {
                if (isHead) {
                    showLists.clear();
                    addHeadView();
                }
                // After a head refresh, a null response or null data still leaves the list cleared
                // behind a fresh adapter.
                if (transactionListRsp == null || transactionListRsp.getData() == null)
                    return;

                ArrayList<TransactionListBean> data = transactionListRsp.getData();

                // totalPage is updated from each response that carries data.
                totalPage = transactionListRsp.getTotalPage();
                showLists.addAll(data);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onEnd() {
                pullRefreshLayout.setRefreshing(false);
                footRefreshOver();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (transactionApi != null) {
            transactionApi.cancle();
        }
    }
}
