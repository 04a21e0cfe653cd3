package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 长连接上报的司机位置
 */
public class WsLocationBean {
}
