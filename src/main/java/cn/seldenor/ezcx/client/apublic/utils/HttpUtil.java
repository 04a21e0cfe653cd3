/*
 * Sends a blocking form-encoded POST with HttpURLConnection and returns the response body as one
 * string. Any failure is printed and leaves whatever was read so far, often an empty string.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

    public static String post(String url, String param) {
        PrintWriter out = null;
        BufferedReader in = null;
        // Returned unchanged as an empty string if the connection or request fails before reading.
        String result = "";
        try {
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
            // 设置通用的请求属性
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestMethod("POST");

            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("charset", "utf-8"); //设定请求的字符编码
            conn.setUseCaches(false);
            // 允许输出和输入
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // Each of the connect and read phases can wait at most 5 s before throwing, which then
            // ends in the catch block.
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            // A null or blank param sends no body at all; the request still goes out as a POST.
            if (param != null && !param.trim().equals("")) {
                // 获取URLConnection对象对应的输出流
                out = new PrintWriter(conn.getOutputStream());
                // 发送请求参数
                out.print(param);
                // flush输出流的缓冲
                out.flush();
            }
            // 定义BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                // readLine drops line breaks, so a body "a\nb" comes back as "ab".
                result += line;
            }
        } catch (Exception e) {
            // An error partway through reading returns the lines already appended.
            e.printStackTrace();
        }
        //使用finally块来关闭输出流、输入流
        finally {
            // The reader and writer are closed whether the request succeeded or not.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

}
