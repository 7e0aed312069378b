/*
 * Binds one payment method per row on a payment screen, such as Alipay, WeChat, balance, adding a
 * card, or a saved bank card. convert picks the row's widgets from paymentType: the checkbox, the
 * arrow, the "best" badge, the divider, the recharge link, and a fixed or downloaded icon. It also
 * sets the checkbox from the item's checked flag. A registered OtherPayListener is told when the
 * "other pay" text is tapped.
 */
package com.pelmelix.hyl.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.model.pay.bean.MyBankBean;
import com.pelmelix.hyl.pay.R;

import java.util.List;

/**
 * 支付方式适配器
 */
public class PayDetailAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

    /**
     * Stays null until setOtherPayListener is called; until then taps on tv_other are ignored.
     */
    private OtherPayListener listener;

    public PayDetailAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
    }

    /**
     * The listener can be set or replaced at any time, because each click handler reads this field
     * when the tap happens, not when the row was bound.
     */
    public void setOtherPayListener(OtherPayListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder helper, Object item, int position) {
        MyBankBean myBankBean = (MyBankBean) item;
        if (null != myBankBean) {
            String bankName = myBankBean.getName();// 银行卡名称
            boolean isChecked = myBankBean.isChecked();// 是否选中
            String paymentType = myBankBean.getPaymentType();// 支付类型
            double limitPerTime = myBankBean.getLimitPerTime(); // 单笔限额
            boolean otherPay = myBankBean.isShowOtherPay();
            double deductLimitPerTime = myBankBean.getDeductLimitPerTime();
            helper.setText(R.id.tv_name, bankName);
            CheckBox checkBox = (CheckBox) helper.getView(R.id.checkbox);
            ImageView ivMore = (ImageView) helper.getView(R.id.iv_more);
            ImageView ivBest = (ImageView) helper.getView(R.id.iv_best);
            View viewLine = helper.getView(R.id.view_line);
            TextView tvOther = (TextView) helper.getView(R.id.tv_other);
            TextView tvRecharge = (TextView) helper.getView(R.id.tv_recharge);
            // A new click handler is attached on every bind, so a recycled row never holds one
            // from an earlier item.
            tvOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.click();
                    }
                }
            });
            // The checkbox only shows the bean's isChecked flag; nothing here writes a tap on the
            // checkbox back to the bean.
            checkBox.setChecked(isChecked);
            if (otherPay) {
                tvOther.setVisibility(View.VISIBLE);
            } else {
                tvOther.setVisibility(View.GONE);
            }
            // Each branch sets the visibility of every optional widget, so a recycled row cannot
            // keep widgets shown for another payment type. The string match is exact and case
            // sensitive.
            if ("alipay".equals(paymentType)) {//支付宝
                ivMore.setVisibility(View.GONE);
                checkBox.setVisibility(View.VISIBLE);
                ivBest.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_quota, false);
                viewLine.setVisibility(View.GONE);
                tvRecharge.setVisibility(View.GONE);
                helper.setImageResource(R.id.image, R.drawable.pay_type_alipay);
            } else if ("wechat".equals(paymentType)) {//微信
                checkBox.setVisibility(View.VISIBLE);
                ivMore.setVisibility(View.GONE);
                ivBest.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_quota, false);
                viewLine.setVisibility(View.GONE);
                tvRecharge.setVisibility(View.GONE);
                helper.setImageResource(R.id.image, R.drawable.pay_type_wechat);
            } else if ("yeepay".equals(paymentType)) {//余额
                checkBox.setVisibility(View.VISIBLE);
                ivMore.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_quota, false);
                ivBest.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
                // In the balance row, the recharge link appears only when the bean's
                // isShowClickRecharg flag is set.
                if (myBankBean.isShowClickRecharg()) {
                    tvRecharge.setVisibility(View.VISIBLE);
                } else {
                    tvRecharge.setVisibility(View.GONE);
                }
                helper.setImageResource(R.id.image, R.drawable.pay_type_money);
            } else if ("addBank".equals(paymentType)) {//添加银行卡
                checkBox.setVisibility(View.GONE);
                ivMore.setVisibility(View.VISIBLE);
                ivBest.setVisibility(View.GONE);
                helper.setVisible(R.id.tv_quota, false);
                viewLine.setVisibility(View.VISIBLE);
                tvRecharge.setVisibility(View.GONE);
                helper.setImageResource(R.id.image, R.drawable.pay_type_bank);
            } else {// 加载网络图片
                checkBox.setVisibility(View.VISIBLE);
                ivMore.setVisibility(View.GONE);
                ivBest.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                tvRecharge.setVisibility(View.GONE);
                String imageUrl = myBankBean.getBankIcon();// 银行图片url
                ImageView imageView = (ImageView) helper.getView(R.id.image);
                Glide.with(mContext).load(imageUrl).into(imageView);
                helper.setVisible(R.id.tv_quota, true);
                // The larger of the two limits is shown. For example, with limitPerTime 5000 and
                // deductLimitPerTime 20000, the text is "(银行限额20000.0元)". The double is turned
                // into a string directly, so a ".0" always stays in the text.
                double quota = limitPerTime;
                if (deductLimitPerTime >= limitPerTime) {
                    quota = deductLimitPerTime;
                }
                helper.setText(R.id.tv_quota, "(银行限额" + quota + "元)");
            }
        }
    }

    /**
     * Callback for taps on the "other pay" text. It carries no data about which row was tapped.
     */
    public interface OtherPayListener {
        void click();
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        super.onBindViewHolder(vh, position);
    }
}
