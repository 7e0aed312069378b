/*
 * Binds unfinished order entries to a RecyclerView row: route cities, status name, time with its
 * label, and the swap requirement id shown through a NOTextView. An extra message line and a
 * prepay icon appear only when the bean calls for them. showOrderView is called last as an empty
 * hook that subclasses can override.
 */
package com.pelmelix.hyl.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.base.view.NOTextView;
import com.pelmelix.hyl.model.order.bean.UnFinishedBean;
import com.pelmelix.hyl.order.R;

import java.util.List;

public class MainAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

    public MainAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);

    }

    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        // Each item must be an UnFinishedBean. A null item skips binding and leaves the recycled
        // row's earlier content.
        UnFinishedBean bean = (UnFinishedBean) item;
        if(bean != null){
            String fromCity = bean.getFromCity();
            String toCity = bean.getToCity();
            bean.getOrderId();
            String showTime = bean.getShowTime();
            String showTimeName = bean.getShowTimeName();
            String statusName = bean.getStatusName();
            bean.getUnPaidPrice();
            String swapRequireId = bean.getSwapRequireId();
            String extraInfo = bean.getExtraInfo();
            boolean needPrepay = bean.isNeedPrepay();

            //起始地
            holder.setText(R.id.tv_from, fromCity);
            //目的地
            holder.setText(R.id.tv_to, toCity);
            //状态
            holder.setText(R.id.tv_status, statusName);
            //时间
            holder.setText(R.id.tv_time, showTime);
            //时间文字
            holder.setText(R.id.tv_time_status, showTimeName);
            //任务号
            NOTextView tv_taskId = (NOTextView) holder.getView(R.id.tv_task_id);
            tv_taskId.setContent(swapRequireId);

            TextView tv_message = (TextView) holder.getView(R.id.tv_message);
            // Empty and null extra info both hide the message. Visibility is set in both branches
            // because rows are recycled.
            if(TextUtils.isEmpty(extraInfo)){
                tv_message.setVisibility(View.GONE);
            }else{
                tv_message.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_message, extraInfo);
            }

            // setVisible is called in both branches for the same reason, so a row reused from a
            // prepay order does not keep the icon.
            if (needPrepay) {
                holder.setVisible(R.id.iv_need_prepay, true);
            } else {
                holder.setVisible(R.id.iv_need_prepay, false);
            }

            // Runs after all shared fields are bound, so an override can change any of them.
            showOrderView(holder, bean, position);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
    }

    protected void showOrderView(ViewHolder holder, UnFinishedBean bean, int position){

    }
}
