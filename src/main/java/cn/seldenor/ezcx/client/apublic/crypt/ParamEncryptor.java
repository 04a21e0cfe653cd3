/*
 * Builds OkHttp request bodies from parameter maps and encrypts them when EncryptionSwitch is on.
 * On the encrypted path the map is turned into JSON and AES-encrypted through the shared AesCipher
 * with a fixed key. The IV and Base64 ciphertext are wrapped as JSON iv and value fields, that
 * JSON is Base64-encoded, and the result goes into a privDecrypts field. Otherwise the plain JSON
 * is sent.
 */
package cn.seldenor.ezcx.client.apublic.crypt;

import cn.seldenor.ezcx.client.apublic.utils.JsonUtil;
import cn.seldenor.ezcx.client.apublic.utils.Logger;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.Map;

public class ParamEncryptor {
    /**
     * 参数转JSON后加密，并与iv一起封装为Base64串
     * @param params
     * @return
     */
    public static String encrypt(Map<String, Object> params) {
        String ivParams = "";
        AesCipher aesCipher = AesCipher.getInstance();
        try {
            String json = JsonUtil.toJson2(params).toString();
            byte[] bKey = "AES_KEY_16_BYTES".getBytes();  //密钥
            String encrypt;
            byte[] iv;
            // Held over encrypt and the read of iv, so another thread cannot replace the IV
            // between the two.
            synchronized (aesCipher) {
                encrypt = aesCipher.encrypt(json.getBytes(), bKey);
                iv = aesCipher.iv;
            }
            Logger.logWithCaller("**加密原数据",encrypt);
            String newIv = new String(iv,  "UTF-8");
            // Base64 DEFAULT output contains line breaks that would split the hand-built JSON
            // string, so all whitespace is removed.
            newIv = newIv.replaceAll("\\s*", "");
            encrypt = encrypt.replaceAll("\\s*", "");
            ivParams = "{\"iv\":\""+newIv+"\",\"value\":\""+encrypt+"\"}";
            byte[] b = android.util.Base64.encode(ivParams.getBytes(), 0);
            Logger.logWithCaller("**拼接参数2", ivParams);
            ivParams = new String(b,"UTF-8");
            Logger.logWithCaller("**拼接参数3", ivParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ivParams;
    }

    /**
     * 修饰， 判断是否封装加密部分
     * @param params
     * @return
     */
    public static RequestBody buildParams(Map<String, Object> params) {
        String bodyJson ="";
        if (EncryptionSwitch.isEnabled()) {
            bodyJson = buildPrivDecryptBody(params); //执行加密 ,密文
        }else{
            bodyJson = JsonUtil.toJson2(params);
        }
        return RequestBody.create(jsonMediaType, bodyJson);
    }

    /**
     * body加密格式转换
     * @param params
     * @return
     */
    public static String buildPrivDecryptBody(Map<String, Object> params) {
        String value = encrypt(params);
        value = value.replaceAll("\\s*", "") ;
        return "{" + "\"privDecrypts\":" +"\""+ value  + "\"" +"}";
    }

    /**
     * Static initializers finish before any static method here runs, so this field is set before
     * buildParams uses it even though it is declared last.
     */
    private static MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

}
