/*
 * Fills the type-specific part of an order row, with the row type picked through setType deciding
 * whether the price, the action button and the extra-info message show and what the button says.
 * The button label comes from the bean's sign flag for delivery rows and from its pay flag for
 * unpaid rows. Button taps are passed on, with the row position, to the BtnClickCallBack set by
 * setOnBtnClick. type is read on every bind, so a change only reaches rows bound afterwards.
 */
package com.pelmelix.hyl.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.model.order.bean.UnFinishedBean;
import com.pelmelix.hyl.order.R;

import java.util.List;

public class OrderAdapter extends MainAdapter {

    /**
     * Stays null until setOnBtnClick is called; taps are ignored while it is null.
     */
    private BtnClickCallBack callBack;

    public static final int type_devliver = 1;
    public static final int type_un_pay = 2;
    public static final int type_un_comment = 3;
    public static final int type_history = 4;
    /**
     * Compared by equals with the bean's sign flag, so a flag that is null or any other value
     * matches neither.
     */
    public static final String type_sign = "1";
    public static final String type_unsign = "0";

    private int type;

    public OrderAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setOnBtnClick(BtnClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void showOrderView(ViewHolder holder, UnFinishedBean bean,
                                 final int position) {
        // Made visible up front for every row; only the history branch hides it again.
        holder.setVisible(R.id.tv_btn, true);
        TextView tv_message = holder.getView(R.id.tv_message);
        // Any value other than the four row types skips every branch.
        switch (type) {
            case type_devliver:
                holder.setVisible(R.id.tv_price, false);
                holder.setVisible(R.id.tv_btn, true);
                String signFlag = bean.getSignFlag();
                // Calling equals on the constant tolerates a null flag, but then neither label is
                // set and the button keeps whatever text the recycled view last held.
                if (type_sign.equals(signFlag)) {
                    holder.setText(R.id.tv_btn, "卸货完毕");
                }else if (type_unsign.equals(signFlag)){
                    holder.setText(R.id.tv_btn, "签收");
                }

                showExtra(holder, bean, tv_message);

                break;
            case type_un_pay:
                holder.setVisible(R.id.tv_btn, true);
                String payFlag = bean.getPayFlag();
                // Only the exact value "2" selects the in-progress label; any other value, null
                // included, gets the pay label.
                if("2".equals(payFlag)){
                    holder.setText(R.id.tv_btn, "支付中");
                }else {
                    holder.setText(R.id.tv_btn, "付款");
                }
                String unPaidPrice = bean.getUnPaidPrice();
                holder.setVisible(R.id.tv_price, true);
                // Built by string concatenation, so an unpaid price of "12.50" shows the prefix
                // followed by ¥12.50.
                holder.setText(R.id.tv_price, "应付款:\u00a5" + unPaidPrice);

                showExtra(holder, bean, tv_message);

                break;
            case type_un_comment:
                holder.setVisible(R.id.tv_price, false);
                holder.setVisible(R.id.tv_btn, true);
                holder.setText(R.id.tv_btn, "评价");

                showExtra(holder, bean, tv_message);

                break;
            // History rows differ from the other types: the button is hidden and an empty message
            // uses GONE, freeing its space, where showExtra uses INVISIBLE and keeps it.
            case type_history:
                holder.setVisible(R.id.tv_price, false);
                holder.setVisible(R.id.tv_btn, false);
                String extraInfo = bean.getExtraInfo();
                if (TextUtils.isEmpty(extraInfo)) {
                    tv_message.setVisibility(View.GONE);
                } else {
                    tv_message.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_message, extraInfo);
                }
                break;
        }


        // Bound for every type, including history rows where the button is hidden; position is
        // captured at bind time, and callBack is read at tap time, so the callback may be set
        // after rows are bound.
        holder.setOnClickListener(R.id.tv_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.btnClick(position);
                }
            }
        });
    }

    /**
     * Shared by the delivery, unpaid and comment types; an empty or null extra info hides the
     * message but keeps its layout space.
     */
    private void showExtra(ViewHolder holder, UnFinishedBean bean,TextView tv_message){
        String extraInfo = bean.getExtraInfo();
        if (TextUtils.isEmpty(extraInfo)) {
            tv_message.setVisibility(View.INVISIBLE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_message, extraInfo);
        }
    }

    /**
     * Receives the adapter position of the row whose button was tapped.
     */
    public interface BtnClickCallBack {
        void btnClick(int position);
    }
}
