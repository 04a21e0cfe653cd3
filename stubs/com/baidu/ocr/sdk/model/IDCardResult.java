// Stand-in for Baidu OCR: the fields of a recognised ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult extends ResponseResult {
    private Word name;
    private Word birthday;
    private Word gender;

    public Word getName() {
        return name;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getGender() {
        return gender;
    }
}
