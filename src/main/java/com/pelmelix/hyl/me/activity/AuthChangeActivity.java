/*
 * Collects four images for switching the main account to the child passed in as "childUserBean": a
 * head photo, a transport-agreement photo, and both sides of the ID card. getData first loads
 * existing info for that child into ownerInfoRsp and shows it in the four image views. Each
 * capture goes through selectPhoto or openCamera, then onActivityResult, then ID-card recognition
 * in IDCardSuccess for the card sides, then uploadImage. The upload's onSuccess stores the
 * returned URL in ownerInfoRsp according to a type code. submit requires all four URLs, adds the
 * child's phone and uid, and sends ownerInfoRsp itself as the application body.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.bumptech.glide.Glide;
import com.pelmelix.hyl.api.me.ApplyExchangeOwnerAccountApi;
import com.pelmelix.hyl.api.me.QueryExchangeOwnerAccountInfoApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.lib.photo.select.PermissionsChecker;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.bean.ChildUserBean;
import com.pelmelix.hyl.model.me.req.QueryOwnerInfoReq;
import com.pelmelix.hyl.model.me.rsp.QueryOwnerInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.TimeDisplayHelper;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.util.ArrayList;

/**
 * description:变更主账号下一步
 */

public class AuthChangeActivity extends OCRActivity implements View.OnClickListener{
    /**
     * Upload type codes read back in onSuccess: 1 is the ID card front, 2 the back, 3 the head
     * photo and 4 the agreement. Codes 1 and 2 are also passed to selectPhoto.
     */
    private static final int take_photo_type_one = 1;
    private static final int take_photo_type_two = 2;
    private static final int take_photo_type_three=3;
    private static final int take_photo_type_four=4;

    /**
     * Holds the data loaded by getData and also the values gathered from uploads and OCR, and is
     * sent as the request body in submit.
     */
    private QueryOwnerInfoRsp ownerInfoRsp;
    private ChildUserBean childUserBean;
    /**
     * These flags tell onActivityResult which image a picker result belongs to: at most one is
     * true, and both are false for ID card captures.
     */
    private boolean contractPic;
    private boolean personalPic;

    private TextView remarkText;
    private ImageView contractImage;
    private ImageView personalImage;
    //身份证图片
    private ImageView fontImage;
    private ImageView backImage;
    private Button submitBtn;

    private QueryExchangeOwnerAccountInfoApi mApi;
    private LoadingDialog loadingDialog;



    @Override
    protected int getContentView() {
        return R.layout.activity_auth_change;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Read before initView because getData, which initView calls, puts this child's phone and
        // uid into the query.
        childUserBean = (ChildUserBean) getIntent().getSerializableExtra("childUserBean");
        initView();
    }

