// Stand-in for the Baidu OCR SDK 1.4.x (not served by any registry here): answers on the main thread; a recognition returns what a test put
// in nextIdCard / nextBankCard / nextBusinessLicense (taken once), else reads nothing and reports an OCRError.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

public class OCR {
    /** Test hooks: the next card or licence "seen" by the camera; each is cleared when read. */
    public static IDCardResult nextIdCard;
    public static BankCardResult nextBankCard;
    public static OcrResponseResult nextBusinessLicense;

    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance() {
        return INSTANCE;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        answer(listener, new AccessToken("stand-in-token"));
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        IDCardResult result = nextIdCard;
        nextIdCard = null;
        answer(listener, result);
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        BankCardResult result = nextBankCard;
        nextBankCard = null;
        answer(listener, result);
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        OcrResponseResult result = nextBusinessLicense;
        nextBusinessLicense = null;
        answer(listener, result);
    }

    public String getLicense() {
        return "stand-in-license";
    }

    public void release() {
    }

    private static <T> void answer(final OnResultListener<T> listener, final T result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    listener.onResult(result);
                } else {
                    listener.onError(new OCRError(OCRError.NO_RESULT, "nothing recognized"));
                }
            }
        });
    }
}
