/*
 * Lists the user's un-invoiced orders ten per page, lets them tick orders while a running total is
 * kept, and on apply checks the limits from the server and opens ApplyInvoiceActivity. The shared
 * state is showLists, which is the same list the adapter shows, and totalPriceBig, the sum of
 * checked invoicePrice values. Three paths change them: getData on each page load, the select-all
 * click and the row click. Any order with a negative invoicePrice is forced checked and added to
 * the total on load, and clicks cannot uncheck it. The count and amount limits are overwritten
 * from every page response, and an "invoiceOrder" event reloads the list from scratch.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.pelmelix.hyl.api.me.GetLastInvoiceInfoApi;
import com.pelmelix.hyl.api.me.UnInvoicedOrdersApi;
import com.pelmelix.hyl.base.activity.PullRefreshRecyclerViewActivity;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.me.adapter.SelectOrderInvoiceAdapter;
import com.pelmelix.hyl.model.me.bean.InvoiceDetailBean;
import com.pelmelix.hyl.model.me.bean.UnInvoiceBean;
import com.pelmelix.hyl.model.me.rsp.ApplyInvoiceDetailsRsp;
import com.pelmelix.hyl.model.me.rsp.SelectInvoiceRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.net.model.PageDataReq;
import com.pelmelix.hyl.utils.DensityUtils;
import com.pelmelix.hyl.utils.PelmelixUtil;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 选择开票订单
 */

