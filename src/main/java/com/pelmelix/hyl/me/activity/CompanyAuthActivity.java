/*
 * Shows a company verification form filled from the cached user info, lets the user take a
 * business licence photo and a shopfront photo, and submits the data to the server. A licence
 * photo is first sent to OCR through ocrBusiness, which answers in businessSuss or businessFail.
 * The recognised fields fill the form, and then the image is uploaded; a shopfront photo is
 * uploaded directly. The businessPic and facePic flags carry which picture was asked for from the
 * click handler to onActivityResult, and onSuccess stores the uploaded URL by its type. clickNext
 * checks the form and calls updateCompany, which writes the accepted values back to the cache.
 */
package com.pelmelix.hyl.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import com.pelmelix.hyl.me.R2;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.pelmelix.hyl.api.me.CompanyApplySyncApi;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.base.view.AuthImage;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.bean.OCRCode;
import com.pelmelix.hyl.model.me.bean.OCRCompanyAdress;
import com.pelmelix.hyl.model.me.bean.OCRCompanyBean;
import com.pelmelix.hyl.model.me.bean.OCRCompanyName;
import com.pelmelix.hyl.model.me.bean.OCRWordResult;
import com.pelmelix.hyl.model.me.req.CompanyApplySyncReq;
import com.pelmelix.hyl.model.me.rsp.RealNameRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

import java.util.ArrayList;

public class CompanyAuthActivity extends OCRActivity {
    @BindView(R2.id.et_name)
    public  PelmelixEditText companyNameEdit;
    @BindView(R2.id.et_bus_code)
    public PelmelixEditText busCodeEdit;
    @BindView(R2.id.et_details_address)
    public PelmelixEditText detailsAddressEdit;
    @BindView(R2.id.et_bus_name)
    public PelmelixEditText nameEdit;
    @BindView(R2.id.iv_business)
    public AuthImage businessImage;
    @BindView(R2.id.iv_face_front)
    public AuthImage faceImage;
    @BindView(R2.id.btn_next)
    public Button summitBtn;
    @BindView(R2.id.titleview)
    public TitleView titleView;
    /**
     * Upload types passed to uploadImage and handed back in onSuccess: 1 marks the licence image
     * and 2 the shopfront image. Both are also passed to selectPhoto.
     */
    private static final int take_photo_type_one=1;
    private static final int take_photo_type_two=2;
    /**
     * Image URLs sent with the request; they start from the cached user info and are replaced when
     * an upload of that type succeeds.
     */
    private String businessUrl;
    private String faceUrl;
    /**
     * Set by the click handler that asked for a photo and cleared by a successful upload of that
     * kind, or by an OCR failure for the licence, so onActivityResult knows which path the
     * returned image takes.
     */
    private boolean businessPic;
    private boolean facePic;
    private UserInfoRsp userInfoRsp;
    private boolean showDetals;
    private LoadingDialog loadingDialog;
    @Override
    protected int getContentView() {
        return R.layout.activity_company_auth;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initTitleView();
        initView();
        initData();
    }

