/*
 * Extends the Baidu OCR SDK's ResponseResult with three result values: two double scores and an ID
 * card portrait image held as a string.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import com.baidu.ocr.sdk.model.ResponseResult;

/**
 * 返回结果较多，这里只取了一部分参数
 */
public class LivenessVsIdcardResult extends ResponseResult {

    /**
     * Both scores read 0.0 when unset.
     */
    private double score;
    private double faceliveness;

    // 身份证人像照片
    private String idcardImage;

    public double getFaceliveness() {
        return faceliveness;
    }

    public String getIdcardImage() {
        return idcardImage;
    }

    public double getScore() {
        return score;
    }

    public void setFaceliveness(double faceliveness) {
        this.faceliveness = faceliveness;
    }

    public void setIdcardImage(String idcardImage) {
        this.idcardImage = idcardImage;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
