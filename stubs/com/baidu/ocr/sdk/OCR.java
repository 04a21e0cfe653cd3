// Stand-in for Baidu OCR: there is no recognition service here, so the token request and every recognition answer onError with SERVICE_UNAVAILABLE.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

public class OCR {
    private static final OCR INSTANCE = new OCR();

    private AccessToken accessToken;

    public static OCR getInstance() {
        return INSTANCE;
    }

    /**
     * Fails at once with SERVICE_UNAVAILABLE and never obtains a token, where the real SDK
     * requests one from its recognition service.
     */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(new OCRError(OCRError.SERVICE_UNAVAILABLE, "OCR service not available"));
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onError(new OCRError(OCRError.SERVICE_UNAVAILABLE, "OCR service not available"));
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        listener.onError(new OCRError(OCRError.SERVICE_UNAVAILABLE, "OCR service not available"));
    }
}
