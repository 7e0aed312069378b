/*
 * Abstract base for pull-to-refresh order lists whose subclasses supply the list type, the API
 * name and the empty-state handling. main creates the list and calls the presenter. getFilterData
 * reads the saved filter options on a worker thread and posts them to myHandler as message 1.
 * handle then builds the header filter view, the adapter and the item clicks, and makes the first
 * refresh. Every request carries the four filter fields, which onActivityResult updates. The
 * presenter reports back through updateRecyclerView, displayRecyclerViewByData and netEnd.
 */
package com.pelmelix.hyl.order.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.activity.PullRefreshRecyclerViewActivity;
import com.pelmelix.hyl.base.dbService.SelectInfoService;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.model.bean.DateFilterBean;
import com.pelmelix.hyl.model.me.bean.RouteFilterBean;
import com.pelmelix.hyl.model.me.bean.StatusFilterBean;
import com.pelmelix.hyl.model.order.bean.OrderFilterBean;
import com.pelmelix.hyl.model.order.bean.UnFinishedBean;
import com.pelmelix.hyl.model.order.bean.UnFinishedSizeBean;
import com.pelmelix.hyl.order.IView.IOrderBaseView;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.adapter.OrderAdapter;
import com.pelmelix.hyl.order.presenter.OrderBasePresenter;
import com.pelmelix.hyl.order.view.OrderSelectView;
import com.pelmelix.hyl.utils.ThreadFactory;
import com.pelmelix.hyl.view.baseview.TitleView;

import java.util.ArrayList;

/**
 * 订单的基类
 */
public abstract class OrderBaseActivity extends PullRefreshRecyclerViewActivity<IOrderBaseView, OrderBasePresenter> implements IOrderBaseView {
	/**
	 * The adapter is given this list object once, so it is cleared and appended in place rather
	 * than reassigned.
	 */
	protected ArrayList<UnFinishedBean> showLists;
	protected OrderAdapter orderAdapter;                                                // 适配器
	/**
	 * The four filters stay null until the user picks one and are passed unchanged to every
	 * getData call.
	 */
	private String dateId;                                                // 日期id
	private String routeId;                                                // 线路id
	private String dateEarlier;                                            // 最早日期
	private String status;                                                // 订单状态
	private OrderSelectView orderSelectView;

	@Override
	protected void handle(Message message) {
		super.handle(message);
		// Only getFilterData sends message 1. The order matters: the adapter must exist before
		// clickItemList attaches its listener, and the refresh comes last so results land in a
		// ready adapter.
		if (message.what == 1) {
			OrderFilterBean filterBean = (OrderFilterBean) message.obj;
			// 添加头部过滤的控件
			addTopView(filterBean);
			// 显示recyclerView
			displayRecyclerView();
			// item点击
			clickItemList();
			// 下拉刷新
			onHeadRefresh();
		}
	}

	@Override
	protected void main() {
		listView(false);
		showLists = new ArrayList<>();
		mPresenter.onMvpCreate();
	}

	@Override
	public void initViewTitle() {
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
	protected BasePresenter createPresenter() {
		return new OrderBasePresenter();
	}

	@Override
	public void getFilterData() {
		ThreadFactory.getInstence().execute(new ThreadFactory.ThreadCallBack() {
			@Override
			public void run() {
				// The filter read happens on the ThreadFactory worker; the result goes back
				// through myHandler so view building runs in handle.
				SelectInfoService service = new SelectInfoService(OwnerApplication.context);
				OrderFilterBean filterBean = service.getSelectInfo();
				Message message = Message.obtain();
				message.what = 1;
				message.obj = filterBean;
				myHandler.sendMessage(message);
			}
		});
	}

	/**
	 * 添加头部view
	 */
	@Override
	public void addTopView(OrderFilterBean filterBean) {
		// orderSelectView is created only in the third branch and stays unset when there are no
		// filters or the all-orders API is used.
		if (filterBean == null) {
			topLayout.setVisibility(View.GONE);
		} else if ("consignorApi/allOrderList.do".equals(apiName())) {
			// 当请求全部时隐藏头部
			topLayout.setVisibility(View.GONE);
		} else {
			orderSelectView = new OrderSelectView(this);
			orderSelectView.setData(filterBean, getType());
			topLayout.addView(orderSelectView);
			topLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void displayRecyclerView() {
		// Built over showLists itself, so later changes need only notifyDataSetChanged.
		orderAdapter = new OrderAdapter(this, R.layout.activity_order_item, showLists);
		mRecyclerView.setAdapter(orderAdapter);
		// 设置按钮点击回调
		orderAdapter.setOnBtnClick(new OrderAdapter.BtnClickCallBack() {
			@Override
			public void btnClick(int position) {
				rightBottomClick(position);
			}
		});
	}

	@Override
	public void clickItemList() {
		orderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder vh, int position) {
				// The position indexes showLists directly, so this list must stay in the same
				// order the adapter displays.
				String orderId = showLists.get(position).getOrderId();
				boolean needPrepay = showLists.get(position).isNeedPrepay();
				String status = showLists.get(position).getStatus();
				Intent intent = new Intent(OrderBaseActivity.this, OrderDetailsActivity.class);
				intent.putExtra("orderId", orderId);
				intent.putExtra("needPrepay", needPrepay);
				intent.putExtra("status", status);
				startActivity(intent);
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder vh, int position) {
				return false;
			}
		});
	}

