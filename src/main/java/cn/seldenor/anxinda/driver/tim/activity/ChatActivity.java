package cn.seldenor.anxinda.driver.tim.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.im.chat.ChatInitializer;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.thirdlibrary.im.chat.ConversationHelper;
import cn.seldenor.ezcx.thirdlibrary.im.event.MessageEvent;

/**
 * 与乘客单聊。extras：identify（对方账号）、nickName（标题）、type（会话类型）。
 */
public class ChatActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    private String identify;
    private EditText mEtInput;
    private ArrayAdapter<String> adapter;
    private final List<String> messages = new ArrayList<>();
    private final ConversationHelper conversationHelper = new ConversationHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // The peer id. Incoming messages are shown only when their conversation peer equals it.
        identify = getIntent().getStringExtra("identify");
        TIMConversationType type = (TIMConversationType) getIntent().getSerializableExtra("type");
        // A missing "type" extra falls back to a single (C2C) chat.
        conversationHelper.initConversation(type == null ? TIMConversationType.C2C : type, identify);
        ((TextView) findViewById(R.id.tv_chat_title)).setText(getIntent().getStringExtra("nickName"));
        ListView listView = (ListView) findViewById(R.id.lv_chat_messages);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        listView.setAdapter(adapter);
        mEtInput = (EditText) findViewById(R.id.et_chat_input);
        findViewById(R.id.tv_chat_send).setOnClickListener(this);
        findViewById(R.id.iv_chat_back).setOnClickListener(this);
        MessageEvent.getInstance().addObserver(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_chat_back) {
            finish();
        } else if (v.getId() == R.id.tv_chat_send) {
            final String text = mEtInput.getText().toString();
            // Empty input is ignored silently, with no toast and no request.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // The text is captured at click time. Edits made while the send is in flight are
            // cleared on success.
            conversationHelper.sendText(text, new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int code, String desc) {
                    ToastUtil.showShort(getApplicationContext(), desc);
                }

                @Override
                public void onSuccess(TIMMessage message) {
                    mEtInput.setText("");
                    // This records the sent text so the conversation list shows it as the last
                    // message for this peer.
                    ChatInitializer.record(identify, text);
                    addMessage(getString(R.string.chat_me) + ": " + text);
                }
            });
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // The cast assumes every MessageEvent argument is a TIMMessage.
        final TIMMessage message = (TIMMessage) arg;
        if (identify != null && identify.equals(message.getConversation().getPeer())) {
            // addMessage changes the adapter's list, so it runs on the UI thread whatever thread
            // delivered the event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addMessage(getIntent().getStringExtra("nickName") + ": " + ChatInitializer.textOf(message));
                }
            });
        }
    }

    private void addMessage(String line) {
        messages.add(line);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // MessageEvent is a shared singleton. Without this it would keep this activity and keep
        // calling update after destroy.
        MessageEvent.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
