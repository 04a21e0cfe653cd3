// Stand-in for Baidu OCR: base of the service's answers.
package com.baidu.ocr.sdk.model;

public class ResponseResult {
}
