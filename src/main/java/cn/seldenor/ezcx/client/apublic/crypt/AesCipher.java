/*
 * Wraps AES in CBC mode with PKCS7 padding from the BouncyCastle provider, handing out one shared
 * instance. Both encrypt and decrypt first install the key through setKey, which zero-pads it to
 * whole 16-byte blocks and re-creates the cipher. encrypt also draws a fresh IV into the public iv
 * field for callers to read right afterwards. cipher, key and iv are overwritten on each call, so
 * callers that share the instance across threads must hold its lock over the call and the read of
 * iv.
 */
package cn.seldenor.ezcx.client.apublic.crypt;

import android.text.TextUtils;

import cn.seldenor.ezcx.client.apublic.utils.Logger;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AES加/解密实现工具类
 */
public class AesCipher {
    private Cipher cipher;// 加密对象
    private Key key; //主密钥
    private static AesCipher aesManager;

    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * IV bytes come only from these 62 ASCII letters and digits, so the IV survives being turned
     * into a string and placed in JSON unchanged.
     */
    private static final char[] IV_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

    //加解密使用的IV偏移量
    public byte[] iv = newIv();

    /**
     * Returns 16 bytes, the AES block size that a CBC IV must match.
     */
    private static byte[] newIv() {
        byte[] out = new byte[16];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) IV_CHARS[RANDOM.nextInt(IV_CHARS.length)];
        }
        return out;
    }

    public static AesCipher getInstance() {
        if (aesManager == null) {
            synchronized (AesCipher.class) {
                if (aesManager == null) {
                    aesManager = new AesCipher();
                }
            }
        }
        return aesManager;
    }

    /**
     * 设置密钥
     *
     * @param key
     */
    public void setKey(byte[] key) {
        int len = key.length;
        byte[] data;
        if (len % 16 != 0) { // 不为16的倍数时
            // Rounds up to whole blocks. A 20-byte key gives 20/16 + 1 = 2 blocks, which makes a
            // 32-byte array holding the key followed by 12 zero bytes.
            len = len / 16 + (len % 16 != 0 ? 1 : 0); //判断是不是16的倍数，是则不加，否则加1
            data = new byte[len * 16];
            Arrays.fill(data, (byte) 0x00); //先用0补足为16的倍数
            System.arraycopy(key, 0, data, 0, key.length);
        } else {
            data = key;
        }
        Security.addProvider(new BouncyCastleProvider()); //BC加密库
        this.key = new SecretKeySpec(data, "AES");
        //固定算法为AES/CBC/PKCS7Padding
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding", "BC");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }
    }

    /**
     * AES加密
     *
     * @param dataSource 待加密数据
     * @param secretKey  密钥
     * @return
     */
    public String encrypt(byte[] dataSource, byte[] secretKey) {
        //设置密钥
        setKey(secretKey);
        iv = newIv();
        Logger.logWithCaller("iv",new String(iv));
        String value = "";
        try {
            //设置加密模式为加密，并设置膨胀向量
            cipher.init(Cipher.ENCRYPT_MODE, this.key, new IvParameterSpec(iv));
            // 执行操作
            byte[] encrypt0 = cipher.doFinal(dataSource);
            // Base64 flag 0 is DEFAULT, which inserts line breaks; ParamEncryptor strips that
            // whitespace before placing the text in JSON.
            byte[] encrypt = android.util.Base64.encode(encrypt0, 0);
            value = new String(encrypt, "UTF-8");
            Logger.logWithCaller("encrypt",value);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * AES解密
     *
     * @param encrypted 被解密的串
     * @param secretKey 密钥
     * @return 解密后的字符串
     */
    public  String decrypt(String encrypted,byte[] secretKey) {
        byte[] encryptByte = null;
        String encrypt = null;

        byte[] decryptedResult = null;
        try {
            byte[] b = android.util.Base64.decode(encrypted, 0);
            encrypt = new String(b,"UTF-8");

            // The outer Base64 decodes to the JSON envelope ParamEncryptor builds. Its value field
            // holds Base64 ciphertext, while its iv field is used as raw bytes, matching the ASCII
            // IV the encrypting side sends.
            encryptByte = android.util.Base64.decode(getJsonValue(encrypt,"value"), 0);
            // 设置密钥
            setKey(secretKey);

            String iv = getJsonValue(encrypt,"iv");
            cipher.init(Cipher.DECRYPT_MODE, this.key, new IvParameterSpec(iv.getBytes()));

            // 执行操作
            decryptedResult = cipher.doFinal(encryptByte);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from bad Base64 or JSON to a wrong key or IV, yields an empty string
            // instead of an exception.
            return "";
        }
        return new String(decryptedResult);
    }

    public String getJsonValue(String json, String key){
        if(TextUtils.isEmpty(json)){
            return null;
        }
        // This is a plain substring test. An absent key gives an empty string, while a key found
        // only inside other text falls through, fails getString and gives null.
        if(!json.contains(key)){
            return "";
        }
        String value = null;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            value = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
}
