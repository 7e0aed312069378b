package com.pelmelix.hyl.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.g_2;
import com.c.a.a.a.c;
import com.pelmelix.hyl.model.pay.bean.MyBankBean;
import com.pelmelix.hyl.pay.R;

import java.util.List;

public class BankListAdapter extends com.c.a.a.a_2 {

    public BankListAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
    }

    /**
     * Binds one bank card row. A null item leaves the row as it was.
     */
    @Override
    protected void convert(c helper, Object item, int position) {
        MyBankBean myBankBean = (MyBankBean) item;
        if (null != myBankBean) {
            String bankIconUrl = myBankBean.getBankIcon();// 银行图片url
            String bandName = myBankBean.getBankName();// 银行名称
            String bankNum = myBankBean.getBankAccountNo();// 银行卡号
            String bankType = myBankBean.getBankAccountType();// 银行卡类型

            helper.a(R.id.tv_name, bandName);
            // Only the last four characters are shown, e.g. "6222021234567890" shows "7890". An
            // empty number, or one of four characters or fewer, leaves tv_no untouched.
            if (!TextUtils.isEmpty(bankNum) && bankNum.length() > 4)
                helper.a(R.id.tv_no, bankNum.substring(bankNum.length() - 4, bankNum.length()));
            if ("DEBIT".equals(bankType)) {
                helper.a(R.id.tv_type, "储蓄卡");
            } else if ("CREDIT".equals(bankType)) {
                helper.a(R.id.tv_type, "信用卡");
            }
            ImageView ivPic = (ImageView) helper.c(R.id.iv_pic);
            g_2.b(mContext).a(bankIconUrl).a(ivPic);
            // Rows alternate backgrounds by position: even positions (0, 2, …) use bank_list_1,
            // odd ones bank_list_2.
            if (position % 2 == 0) {
                helper.c(R.id.ll_parent, R.mipmap.bank_list_1);
            } else {
                helper.c(R.id.ll_parent, R.mipmap.bank_list_2);
            }
        }
    }

    @Override
    public void onBindViewHolder(c vh, int position) {
        super.onBindViewHolder(vh, position);
    }
}
