/*
 * Gson target for a recognition response. words_result holds two entries mapped from the JSON keys
 * in SerializedName, and each is a WordsBean whose words string is the recognized text.
 */
package cn.seldenor.ezcx.thirdlibrary.ocr_ui.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 驾驶证识别结果（OCR 返回的 JSON）。
 */
public class DrivingLicenseEntity {

    private WordsResultBean words_result;

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {

        /**
         * A key absent from the response leaves its field, and so its getter's result, null; words
         * has to be reached through a null check.
         */
        @SerializedName("证号")
        private WordsBean licenseBean;

        @SerializedName("初次领证日期")
        private WordsBean firstGetLicenseBean;

        public WordsBean getLicenseBean() {
            return licenseBean;
        }

        public WordsBean getFirstGetLicenseBean() {
            return firstGetLicenseBean;
        }
    }

    public static class WordsBean {

        private String words;

        public String getWords() {
            return words;
        }
    }
}
