/*
 * Shows a three-field form for a receiver's name, phone and mailing address, and turns it into a
 * ReceiptInfoBean. Every constructor runs initView, which inflates the form and sets the hints and
 * phone limits. getReceipInfo then reads and checks the fields in order, and setReceipt fills them
 * back from a saved bean.
 */
package com.pelmelix.hyl.order.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelmelix.hyl.model.order.bean.ReceiptInfoBean;
import com.pelmelix.hyl.order.R;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

/**
 * 用车收货信息的view
 */
public class UseCarReceiptView extends LinearLayout {
    private PelmelixEditText addressEdit;
    private PelmelixEditText contractEdit;
    private PelmelixEditText phoneEdit;
    private Context context;
    public UseCarReceiptView(Context context) {
        super(context);
        initView(context);
    }
    public UseCarReceiptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public UseCarReceiptView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        // Inflating with this view as parent but without attaching gives the row its layout params
        // from this view; it is then added by hand, and the findViewById calls below only find the
        // fields once it is attached.
        LinearLayout parentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.view_use_car_receipt,this, false);
        addView(parentLayout);
        contractEdit = (PelmelixEditText) findViewById(R.id.et_contract);
        phoneEdit = (PelmelixEditText) findViewById(R.id.et_phone);
        addressEdit = (PelmelixEditText) findViewById(R.id.et_address);
        contractEdit.setHint("收件人");
        phoneEdit.setHint("联系电话");
        addressEdit.setHint("邮寄地址");
        phoneEdit.setMaxLength(11);
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public  ReceiptInfoBean getReceipInfo(){
        ReceiptInfoBean receiptInfo = new ReceiptInfoBean();
        String address = addressEdit.getText();
        String contract = contractEdit.getText();
        String phone = phoneEdit.getText();
        // Checks run name, then phone, then address. The first empty or null field shows a toast
        // and the method returns null, so callers must treat null as invalid input.
        if (TextUtils.isEmpty(contract)){
            ToastUtils.show(context, "请填写收件人");
            return null;
        }
        else if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, "请填写电话");
            return null;
        }else if (TextUtils.isEmpty(address)){
            ToastUtils.show(context, "请填写地址");
            return null;
        }
        receiptInfo.setReceiverAddress(address);
        receiptInfo.setReceiverName(contract);
        receiptInfo.setReceiverPhone(phone);
        return receiptInfo;
    }

    //设置回显的收货信息
    public void setReceipt(ReceiptInfoBean receiptInfoBean) {
        // The bean must not be null; each getter's value goes straight into its field.
        contractEdit.setText(receiptInfoBean.getReceiverName());
        phoneEdit.setText(receiptInfoBean.getReceiverPhone());
        addressEdit.setText(receiptInfoBean.getReceiverAddress());
    }
}
