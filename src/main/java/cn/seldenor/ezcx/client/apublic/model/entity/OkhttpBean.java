/*
 * Carries one text message, which is set only through the constructor.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 长连接收到的消息, 经 EventBus 转发
 */
public class OkhttpBean {
    private String text;

    public OkhttpBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
