// Stand-in for Baidu OCR: a general recognition answer, as the service's JSON text.
package com.baidu.ocr.sdk.model;

public class OcrResponseResult extends ResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
