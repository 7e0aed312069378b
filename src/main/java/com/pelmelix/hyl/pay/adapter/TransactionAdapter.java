/*
 * Binds one transaction record per RecyclerView row. It shows the amount followed by the yuan
 * sign, the change type name, and the creation time text exactly as the bean provides it.
 */
package com.pelmelix.hyl.pay.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.model.order.bean.TransactionListBean;
import com.pelmelix.hyl.pay.R;

import java.util.List;

public class TransactionAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

    public TransactionAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, Object item, int position) {
        // The cast assumes every item is a TransactionListBean; a null item skips binding.
        TransactionListBean bean = (TransactionListBean) item;
        if (null != bean) {
            String amount = bean.getAmount();
            String createTime = bean.getCreateTime();
            String name = bean.getName();
            bean.getType();
            // The amount string is used as given, with "元" appended; a null amount would show as
            // "null元".
            helper.setText(R.id.tv_account, amount + "元");
            helper.setText(R.id.tv_change_type, name);
            helper.setText(R.id.tv_time, createTime);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        super.onBindViewHolder(vh, position);
    }
}
