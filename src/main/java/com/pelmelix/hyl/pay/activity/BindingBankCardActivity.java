/*
 * Lets the user bind a bank card by typing or photographing its number, then asks the server
 * whether the card's bank is supported. OCR is set up when the screen is created and released when
 * it is destroyed. The camera button opens the OCR camera screen, which writes the photo to a
 * timestamped file, and the result handler sends that file to bank-card recognition and fills the
 * number field. The next button checks the name and number, queries the card info, and for a
 * supported bank passes the response, name and number to WriteBankMsgActivity before closing this
 * screen. One LoadingDialog field covers each network or recognition call.
 */
package com.pelmelix.hyl.pay.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.pelmelix.hyl.pay.R2;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.pelmelix.hyl.api.pay.QueryBankCardInfoApi;
import com.pelmelix.hyl.base.constants.Constants;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.mvp.MVPBaseActivity;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.model.pay.rsp.QueryBankCardInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.pay.R;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.io.File;

public class BindingBankCardActivity extends MVPBaseActivity{

    @BindView(R2.id.titleview)
    public TitleView titleView;
    @BindView(R2.id.et_name)
    public TextView nameEdit;
    @BindView(R2.id.et_num)
    public EditText numEdit;

    /**
     * Request code that lets onActivityResult tell the bank-card camera result apart from other
     * results.
     */
    private static final int REQUEST_CODE_BANKCARD = 1000;
    /**
     * Photo path chosen in clickOpenCamera; onActivityResult reads it back, so it must be set
     * before the camera result arrives.
     */
    private String imageUrl;
    /**
     * Holds the dialog shown last; the callbacks dismiss whatever this field holds, so a newer
     * dialog replaces the reference to an earlier one.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_binding_card;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        initOCR();
        initTitleView();
        initView();
    }

    private void initOCR(){
        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }
            @Override
            public void onError(OCRError ocrError) {

            }
        }, getApplicationContext());
    }

    private void initTitleView() {
        titleView.setMiddleTextView("绑定银行卡");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
    }

    private void initView(){
        // The name field is filled from the stored user info, so the user normally only enters the
        // card number.
        String realName = SharedPreferencesUtil.getUserInfo().getUserName();
        nameEdit.setText(realName);
    }

    @OnClick
    public void clickNext(){
        final String name = nameEdit.getText().toString().trim();
        // Spaces are removed so a number typed or pasted in groups, such as "6222 0200", is sent
        // as "62220200".
        final String num = numEdit.getText().toString().trim().replace(" ","");
        if (TextUtils.isEmpty(name)){
            ToastUtils.show(BindingBankCardActivity.this,"请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(num)){
            ToastUtils.show(BindingBankCardActivity.this,"请输入卡号");
            return;
        }
        // The dialog stays up until the callback's onEnd dismisses it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        QueryBankCardInfoApi api = new QueryBankCardInfoApi();
        api.request(num, new INetRequestCallBack<QueryBankCardInfoRsp>() {
            @Override
            public void onSuccess(QueryBankCardInfoRsp bankCardInfoRsp) {
                // A null response shows no message and leaves the user on this screen; only onEnd
                // runs.
                if (bankCardInfoRsp != null){
                    //不支持
                    if ("0".equals(bankCardInfoRsp.getIsEnabled())){
                        ToastUtils.show(BindingBankCardActivity.this,"暂不支持该银行");
                    }else {
                        Intent intent = new Intent(BindingBankCardActivity.this,WriteBankMsgActivity.class);
                        intent.putExtra("queryBankCardInfoRsp",bankCardInfoRsp);
                        intent.putExtra("realName",name);
                        intent.putExtra("bankNo",num);
                        startActivity(intent);
                        // Finishing removes this screen, so going back from the next screen does
                        // not return here.
                        finish();
                    }
                }
            }

            @Override
            public void onEnd() {
                loadingDialog.dismiss();
            }
        });
    }

    @OnClick
    public void clickOpenCamera(){
        // A millisecond timestamp names each photo, so repeated captures write separate files.
        imageUrl = Constants.IMAGE_CACHE_PATH + System.currentTimeMillis() +".jpg";
        Intent intent = new Intent(BindingBankCardActivity.this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, imageUrl);
        // The content type tells the camera screen to frame a bank card.
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_BANK_CARD);
        startActivityForResult(intent, REQUEST_CODE_BANKCARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent starts no recognition and leaves the number field
        // untouched.
        if (data !=null){
            if (requestCode == REQUEST_CODE_BANKCARD) {
                loadingDialog = new LoadingDialog(this,"银行卡识别中");
                loadingDialog.show();
                BankCardParams params = new BankCardParams();
                params.setImageFile(new File(imageUrl));

                // 调用卡识别服务
                OCR.getInstance().recognizeBankCard(params, new OnResultListener<BankCardResult>() {
                    @Override
                    public void onResult(BankCardResult result) {
                        if (result != null) {
                            String bankCardNumber = result.getBankCardNumber();
                            // An empty recognised number keeps what the user already typed; a
                            // filled number puts the cursor at its end.
                            if (!TextUtils.isEmpty(bankCardNumber)){
                                numEdit.setText(bankCardNumber);
                                numEdit.setSelection(bankCardNumber.length());
                            }
                        }
                        // The dialog is closed whether or not a number was read.
                        loadingDialog.dismiss();
                    }
                    @Override
                    public void onError(OCRError error) {
                        ToastUtils.show(BindingBankCardActivity.this,"识别失败,请手动输入");
                        loadingDialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放内存资源
        OCR.getInstance().release();
    }
}
