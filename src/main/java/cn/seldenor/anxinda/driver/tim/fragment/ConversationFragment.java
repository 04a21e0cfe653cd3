package cn.seldenor.anxinda.driver.tim.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.im.chat.ChatInitializer;
import cn.seldenor.anxinda.driver.tim.activity.ChatActivity;
import cn.seldenor.ezcx.thirdlibrary.im.event.MessageEvent;

/**
 * 会话列表：每个聊天对象一行（对象 + 最后一条消息），点击进入聊天。
 */
public class ConversationFragment extends Fragment implements Observer {

    /**
     * peers and rows are parallel lists. A row's position is also the index of its peer, and
     * onItemClick relies on this.
     */
    private final List<String> peers = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation, container, false);
        ListView listView = (ListView) view.findViewById(R.id.lv_conversation);
        listView.setEmptyView(view.findViewById(R.id.tv_conversation_empty));
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("identify", peers.get(position));
                // The peer id is also used as the chat title.
                intent.putExtra("nickName", peers.get(position));
                intent.putExtra("type", TIMConversationType.C2C);
                startActivity(intent);
            }
        });
        // Registered here and removed in onDestroyView, so the observer lives exactly as long as
        // the view.
        MessageEvent.getInstance().addObserver(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        MessageEvent.getInstance().deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {
        // 排队执行，先让 ChatInitializer 记下这条消息
        if (getView() != null) {
            getView().post(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    private void refresh() {
        peers.clear();
        rows.clear();
        // 只列出仍存在的会话（行程结束时会话被删除）
        List<String> open = new ArrayList<>();
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            open.add(conversation.getPeer());
        }
        for (Map.Entry<String, String> entry : ChatInitializer.getConversations().entrySet()) {
            if (!open.contains(entry.getKey())) {
                continue;
            }
            // Inserting at index 0 reverses the map order, putting the most recent chat on top.
            // For example, records A, B, A give map order B, A and rows A, B.
            peers.add(0, entry.getKey());
            rows.add(0, entry.getKey() + "\n" + entry.getValue());
        }
        // This is called on every resume as well as on each message, so the list is rebuilt from
        // scratch each time.
        adapter.notifyDataSetChanged();
    }
}
