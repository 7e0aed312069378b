/*
 * Shows a paged, pull-to-refresh list of abnormal freight charges that the user can select and
 * pay. getData fills showLists, which the adapter also renders, and after each load it recomputes
 * the total and the select-all state from the check flags on the beans. Row taps (checkClick), the
 * select-all row (checkAll) and loading all rewrite the same state: the beans' check flags,
 * allCheck and payTotalPrice. The pay button reads those flags and the last displayed
 * payTotalPrice to build a PayOrderReq for the payment center.
 */
package com.pelmelix.hyl.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmelix.hyl.api.order.ExcptionApi;
import com.pelmelix.hyl.base.activity.PullRefreshRecyclerViewActivity;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.openActivity.manager.OpenPayActivityManager;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.adapter.ExcptionAdapter;
import com.pelmelix.hyl.model.order.bean.ExcptionBean;
import com.pelmelix.hyl.model.order.rsp.ExcptionRsp;
import com.pelmelix.hyl.model.pay.req.PayOrderReq;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.model.PageDataReq;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;

import java.util.ArrayList;

public class ExcptionActivity extends PullRefreshRecyclerViewActivity {

    /**
     * Built in main() over showLists, so each change to showLists needs notifyDataSetChanged
     * before it shows on screen.
     */
    private ExcptionAdapter mAdapter;

    /**
     * Backing list shared with mAdapter; adapter positions index straight into it, and checkClick
     * relies on that.
     */
    private ArrayList<ExcptionBean> showLists;
    private ExcptionApi mApi;
    private ExcptionRsp mRsp;

    private LinearLayout allCheckLayout;
    private ImageView allCheckImage;
    private TextView priceText;
    private Button paymentBtn;

