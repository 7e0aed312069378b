/*
 * Shows a paged list of the user's coupons for one status taken from the fragment arguments. main
 * attaches the adapter to showLists and starts a head refresh. Head refreshes reset pageNum to 1
 * and replace the list, and footer refreshes request the current pageNum and append to it. After
 * each response an empty list shows a status-specific empty message, and an "alert" event whose
 * refresh tab is REFRESH_COUPON_REMIND triggers a fresh head refresh.
 */
package com.pelmelix.hyl.order.fragment;

import android.os.Bundle;

import com.pelmelix.hyl.api.order.GetUserCouponListApi;
import com.pelmelix.hyl.base.fragment.PullRefreshRecyclerViewFragment;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.model.order.bean.CouponRecordBean;
import com.pelmelix.hyl.model.order.req.GetUserCouponListReq;
import com.pelmelix.hyl.model.order.rsp.GetUserCouponListRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.adapter.CouponListAdapter;

import java.util.ArrayList;

public class CouponListFragment extends PullRefreshRecyclerViewFragment {

    private CouponListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter and is only cleared and appended to, never
     * replaced, so notifyDataSetChanged sees every change.
     */
    private ArrayList<CouponRecordBean> showLists = new ArrayList<>();
    private GetUserCouponListApi mApi;
    /**
     * Stays 0 when the fragment has no arguments; -1, 0, 1 and 2 each select an empty message, and
     * any other value shows none.
     */
    private int status;

    @Override
    protected void main() {
        listView(false);
        mAdapter = new CouponListAdapter(mContext,
                R.layout.fragment_coupon_list_item, showLists);
        mRecyclerView.setAdapter(mAdapter);
        // Loads the first page straight away with the refresh spinner showing.
        onHeadRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments!=null) {
            status = arguments.getInt("status");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setTitleName() {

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

    public void refresh(final boolean isHead) {
        // Created on first use and reused for every later page.
        if (null == mApi) {
            mApi = new GetUserCouponListApi();
        }
        // A head refresh replaces the list, so it always asks for the first page.
        if (isHead) {
            pageNum = 1;
        }
        GetUserCouponListReq req = new GetUserCouponListReq();
        req.setPageNum(pageNum);
        // Page size is fixed at 10 items per request.
        req.setPageSize(10);
        req.setStatus(status);
        mApi.request(req, new INetRequestCallBack<GetUserCouponListRsp>() {

            @Override
            public void onSuccess(GetUserCouponListRsp t) {
                if (t != null) {
                    // The old rows are cleared only once a response arrives, so they stay on
                    // screen while a head refresh is loading.
                    if (isHead) {
                        showLists.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    ArrayList<CouponRecordBean> datas = t.getData();
                    // Stored in the base class's totalPage field on each response.
                    totalPage = t.getTotalPage();
                    if (null != datas && datas.size() > 0) {
                        showLists.addAll(datas);
                        mAdapter.notifyDataSetChanged();
                    }
                }

                // Runs even when the response is null, so an empty list still shows the empty
                // message for its status.
                if (null == showLists || showLists.size() == 0) {
                    switch (status) {
                        case -1:
                            noData("暂无优惠券", R.drawable.no_coupon);
                            break;
                        case 0:
                            noData("暂无可用优惠券", R.drawable.no_coupon);
                            break;
                        case 1:
                            noData("暂无使用过优惠券", R.drawable.no_coupon);
                            break;
                        case 2:
                            noData("暂无已过期优惠券", R.drawable.no_coupon);
                            break;
                    }
                } else {
                    hasData();
                }
            }

            @Override
            public void onEnd() {
                // Stops the head spinner and ends the footer load, whichever kind of refresh
                // started the request.
                pullRefreshLayout.setRefreshing(false);
                footRefreshOver();
            }

        });
    }

    @Override
    protected void messageEvent(EventBusBean bus) {
        super.messageEvent(bus);
        // Params are cast to MessageBeanDB only for "alert" events, so other event types may carry
        // other params.
        if ("alert".equals(bus.getType())){
            MessageBeanDB beanDB = (MessageBeanDB) bus.getParams();
            // Calling equals on the constant tolerates a null refresh tab.
            if ("REFRESH_COUPON_REMIND".equals(beanDB.getRefreshTab())){
                pullRefreshLayout.setRefreshing(true);
                refresh(true);
            }
        }
    }
}
