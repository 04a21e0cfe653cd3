/*
 * Builds request params from the image path with detect_direction on and calls the OCR singleton's
 * driving licence recognizer. The answer arrives later on the SDK callback, not when this method
 * returns.
 */
package cn.seldenor.ezcx.thirdlibrary.ocr.recognize;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.io.File;

/**
 * 驾驶证识别：把图片交给 OCR，识别结果以 JSON 字符串回调（失败时回调 null）。
 */
public class VehicleLicenseOcr {

    public static void recognize(String imagePath, final OcrCallback callback) {
        OcrRequestParams params = new OcrRequestParams();
        params.setImageFile(new File(imagePath));
        params.putParam("detect_direction", true);
        OCR.getInstance().recognizeDrivingLicense(params, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                // The raw JSON string is passed on unparsed; callers can tell success from failure
                // only by whether it is null.
                callback.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                // The OCRError is printed and dropped, so callers never see its code or message.
                error.printStackTrace();
                callback.onResult(null);
            }
        });
    }

    public interface OcrCallback {
        void onResult(String result);
    }
}
