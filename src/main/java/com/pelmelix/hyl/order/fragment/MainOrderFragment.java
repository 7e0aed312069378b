/*
 * Runs the home order screen: a pull-to-refresh list of unfinished orders under a header with a
 * banner carousel and three count badges, plus a bottom button that starts a vehicle order. main()
 * starts the first head refresh, and refresh() asks the presenter for page data. On success,
 * refresh() keeps the response in mainRsp, which then drives the banners, the badges, the order
 * list and the bottom button's checks. A head refresh resets pageNum to 1 and clears showLists
 * before the new page is appended, while a foot refresh only appends. initHeadView relies on the
 * wrapper and header layout built in addHeadView. Event-bus messages, auth dialogs and the
 * user-center SDK page lead either to fresh head refreshes or to other screens.
 */
package com.pelmelix.hyl.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.pelmelix.hyl.api.GetPageTicketApi;
import com.pelmelix.hyl.base.fragment.PullRefreshRecyclerViewFragment;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.openActivity.manager.OpenMeActivityManager;
import com.pelmelix.hyl.base.openActivity.manager.OpenOrderActivityManager;
import com.pelmelix.hyl.base.openActivity.manager.OpenWebWiewManager;
import com.pelmelix.hyl.base.utils.AuthUtil;
import com.pelmelix.hyl.base.utils.OwnerUtil;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.base.utils.UserCenterFactory;
import com.pelmelix.hyl.base.view.ADViewPager;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.bean.BannersBean;
import com.pelmelix.hyl.model.bean.UserCenterH5Bean;
import com.pelmelix.hyl.model.db.MessageBeanDB;
import com.pelmelix.hyl.model.order.bean.OrderRouteBean;
import com.pelmelix.hyl.model.order.bean.UnFinishedBean;
import com.pelmelix.hyl.model.order.bean.UnFinishedSizeBean;
import com.pelmelix.hyl.model.rsp.GetMainDataRsp;
import com.pelmelix.hyl.model.rsp.GetPageTicketRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.order.IView.IMainOrderView;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.activity.CommentActivity;
import com.pelmelix.hyl.order.activity.DevliverActivity;
import com.pelmelix.hyl.order.activity.UnPayActivity;
import com.pelmelix.hyl.order.activity.UseCarActivity;
import com.pelmelix.hyl.order.adapter.MainAdapter;
import com.pelmelix.hyl.order.presenter.MainOrderPresenter;
import com.pelmelix.hyl.utils.DensityUtils;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.HylAlertDialog;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.util.ArrayList;

