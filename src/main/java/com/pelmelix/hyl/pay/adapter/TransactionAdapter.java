package com.pelmelix.hyl.pay.adapter;

import android.content.Context;

import com.c.a.a.a.c;
import com.pelmelix.hyl.model.order.bean.TransactionListBean;
import com.pelmelix.hyl.pay.R;

import java.util.List;

public class TransactionAdapter extends com.c.a.a.a_2 {

    public TransactionAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
    }

    /**
     * Binds one transaction row. A null item leaves the row as it was.
     */
    @Override
    protected void convert(c helper, Object item, int position) {
        TransactionListBean bean = (TransactionListBean) item;
        if (null != bean) {
            String amount = bean.getAmount();
            String createTime = bean.getCreateTime();
            String name = bean.getName();
            bean.getType();
            // The amount string gets a "元" suffix. A null amount prints as "null元".
            helper.a(R.id.tv_account, amount + "元");
            helper.a(R.id.tv_change_type, name);
            helper.a(R.id.tv_time, createTime);
        }
    }

    @Override
    public void onBindViewHolder(c vh, int position) {
        super.onBindViewHolder(vh, position);
    }
}
