/*
 * Declares no members of its own; it only reuses what BaseBean provides.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class InterCityBusRouteBean extends BaseBean{
}
