/*
 * Shows the driver's messages in a RecyclerView and turns taps into presenter requests or screen
 * launches. onCreate makes presenter2 and hands it this fragment. onCreateView binds the views and
 * creates the messages list. Each onResume clears the list and asks presenter2 for page 1. Results
 * come back through showMessages into loadMessages, which filters the data, fills the shared list
 * and builds or refreshes the adapter. openMessage and removeMessage take an index into that same
 * list, so positions stay valid only while the list is unchanged between the tap and the callback.
 */
package cn.seldenor.anxinda.driver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.adapter.SystemAdapter;
import cn.seldenor.anxinda.driver.presenter.MessagePresenter;
import cn.seldenor.anxinda.driver.ui.activity.AboutAty;
import cn.seldenor.anxinda.driver.ui.activity.MessageDetailedAty;
import cn.seldenor.ezcx.client.apublic.base.BaseFragment;
import cn.seldenor.ezcx.client.apublic.common.listener.OnMessageActionListener;
import cn.seldenor.ezcx.client.apublic.common.listener.OnMessageClickListener;
import cn.seldenor.ezcx.client.apublic.model.entity.MessagessBean;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 车主消息的fragment
 */
public class MessageFragment extends BaseFragment {

    @Bind(R.id.home_messge_list)
    RecyclerView homeMessgeList;
    /**
     * Built on the first loadMessages after a view exists. onDestroyView resets it to null so the
     * next view gets a fresh adapter and listeners.
     */
    private SystemAdapter adapter;
    /**
     * The list the adapter was built with. It is cleared and refilled in place, never reassigned
     * after onCreateView, so notifyDataSetChanged sees the new contents.
     */
    private List<MessagessBean.DataBean.MessagesBean> messages;
    /**
     * Created in onCreate, which runs before onCreateView, onResume and onDestroyView use it.
     */
    protected MessagePresenter presenter2;

    /**
     * The passed list itself is edited: its type 4 and type 5 entries are removed before the rest
     * are copied into messages.
     */
    public void loadMessages(List<MessagessBean.DataBean.MessagesBean> messageList) {
        messages.clear();

        // The i-- keeps the index on the element that slid into the removed slot. For types
        // [1,4,5,2], i=1 removes 4 giving [1,5,2]. i returns to 1, removes 5 giving [1,2], then
        // i=1 keeps 2.
        for (int i = 0; i < messageList.size(); i++) {//过滤掉类型4和5的消息
            if (messageList.get(i).getType() == 4 ||messageList.get(i).getType() == 5 ) {
                messageList.remove(messageList.get(i));
                    i--;
            }
        }
        messages.addAll(messageList);

        // The first call per view sets up the layout manager, adapter and both listeners. Later
        // calls only refresh.
        if (adapter == null) {
            adapter = new SystemAdapter(getActivity(), messages);
            homeMessgeList.setLayoutManager(new LinearLayoutManager(getActivity()));
            homeMessgeList.setAdapter(adapter);
            adapter.setOnHomeMessage(new OnMessageClickListener() {
                @Override
                public void onIntResult(int position) {
                    // An is_readed value of 0 means unread. Unread taps go to
                    // presenter2.submitEvaluation with the position and message fields instead of
                    // opening anything here.
                    if (messages.get(position).getIs_readed() == 0) {
                        //没有看过的消息,点击进行请求
                        presenter2.submitEvaluation(position, messages.get(position).getId(), messages.get(position).getContent(), messages.get(position).getCreated_at(), messages.get(position).getType());
                    } else {
                        // A non-blank url takes precedence and opens AboutAty with that url and
                        // type 200. Otherwise content and time go to MessageDetailedAty.
                        if (!StringHelper.isBlank(messages.get(position).getUrl())) {
                            Intent intentUrl = new Intent(getActivity(), AboutAty.class);
                            intentUrl.putExtra("url", messages.get(position).getUrl());
                            intentUrl.putExtra("type", 200);
                            startActivity(intentUrl);
                        } else {
                            Intent intent = new Intent(getActivity(), MessageDetailedAty.class);
                            intent.putExtra("content", messages.get(position).getContent());
                            intent.putExtra("time", messages.get(position).getCreated_at());
                            startActivity(intent);
                        }
                    }
                }
            });
            // A second listener, for the delete action. It passes the row position and message id
            // to presenter2.deleteMessage.
            adapter.setOnHomeMessage(new OnMessageActionListener() {
                @Override
                public void onIntPair(int position, int id) {
                    //删除该条数据
                   presenter2.deleteMessage(position,id);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Turns off keep-screen-on for the hosting window once the activity exists.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter2=createPresenter();
        if (null != presenter2) {
            presenter2.setData(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound first, then the list is created. This happens before onResume, which
        // clears the list, and before any load writes to it.
        ButterKnife.bind(this, v);
        messages = new ArrayList<>();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Dropping the adapter here makes the next loadMessages rebuild it against the new
        // RecyclerView instead of notifying one tied to the old view.
        messages.clear();
        adapter = null;
        presenter2.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        messages.clear();
        // Reloads page 1 on every resume, so the list reflects the server after returning from a
        // detail screen.
        presenter2.loadMessages(1);
    }

    public void showMessages(MessagessBean.DataBean data) {
        // Results arriving while the fragment is not visible are dropped, so loadMessages never
        // touches a missing view.
        if (isVisible()) {
            loadMessages(data.getMessages());
        }
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    Intent intent;

    /**
     * position indexes messages. The url check comes first. Types 4 and 5 start the intent field
     * and finish the host activity, and type 4 also adds the stroke's sj_stroke_id. All other
     * types open MessageDetailedAty with the passed content and time.
     */
    public void openMessage(int position,String content, long time, int type) {
        if (!StringHelper.isBlank(messages.get(position).getUrl())) {
            Intent intentUrl = new Intent(getActivity(), AboutAty.class);
            intentUrl.putExtra("url", messages.get(position).getUrl());
            intentUrl.putExtra("type", 200);
            startActivity(intentUrl);
        } else if (type == 4) {
            MessagessBean.DataBean.MessagesBean.StrokeInfoBean stroke_info = messages.get(position).getStroke_info();
            intent.putExtra("driver_store_id", stroke_info.getSj_stroke_id());
            getActivity().startActivity(intent);
            getActivity().finish();
        } else if (type == 5) {
            messages.get(position).getStroke_info();
            getActivity().startActivity(intent);
            getActivity().finish();
        } else {
            Intent intentAlone = new Intent(getActivity(), MessageDetailedAty.class);
            intentAlone.putExtra("content", content);
            intentAlone.putExtra("time", time);
            startActivity(intentAlone);
        }

    }

    /**
     * Removes by index, so position must still match the list as it was when the delete was
     * requested. The whole data set is then refreshed.
     */
    public void removeMessage(int position) {
        messages.remove(position);
        adapter.notifyDataSetChanged();
    }
}
