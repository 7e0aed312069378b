/*
 * Lists the user's bound bank cards from the cached UserInfoRsp, with a footer row for adding a
 * card. Tapping the footer checks the pay-password flag: without it a dialog offers the password
 * screen, with it BindingBankCardActivity opens. Tapping a card opens BankDetailsActivity for a
 * result. A returned bindId removes that card from the list and from the cached user info. A
 * "bandingCard" EventBus event reloads the list from the cache, and pull-to-refresh only stops the
 * spinner.
 */
package com.pelmelix.hyl.pay.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baoyz.widget.PullRefreshLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.pelmelix.hyl.base.activity.PullRefreshRecyclerViewActivity;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.openActivity.manager.OpenAppActivityManager;
import com.pelmelix.hyl.base.utils.AuthUtil;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.pay.bean.MyBankBean;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.pay.adapter.BankListAdapter;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.HylAlertDialog;

import java.util.ArrayList;

/**
 * 银行列表
 */
public class BankListActivity extends PullRefreshRecyclerViewActivity {
    private BankListAdapter mAdatper;
    private AuthUtil authUtil;
    private String authStatus;
    private static final int mAddBankCode = 9998;
    /**
     * Request code for the password-setup screen; its result reloads userInfoRsp from the cache.
     */
    private static final int mHasSetPswd = 9997;
    /**
     * Request code for BankDetailsActivity; its result may carry the bindId of an unbound card.
     */
    private static final int mRequestCode = 9999;
    /**
     * Rows are removed from and refilled into this list in place, and the wrapper is notified each
     * time so the view redraws.
     */
    private ArrayList<MyBankBean> showLists;
    /**
     * Wraps the card adapter to append the add-card footer; the RecyclerView holds the wrapper, so
     * updates go through it.
     */
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headerAndFooterWrapper;
    private HylAlertDialog.Builder hylDialog;
    private UserInfoRsp userInfoRsp;


    @Override
    protected void onHeadRefresh() {

    }

    @Override
    protected void onFootRefresh() {

    }

    @Override
    protected void setTitleName() {
        titleView.setMiddleTextView("银行卡");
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
        // Cached user info drives the card list and the pay-password check, and is what this
        // screen writes back after an unbind.
        userInfoRsp = SharedPreferencesUtil.getUserInfo();
        authUtil = new AuthUtil();
        authStatus = SharedPreferencesUtil.getUserInfo().getAuthStatus();
        this.listView(false);
        setAdapter();

        // Refreshing only hides the indicator; the list is not reloaded.
        pullRefreshLayout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pullRefreshLayout.setRefreshing(false);
            }
        });

    }

    private void setAdapter() {
        showLists = userInfoRsp.getMyCardList();
        mAdatper = new BankListAdapter(this, R.layout.activity_bank_list_item, showLists);
        // The wrapper and footer are set up only on the first call; later calls just notify the
        // existing wrapper.
        if (null == headerAndFooterWrapper) {
            headerAndFooterWrapper = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(mAdatper);
            LinearLayout footView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_bank_list_foot_view, null);
            footView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            headerAndFooterWrapper.addFootView(footView);
            footView.setOnClickListener(new View.OnClickListener() {//未设置消费密码时提示设置，否则进入绑卡界面
                @Override
                public void onClick(View v) {
                    // Only "1" counts as a set password; any other value, null included, shows the
                    // setup dialog.
                    if (!"1".equals(userInfoRsp.getSetPayPassword())) {
                        hylDialog = new HylAlertDialog.Builder(BankListActivity.this);
                        hylDialog.setContent("您还没设置消费密码,立即设置?")
                                .setShowLeft(true)
                                .setClickListner(new HylAlertDialog.DialogClickListner() {
                                    @Override
                                    public void onLeftClick() {
                                    }

                                    // Opens the password screen with request code mHasSetPswd and
                                    // mode 2.
                                    @Override
                                    public void onRightClick() {
                                        //要设置密码
                                        OpenAppActivityManager.getInstance().openForgetPwdActivity(BankListActivity.this, mHasSetPswd, 2);
                                    }
                                }).build();

                    } else {
                        // Started without a result code; a newly bound card reaches this screen
                        // through the "bandingCard" event.
                        Intent intent = new Intent(BankListActivity.this, BindingBankCardActivity.class);
                        startActivity(intent);
                    }
                }
            });
            mRecyclerView.setAdapter(headerAndFooterWrapper);
        } else {
            headerAndFooterWrapper.notifyDataSetChanged();
        }

        mAdatper.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                // The clicked position indexes showLists directly, and the footer is appended
                // after the rows.
                MyBankBean myBankBean = showLists.get(position);
                Intent intent = new Intent(BankListActivity.this, BankDetailsActivity.class);
                intent.putExtra("myBankBean", myBankBean);
                // Opened for a result with mRequestCode so an unbind can be applied to the list on
                // return.
                startActivityForResult(intent, mRequestCode);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent (for example, leaving the details screen without unbinding)
        // nothing changes.
        if (null == data) {
            return;
        } else {
            if (mRequestCode == requestCode) {
                String bindId = data.getStringExtra("bindId");
                // Removes the first card whose bindId matches and stops, so the removed index is
                // never revisited: for cards A, B, C and B's bindId, index 1 is removed and the
                // loop ends.
                for (int i = 0; i < showLists.size(); i++) {
                    String bid = showLists.get(i).getBindId();
                    //说明发生解绑事件了
                    if (!TextUtils.isEmpty(bindId)&&bindId.equals(bid)) {
                        showLists.remove(i);
                        headerAndFooterWrapper.notifyDataSetChanged();
                        // The shortened list is written back to the cached user info so the card
                        // stays gone on later visits.
                        userInfoRsp.setMyCardList(showLists);
                        SharedPreferencesUtil.setUserInfo(userInfoRsp);
                        break;
                    }
                }
            } else if (mHasSetPswd == requestCode) {
                //刷新本地缓存的用户信息
                userInfoRsp = SharedPreferencesUtil.getUserInfo();
            }
        }

    }

    @Override
    protected void messageEvent(EventBusBean eventBusBean) {
        super.messageEvent(eventBusBean);
        // Only "bandingCard" events are handled here; others go to the base class alone.
        if (null != eventBusBean && "bandingCard".equals(eventBusBean.getType())) {
            // Reloads user info from the cache, then clears and refills the existing list instead
            // of replacing it.
            userInfoRsp = SharedPreferencesUtil.getUserInfo();
            if (null == showLists) {
                showLists = new ArrayList<>();
            }
            showLists.clear();
            showLists.addAll(userInfoRsp.getMyCardList());
            headerAndFooterWrapper.notifyDataSetChanged();
        }

    }
}
