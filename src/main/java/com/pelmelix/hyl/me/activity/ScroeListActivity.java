/*
 * Paged list of score records, using the base class's pull-to-refresh and load-more. main attaches
 * an adapter over showLists and starts the first load. onHeadRefresh and onFootRefresh both call
 * refresh, which requests page pageNum with 10 items per page and stores totalPage for the base
 * class's paging. A head refresh clears the list before adding the new page; a foot refresh
 * appends to it.
 */
package com.pelmelix.hyl.me.activity;

import com.pelmelix.hyl.api.me.GetUserScoreApi;
import com.pelmelix.hyl.base.activity.PullRefreshRecyclerViewActivity;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.adapter.ScroeAdapter;
import com.pelmelix.hyl.model.me.bean.ExcitationScoreBean;
import com.pelmelix.hyl.model.me.rsp.GetUserScoreRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.model.PageDataReq;
import com.pelmelix.hyl.view.baseview.TitleView;

import java.util.ArrayList;

public class ScroeListActivity extends PullRefreshRecyclerViewActivity {

    /**
     * The adapter holds this same list, so it must be changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<ExcitationScoreBean> showLists = new ArrayList<>();
    private ScroeAdapter mAdapter;
    private GetUserScoreApi mApi;


    @Override
    protected void setTitleName() {
        titleView.setMiddleTextView("积分记录");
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
        mAdapter = new ScroeAdapter(this, R.layout.activity_scroe_list_item, showLists);

        mRecyclerView.setAdapter(mAdapter);
        onHeadRefresh();
    }

    @Override
    protected void onHeadRefresh() {
        // The refreshing indicator is turned on here by hand because this method is also called
        // directly from main, not only by a pull gesture.
        pullRefreshLayout.setRefreshing(true);
        refresh(true);
    }

    @Override
    protected void onFootRefresh() {
        refresh(false);
    }

    /**
     * isHead chooses between replacing the list and appending to it. For example, with 10 rows
     * shown and 3 returned, a head refresh leaves 3 rows and a foot refresh leaves 13.
     */
    public void refresh(final boolean isHead) {
        if (mApi == null) {
            mApi = new GetUserScoreApi();
        }
        PageDataReq pageDataReq = new PageDataReq();
        pageDataReq.setPageNum(pageNum);
        pageDataReq.setPageSize(10);
        mApi.request(pageDataReq, new INetRequestCallBack<GetUserScoreRsp>() {
            @Override
            public void onSuccess(GetUserScoreRsp getUserScoreRsp) {
                // A null response changes neither the list nor totalPage, and onEnd still stops
                // both indicators.
                if(getUserScoreRsp != null){
                    totalPage = getUserScoreRsp.getTotalPage();
                    if(isHead){
                        showLists.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    ArrayList<ExcitationScoreBean> dataList = getUserScoreRsp.getScoreList();
                    // An empty or null page after a head refresh leaves the list empty, since it
                    // was cleared just above.
                    if(dataList!=null && dataList.size() > 0){
                        showLists.addAll(dataList);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onEnd() {
                // Both the head and foot indicators are stopped, whichever one started the
                // request.
                pullRefreshLayout.setRefreshing(false);
                footRefreshOver();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
