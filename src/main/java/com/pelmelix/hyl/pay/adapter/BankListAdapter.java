/*
 * Binds one saved bank card per RecyclerView row. The CommonAdapter base calls convert for each
 * visible item, and convert writes the name, the masked card number, the card type label, the icon
 * loaded through Glide, and a background that alternates between rows.
 */
package com.pelmelix.hyl.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.pelmelix.hyl.model.pay.bean.MyBankBean;
import com.pelmelix.hyl.pay.R;

import java.util.List;

public class BankListAdapter extends com.zhy.adapter.recyclerview.CommonAdapter {

    public BankListAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, Object item, int position) {
        // Items are cast without a check, so the data list must hold only MyBankBean objects; a
        // null item leaves the row as it was.
        MyBankBean myBankBean = (MyBankBean) item;
        if (null != myBankBean) {
            String bankIconUrl = myBankBean.getBankIcon();// 银行图片url
            String bandName = myBankBean.getBankName();// 银行名称
            String bankNum = myBankBean.getBankAccountNo();// 银行卡号
            String bankType = myBankBean.getBankAccountType();// 银行卡类型

            helper.setText(R.id.tv_name, bandName);
            // Only the last four characters are shown, e.g. "6222021234567890" shows "7890". An
            // empty number, or one of fewer than four characters, leaves tv_no untouched.
            if (!TextUtils.isEmpty(bankNum) && bankNum.length() >= 4)
                helper.setText(R.id.tv_no, bankNum.substring(bankNum.length() - 4, bankNum.length()));
            // Only the exact strings "DEBIT" and "CREDIT" set a label, and the comparison is case
            // sensitive; any other value, or null, leaves tv_type as it was.
            if ("DEBIT".equals(bankType)) {
                helper.setText(R.id.tv_type, "储蓄卡");
            } else if ("CREDIT".equals(bankType)) {
                helper.setText(R.id.tv_type, "信用卡");
            }
            ImageView ivPic = (ImageView) helper.getView(R.id.iv_pic);
            Glide.with(mContext).load(bankIconUrl).into(ivPic);
            // Rows alternate by adapter position: positions 0, 2 and 4 get bank_list_1, and
            // positions 1, 3 and 5 get bank_list_2.
            if (position % 2 == 0) {
                helper.setBackgroundRes(R.id.ll_parent, R.mipmap.bank_list_1);
            } else {
                helper.setBackgroundRes(R.id.ll_parent, R.mipmap.bank_list_2);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        super.onBindViewHolder(vh, position);
    }
}
