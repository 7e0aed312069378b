/*
 * Binds ExcptionBean items into RecyclerView rows that list an order's extra charges, with a
 * confirm time, order number and a check control. Rows for the same order are expected next to
 * each other. showOrder compares each row's order number with the row above and shows the check
 * area only on the first row of a run. Each charge line appears only when its amount is above
 * zero. A click on the check area is passed, with the row position, to the CheckListener set
 * through setCheckListener.
 */
package com.pelmelix.hyl.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.base.view.NOTextView;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.order.bean.ExcptionBean;
import com.pelmelix.hyl.utils.TimeDisplayHelper;

import java.util.List;

public class ExcptionAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {


    /**
     * Receives check clicks; while it is null, clicks are ignored.
     */
    private CheckListener checkListener;

    public ExcptionAdapter(Context context, int layoutResId, List datas) {
        super(context, layoutResId, datas);

    }


    @Override
    protected void convert(ViewHolder holder, Object datas, final int position) {
        ExcptionBean bean = (ExcptionBean) datas;
        if (bean != null) {

            String orderNo = bean.getOrderNo();
            String confirmTime = bean.getConfirmTime();
            String damageGoodsPrice = bean.getDamageGoodsPrice();
            String deliveryTimeOutPrice = bean.getDeliveryTimeOutPrice();
            String emptyRunPrice = bean.getEmptyRunPrice();
            bean.getId();
            String loadingOverTimePrice = bean.getLoadingOverTimePrice();
            String otherPrice = bean.getOtherPrice();
            bean.getSumPrice();

            String unloadingOverTimePrice = bean.getUnloadingOverTimePrice();
            String weightPrice = bean.getWeightPrice();
            boolean isChecke = bean.isCheck();
            holder.setText(R.id.tv_time, TimeDisplayHelper.getTime(confirmTime));


            NOTextView noTextView = holder.getView(R.id.tv_task_id);
            noTextView.setContent(orderNo);
            /*各项费用显示*/
            showPrice(holder, damageGoodsPrice, deliveryTimeOutPrice, emptyRunPrice, loadingOverTimePrice, otherPrice,
                      unloadingOverTimePrice, weightPrice);
            /**顶部订单号显示*/
            showOrder(holder, position, orderNo, noTextView);


            // The check image is set on every bind, so a recycled row never keeps the previous
            // item's state.
            if (isChecke) {
                holder.setImageResource(R.id.checkbox, R.drawable.green_check);
            }else {
                holder.setImageResource(R.id.checkbox, R.drawable.green_uncheck);
            }
            
            // The listener receives the position captured when this row was bound, so the list
            // must be rebound after items move for it to match mDatas.
            holder.setOnClickListener(R.id.ll_check, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   
                    if (checkListener != null) {
                        checkListener.onCheck(position);

                    }
                }
            });
           

        }


    }

    /**顶部订单号显示*/
    private void showOrder(ViewHolder holder, int position, String orderNo, NOTextView noTextView) {
        // The first row has no row above it, so its check area and order number are always shown.
        if (position == 0) {
            holder.setVisible(R.id.ll_check, true);

            noTextView.setVisibility(View.VISIBLE);
        }else {
            // Example: order numbers A, A, B give a visible check area at positions 0 and 2 and a
            // hidden one at 1, so one check stands for the whole order. The cast assumes mDatas
            // holds only ExcptionBean.
            ExcptionBean upBean = (ExcptionBean) mDatas.get(position -1);
            String upOrderNo = upBean.getOrderNo();
            if (TextUtils.equals(orderNo, upOrderNo)) {
                holder.setVisible(R.id.ll_check, false);
                
            }else {
                holder.setVisible(R.id.ll_check, true);

            }
            
            
        }
    }

    /**各项费用显示*/
    private void showPrice(ViewHolder holder, String damageGoodsPrice, String deliveryTimeOutPrice, String emptyRunPrice,
                           String loadingOverTimePrice, String otherPrice, String unloadingOverTimePrice, String weightPrice) {
        // Every price string must parse as a float; null throws NullPointerException and
        // non-numeric text throws NumberFormatException, which ends the bind. Zero or negative
        // amounts hide their line.
        if (Float.parseFloat(unloadingOverTimePrice) > 0) {
            holder.setVisible(R.id.ll_unloadingOverTimePrice, true);
            holder.setText(R.id.unloadingOverTimePrice, "¥" + unloadingOverTimePrice);
        } else {
            holder.setVisible(R.id.ll_unloadingOverTimePrice, false);

        }
        if (Float.parseFloat(otherPrice) > 0) {
            holder.setVisible(R.id.ll_otherPrice, true);
            holder.setText(R.id.otherPrice, "¥" + otherPrice);

        } else {
            holder.setVisible(R.id.ll_otherPrice, false);

        }

        // Damage and delivery-timeout charges are shown with a minus sign as deductions, e.g.
        // "5.00" becomes "¥ -5.00"; the other charges only get the yen sign.
        if (Float.parseFloat(damageGoodsPrice) > 0) {
            holder.setVisible(R.id.ll_damageGoodsPrice, true);
            holder.setText(R.id.damageGoodsPrice , "¥ -" + damageGoodsPrice);
        } else {
            holder.setVisible(R.id.ll_damageGoodsPrice, false);
        }

        if (Float.parseFloat(loadingOverTimePrice) > 0) {
            holder.setVisible(R.id.ll_loadingOverTimePrice, true);
            holder.setText(R.id.loadingOverTimePrice , "¥" + loadingOverTimePrice);
        } else {
            holder.setVisible(R.id.ll_loadingOverTimePrice, false);
        }
        if (Float.parseFloat(emptyRunPrice) > 0) {
            holder.setVisible(R.id.ll_emptyRunPrice, true);
            holder.setText(R.id.emptyRunPrice , "¥" + emptyRunPrice);

        } else {
            holder.setVisible(R.id.ll_emptyRunPrice, false);
        }
        if (Float.parseFloat(deliveryTimeOutPrice) > 0) {
            holder.setVisible(R.id.ll_deliveryTimeOutPrice, true);
            holder.setText(R.id.deliveryTimeOutPrice , "¥ -" + deliveryTimeOutPrice);

        } else {
            holder.setVisible(R.id.ll_deliveryTimeOutPrice, false);

        }
        if (Float.parseFloat(weightPrice) > 0) {
            holder.setVisible(R.id.ll_weightPrice, true);
            holder.setText(R.id.weightPrice , "¥" + weightPrice);

        } else {
            holder.setVisible(R.id.ll_weightPrice, false);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }


    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public interface CheckListener {
        void onCheck(int position);
    }
}
