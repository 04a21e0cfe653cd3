/*
 * Drives SystemMessageFragment's message list: loading messages of one type, removing one message
 * from the list, and marking one as read before opening it. Each call shows a loading indicator,
 * then ends with onRequestCancelled after normal completion or onRequestFinished after an error,
 * so the view must treat both as the end of a request. Context comes from the fragment's activity,
 * and getActivity() returns null once a fragment is detached.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.fragment.SystemMessageFragment;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.MessagessBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class SystemMessagePresenter extends BasePresenter<SystemMessageFragment> {
    public void loadMessages(final int type) {
        data.showLoadingWithoutMessage();
        // type goes to getMessageList as it is, and the whole data payload of a 200 reply is
        // handed to showMessages.
        subscriptions.add(ApiClient.getInstance().getMessageList((int) SharedPrefsUtils.getValue(data.getActivity(), "uid", 0), (String) SharedPrefsUtils.getValue(data.getActivity(), "token", ""), type).compose(new ApiTransformer<MessagessBean>(data.getActivity().getApplicationContext())).subscribe(new rx.Observer<MessagessBean>() {
            @Override
            public void onCompleted() {
                SystemMessagePresenter.this.data.onRequestCancelled();
            }

            @Override
            public void onError(Throwable e) {
                SystemMessagePresenter.this.data.onRequestFinished();
                e.printStackTrace();
            }

            @Override
            public void onNext(MessagessBean messagessBean) {
                if (messagessBean.getStatus() == 200) {
                    SystemMessagePresenter.this.data.showMessages(messagessBean.getData());
                }
            }
        }));
    }

    /**
     * The uid parameter is the third argument to deleteMessage, separate from the account uid read
     * from preferences. pos is the list position removed from the view after a 200 reply.
     */
    public void markMessageRead(int uid, final int pos) {
        data.showLoadingWithoutMessage();
        // This transformer is built from the activity rather than from its application context.
        subscriptions.add(ApiClient.getInstance().deleteMessage((int) SharedPrefsUtils.getValue(data.getActivity(), "uid", 0), (String) SharedPrefsUtils.getValue(data.getActivity(), "token", ""), uid).compose(new ApiTransformer<BaseBean>(data.getActivity())).subscribe(new rx.Observer<BaseBean>() {
            @Override
            public void onCompleted() {
                SystemMessagePresenter.this.data.onRequestCancelled();
            }

            @Override
            public void onError(Throwable e) {
                SystemMessagePresenter.this.data.onRequestFinished();
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getStatus() == 200) {
                    SystemMessagePresenter.this.data.removeMessage(pos);
                }
            }
        }));
    }

    public void loadMessagePage(final int position, int msgid, final String title, final long time, final int msgType) {
        this.data.showLoadingWithoutMessage();
        // The account uid is read here as a boxed Integer with an Integer default, rather than
        // through an int cast.
        this.subscriptions.add(ApiClient.getInstance().markMessageRead((Integer) SharedPrefsUtils.getValue(this.data.getActivity(), "uid", Integer.valueOf(0)), (String) SharedPrefsUtils.getValue(this.data.getActivity(), "token", ""), msgid).compose(new ApiTransformer(this.data.getActivity().getApplicationContext())).subscribe(new rx.Observer<BaseBean>() {
            @Override
            public void onCompleted() {
                SystemMessagePresenter.this.data.onRequestCancelled();
            }

            @Override
            public void onError(Throwable e) {
                SystemMessagePresenter.this.data.onRequestFinished();
                e.printStackTrace();
            }

            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.getStatus() == 200) {
                    // position, title, time and msgType are never sent to the server. The observer
                    // holds them and passes them to openMessage only after the server accepts
                    // msgid with status 200, so a failed call never opens the message.
                    SystemMessagePresenter.this.data.openMessage(position, title, time, msgType);
                }
            }
        }));
    }
}