    private void initTitleView() {
        titleView.setMiddleTextView("认证");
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

    private void initView() {
        companyNameEdit.setHint("请输入公司名");
        busCodeEdit.setHint("请输入统一社会信用代码");
        busCodeEdit.setMaxLength(18);
        detailsAddressEdit.setHint("请输入详细地址");
        nameEdit.setHint("法人姓名");

    }

    private void initData() {
        // The cached user info is used without a null check, and it is kept in userInfoRsp so the
        // click handlers can read each image's auth status later.
        userInfoRsp= SharedPreferencesUtil.getUserInfo();
        String address= userInfoRsp.getAddress();
        businessUrl= userInfoRsp.getBusinessLicImgUrl();
        faceUrl= userInfoRsp.getFaceFrontUrl();
        String companyName= userInfoRsp.getCompanyName();
        String businessLic= userInfoRsp.getBusinessLic();
        String authStatus= userInfoRsp.getCompanyAuthStatus();
        String legalPerson= userInfoRsp.getLegalPerson();
        String businessLicImgUrlAuthStatus= userInfoRsp.getBusinessLicImgUrlAuthStatus();
        String licenseUrlAuthStatus= userInfoRsp.getLicenseUrlAuthStatus();
        // Each image first gets its placeholder drawable and caption, then submitDisplay gets the
        // stored status and URL for that image.
        businessImage.unSubmitDisplay(R.drawable.auth_image_bus);
        businessImage.displayBottomText("营业执照");
        businessImage.submitDisplay(businessLicImgUrlAuthStatus,businessUrl);

        faceImage.unSubmitDisplay(R.mipmap.face);
        faceImage.displayBottomText("门脸照");
        faceImage.submitDisplay(licenseUrlAuthStatus,faceUrl);

        detailsAddressEdit.setText(address);
        busCodeEdit.setText(businessLic);
        nameEdit.setText(legalPerson);
        companyNameEdit.setText(companyName);
        if(!TextUtils.isEmpty(companyName)){
            companyNameEdit.setSelection(companyName.length());
        }
        // Company auth status "1" hides the submit button, so the page can only be viewed in that
        // case.
        if("1".equals(authStatus)){
            showDetals=true;
            showDetais();
        }
        // Touch editing is turned off for all four fields, so their text comes only from the cache
        // or from licence OCR.
        companyNameEdit.setFocusableInTouchMode(false);
        busCodeEdit.setFocusableInTouchMode(false);
        detailsAddressEdit.setFocusableInTouchMode(false);
        nameEdit.setFocusableInTouchMode(false);
    }

    private void showDetais() {
        summitBtn.setVisibility(View.GONE);
    }
    @OnClick
    public void clickNext(){
        // Checks run in order and stop at the first failure with a toast: company name, address,
        // credit code, code length, then licence image. The legal person and shopfront image are
        // not required. Example: a 17-character code passes the empty check but fails the length
        // check of 18.
        String name= companyNameEdit.getText();
        String busCode= busCodeEdit.getText();
        String address= detailsAddressEdit.getText();
        String legalPerson=nameEdit.getText();
        if(TextUtils.isEmpty(name)){
            ToastUtils.show(this,"请填写公司名称");
            return;
        }
        if(TextUtils.isEmpty(address)){
            ToastUtils.show(this,"请填写详细地址");
            return;
        }
        if(TextUtils.isEmpty(busCode)){
            ToastUtils.show(this,"请填写统一社会信用码");
            return;
        }
        if(busCode.length()!=18){
            ToastUtils.show(this,"统一社会信用码错误");
            return;
        }

        if(TextUtils.isEmpty(businessUrl)){
            ToastUtils.show(this,"请拍摄营业执照");
            return;
        }

        // The dialog is kept in a field so the request's onEnd can dismiss it.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        updateCompany(name,address,busCode,legalPerson);
    }

    /**
     * 营业执照照片
     */
    @OnClick
    public void clickBuiness(){
        //营业执照的认证状态为1或2时不能重新拍摄
        String businessLicImgUrlAuthStatus= userInfoRsp.getBusinessLicImgUrlAuthStatus();
        // Status "1" or "2" locks the licence photo; any other value, including null, lets the
        // user take or pick a new one.
        if(!"1".equals(businessLicImgUrlAuthStatus)&&!"2".equals(businessLicImgUrlAuthStatus)){
            businessPic=true;
            selectPhoto(take_photo_type_one,take_photo_type_two,false);
        }
    }
    /**
     * 门脸照
     */
    @OnClick
    public void clickFaceFront(){
        String licenseUrlAuthStatus= userInfoRsp.getLicenseUrlAuthStatus();
        // Same lock rule as the licence photo, applied to the shopfront status.
        if(!"1".equals(licenseUrlAuthStatus)&&!"2".equals(licenseUrlAuthStatus)){
            facePic=true;
            selectPhoto(take_photo_type_one,take_photo_type_two,false);
         }
    }
    private  void  updateCompany( String companyName,String address,String busCode,String legalPerson){
         // Both image URLs are read from fields, so they hold the latest successful uploads or
         // else the cached values.
         CompanyApplySyncReq companyApplySyncReq=new CompanyApplySyncReq();
         companyApplySyncReq.setAddress(address);
        companyApplySyncReq.setBusinessLic(busCode);
        companyApplySyncReq.setBusinessLicImgUrl(businessUrl);
        companyApplySyncReq.setCompanyName(companyName);
        companyApplySyncReq.setFaceFrontUrl(faceUrl);
        companyApplySyncReq.setLegalPerson(legalPerson);
         new CompanyApplySyncApi().request(companyApplySyncReq, new INetRequestCallBack<RealNameRsp>() {
             @Override
             public void onSuccess(RealNameRsp realNameRsp) {
                 // Only response code "1" counts as a rejection: its message is shown and the page
                 // stays open. A null response or any other code counts as success, and the
                 // submitted values are copied into the cached user info before the page closes.
                 boolean isshow=false;
                 if(realNameRsp!=null){
                     String code= realNameRsp.getCode();
                     String msg= realNameRsp.getMsg();
                     if("1".equals(code)){
                         isshow=true;
                         ToastUtils.show(CompanyAuthActivity.this,msg);
                     }
                 }
                 if(!isshow){
                     UserInfoRsp rsp = SharedPreferencesUtil.getUserInfo();
                     rsp.setBusinessLicImgUrl(businessUrl);
                     rsp.setCompanyName(companyName);
                     rsp.setFaceFrontUrl(faceUrl);
                     rsp.setAddress(address);
                     rsp.setBusinessLic(busCode);
                     rsp.setLegalPerson(legalPerson);
                     SharedPreferencesUtil.setUserInfo(rsp);
                     finish();
                 }

             }

            @Override
            public void onEnd() {
                // Closes the dialog shown in clickNext; the null check covers the case where no
                // dialog was created.
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
            }
        });

     }

    @Override
    protected void businessSuss(OcrResponseResult request,String imagePath) {

        if(request!=null){
            // The raw OCR JSON is mapped onto OCRCompanyBean. Each recognised field that is
            // present overwrites its form field unless its text is "无", which the code treats as
            // no value. The legal person is copied without that check.
            OCRCompanyBean ocrBussinessBean= JSONObject.parseObject(request.getJsonRes(),OCRCompanyBean.class);
            if(ocrBussinessBean!=null){
                OCRWordResult ocrWordResult= ocrBussinessBean.getWords_result();
                OCRCode ocrCode= ocrWordResult.get社会信用代码();
                OCRCompanyAdress ocrCompanyAdress= ocrWordResult.get地址();
                OCRCompanyName ocrCompanyName= ocrWordResult.get单位名称();
                OCRCompanyName ocrLegalPerson= ocrWordResult.get法人();
                if(ocrCode!=null){
                    String busCode= ocrCode.getWords();
                    if(!"无".equals(busCode)) {
                        busCodeEdit.setText(busCode);
                    }
                }
                if(ocrCompanyAdress!=null){
                    String address= ocrCompanyAdress.getWords();
                    if(!"无".equals(address)) {
                        detailsAddressEdit.setText(address);
                    }
                }
                if(ocrCompanyName!=null){
                    String companyName= ocrCompanyName.getWords();
                    if(!"无".equals(companyName)) {
                        companyNameEdit.setText(companyName);
                    }
                }
                if(ocrLegalPerson!=null){
                    String legalPerson= ocrLegalPerson.getWords();
                        nameEdit.setText(legalPerson);

                }
            }
        }
        // The licence image is uploaded as type one after OCR, even when the response was null or
        // did not parse.
        uploadImage(imagePath, take_photo_type_one);

    }
    @Override
    protected void businessFail() {
        // Clearing the flag means a later returned image is not sent to OCR unless the licence
        // image is tapped again; nothing is uploaded on this path.
        businessPic=false;
        ToastUtils.show(CompanyAuthActivity.this,"营业执照识别失败,请重新拍摄");
    }
    @Override
    protected void IDCardSuccess(IDCardResult request, String imagePath) {

    }

    @Override
    protected void onActivityResult(String imagePath) {
        // The two flags are checked separately, so if both are set the same image takes both the
        // licence path and the shopfront path.
        if(businessPic){
            ocrBusiness(imagePath);
        }
        if(facePic){
            uploadImage(imagePath, take_photo_type_two);
        }
    }

    @Override
    protected void onSuccess(ArrayList<String> results, int type) {
        if(take_photo_type_one==type){
            // The first result is taken as the uploaded URL. Status "0" is passed so the new image
            // is shown in place of the cached one.
            businessUrl= results.get(0);
            businessPic=false;
                businessImage.unSubmitDisplay(R.drawable.auth_image_bus);
                businessImage.displayBottomText("营业执照");
                businessImage.submitDisplay("0", businessUrl);
        }else if(take_photo_type_two==type){
            faceUrl= results.get(0);
            facePic=false;
                faceImage.unSubmitDisplay(R.mipmap.face);
                faceImage.displayBottomText("门脸照");
                faceImage.submitDisplay("0", faceUrl);

        }
    }
}
