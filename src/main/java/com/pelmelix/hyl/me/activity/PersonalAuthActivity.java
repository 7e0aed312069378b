/*
 * Runs the personal real-name verification screen. The user photographs both sides of an ID card
 * and takes a face liveness capture, and the screen submits the name, the number, the image
 * addresses and the OCR data to the server. Card photos go through the parent's OCR flow, which
 * calls back IDCardSuccess; that method fills the form, checks the card's expiry and starts an
 * upload. The upload result arrives in onSuccess, which stores the returned address in the field
 * that matches the type tag. The face capture returns through onActivityResult and is uploaded the
 * same way, while cached user info decides at start whether the screen is editable or read-only.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.bumptech.glide.Glide;
import com.pelmelix.hyl.api.me.RealNameApplyByFaceApi;
import com.pelmelix.hyl.base.OwnerApplication;
import com.pelmelix.hyl.base.mvp.BasePresenter;
import com.pelmelix.hyl.base.utils.Config;
import com.pelmelix.hyl.base.utils.SharedPreferencesUtil;
import com.pelmelix.hyl.lib.photo.big.photo.ShowBigPhotoActivity;
import com.pelmelix.hyl.lib.photo.select.PermissionsChecker;
import com.pelmelix.hyl.me.R;
import com.pelmelix.hyl.model.me.req.RealNameApplyByFaceReq;
import com.pelmelix.hyl.model.me.rsp.RealNameRsp;
import com.pelmelix.hyl.model.rsp.UserInfoRsp;
import com.pelmelix.hyl.net.INetRequestCallBack;
import com.pelmelix.hyl.utils.TimeDisplayHelper;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.baseview.TitleView;
import com.pelmelix.hyl.view.hylview.LoadingDialog;
import com.pelmelix.hyl.view.hylview.PelmelixEditText;

import java.util.ArrayList;

public class PersonalAuthActivity extends OCRActivity {

    /**
     * Tags passed to uploadImage and handed back to onSuccess, where they decide which address
     * field receives the upload: 1 for the card front, 2 for the back, 3 for the portrait.
     */
    private static final int take_photo_type_one = 1;
    private static final int take_photo_type_two = 2;
    private static final int take_photo_type_three = 3;

    @BindView(R.id.et_name)
    public PelmelixEditText nameEdit;
    @BindView(R.id.et_card_num)
    public PelmelixEditText cardNumEdit;
    @BindView(R.id.iv_idcard_font)
    public ImageView fontImage;
    @BindView(R.id.iv_idcard_back)
    public ImageView backImage;
    @BindView(R.id.iv_personal)
    public ImageView personalImage;
    @BindView(R.id.btn_next)
    public Button nextBtn;
    @BindView(R.id.iv_lable)
    public ImageView lableImage;
    @BindView(R.id.tv_fail)
    public TextView failText;
    @BindView(R.id.ll_fail)
    public LinearLayout failLayout;
    @BindView(R.id.ll_top_progress)
    public LinearLayout topProgressLayout;
    @BindView(R.id.titleview)
    public TitleView titleView;
    /**
     * 识别到身份证号码
     */
    private String ocrIDCard;

    /**
     * Uploaded image addresses. They start from cached user info, are replaced after each
     * successful upload, and canNext requires all three before anything is submitted.
     */
    private String idCardFontUrl;
    private String idCardBackUrl;
    private String personalUrl;
    /**
     * 有效期开始时间
     */
    private String validBeginDate;
    /**
     * 有效期结束时间
     */
    private String validEndDate;
    /**
     * Last front-side OCR result; its words_result object is sent with the request when set.
     */
    private IDCardResult idCardResult;
    private UserInfoRsp userInfoRsp;
    private String userType;
    /**
     * True when authStatus is "1"; image taps then open a viewer instead of starting a capture.
     */
    private boolean showDetals;
    private String gender;
    /**
     * Set while the face capture screen is open and cleared when its result comes back with data.
     */
    protected boolean personalPic;
    /**
     * Request code that identifies the face liveness result in onActivityResult.
     */
    private static final int request_code_face = 1234;


    @Override
    protected int getContentView() {
        return R.layout.activity_personal_auth;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The face SDK is configured before the views are set up, so the liveness screen opened
        // from clickPersonal runs with these thresholds.
        setFaceConfig();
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
        nameEdit.setHint("请输入您的真实姓名");
        cardNumEdit.setHint("请填写您的身份证号");
        // 18 covers the longer ID number form; canNext also accepts 15 characters.
        cardNumEdit.setMaxLength(18);
    }

    private void initData() {
        userInfoRsp = SharedPreferencesUtil.getUserInfo();
        String userName = userInfoRsp.getUserName();
        gender = userInfoRsp.getSex();
        String authRemark = userInfoRsp.getAuthRemark();
        String idCardNo = userInfoRsp.getIdCardNo();
        idCardFontUrl = userInfoRsp.getIdCardImg1();
        idCardBackUrl = userInfoRsp.getIdCardImg2();
        personalUrl = userInfoRsp.getHeadPhotoUrl();
        userType = userInfoRsp.getUserType();
        String authStatus = userInfoRsp.getAuthStatus();
        // Status "1" locks both text fields, hides the label and switches image taps to viewing
        // mode.
        if ("1".equals(authStatus)) {
            nameEdit.setFocusableInTouchMode(false);
            cardNumEdit.setFocusableInTouchMode(false);
            lableImage.setVisibility(View.GONE);
            showDetals = true;
        }
        nameEdit.setText(userName);
        cardNumEdit.setText(idCardNo);
        Glide.with(this).load(idCardFontUrl).placeholder(R.mipmap.id_card_font).into(fontImage);
        Glide.with(this).load(idCardBackUrl).placeholder(R.mipmap.id_card_back).into(backImage);
        Glide.with(this).load(personalUrl).placeholder(R.mipmap.add_pic).into(personalImage);
        // A failure remark is shown only together with status "3".
        if (!TextUtils.isEmpty(authRemark) && "3".equals(authStatus)) {
            failLayout.setVisibility(View.VISIBLE);
            failText.setText(authRemark);
        }
        // Users who are not "OwnerOfCargo" get a submit button and no progress bar, and the button
        // is hidden if they are already verified. A cargo owner keeps the layout's button and goes
        // on to company verification after this step.
        if (!"OwnerOfCargo".equals(userType)) {
            if ("1".equals(authStatus)) {
                nextBtn.setVisibility(View.GONE);
            }
            nextBtn.setText("提交");
            topProgressLayout.setVisibility(View.GONE);
        }
    }

    private void setFaceConfig() {
        // Initialization must come before getFaceConfig; the config object is then changed in
        // place and written back at the end.
        FaceSDKManager.getInstance().initialize(this, Config.licenseID, Config.licenseFileName);
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        config.setLivenessTypeList(OwnerApplication.livenessList);
        // 设置动作活体是否随机
        config.setLivenessRandom(OwnerApplication.isLivenessRandom);
        //   模糊度阈值
        config.setBlurnessValue(0.7f);
        //   光照阈值
        config.setBrightnessValue(60f);
        //   裁剪人脸大小500*500
        config.setCropFaceValue(500);
        //   人脸pitch,roll,yaw角度阈值
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        //   最小人脸尺寸
        config.setMinFaceSize(200);
        //   非人脸阈值
        config.setNotFaceValue(0.6f);
        //   人脸遮挡阈值
        config.setOcclusionValue(0.1f);
        //   设置需要检测
        config.setCheckFaceQuality(true);
        //   人脸识别线程数
        config.setFaceDecodeNumberOfThreads(2);
        //开启提示声音
        config.setSound(true);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    @OnClick(R.id.btn_next)
    public void clickNext() {
        String name = nameEdit.getText();
        String cardNum = cardNumEdit.getText();
        // canNext returns true when something is missing, so this block runs only for complete
        // input.
        if (!canNext(name, cardNum)) {
            RealNameApplyByFaceReq realNameApplyByFaceReq = new RealNameApplyByFaceReq();
            realNameApplyByFaceReq.setFaceImgUrl(personalUrl);
            realNameApplyByFaceReq.setIdCardNo(cardNum);
            realNameApplyByFaceReq.setUserName(name);
            realNameApplyByFaceReq.setOcrIdCard(ocrIDCard);
            realNameApplyByFaceReq.setCardType("idCard");
            // Both card images travel in one field, joined by ";" with the front first.
            realNameApplyByFaceReq.setCardImgUrl(idCardFontUrl + ";" + idCardBackUrl);
            realNameApplyByFaceReq.setValidFromDate(validBeginDate);
            realNameApplyByFaceReq.setValidEndDate(validEndDate);
            // Set only when front-side OCR succeeded in this session; a form filled from cached
            // info sends no OCR result.
            if (idCardResult != null) {
                realNameApplyByFaceReq.setOcrResult(JSON.parseObject(idCardResult.getJsonRes()).getJSONObject("words_result"));
            }
            // When personal verification is already recorded as "1", no request is sent and the
            // flow moves straight to company verification.
            if ("1".equals(userInfoRsp.getPerAuthStatus())) {
                startActivity(new Intent(this, CompanyAuthActivity.class));
                finish();
            } else {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();
                new RealNameApplyByFaceApi().request(realNameApplyByFaceReq, new INetRequestCallBack<RealNameRsp>() {
                    @Override
                    public void onSuccess(RealNameRsp data) {
                        // A code of "1" only shows the server message and keeps the screen open.
                        // Any other code, or null data, is taken as accepted.
                        if (data != null && "1".equals(data.getCode())) {
                            ToastUtils.show(PersonalAuthActivity.this, data.getMsg());
                        } else {
                            if ("OwnerOfCargo".equals(userType)) {
                                Intent intent = new Intent(PersonalAuthActivity.this, CompanyAuthActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                // Cached user info is updated with what was submitted and marked
                                // with status "2", so reopening the screen shows these values.
                                userInfoRsp.setUserName(realNameApplyByFaceReq.getUserName());
                                userInfoRsp.setIdCardNo(realNameApplyByFaceReq.getIdCardNo());
                                userInfoRsp.setIdCardImg1(idCardFontUrl);
                                userInfoRsp.setIdCardImg2(idCardBackUrl);
                                userInfoRsp.setHeadPhotoUrl(personalUrl);
                                userInfoRsp.setAuthStatus("2");
                                SharedPreferencesUtil.setUserInfo(userInfoRsp);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onEnd() {
                        // Runs after the request whatever the outcome, closing the dialog opened
                        // above.
                        loadingDialog.dismiss();
                    }
                });
            }
        }

    }


    @OnClick(R.id.iv_idcard_font)
    public void clicIDCardFont() {
        // jumperShowBigPhoto returns true only in editable mode, so a capture starts only then.
        // The string tells the parent OCR flow which side is being shot and comes back as
        // contentType.
        if (jumperShowBigPhoto(idCardFontUrl)) {
            openCamera("IDCardFront");
        }
    }

    @OnClick(R.id.iv_idcard_back)
    public void clickIDCardBack() {
        if (jumperShowBigPhoto(idCardBackUrl)) {
            openCamera("IDCardBack");
        }
    }

    @OnClick(R.id.iv_personal)
    public void clickPersonal() {
        // Both permission checks must pass before the face capture starts.
        if (PermissionsChecker.checkCameraPermission(this) && PermissionsChecker.checkCameraScanPermission(this)) {
            if (jumperShowBigPhoto(personalUrl)) {
                personalPic = true;
                Intent intent = new Intent(this, FaceLivenessActivity.class);
                startActivityForResult(intent, request_code_face);
            }
        }
    }

    /**
     * 填写信息不完整时提示并返回 true
     */
    private boolean canNext(String name, String cardNum) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "请填写真实姓名");
            return true;
        } else if (TextUtils.isEmpty(cardNum)) {
            ToastUtils.show(this, "请填写身份证号");
            return true;
        } else if (TextUtils.isEmpty(personalUrl)) {
            ToastUtils.show(this, "请拍摄个人清晰照");
            return true;
        } else if (TextUtils.isEmpty(idCardFontUrl)) {
            ToastUtils.show(this, "请拍身份证正面照片");
            return true;
        } else if (TextUtils.isEmpty(idCardBackUrl)) {
            ToastUtils.show(this, "请拍身份证反面照片");
            return true;
        } else if (cardNum.length() != 18 && cardNum.length() != 15) {
            ToastUtils.show(this, "身份证号码错误");
            return true;
        }
        return false;
    }

    /**
     * In read-only mode it shows the image full-screen when an address exists and returns false.
     * In editable mode it returns true so the caller starts a capture.
     */
    private boolean jumperShowBigPhoto(String url) {
        if (showDetals) {
            if (!TextUtils.isEmpty(url)) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(url);
                Intent intent = new Intent(PersonalAuthActivity.this, ShowBigPhotoActivity.class);
                intent.putExtra("imageLists", paths);
                startActivity(intent);
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void IDCardSuccess(IDCardResult result, String type) {
        // "front" and "back" match the values passed to recIDCard in onActivityResult.
        if ("front".equals(type)) {
            this.idCardResult = result;
            Word nameWord = result.getName();
            if (nameWord != null) {
                String name = nameWord.toString();
                nameEdit.setText(name);
            }
            Word idNumber = result.getIdNumber();
            // If OCR found no number, ocrIDCard keeps any earlier value, and the check below
            // passes on that value.
            if (idNumber != null) {
                ocrIDCard = idNumber.toString();
            }
            // With no number recognised, the photo is neither shown nor uploaded, so idCardFontUrl
            // stays as it was.
            if (TextUtils.isEmpty(ocrIDCard)) {
                ToastUtils.show(this, "图片认证失败,请重新拍摄", true);
            } else {
                Word genderWord = result.getGender();
                if (genderWord != null) {
                    String genderS = genderWord.toString();
                    // The gender text maps to "1" for 男 and "2" for 女; any other text leaves
                    // gender unchanged.
                    if ("男".equals(genderS)) {
                        gender = "1";
                    } else if ("女".equals(genderS)) {
                        gender = "2";
                    }
                }
                cardNumEdit.setText(ocrIDCard);
                Glide.with(this).load(imageUrl).placeholder(R.mipmap.id_card_font).into(fontImage);
                uploadImage(imageUrl, take_photo_type_one);
            }
        } else if ("back".equals(type)) {
            Word signDateWord = result.getSignDate();
            if (signDateWord != null) {
                validBeginDate = signDateWord.toString();
            }
            Word expiryDateWord = result.getExpiryDate();
            if (expiryDateWord != null) {
                validEndDate = expiryDateWord.toString();
            }
            // Dates are compared as whole numbers. This orders them correctly only if both strings
            // use the same year-month-day digit layout.
            String currentDate = TimeDisplayHelper.getTimeYearMonthDay(System.currentTimeMillis());
            try {
                long currentLong = 0;
                if (!TextUtils.isEmpty(currentDate)) {
                    currentLong = Long.parseLong(currentDate);
                }
                long endLong = 0;
                // An empty end date keeps endLong at 0, which is below any parsed current date, so
                // that card is reported as expired. "长期" skips both the parsing and the check.
                if (!TextUtils.isEmpty(validEndDate) && !"长期".equals(validEndDate)) {
                    endLong = Long.parseLong(validEndDate);
                }
                // An expired card returns before the upload, leaving idCardBackUrl unchanged,
                // although validBeginDate and validEndDate already hold this card's values.
                if (!"长期".equals(validEndDate) && endLong < currentLong) {
                    ToastUtils.show(this, "身份证已过期");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Glide.with(this).load(imageUrl).placeholder(R.mipmap.id_card_back).into(backImage);
            uploadImage(imageUrl, take_photo_type_two);
        }

    }

    @Override
    protected void onActivityResult(String type) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without an Intent is ignored, for example a cancelled capture.
        if (data != null) {
            if (request_code_face == requestCode) {
                personalPic = false;
                // The face screen returns the captured image's address in the "imageUrl" extra;
                // this local shadows the inherited imageUrl field used in the else branch.
                String imageUrl = data.getStringExtra("imageUrl");
                Glide.with(this).load(imageUrl).placeholder(R.mipmap.add_pic).into(personalImage);
                uploadImage(imageUrl, take_photo_type_three);
            } else {
                String type = data.getStringExtra("contentType");
                if (!TextUtils.isEmpty(type)) {
                    if ("IDCardFront".equals(type)) {
                        // Card photos use the parent's imageUrl field rather than an extra from
                        // the Intent.
                        recIDCard("front", imageUrl);
                    } else if ("IDCardBack".equals(type)) {
                        recIDCard("back", imageUrl);
                    }
                }
            }
        }
    }

    @Override
    protected void onSuccess(ArrayList<String> imageLists, int type) {
        // Only the first address in the list is kept; the tag from the upload decides which field
        // it fills.
        if (take_photo_type_one == type) {
            idCardFontUrl = imageLists.get(0);
        } else if (take_photo_type_two == type) {
            idCardBackUrl = imageLists.get(0);
        } else if (take_photo_type_three == type) {
            personalUrl = imageLists.get(0);
        }
    }

}
