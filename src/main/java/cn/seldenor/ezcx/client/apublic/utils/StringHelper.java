/*
 * Static helpers for number formatting, blank and email checks, reading a stream into text, and
 * checking whether a password mixes character classes.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

public class StringHelper {
    public static String formatInteger(double value) {
        // DecimalFormat rounds half-even by default: 2.5 gives "2" and 3.5 gives "4".
        DecimalFormat format = new DecimalFormat("0");
        return format.format(value);
    }

    public static String formatTwoDecimals(double value) {
        // Always two decimals: 1.5 gives "1.50" and 0.125 gives "0.12" under half-even rounding.
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(value);
    }

    public static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$");
        if (email == null || email.trim().length() == 0) {
            return false;
        }
        return pattern.matcher(email).matches();
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static String readStreamToString(InputStream iStream) {
        // InputStreamReader without a charset decodes with the platform default.
        BufferedReader bReader = new BufferedReader(new InputStreamReader(iStream));
        StringBuilder builder = new StringBuilder();
        String line = null;
        try {
            // readLine drops line endings, and each line gets "\n" back, so non-empty output
            // always ends with a newline.
            while ((line = bReader.readLine()) != null) {
                builder.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                iStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }
    //判断密码是字母数字还是组合
    public static boolean isMixedCharacters(String colum){
        //全部小写
        Pattern pattern=Pattern.compile("[a-z]*");
        //全部大写
        Pattern pattern1=Pattern.compile("[A-Z]*");
        //全为数字
        Pattern pattern2=Pattern.compile("[0-9]*");
        //全为标点符号
        Pattern pattern3=Pattern.compile("\\p{Punct}+");
        // True only when the text is not entirely lowercase, uppercase, digits or punctuation.
        // "abc1" and "a!" give true. "" matches [a-z]* and gives false.
        return !pattern.matcher(colum).matches()&&!pattern1.matcher(colum).matches()&&!pattern2.matcher(colum).matches()
                &&!pattern3.matcher(colum).matches();
    }

}
