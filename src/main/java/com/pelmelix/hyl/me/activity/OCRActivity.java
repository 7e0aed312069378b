/*
 * Wraps the OCR SDK for subclass screens. onCreate requests an access token, and openCamera starts
 * the SDK camera with a timestamped output path stored in imageUrl. recIDCard and ocrBusiness send
 * an image file for ID-card or business-license recognition, each showing its own lazily created
 * loading dialog and dismissing it in both callbacks. ID-card results go to the abstract
 * IDCardSuccess; business-license outcomes go to the empty hooks businessSuss and businessFail,
 * which subclasses override.
 */
package com.pelmelix.hyl.me.activity;

import android.content.Intent;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.pelmelix.hyl.base.constants.Constants;
import com.pelmelix.hyl.utils.ToastUtils;
import com.pelmelix.hyl.view.hylview.LoadingDialog;

import java.io.File;

/**
 *  OCR ： 图像识别处理中转类
 *
 */
public abstract class OCRActivity extends BaseSelectPhotoActivity {

    /**
     * Kept separately from scanLoading so each kind of recognition reuses its own dialog and
     * message.
     */
    private LoadingDialog recLoading;
    private LoadingDialog scanLoading;
    /**
     * Path of the latest camera capture, set by openCamera before the camera starts, so subclasses
     * can read it when the result returns.
     */
    protected String imageUrl;

    @Override
    protected void onCreate() {

        OCR.getInstance().initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // The token string is read and discarded, and onError ignores failures.
                accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
            }
        }, getApplicationContext());
    }

    /**
     * 身份证识别
     */
    protected void recIDCard(final String idCardSide, String path) {
        if (recLoading == null) {
            recLoading = new LoadingDialog(this, "身份证识别中...");
        }
        recLoading.show();

        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(path));
        param.setIdCardSide(idCardSide);
        // Asks the service to detect rotation so a card photographed sideways can still be read.
        param.setDetectDirection(true);
        param.setImageQuality(20);

        OCR.getInstance().recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                recLoading.dismiss();
                // A null result dismisses the dialog but reports nothing and shows no toast.
                if (result != null) {
                    IDCardSuccess(result, idCardSide);
                }
            }

            @Override
            public void onError(OCRError error) {
                recLoading.dismiss();
                ToastUtils.show(OCRActivity.this, "图片认证失败,请重新拍摄", true);
            }
        });
    }

    /**
     * 营业执照扫描
     */
    protected void ocrBusiness(final String url) {
        if (scanLoading == null) {
            scanLoading = new LoadingDialog(this, "正在识别,请稍等...");
        }
        scanLoading.show();
        OcrRequestParams params = new OcrRequestParams();
        params.setImageFile(new File(url));
        OCR.getInstance().recognizeBusinessLicense(params, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                scanLoading.dismiss();
                // The result is passed on unchecked, along with the file path, so the subclass
                // knows which image it belongs to.
                businessSuss(result, url);
            }

            @Override
            public void onError(OCRError error) {
                // The failure hook runs before the dialog is dismissed.
                businessFail();
                scanLoading.dismiss();
            }
        });
    }

    /**
     * 识别成功回调
     */
    protected void businessSuss(OcrResponseResult result, String url) {

    }

    /**
     * 识别失败
     */
    protected void businessFail() {

    }

    /**
     * 身份证拍照识别结果
     */
    protected abstract void IDCardSuccess(final IDCardResult idCardResult, final String idCardSide);

    /**
     * 打开相机
     */
    protected void openCamera(String contentType) {
        Intent intent = new Intent(this, CameraActivity.class);
        File imageFile = new File(Constants.IMAGE_CACHE_PATH);
        if (!imageFile.exists()) {
            imageFile.mkdirs();
        }
        // Plain concatenation with no separator, giving IMAGE_CACHE_PATH + "<millis>.jpg", so
        // IMAGE_CACHE_PATH must end with a path separator.
        imageUrl = Constants.IMAGE_CACHE_PATH + System.currentTimeMillis() + ".jpg";
        intent.putExtra("outputFilePath", imageUrl);
        // Passes the SDK license so the camera screen can run its on-device scanning.
        intent.putExtra("nativeToken", OCR.getInstance().getLicense());
        intent.putExtra("nativeEnable",
                true);
        intent.putExtra("contentType", contentType);
        startActivityForResult(intent, mRequestCode);
    }
}