    protected void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.titleview);
        titleView.setMiddleTextView("账号变更");
        titleView.setTitleClickListener(new TitleView.TitleClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        personalImage = (ImageView) findViewById(R.id.iv_personal);
        fontImage = (ImageView) findViewById(R.id.iv_idcard_font);
        backImage = (ImageView) findViewById(R.id.iv_idcard_back);
        remarkText = (TextView) findViewById(R.id.tv_remark);
        submitBtn = (Button) findViewById(R.id.btn_next);
        contractImage = (ImageView) findViewById(R.id.iv_contract);

        personalImage.setOnClickListener(this);
        fontImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        contractImage.setOnClickListener(this);


        // Called after every view is bound, since showInfo loads images into them.
        getData();
    }

    @Override
    public void onClick(View view) {
        // The checks below are separate ifs rather than else-if, and a view has a single id, so
        // only one branch runs per click. The picker opens only when both camera permission checks
        // pass.
        if(view.getId()==R.id.iv_personal){
            personalPic=true;
            contractPic=false;
            if(PermissionsChecker.checkCameraScanPermission(this)&&PermissionsChecker.checkCameraPermission(this)){
                selectPhoto(take_photo_type_one, take_photo_type_two, false);
            }

        }
        if(view.getId()==R.id.iv_idcard_font){
            personalPic=false;
            contractPic=false;
            // The "IDCardFront" and "IDCardBack" strings are the values onActivityResult matches
            // against the "contentType" extra.
            openCamera("IDCardFront");
        }
        if(view.getId()==R.id.iv_idcard_back){
            personalPic=false;
            contractPic=false;
            openCamera("IDCardBack");
        }

        if(view.getId()==R.id.btn_next){
            submit();
        }

        if(view.getId()==R.id.iv_contract){
            contractPic=true;
            personalPic=false;

            if(PermissionsChecker.checkCameraScanPermission(this)&&PermissionsChecker.checkCameraPermission(this)){
                selectPhoto(take_photo_type_one, take_photo_type_two, false);
            }

        }
    }

    /**
     * Left empty; results are handled in the Intent-based overload below.
     */
    @Override
    protected void onActivityResult(String path) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Card-side results go to recIDCard with the imageUrl field, which leads to IDCardSuccess.
        // Picker results are routed by the flags, and each flag is cleared before the upload so
        // that a later result is not sent to the wrong image.
        if (data != null) {
            String activity_type = data.getStringExtra(
                    "contentType");
            if (!TextUtils.isEmpty(activity_type )) {
                if ("IDCardFront".equals(activity_type )) {
                    recIDCard("front", imageUrl);
                } else if ("IDCardBack".equals(activity_type )) {
                    recIDCard("back", imageUrl);
                }
            }
            if(personalPic){
                String imagePath = data.getStringExtra("image_path");
                personalPic=false;
                Glide.with(this).load(imagePath).placeholder(R.mipmap.add_pic).into(personalImage);
                uploadImage(imagePath, take_photo_type_three);
            }else if(contractPic){
                String imagePath = data.getStringExtra("image_path");
                Glide.with(this).load(imagePath).into(contractImage);
                contractPic=false;
                uploadImage(imagePath, take_photo_type_four);
            }
        }

    }

    @Override
    protected void onSuccess(ArrayList<String> urlImages, int type) {
        if(ownerInfoRsp==null){
            ownerInfoRsp = new QueryOwnerInfoRsp();
        }
        if(take_photo_type_three==type){
            //头像
            ownerInfoRsp.setHeadPhotoUrl(urlImages.get(0));
        }else if(take_photo_type_four==type){
            //委托运输协议
            ownerInfoRsp.setAgreementImgUrl(urlImages.get(0));
        }else if(take_photo_type_one==type){
            //证件照1
            ownerInfoRsp.setIdCardImg1(urlImages.get(0));
        }else if(take_photo_type_two==type){
            //证件照2
            ownerInfoRsp.setIdCardImg2(urlImages.get(0));
        }
    }

    @Override
    protected void IDCardSuccess(IDCardResult result,String side) {
        String idNumber = null;
        // On the front side, the name is saved even when recognition finds no ID number. Without a
        // number, a toast asks for a retake and nothing is previewed or uploaded.
        if ("front".equals(side)) {
            if(ownerInfoRsp==null){
                ownerInfoRsp = new QueryOwnerInfoRsp();
            }
            Word name = result.getName();
            if (name != null) {
                String username = name.toString();
                ownerInfoRsp.setUserName(username);
            }

            Word idno = result.getIdNumber();
            if (idno != null) {
                idNumber = idno.toString();
            }
            if (TextUtils.isEmpty(idNumber)) {
                ToastUtils.show(this, "图片认证失败,请重新拍摄", true);
            } else {
                Word sex = result.getGender();
                String sexx = null;
                if (sex != null) {
                    sexx = sex.toString();
                }
                if(ownerInfoRsp==null){
                    ownerInfoRsp = new QueryOwnerInfoRsp();
                }
                ownerInfoRsp.setSex(sexx);
                ownerInfoRsp.setIdCardNo(idNumber);

                Glide.with(this).load(imageUrl).placeholder(R.mipmap.id_card_font).into(fontImage);
                //上传
                uploadImage(imageUrl, take_photo_type_one);

            }
        } else if ("back".equals(side)) {
            // The expiry text and today's date are compared as plain numbers, so both must use the
            // same digit layout for the order to hold. A missing expiry gives 0 and is treated as
            // expired. Non-digit text gives Long.MAX_VALUE and passes the check.
            Word expiryWord = result.getExpiryDate();
            String expiryDate = expiryWord != null ? expiryWord.toString() : null;
            String timeYearMonthDay = TimeDisplayHelper.getTimeYearMonthDay(System.currentTimeMillis());
            long expiryDateTime = TextUtils.isEmpty(expiryDate) ? 0
                    : (TextUtils.isDigitsOnly(expiryDate) ? Long.parseLong(expiryDate) : Long.MAX_VALUE);
            long timeYearMonthDayTime = !TextUtils.isEmpty(timeYearMonthDay) ? Long.parseLong(timeYearMonthDay) : 0;
            if (expiryDateTime < timeYearMonthDayTime) {
                ToastUtils.show(this,"身份证已过期");
            } else {
                Glide.with(this).load(imageUrl).placeholder(R.mipmap.id_card_back).into(backImage);
                uploadImage(imageUrl, take_photo_type_two);
            }
        }
    }

    private void getData(){
        // The query API object is created once and reused if getData runs again. With no
        // childUserBean, the query goes out without phone and uid.
        if(mApi==null){
            mApi = new QueryExchangeOwnerAccountInfoApi();
        }
        QueryOwnerInfoReq ownerInfoReq = new QueryOwnerInfoReq();
        if(childUserBean!=null){
            ownerInfoReq.setOwnerPhone(childUserBean.getPhone());
            ownerInfoReq.setOwnerUid(childUserBean.getUid());
        }
        mApi.request(ownerInfoReq, new INetRequestCallBack<QueryOwnerInfoRsp>() {
            @Override
            public void onSuccess(QueryOwnerInfoRsp result) {
                // The reply replaces ownerInfoRsp as a whole, so any URL an upload stored before
                // this reply arrives is overwritten.
                ownerInfoRsp = result;
                showInfo();
            }

            @Override
            public void onEnd() {

            }
        });
    }

    private void showInfo(){
       if(ownerInfoRsp!=null){
           remarkText.setVisibility(View.VISIBLE);
           remarkText.setText(ownerInfoRsp.getPerRemark());
           Glide.with(this).load(ownerInfoRsp.getHeadPhotoUrl()).placeholder(R.mipmap.add_pic).into(personalImage);
           Glide.with(this).load(ownerInfoRsp.getAgreementImgUrl()).placeholder(R.mipmap.add_pic).into(contractImage);
           Glide.with(this).load(ownerInfoRsp.getIdCardImg1()).placeholder(R.mipmap.id_card_font).into(fontImage);
           Glide.with(this).load(ownerInfoRsp.getIdCardImg2()).placeholder(R.mipmap.id_card_back).into(backImage);
       }

    }

    private void submit(){
        // The checks run in a fixed order (agreement, head photo, ID front, ID back), and only the
        // first missing image is reported.
        if(ownerInfoRsp==null||TextUtils.isEmpty(ownerInfoRsp.getAgreementImgUrl())){
            ToastUtils.show(this,"请拍摄委托运输协议照");
        }else if(TextUtils.isEmpty(ownerInfoRsp.getHeadPhotoUrl())){
            ToastUtils.show(this,"请拍摄清晰头像照");
        }else if(TextUtils.isEmpty(ownerInfoRsp.getIdCardImg1())){
            ToastUtils.show(this,"请拍摄身份证正面照");
        }else if(TextUtils.isEmpty(ownerInfoRsp.getIdCardImg2())){
            ToastUtils.show(this,"请拍摄身份证反面照");
        }else{
            //提交申请
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // The applicant fields come from the chosen child, not from the queried data.
            if(childUserBean!=null){
                ownerInfoRsp.setOwnerPhone(childUserBean.getPhone());
                ownerInfoRsp.setOwnerUid(childUserBean.getUid());
            }
            ApplyExchangeOwnerAccountApi applyExchangeOwnerAccountApi = new ApplyExchangeOwnerAccountApi();
            applyExchangeOwnerAccountApi.request(ownerInfoRsp, new INetRequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // The screen closes only on success; the loading dialog is closed in onEnd.
                    ToastUtils.show(AuthChangeActivity.this,"提交成功");
                    finish();
                }

                @Override
                public void onEnd() {
                    loadingDialog.dismiss();
                }
            });

        }
    }
}
