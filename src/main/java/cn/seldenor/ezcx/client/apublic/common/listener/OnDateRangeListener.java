/*
 * Declares an empty listener interface that has no methods to implement.
 */
package cn.seldenor.ezcx.client.apublic.common.listener;

public interface OnDateRangeListener {
}