public class SelectOrderInvoiceActivity extends PullRefreshRecyclerViewActivity {
    private SelectOrderInvoiceAdapter mAdapter;
    /**
     * Handed to the adapter in main() and only changed in place with clear/addAll, so
     * notifyDataSetChanged is enough to show new rows or new check states.
     */
    private ArrayList<UnInvoiceBean> showLists = new ArrayList<>();
    private UnInvoicedOrdersApi mApi;
    private TextView totalPriceText;
    private TextView timeText;
    /**
     * Set to 40dp in initView; stickyView compares the header offset against it to decide when to
     * hide the header for position-1 rows.
     */
    private int stickyHeight = 0;
    private LoadingDialog loadingDialog;
    /**
     * maxCount, minPrice and currentCount stay 0 until the first page response arrives. After
     * that, apply() only goes ahead when currentCount < maxCount and the rounded total is at least
     * minPrice.
     */
    private int maxCount;
    private int minPrice;
    private int currentCount;
    private ImageView allCheckImage;
    /**
     * Mirrors the select-all icon; allCheck() recomputes it after loads and row clicks so it never
     * lags the rows.
     */
    private boolean allCheck = false;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_select_order_invoice);
        initView();
    }

    private LinearLayout bottomLayout;
    /**
     * Raw double sum of the checked prices; it is rounded only for display and for the minPrice
     * check. A refresh resets it to 0.
     */
    private double totalPriceBig;

    @Override
    protected void initView() {
        super.initView();
        setTitleName();
        stickyHeight = DensityUtils.dp2px(this, 40);
        timeText = (TextView) findViewById(R.id.tv_time);
        totalPriceText = (TextView) findViewById(R.id.tv_price);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        allCheckImage = (ImageView) findViewById(R.id.iv_all_check);
        Button invoiceButton = (Button) findViewById(R.id.btn_invoice);
        invoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });

        LinearLayout allCheckLayout = (LinearLayout) findViewById(R.id.ll_all_check);
        allCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allCheck = !allCheck;
                boolean checked = false;
                if (allCheck) {
                    allCheckImage.setImageResource(R.drawable.green_check);
                } else {
                    allCheckImage.setImageResource(R.drawable.green_uncheck);
                }

                // Rebuilds the total from scratch instead of adjusting it. Negative rows stay
                // checked and every other row follows allCheck. For prices -5, 20 and 30,
                // select-all gives 45 and clearing gives -5.
                if (showLists != null && showLists.size() > 0) {
                    totalPriceBig = 0;
                    for (UnInvoiceBean bean : showLists) {
                        double invoicePrice = bean.getInvoicePrice();
                        if (invoicePrice < 0) {
                            bean.setCheck(true);
                        } else {
                            bean.setCheck(allCheck);
                        }
                        if (allCheck) {
                            checked = true;
                            totalPriceBig += invoicePrice;
                        } else {
                            if (bean.isCheck()) {
                                totalPriceBig += invoicePrice;
                                checked = true;
                            }
                        }
                        if (!checked) {
                            totalPriceBig = 0;
                        }
                    }

                    // Rounds half-up to two places for the label; an exact zero shows the fixed
                    // "￥0.00" text.
                    BigDecimal bigDecimal = new BigDecimal(totalPriceBig);
                    double resultBig = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    if (resultBig == 0) {
                        totalPriceText.setText("￥0.00");
                    } else {
                        totalPriceText.setText("￥" + PelmelixUtil.scale(resultBig));
                    }
                    // Many rows may have flipped, so the whole list is redrawn.
                    mAdapter.notifyDataSetChanged();
                }

            }
        });


    }

    @Override
    protected void main() {
        listView(true);
        // The adapter receives showLists itself, so later in-place edits show up without
        // rebinding.
        mAdapter = new SelectOrderInvoiceAdapter(SelectOrderInvoiceActivity.this, R.layout
                .activity_select_order_invoice_item, showLists);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                UnInvoiceBean bean = showLists.get(position);
                double invoicePrice = bean.getInvoicePrice();
                // Negative-priced rows ignore clicks; they stay checked and inside the total.
                if (invoicePrice < 0) {
                    return;
                }
                boolean check = bean.isCheck();
                // Adjusts the total using the state before the flip, then flips it, so the two
                // always agree.
                if (check) {
                    totalPriceBig -= invoicePrice;
                } else {
                    totalPriceBig += invoicePrice;
                }
                bean.setCheck(!check);
                BigDecimal bigDecimal = new BigDecimal(totalPriceBig);
                double resultBig = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (resultBig == 0) {
                    totalPriceText.setText("￥0.00");
                } else {
                    totalPriceText.setText("￥" + PelmelixUtil.scale(resultBig));
                }
                // Syncs the select-all icon with the rows, which may now all be checked or no
                // longer all checked, and redraws.
                allCheck();
            }
        });
        // First load happens here, once the adapter and listeners exist.
        onHeadRefresh();
    }

    @Override
    protected void setTitleName() {
        titleView.setRightTextView("开票历史");
        titleView.setMiddleTextView("开发票");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                Intent intent = new Intent(SelectOrderInvoiceActivity.this, InvoiceHistoryActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Collects every checked row into InvoiceDetailBean entries (order number is swapRequireId,
     * amount is invoicePrice) and a parallel id list. This includes the forced negative rows.
     */
    private void apply() {
        if (showLists == null || showLists.size() == 0) {
            return;
        }
        final ArrayList<InvoiceDetailBean> invoiceLists = new ArrayList<>();
        final ArrayList<String> orderIds = new ArrayList<>();
        for (UnInvoiceBean bean : showLists) {
            String swapRequireId = bean.getSwapRequireId();
            if (bean.isCheck()) {
                InvoiceDetailBean detailBean = new InvoiceDetailBean();
                detailBean.setOrderNo(swapRequireId);
                detailBean.setAmount(bean.getInvoicePrice());
                invoiceLists.add(detailBean);
                orderIds.add(swapRequireId);
            }
        }
        // Reached only when no row is checked. If any negative-priced row is loaded, this never
        // triggers.
        if (invoiceLists == null || invoiceLists.size() == 0) {
            ToastUtils.show(this, "请选择开票订单");
            return;
        }

        // The monthly count check runs before the amount check, so only one toast shows.
        if (currentCount >= maxCount) {
            ToastUtils.show(this, "每月最多开票" + maxCount + "次");
            return;
        }

        // Compares the total rounded to cents with the integer limit.
        if (new BigDecimal(totalPriceBig).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() < minPrice) {
            ToastUtils.show(SelectOrderInvoiceActivity.this, "每次最低开票金额" + minPrice + "元");
            return;
        }

        // Created once and reused by later applies.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        GetLastInvoiceInfoApi api = new GetLastInvoiceInfoApi();
        // The next screen opens only after the last invoice info arrives. The rsp, the total
        // passed through PelmelixUtil.scale, the comma-joined ids and the detail list all travel
        // as extras.
        api.request(new INetRequestCallBack<ApplyInvoiceDetailsRsp>() {
            @Override
            public void onSuccess(ApplyInvoiceDetailsRsp rsp) {
                Intent intent = new Intent(SelectOrderInvoiceActivity.this, ApplyInvoiceActivity.class);
                intent.putExtra("money", PelmelixUtil.scale(totalPriceBig).toString());
                intent.putExtra("applyInvoiceRsp", rsp);
                intent.putExtra("applyInvoice", true);
                intent.putExtra("orderIds", PelmelixUtil.listToStr(orderIds, ","));
                intent.putExtra("invoiceLists", invoiceLists);
                startActivity(intent);
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });

    }

    /**
     * Returns true when no row is unchecked, which includes an empty list. Callers reach it only
     * with rows present.
     */
    private void allCheck() {
        boolean allC = true;
        Iterator<UnInvoiceBean> iterator = showLists.iterator();
        while (iterator.hasNext()) {
            UnInvoiceBean next = iterator.next();
            if (!next.isCheck()) {
                allC = false;
                break;
            }
        }
        if (allC) {
            allCheckImage.setImageResource(R.drawable.green_check);
        } else {
            allCheckImage.setImageResource(R.drawable.green_uncheck);
        }
        allCheck = allC;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onHeadRefresh() {
        // Shows the pull indicator for programmatic reloads too; getData's onEnd hides it.
        pullRefreshLayout.setRefreshing(true);
        getData(true);
    }

    @Override
    protected void onFootRefresh() {
        getData(false);
    }

    @Override
    protected void stickyView(RecyclerView mRecyclerView) {
        // Takes the header text from the content description of the row 5px below the list top.
        View v = mRecyclerView.findChildViewUnder(timeText.getMeasuredWidth() / 2, 5);
        if (v != null && v.getContentDescription() != null) {
            timeText.setText(String.valueOf(v.getContentDescription()));
        }

        // Probes the row just under the header. A tag of 2 pushes the header up by the overlap: a
        // 40px header over a row whose top is at 30 gives dealtY -10. A tag of 3 pins the header
        // at 0. A tag of 1 hides it when the offset is 0 or exactly stickyHeight.
        View view = mRecyclerView.findChildViewUnder(timeText.getMeasuredWidth() / 2, timeText.getMeasuredHeight() + 1);
        if (view != null && view.getTag() != null) {
            int position = (Integer) view.getTag();
            int dealtY = view.getTop() - timeText.getMeasuredHeight();
            if (position == 2) {
                timeText.setVisibility(View.VISIBLE);
                if (view.getTop() > 0) {
                    timeText.setTranslationY(dealtY);
                } else {
                    timeText.setTranslationY(0);
                }
            } else if (position == 3) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setTranslationY(0);
            } else if (position == 1) {
                int abs = Math.abs(dealtY);
                if (abs == 0 || abs == stickyHeight) {
                    timeText.setVisibility(View.GONE);
                } else {
                    timeText.setVisibility(View.VISIBLE);
                }
            }

        }

    }

    /**
     * pageNum and totalPage belong to the base class; each response also refreshes the count and
     * amount limits used by apply().
     */
    private void getData(final boolean refresh) {
        if (mApi == null) {
            mApi = new UnInvoicedOrdersApi();
        }
        PageDataReq req = new PageDataReq();
        req.setPageNum(pageNum);
        req.setPageSize(10);
        mApi.request(req, new INetRequestCallBack<SelectInvoiceRsp>() {
            @Override
            public void onSuccess(SelectInvoiceRsp selectInvoiceRsp) {
                if (selectInvoiceRsp != null) {
                    totalPage = selectInvoiceRsp.getTotalPage();
                    currentCount = selectInvoiceRsp.getCurrentNum();
                    minPrice = selectInvoiceRsp.getAmountLimit();
                    maxCount = selectInvoiceRsp.getNumLimit();
                    ArrayList<UnInvoiceBean> data = selectInvoiceRsp.getData();

                    // On refresh the old rows, the total and the label are cleared before new data
                    // is merged, so nothing carries over.
                    if (refresh) {
                        totalPriceBig = 0;
                        showLists.clear();
                        totalPriceText.setText("￥0.00");
                        mAdapter.notifyDataSetChanged();
                    }
                    if (data != null && data.size() > 0) {
                        for (UnInvoiceBean bean : data) {
                            double invoicePrice = bean.getInvoicePrice();
                            // Negative-priced orders are auto-checked and added to the running
                            // total. On later pages this adds on top of the user's current
                            // selection.
                            if (invoicePrice < 0) {
                                bean.setCheck(true);
                                totalPriceBig += invoicePrice;
                            }
                        }
                        BigDecimal bigDecimal = new BigDecimal(totalPriceBig);
                        double resultBig = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        totalPriceText.setText("¥" + PelmelixUtil.scale(resultBig));
                        showLists.addAll(data);
                        // Any showTime longer than 8 characters gets its first 7 characters as the
                        // sticky group label; shorter or empty values leave the label unset.
                        for (UnInvoiceBean bean : showLists) {
                            String showTime = bean.getShowTime();
                            if (!TextUtils.isEmpty(showTime) && showTime.length() > 8) {
                                bean.setSticky(showTime.substring(0, 7));
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    // An empty list swaps in the empty state and hides the bottom bar; otherwise
                    // the select-all icon is synced to the merged rows.
                    if (showLists != null && showLists.size() != 0) {
                        hasData();
                        bottomLayout.setVisibility(View.VISIBLE);
                        allCheck();
                    } else {
                        noData("暂无可开发票", R.drawable.no_invoice);
                        bottomLayout.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void onEnd() {
                // Stops both refresh indicators whatever the result.
                pullRefreshLayout.setRefreshing(false);
                footRefreshOver();
            }
        });
    }

    @Override
    protected void messageEvent(EventBusBean eventBusBean) {
        super.messageEvent(eventBusBean);
        // Reloads with refresh so the totals and check states are rebuilt rather than appended.
        if ("invoiceOrder".equals(eventBusBean.getType())) {
            getData(true);
        }
    }
}
