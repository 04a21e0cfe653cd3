/*
 * Token response that Gson reads into snake_case fields, exposed through camelCase getters.
 */
package cn.seldenor.ezcx.client.apublic.request;

/**
 * 百度 AIP access_token
 */
public class AccessTokenResult {
    private String access_token;
    private long expires_in;

    public String getAccessToken() {
        return access_token;
    }

    public long getExpiresIn() {
        return expires_in;
    }
}
