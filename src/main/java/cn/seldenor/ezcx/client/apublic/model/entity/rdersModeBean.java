package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 设置接单模式结果, 只看 status
 */
public class rdersModeBean extends BaseBean {
}
