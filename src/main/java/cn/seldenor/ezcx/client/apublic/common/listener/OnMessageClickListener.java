/*
 * Callback that receives a single int, msgIndex, through its only method.
 */
package cn.seldenor.ezcx.client.apublic.common.listener;

public interface OnMessageClickListener {
    void onIntResult(int msgIndex);
}
