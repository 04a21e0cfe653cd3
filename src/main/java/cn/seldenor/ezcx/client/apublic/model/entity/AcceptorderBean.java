package cn.seldenor.ezcx.client.apublic.model.entity;

/**
 * 派车结果, 只看 status
 */
public class AcceptorderBean extends BaseBean {
}
