// Stand-in for the Baidu OCR SDK 1.4.x (not served by any registry here): a failed OCR call.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public static final int NO_RESULT = 216100;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