    /**
     * Tracks whether every row is checked; checkAll flips it, while checkClick and getData
     * recompute it from the rows.
     */
    private boolean allCheck;           //全选
    /**
     * Set only by showTotalPrice, so the pay button sends the amount last shown on screen rather
     * than a fresh sum.
     */
    private String payTotalPrice;       //支付的总金额

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_excption);
        mApi = new ExcptionApi();
        showLists = new ArrayList<>();
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Binds the bottom bar before the first load, because the success path of getData writes
        // to priceText and allCheckImage.
        showBottomView();
        onHeadRefresh();
    }

    @Override
    protected void setTitleName() {
        titleView.setMiddleTextView("异常运费");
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
        listView(false);

        mAdapter = new ExcptionAdapter(this, R.layout.activity_excption_item, showLists);
        mRecyclerView.setAdapter(mAdapter);

        checkClick();
    }

    //底部View
    private void showBottomView() {
        allCheckLayout = (LinearLayout) findViewById(R.id.ll_all_check);
        allCheckImage = (ImageView) findViewById(R.id.iv_all_check);
        priceText = (TextView) findViewById(R.id.tv_price);
        paymentBtn = (Button) findViewById(R.id.btn_invoice);
        checkAll();
        payment();
    }

    //全选
    private void checkAll() {
        allCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles rather than sets, so a second tap clears every row even if the user had
                // re-checked some by hand.
                allCheck = !allCheck;
                double cumPrice = 0;
                for (ExcptionBean bean : showLists) {
                    bean.setCheck(allCheck);
                    // Sums only while checking; on uncheck cumPrice stays 0. E.g. rows of 10 and 5
                    // show 15 on check and 0 on uncheck.
                    cumPrice = allCheck ? bean.getSumPrice() + cumPrice : cumPrice;
                }
                mAdapter.notifyDataSetChanged();

                if (allCheck) {
                    allCheckImage.setImageResource(R.drawable.green_check);
                } else {
                    allCheckImage.setImageResource(R.drawable.green_uncheck);
                }

                //显示总金额
                showTotalPrice(cumPrice);
            }
        });
    }

    /**
     * 显示总金额
     * @param cumPrice
     */
    private void showTotalPrice(double cumPrice) {
        // The formatted text is kept for the payment request as well as shown.
        payTotalPrice = PelmelixUtil.scale(cumPrice).toString();
        priceText.setText("¥" + payTotalPrice);
    }

    //立即支付
    private void payment() {
        paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> abnormalIds = new ArrayList<>();      //异常ID；
                ArrayList<String> swapIds = new ArrayList<>();          //订单号

                // Collects one id per checked row and each order number once. E.g. checked rows A
                // and B on order X and C on order Y give ids [A, B, C] and swapIds [X, Y].
                for (int i=0; i < showLists.size(); i++) {
                    ExcptionBean bean = showLists.get(i);
                    if (bean.isCheck()) {
                        abnormalIds.add(bean.getId());
                        //订单号不能重复
                        String orderNo = bean.getOrderNo();
                        boolean contains = false;
                        for (String id: swapIds) {
                            if (id.equals(orderNo)) {
                                contains = true;
                                break;
                            }
                        }
                        if (!contains) {
                            swapIds.add(orderNo);
                        }
                    }
                }

                // With no checked row, no request is built; only a prompt is shown.
                if (abnormalIds.size() == 0) {
                    ToastUtils.show(ExcptionActivity.this,  "请选择付款订单");
                } else {
                    // The ids go into the single abnormalId field, joined with commas by
                    // PelmelixUtil.listToStr.
                    String abnormalIdsStr = PelmelixUtil.listToStr(abnormalIds, ",");

                    PayOrderReq request = new PayOrderReq();
                    // The same displayed total is sent as both the amount and the abnormal price.
                    request.setAmount(payTotalPrice);
                    request.setAbnormalId(abnormalIdsStr);
                    request.setAbnormalPrice(payTotalPrice);
                    request.setSwapIds(swapIds);

                    OpenPayActivityManager.getInstance().openPaymentCenterActivity(ExcptionActivity.this, request);
                }
            }
        });
    }

    //条目选中界面
    private void checkClick() {
        mAdapter.setCheckListener(new ExcptionAdapter.CheckListener() {
            @Override
            public void onCheck(int position) {
                ExcptionBean bean = showLists.get(position);
                boolean isCheck = bean.isCheck();
                // Flips the tapped row's flag; the loop below copies the new value to every row
                // with the same order number, so rows of one order are checked or unchecked
                // together.
                isCheck = !isCheck ? true : false;
                String orderNo = bean.getOrderNo();
                bean.setCheck(isCheck);

                // E.g. rows A (order X, 10), B (order X, 5) and C (order Y, 3): tapping A checks
                // both A and B.
                for (ExcptionBean showBean : showLists) {
                    if (orderNo.equals(showBean.getOrderNo())) {
                        showBean.setCheck(isCheck);
                    }
                }

                // Rebuilds the total and the select-all state from all rows; in the example above
                // this gives 15, and allCheck is false because C stays unchecked.
                double cumPrice = 0;    //总金额
                allCheck = true;
                for (ExcptionBean showBean : showLists) {
                    cumPrice = showBean.isCheck() ? showBean.getSumPrice() + cumPrice : cumPrice;
                    allCheck = allCheck && showBean.isCheck();
                }
                allCheckImage.setImageResource(allCheck ? R.drawable.green_check : R.drawable.green_uncheck);

                showTotalPrice(cumPrice);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onHeadRefresh() {
        pullRefreshLayout.setRefreshing(true);
        getData(true);
    }

    @Override
    protected void onFootRefresh() {
        getData(false);
    }

    /**
     * 获取数据
     *
     * @param isHead 是否头刷新
     */
    private void getData(final boolean isHead) {
        PageDataReq request = new PageDataReq();
        request.setPageNum(pageNum);
        mApi.request(request, new INetRequestCallBack<ExcptionRsp>() {
            @Override
            public void onSuccess(ExcptionRsp object) {
                mRsp = object;
                // A null response leaves the list as it was, but the empty-state check below still
                // runs.
                if (mRsp != null) {
                    totalPage = mRsp.getTotalPage();
                    if (isHead) {
                        // A head refresh replaces the list; a foot refresh appends the next page
                        // to it.
                        showLists.clear();
                    }
                    ArrayList<ExcptionBean> data = mRsp.getData();
                    if (data != null && data.size() > 0) {
                        showLists.addAll(data);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // An empty list hides the pay bar, so nothing can be selected or paid while
                // nothing is loaded.
                if (showLists == null || showLists.size() == 0) {
                    noData("暂无异常运费", R.drawable.no_invoice);
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    hasData();
                    bottomLayout.setVisibility(View.VISIBLE);

                    // The total comes from the check flags the loaded beans carry, so after a
                    // refresh it reflects whatever selection those beans hold.
                    double cumPrice = 0;    //总金额
                    for (ExcptionBean showBean : showLists) {
                        cumPrice = showBean.isCheck() ? showBean.getSumPrice() + cumPrice : cumPrice;
                    }
                    showTotalPrice(cumPrice);

                    // Stops at the first unchecked row; the list is non-empty here, so true means
                    // every row is checked.
                    boolean isAllCheck = true;
                    for (ExcptionBean bean : showLists) {
                        isAllCheck = bean.isCheck();
                        if (!isAllCheck) {
                            break;
                        }
                    }

                    allCheck = isAllCheck;
                    if (isAllCheck) {
                        allCheckImage.setImageResource(R.drawable.green_check);
                    } else {
                        allCheckImage.setImageResource(R.drawable.green_uncheck);
                    }
                }
            }

            @Override
            public void onEnd() {
                pullRefreshLayout.setRefreshing(false);
                footRefreshOver();
            }
        });
    }
}
