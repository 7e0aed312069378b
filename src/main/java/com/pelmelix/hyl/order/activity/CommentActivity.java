/*
 * Lists orders waiting for a comment by filling the shared order-list screen's hooks with a title,
 * empty message, endpoint and adapter type. A tap on a row's bottom-right button opens
 * CommentDetailsActivity for that order. The list reloads from the top on a "reload" event or on
 * the "comment" event that CommentDetailsActivity posts after a successful submit.
 */
package com.pelmelix.hyl.order.activity;

import android.content.Intent;

import com.pelmelix.hyl.eventbus.model.EventBusBean;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.order.adapter.OrderAdapter;

/**
 * 订单评价
 */

public class CommentActivity extends OrderBaseActivity{
    @Override
    protected void setTitleName() {
        titleView.setMiddleTextView("待评价");
        initViewTitle();
    }

    @Override
    protected void noData() {
        noData("暂无待评价", R.mipmap.order_no_data);
    }

    @Override
    protected String apiName() {
        return "consignorApi/unCommentOrderList.do";
    }

    @Override
    protected int getType() {
        return OrderAdapter.type_un_comment;
    }

    @Override
    protected void rightBottomClick(int position) {
        Intent intent = new Intent(this, CommentDetailsActivity.class);
        // Only the id is passed, so CommentDetailsActivity starts without a commentRsp and fetches
        // the comment data itself.
        intent.putExtra("swapRequireId", showLists.get(position).getSwapRequireId());
        startActivity(intent);
    }

    @Override
    protected void messageEvent(EventBusBean eventBean) {
        super.messageEvent(eventBean);
        if (eventBean != null) {
            String type = eventBean.getType();
            if("reload".equals(type)) {
                onHeadRefresh();
            }
            if("comment".equals(type)) {
                onHeadRefresh();
            }
        }
    }
}
