/*
 * Shows message entries through two delegates registered in the constructor, StrokeMessageAdapter
 * first and NormalMessageAdapter second. Callers attach listeners through two setOnHomeMessage
 * overloads.
 */
package cn.seldenor.anxinda.driver.adapter;

import android.content.Context;

import cn.seldenor.anxinda.driver.adapter.delegate.NormalMessageAdapter;
import cn.seldenor.anxinda.driver.adapter.delegate.StrokeMessageAdapter;
import cn.seldenor.ezcx.client.apublic.base.recycler.RecyclerMultiAdapter;
import cn.seldenor.ezcx.client.apublic.common.listener.OnMessageActionListener;
import cn.seldenor.ezcx.client.apublic.common.listener.OnMessageClickListener;
import cn.seldenor.ezcx.client.apublic.model.entity.MessagessBean;

import java.util.List;

public class SystemAdapter extends RecyclerMultiAdapter<MessagessBean.DataBean.MessagesBean> {

    NormalMessageAdapter messageAdapter = new NormalMessageAdapter();
    StrokeMessageAdapter headerAdapter = new StrokeMessageAdapter();

    public SystemAdapter(Context context, List<MessagessBean.DataBean.MessagesBean> list) {
        super(context, list);
        addDelegate(headerAdapter);
        addDelegate(messageAdapter);
    }

    /**
     * Both overloads configure only the normal message delegate, so the stroke delegate receives
     * neither listener. A bare null argument would not compile because it matches both overloads.
     */
    public void setOnHomeMessage(OnMessageClickListener listener) {
        messageAdapter.setOnItemClickListener2(listener);
    }

    public void setOnHomeMessage(OnMessageActionListener listener) {
        messageAdapter.setOnItemClickListener(listener);
    }
}
