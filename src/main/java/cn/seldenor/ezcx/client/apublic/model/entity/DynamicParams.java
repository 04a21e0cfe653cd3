/*
 * Collects string request parameters in a map and keeps the Base64 image apart.
 * HttpManager.execute copies the map, adds the image under its own key and sends the result as
 * JSON.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 百度人脸核验请求参数
 */
public class DynamicParams {
    /**
     * Setting the same key twice keeps only the last value, and putParam can overwrite the fixed
     * keys set by the other setters.
     */
    private final Map<String, String> params = new HashMap<>();
    private String base64Img;

    public void setImgType(String imgType) {
        params.put("image_type", imgType);
    }

    public void setBase64Img(String base64Img) {
        this.base64Img = base64Img;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }

    public void setQualityControl(String qualityControl) {
        params.put("quality_control", qualityControl);
    }

    public void setLivenessControl(String livenessControl) {
        params.put("liveness_control", livenessControl);
    }

    public String getBase64Img() {
        return base64Img;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
