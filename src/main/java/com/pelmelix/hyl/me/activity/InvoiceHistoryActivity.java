/*
 * Shows past invoice applications as a paged, pull-to-refresh list. main sets up the adapter over
 * showLists, wires row taps and starts the first head refresh. Pull-down and load-more both go
 * through refresh, which requests a page of ten rows and either replaces or extends showLists.
 * Tapping a row opens ApplyInvoiceActivity with that row's bean in the extra "invoiceHistoryBean".
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.pelmelix.hyl.api.me.InvoiceHistoryApi;
import com.pelmelix.hyl.base.activity.PullRefreshRecyclerViewActivity;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.adapter.InvoiceHistoryAdapter;
import com.pelmelix.hyl.model.me.bean.InvoiceHistoryBean;
import com.pelmelix.hyl.model.me.rsp.InvoiceHistoryRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.model.PageDataReq;
import com.pelmelix.hyl.view.baseview.TitleView;

import java.util.ArrayList;

public class InvoiceHistoryActivity extends PullRefreshRecyclerViewActivity {

    private InvoiceHistoryAdapter mAdapter;

    /**
     * Created with the field, so the adapter and the first refresh share one list from the start.
     */
    private ArrayList<InvoiceHistoryBean> showLists = new ArrayList<>();
    /**
     * Created on the first refresh and reused after that.
     */
    private InvoiceHistoryApi mApi;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setTitleName() {
        titleView.setMiddleTextView("开票历史");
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
        listView(true);

        mAdapter = new InvoiceHistoryAdapter(this, R.layout.activity_invoice_history_item, showLists);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // position indexes showLists directly, since the adapter renders that list.
                InvoiceHistoryBean bean = showLists.get(position);
                Intent intent = new Intent(InvoiceHistoryActivity.this, ApplyInvoiceActivity.class);
                intent.putExtra("invoiceHistoryBean", bean);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });

        // The first load starts only here, after the adapter exists, because the callback notifies
        // it.
        pullRefreshLayout.setRefreshing(true);
        refresh(true);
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

    /**
     * 刷新
     * @param isHead    是否下拉
     */
    public void refresh(final boolean isHead) {
        if (null == mApi) {
            mApi = new InvoiceHistoryApi();
        }
        PageDataReq request = new PageDataReq();
        request.setPageNum(pageNum);
        // Page size is fixed at 10; pageNum and totalPage are fields of the base class.
        request.setPageSize(10);
        mApi.request(request, new INetRequestCallBack<InvoiceHistoryRsp>() {
            @Override
            public void onSuccess(InvoiceHistoryRsp object) {
                // A null response leaves the list unchanged, but the empty-state check below still
                // runs.
                if (null != object) {
                    totalPage = object.getTotalPage();
                    if (isHead) {
                        // A head refresh clears the list so that the new page replaces the old
                        // rows; a foot refresh only appends.
                        showLists.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    ArrayList<InvoiceHistoryBean> data = object.getData();
                    if (null!=data && data.size() > 0) {
                        showLists.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    }

                }
                // Shows the empty view when no rows are held after the load; otherwise the list
                // view is restored.
                if (showLists == null || showLists.size() == 0) {
                    noData("暂无开票历史", R.drawable.no_invoice);
                } else {
                    hasData();
                }
            }

            @Override
            public void onEnd() {
                // Stops the pull spinner and the load-more footer once the request ends.
                pullRefreshLayout.setRefreshing(false);
                footRefreshOver();
            }
        });
    }
}