public class MainOrderFragment extends PullRefreshRecyclerViewFragment<IMainOrderView, MainOrderPresenter> implements
        View.OnClickListener, IMainOrderView {

    /**
     * Shared by the route request and the page-ticket request; each one creates a new dialog here,
     * so netEnd and the ticket callback dismiss whichever dialog was created last.
     */
    private LoadingDialog loadingDialog;
    private ADViewPager viewPager;       //轮播图
    private TextView delivesText;        //待签收
    private TextView payText;            //待付款
    private TextView commentText;        //待评价
    private LinearLayout headLayout;

    private MainAdapter mainAdapter;
    /**
     * Backs MainAdapter; in the wrapped adapter each item sits one position later because of the
     * single header view.
     */
    private ArrayList<UnFinishedBean> showLists = new ArrayList<UnFinishedBean>();
    private com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headerAndFooterWrapper;
    /**
     * Latest non-null response from getMainData; it stays null until the first successful load,
     * and until then taps on the bottom button do nothing.
     */
    private GetMainDataRsp mainRsp;

    /**
     * Set in calViewPageHeight and reused by displayRecyclerViewByData to push the empty-state
     * layout below the banner.
     */
    private int viewpageHeight;     //轮播图的高度
    /**
     * Banner height is screen width divided by this value: a 1080 px wide screen gives 1080 / 2.68
     * = 402.98, truncated to 402 px.
     */
    private final static float ad_height_coefficient = 2.68f;    //轮播图的宽高比值
    /**
     * Kept as a field so the dialog's own click listener can dismiss it.
     */
    private HylAlertDialog.Builder hylDialog;
    private AuthUtil authUtil;

    private UserCenterFactory userCenterFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUserCenter();
    }

    /**
     * Registers three user-center callbacks; only the H5 page callback does anything, logging out
     * when the page reports the "quit" action.
     */
    private void initUserCenter() {
        userCenterFactory = new UserCenterFactory();
        userCenterFactory.setRealPersonCallBack(new UserCenterFactory.UserCenterCallBack() {
            @Override
            public void returnString(String callBackString) {

            }
        });
        userCenterFactory.setH5PageCallBack(new UserCenterFactory.UserCenterH5CallBack() {
            @Override
            public void getCallBackStatus(UserCenterH5Bean userCenterH5) {
                // The constant is compared first, so a null action simply does not match.
                if ("quit".equals(userCenterH5.getAction())) {    //退出登录操作
                    OwnerUtil.logout(getActivity());
                }
            }
        });
        userCenterFactory.setNativeCallBack(new UserCenterFactory.UserCenterCallBack() {
            @Override
            public void returnString(String callBackString) {

            }
        });
    }

    @Override
    protected void main() {
        // The presenter is set up before the first head refresh, which shows the pull spinner and
        // requests page 1.
        listView(false);
        mPresenter.onCreateView();
        onHeadRefresh();          //请求 首页网络数据
    }

    @Override
    public void initViewTitle() {

    }

    @Override
    protected void setTitleName() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new MainOrderPresenter();
    }

    @Override
    public void addHeadView() {
        //添加 adapter
        mainAdapter = new MainAdapter(mContext, R.layout.fragment_main_order_item, showLists);
        headerAndFooterWrapper = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper<>(mainAdapter);
        headLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.fragment_main_order_head_view, null);
        // Inflating with a null root drops the root's layout params, so full-width params are set
        // here by hand.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headLayout.setLayoutParams(params);
        headerAndFooterWrapper.addHeaderView(headLayout);
    }

    @Override
    public void initHeadView() {
        //添加底部的空布局
        View view = new View(mContext);
        view.setBackgroundColor(getResources().getColor(R.color.color_f2f2f2));
        view.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 130)));
        headerAndFooterWrapper.addFootView(view);

        // The wrapper, not MainAdapter, is set on the list; otherwise the header and footer would
        // not show.
        mRecyclerView.setAdapter(headerAndFooterWrapper);
        headerAndFooterWrapper.notifyDataSetChanged();

        viewPager = (ADViewPager) headLayout.findViewById(R.id.view_pager);
        delivesText = (TextView) headLayout.findViewById(R.id.tv_count_delivers);
        payText = (TextView) headLayout.findViewById(R.id.tv_count_pay);
        commentText = (TextView) headLayout.findViewById(R.id.tv_count_common);

        //设置 待收货 待付款  待评价三个类型的点击事件
        headLayout.findViewById(R.id.ll_delivers).setOnClickListener(this);
        headLayout.findViewById(R.id.ll_pay).setOnClickListener(this);
        headLayout.findViewById(R.id.ll_common).setOnClickListener(this);
    }

    @Override
    public void calViewPageHeight() {
        int screenWidth = PelmelixUtil.getPhoneWidth(getActivity());
        viewpageHeight = (int) (screenWidth / ad_height_coefficient);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = viewpageHeight;
        viewPager.setLayoutParams(layoutParams);
    }

    @Override
    public void onItemClick() {
        mainAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                //列表首项为头部布局，位置需减一
                String status = showLists.get(position - 1).getStatus();
                String orderId = showLists.get(position - 1).getOrderId();
                boolean isPrepay = showLists.get(position - 1).isNeedPrepay();
                // Opens the order detail screen with the tapped order's id, prepay flag and
                // status.
                OpenOrderActivityManager.getInstance().openOrderDetailsActivity(mContext, orderId, isPrepay, status);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });
    }


    @Override
    public void addUseCarImage() {
        // The parent is passed only to get correct layout params, with attachToRoot false; the
        // view is then added explicitly on the next line.
        ImageView imageHead = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.fragment_main_bottom_button, mainBottomLayout, false);
        mainBottomLayout.addView(imageHead);
        imageHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The decision uses the last loaded response: if ordering is allowed, routes are
                // fetched; otherwise the reason is shown.
                if (mainRsp != null) {
                    boolean isCanSubmitOrder = mainRsp.isCanSubmitOrder();
                    if (isCanSubmitOrder) {
                        // The dialog is dismissed in netEnd, and the route list itself arrives in
                        // netGetRouteListsSuccess.
                        loadingDialog = new LoadingDialog(mContext);
                        loadingDialog.show();
                        mPresenter.getRouteLists();
                    } else {
                        canNotUseCar();
                    }
                }
            }
        });
    }

    /**
     * An empty jumpPage shows a plain notice with forbidMsg. "perAuth" and "comAuth" open the
     * personal or company auth dialog. "auth" opens the personal dialog if personal status is not
     * "1", otherwise the company dialog if company status is not "1", and nothing if both are "1".
     * Any other jumpPage value shows nothing.
     */
    private void canNotUseCar() {
        String forbidMsg = mainRsp.getForbidMsg();
        String jumpPage = mainRsp.getJumpPage();
        if (TextUtils.isEmpty(jumpPage)) {
            hylDialog = new HylAlertDialog.Builder(mContext);
            hylDialog.setContent(forbidMsg)
                    .setRightContent("知道了")
                    .setClickListner(new HylAlertDialog.DialogClickListner() {
                        @Override
                        public void onLeftClick() {

                        }

                        @Override
                        public void onRightClick() {
                            hylDialog.dismiss();
                        }
                    })
                    .build();
        } else {
            if ("perAuth".equals(jumpPage)) {//个人
                perAuth(forbidMsg, jumpPage);
            } else if ("comAuth".equals(jumpPage)) {//企业
                comAuth(forbidMsg, jumpPage);
            } else if ("auth".equals(jumpPage)) {
                // Uses the user info stored in SharedPreferences, not data from mainRsp.
                UserInfoRsp userInfo = SharedPreferencesUtil.getUserInfo();
                String perAuthStatus = userInfo.getPerAuthStatus();
                if (!"1".equals(perAuthStatus)) {
                    perAuth(forbidMsg, "perAuth");//个人
                } else {
                    String comAuthStatus = userInfo.getCompanyAuthStatus();
                    if (!"1".equals(comAuthStatus)) {
                        comAuth(forbidMsg, "comAuth");//企业
                    }
                }
            }
        }
    }

    /**
     * Shows forbidMsg in an auth dialog whose confirm action opens the company auth screen; the
     * button reads "确定" for an empty jumpPage and "去认证" otherwise, and every caller here passes a
     * non-empty value.
     */
    private void comAuth(String forbidMsg, String jumpPage) {
        authUtil = new AuthUtil();
        authUtil.showDialog(forbidMsg, mContext, new AuthUtil.UnAuthCallBack() {
            @Override
            public void unAuth() {
                OpenMeActivityManager.getInstance().openCompanyAuthActivity(getActivity());
            }
        });

        if (TextUtils.isEmpty(jumpPage)) {
            authUtil.setOkBtn("确定");
        } else {
            authUtil.setOkBtn("去认证");
        }
    }

    private void perAuth(String forbidMsg, String jumpPage) {
        authUtil = new AuthUtil();
        // Confirming requests a ticket for user-center page "8" titled 我的资料, then opens that SDK
        // page.
        authUtil.showDialog(forbidMsg, mContext, new AuthUtil.UnAuthCallBack() {
            @Override
            public void unAuth() {
                String pageNum = "8";
                String title = "我的资料";
                getPageTicket(pageNum, title);
            }
        });

        if (TextUtils.isEmpty(jumpPage)) {
            authUtil.setOkBtn("确定");
        } else {
            authUtil.setOkBtn("去认证");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_delivers) {    //待收货
            startActivity(new Intent(mContext, DevliverActivity.class));
        } else if (v.getId() == R.id.ll_pay) {  // 待付款
            startActivity(new Intent(mContext, UnPayActivity.class));
        } else if (v.getId() == R.id.ll_common) {  //待评价
            startActivity(new Intent(mContext, CommentActivity.class));
        }
    }

    @Override
    public void netGetRouteListsSuccess(ArrayList<OrderRouteBean> routeBeanList) {
        // A null or empty route list only shows a toast; the order screen opens only when at least
        // one route exists.
        if (routeBeanList == null || routeBeanList.size() == 0) {
            ToastUtils.show(mContext, "线路获取失败");
        } else {
            Intent intent = new Intent(mContext, UseCarActivity.class);
            // The whole list is passed as one extra under the key "orderRouteBeanRsp".
            intent.putExtra("orderRouteBeanRsp", routeBeanList);
            startActivity(intent);
        }
    }

    @Override
    public void netEnd() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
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
     * A head refresh resets pageNum to 1; a foot refresh sends pageNum as the base class holds it.
     * The empty state is checked even when rsp is null, and onEnd stops both spinners after
     * success or failure.
     */
    private void refresh(final boolean isHead) {
        if (isHead) {
            pageNum = 1;
        }
        mPresenter.getMainData(pageNum, new INetRequestCallBack<GetMainDataRsp>() {
            @Override
            public void onSuccess(GetMainDataRsp rsp) {
                if (rsp != null) {
                    mainBottomLayout.setVisibility(View.VISIBLE);
                    // mainRsp is stored before the calls below, since each of them reads it.
                    mainRsp = rsp;
                    saveData();//存储数据
                    // On a head refresh the list is cleared before the new page is appended, so
                    // the list is replaced; on a foot refresh rows are only added.
                    headControll(isHead);//列表头部控制
                    updateUnFinishedData();
                }
                displayRecyclerViewByData();
            }

            @Override
            public void onEnd() {
                pullRefreshLayout.setRefreshing(false);
                footRefreshOver();
            }
        });
    }

    private void saveData() {
        // Persists the can-order flag and forbidMsg, and gives the whole response to the
        // presenter.
        SharedPreferencesUtil.setUseCar(mainRsp.isCanSubmitOrder(), mainRsp.getForbidMsg());
        mPresenter.saveSelectData(mainRsp);
    }

    private void headControll(boolean isHead) {
        // The banner and badges change only on head refreshes; counts that come with foot-refresh
        // pages are not shown.
        if (isHead) {
            displayHeadView();
            showLists.clear();
        }
    }

    private void displayHeadView() {
        // With null or no banners the pager is hidden, but the click listener is still set on the
        // captured list.
        final ArrayList<BannersBean> banners = mainRsp.getBanners();
        if (banners == null || banners.size() <= 0) {
            viewPager.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setData(banners);
            viewPager.setWheel(true);
        }
        viewPager.setOnItemClickListener(new ADViewPager.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // Reads from the list captured during this refresh; a banner with an empty URL
                // ignores the tap.
                String pageUrl = banners.get(position).getPageUrl();
                if (!TextUtils.isEmpty(pageUrl)) {
                    OpenWebWiewManager.getInstance().openAD(mContext, pageUrl);
                }
            }
        });
        displayCount();
    }

    /**
     * All three badges follow the same rule: 1 to 99 is shown as is, 100 or more is capped at
     * "99", and 0 or below hides the badge.
     */
    private void displayCount() {
        displayUnComment();
        displayUnPain();
        displayUnSigned();
    }

    //待评价
    private void displayUnComment() {
        int unCommentNum = mainRsp.getUnCommentNum();
        // For example, 150 unreviewed orders show "99", 12 show "12", and 0 hides the badge.
        if (unCommentNum > 0 && unCommentNum < 100) {
            commentText.setVisibility(View.VISIBLE);
            commentText.setText(String.valueOf(unCommentNum));
        } else if (unCommentNum >= 100) {
            commentText.setVisibility(View.VISIBLE);
            commentText.setText("99");
        } else {
            commentText.setVisibility(View.GONE);
        }
    }

    //待付款
    private void displayUnPain() {
        // Same capping rule as displayUnComment, here for the unpaid count.
        int unPaidNum = mainRsp.getUnPaidNum();
        if (unPaidNum > 0 && unPaidNum < 100) {
            payText.setVisibility(View.VISIBLE);
            payText.setText(String.valueOf(unPaidNum));
        } else if (unPaidNum >= 100) {
            payText.setVisibility(View.VISIBLE);
            payText.setText("99");
        } else {
            payText.setVisibility(View.GONE);
        }
    }

    //待签收
    private void displayUnSigned() {
        // Same capping rule again, for the unsigned count.
        int unSignedNum = mainRsp.getUnSignedNum();
        if (unSignedNum > 0 && unSignedNum < 100) {
            delivesText.setVisibility(View.VISIBLE);
            delivesText.setText(String.valueOf(unSignedNum));
        } else if (unSignedNum >= 100) {
            delivesText.setVisibility(View.VISIBLE);
            delivesText.setText("99");
        } else {
            delivesText.setVisibility(View.GONE);
        }
    }

    //更新 未完成订单列表的数据
    private void updateUnFinishedData() {
        // A null wrapper changes nothing, not even totalPage; a null data list still updates
        // totalPage, which the base class uses for paging.
        UnFinishedSizeBean unFinishedOrders = mainRsp.getUnFinishedOrders();
        if (unFinishedOrders != null) {
            ArrayList<UnFinishedBean> data = unFinishedOrders.getData();
            totalPage = unFinishedOrders.getTotalPage();	//总页数
            if (data != null) {
                // Rows are appended to whatever is already in the list; the clear for a head
                // refresh happens earlier, in headControll.
                showLists.addAll(data);
                headerAndFooterWrapper.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void displayRecyclerViewByData() {
        if (showLists != null && showLists.size() != 0) {
            noDataLayout.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) noDataLayout.getLayoutParams();
            int topMargin = DensityUtils.dp2px(mContext, 120) + viewpageHeight;
            params.setMargins(0, topMargin, 0, 0);
            noDataLayout.setLayoutParams(params);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.main_no_data);
            noDataText.setText("您还没有订单,点击一键用车快速下单");
        }
    }

    @Override
    protected void messageEvent(EventBusBean eventBus) {
        super.messageEvent(eventBus);
        String type = eventBus.getType();
        if ("home".equals(type)) {
            pullRefreshLayout.setRefreshing(true);
            refresh(true);
        } else if ("alert".equals(type)) {
            // Alert events are cast straight to MessageBeanDB, so their params must be of that
            // type.
            MessageBeanDB messageBeanDB = (MessageBeanDB) eventBus.getParams();
            String refreshTab = messageBeanDB.getRefreshTab();
            if ("REFRESH_ORDERS_STATUS".equals(refreshTab)) {
                pullRefreshLayout.setRefreshing(true);
                refresh(true);
            }
        } else if ("cancelOrder".equals(type)) {
            pullRefreshLayout.setRefreshing(true);
            refresh(true);
        } else if ("comment".equals(type)) {
            refresh(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the user-center factory so its SDK pages can deliver their
        // callbacks.
        userCenterFactory.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Shows a loading dialog, fetches a ticket for the given page number, and opens the SDK page
     * with that ticket and title; the dialog is dismissed in onEnd whether or not the request
     * succeeded.
     */
    private void getPageTicket(final String pageNum, final String title) {
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
        GetPageTicketApi getPageTicketApi = new GetPageTicketApi();
        getPageTicketApi.request(pageNum, new INetRequestCallBack<GetPageTicketRsp>() {
            @Override
            public void onSuccess(final GetPageTicketRsp rsp) {
                final String ticket = rsp.getTicket();
                userCenterFactory.startSDKPage(getActivity(), ticket, title, pageNum);
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }

}
