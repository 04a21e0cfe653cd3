/*
 * Callback that receives two ints in order, msgIndex then btnIndex, through one method.
 */
package cn.seldenor.ezcx.client.apublic.common.listener;

public interface OnMessageActionListener {
    void onIntPair(int msgIndex, int btnIndex);
}
