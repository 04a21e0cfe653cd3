/*
 * Converts text to toneless lowercase pinyin one char at a time, using a single output format that
 * is fixed in the constructor.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音(用于城市/国家列表的字母排序)
 */
public class MiscHelper {
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public MiscHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * 汉字取拼音,其他字符原样保留
     */
    public String toPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                // A char with several readings contributes only its first reading. When the lookup
                // yields null or an empty array, or throws, the char itself is appended, so "A1"
                // comes back as "A1".
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            sb.append(pinyins != null && pinyins.length > 0 ? pinyins[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