	@Override
	protected void onHeadRefresh() {
		pullRefreshLayout.setRefreshing(true);
		// A head refresh replaces the list, so it always asks for the first page.
		pageNum = 1;
		mPresenter.getData(true, dateId, routeId, dateEarlier, status, pageNum, apiName());
	}

	@Override
	protected void onFootRefresh() {
		// Sends isFresh false with the current pageNum and filters, so updateRecyclerView appends
		// instead of replacing.
		mPresenter.getData(false, dateId, routeId, dateEarlier, status, pageNum, apiName());
	}

	@Override
	public void displayRecyclerViewByData() {
		// 根据数据源显示显隐 mRecyclerView 和 加载数据为空的 emptyLayout
		if (showLists == null || showLists.size() == 0) {
			// 空布局
			noData();
		} else {
			hasData();
		}
	}

	@Override
	public void updateRecyclerView(boolean isFresh, UnFinishedSizeBean data) {
		// totalPage is overwritten from every response, first page or later.
		totalPage = data.getTotalPage();

		// A refresh replaces the list: e.g. with 30 rows loaded, a new first page of 10 leaves 10
		// rows, scrolled to the top. A foot load would give 40.
		if (isFresh) {
			// 清空数据
			showLists.clear();
			mRecyclerView.scrollToPosition(0);
		}
		ArrayList<UnFinishedBean> dataList = data.getData();
		// A null or empty page adds nothing, but the notify below still runs, so a refresh that
		// cleared the list redraws it empty.
		if (dataList != null && dataList.size() > 0) {
			showLists.addAll(dataList);
			orderAdapter.setType(getType());
		}
		orderAdapter.notifyDataSetChanged();
	}

	/**
	 * 网络的回调
	 */
	@Override
	public void netEnd() {
		// Ends both loading indicators, the pull spinner and the footer, whichever request was
		// running.
		pullRefreshLayout.setRefreshing(false);
		footRefreshOver();
	}

	/**
	 * 获取数据为空调用的方法
	 */
	protected abstract void noData();

	/**
	 * 右下角按钮的点击事件
	 */
	protected void rightBottomClick(int position) {

	}

	/**
	 * 获取订单的type
	 */
	protected abstract int getType();

	/**
	 * 调用的不同的接口
	 */
	protected abstract String apiName();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Filter pickers return with request code 9999 and a "type" extra: 1 route, 2 date, 3
		// status. The default -1 matches no case. Each case updates its header label and only its
		// own filter, so earlier choices still apply, then reloads from page 1.
		if (requestCode == 9999 && data != null) {
			int type = data.getIntExtra("type", -1);
			orderSelectView.activityDismiss();
			switch (type) {
				case 1:
					// 表示线路
					RouteFilterBean routeBean = (RouteFilterBean) data.getSerializableExtra("bean");
					orderSelectView.setRouteName(routeBean.getFromName(), routeBean.getToName());
					routeId = routeBean.getRouteId();
					pageNum = 1;
					onHeadRefresh();
					break;
				case 2:
					DateFilterBean dateBean = (DateFilterBean) data.getSerializableExtra("bean");
					orderSelectView.setDateName(dateBean.getName());
					dateId = dateBean.getDateId();
					dateEarlier = dateBean.getDateEarlier();
					pageNum = 1;
					onHeadRefresh();
					break;
				case 3:
					// 状态
					StatusFilterBean statusBean = (StatusFilterBean) data.getSerializableExtra("bean");
					orderSelectView.setStatusName(statusBean.getStatusName());
					status = statusBean.getStatus();
					pageNum = 1;
					onHeadRefresh();
					break;
			}
		}
	}

	/**
	 * eventBus接受到时回调的方法
	 */
	@Override
	protected void messageEvent(EventBusBean bean) {
		super.messageEvent(bean);
		// A cancelled order reloads the list from the first page with the current filters.
		if ("cancelOrder".equals(bean.getType())) {
			onHeadRefresh();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPresenter.onDestroyView();
		// Clears a message 1 still queued from the worker, so handle cannot build views after the
		// activity is destroyed.
		if (myHandler != null) {
			myHandler.removeCallbacksAndMessages(null);
		}
	}
}
