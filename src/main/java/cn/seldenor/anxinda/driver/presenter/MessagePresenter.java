/*
 * Drives the message list for MessageFragment: loading a page of messages, marking one read before
 * opening it, and deleting one. Each request reads uid and token from shared preferences through
 * data.getActivity() and adds its subscription to the inherited subscriptions collection. It acts
 * on the view only for a status-200 body. In all three methods, completion calls
 * onRequestCancelled and failure calls onRequestFinished.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.fragment.MessageFragment;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.model.entity.MessagessBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

/**
 * 消息列表页面的逻辑处理类
 */
public class MessagePresenter extends BasePresenter<MessageFragment> {

    /**
     * 获取消息列表数据
     */
    public void loadMessages(int currentPage) {
        // No loading indicator is shown for list pages; currentPage is passed through unchanged,
        // and the page contents from getData() go to showMessages.
        subscriptions.add(ApiClient.getInstance().getMessageList((int) SharedPrefsUtils.getValue(data.getActivity(), "uid", 0),
                (String) SharedPrefsUtils.getValue(data.getActivity(), "token", ""), currentPage)
                .compose(new ApiTransformer(data.getActivity().getApplicationContext()))
                .subscribe(new rx.Observer<MessagessBean>() {

                    @Override
                    public void onCompleted() {
                        data.onRequestCancelled();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.onRequestFinished();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(MessagessBean messagessBean) {
                        // A non-200 page leaves the displayed list untouched, and onCompleted then
                        // fires as usual.
                        if (messagessBean.getStatus() == 200) {
                            data.showMessages(messagessBean.getData());
                        }
                    }
                }));
    }

    /**
     * 标记消息已读
     */
    public void submitEvaluation(final int identification_action, int id, final String propose_url,
                                 final long if_basic, final int position) {
        // identification_action, propose_url, if_basic and position are final because the
        // anonymous observer reads them later; id is used only when building the request, so it
        // need not be.
        data.showLoadingWithoutMessage();
        // Sends markMessageRead for id and opens the message only after a 200 reply; if the call
        // fails, openMessage is never reached.
        subscriptions.add(ApiClient.getInstance().markMessageRead((int) SharedPrefsUtils.getValue(data.getActivity(), "uid", 0),
                (String) SharedPrefsUtils.getValue(data.getActivity(), "token", ""), id)
                .compose(new ApiTransformer(data.getActivity().getApplicationContext())).subscribe(new rx.Observer<BaseBean>() {

                    @Override
                    public void onCompleted() {
                        data.onRequestCancelled();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.onRequestFinished();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getStatus() == 200)

                        {
                            data.openMessage(identification_action, propose_url, if_basic, position);

                        }

                    }
                }));
    }

    /**
     * 删除消息
     */
    public void deleteMessage(int id, final int position) {
        data.showLoadingWithoutMessage();
        // The transformer here is built from the host activity rather than its application
        // context, unlike the two methods above.
        subscriptions.add(ApiClient.getInstance().deleteMessage((int) SharedPrefsUtils.getValue(data.getActivity(), "uid", 0),
                (String) SharedPrefsUtils.getValue(data.getActivity(), "token", ""), id)
                .compose(new ApiTransformer(data.getActivity())).subscribe(new rx.Observer<BaseBean>() {

                    @Override
                    public void onCompleted() {
                        data.onRequestCancelled();
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.onRequestFinished();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.getStatus() == 200) {
                            // The row at position is removed only after the server confirms with
                            // 200, so a failed delete keeps the list unchanged; position must
                            // still index the same row when the reply arrives.
                            data.removeMessage(position);
                        }
                    }
                }));
    }

}
