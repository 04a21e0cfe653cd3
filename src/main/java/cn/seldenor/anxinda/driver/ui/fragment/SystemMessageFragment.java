/*
 * Shows a paged list of system messages that a presenter loads and hands back through
 * showMessages. A page number and a load-more flag shared by the refresh listeners and the request
 * callbacks decide whether a result replaces the list or is appended, and which refresh indicator
 * to stop. Results are filtered of type 4 and 5 entries before being put into one list that the
 * adapter shares. Tapping a row either asks the presenter about an unread message or opens a web
 * page or detail screen directly, and the presenter can call back into openMessage and
 * removeMessage with a list position.
 */
package cn.seldenor.anxinda.driver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.adapter.SystemAdapter;
import cn.seldenor.anxinda.driver.presenter.SystemMessagePresenter;
import cn.seldenor.anxinda.driver.ui.activity.AboutAty;
import cn.seldenor.anxinda.driver.ui.activity.MessageDetailedAty;
import cn.seldenor.anxinda.driver.ui.activity.MyMessageAty;
import cn.seldenor.ezcx.client.apublic.base.BaseFragment;
import cn.seldenor.ezcx.client.apublic.common.listener.OnMessageActionListener;
import cn.seldenor.ezcx.client.apublic.common.listener.OnMessageClickListener;
import cn.seldenor.ezcx.client.apublic.model.entity.MessagessBean;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知
 */


public class SystemMessageFragment extends BaseFragment<SystemMessageFragment,
        SystemMessagePresenter,
        MyMessageAty> {
    /**
     * Intent that openMessage starts for type 4 and type 5 messages, and the one it adds the
     * stroke id extra to.
     */
    Intent strokeIntent;
    @Bind(R.id.home_messge_list)
    RecyclerView homeMessgeList;
    @Bind(R.id.mrl_refresh)
    MaterialRefreshLayout mrlRefresh;
    /**
     * Page number of the most recent request; page 1 means the response replaces the list instead
     * of extending it.
     */
    private int page = 1;
    /**
     * Set only while a load-more request for a later page is outstanding, so onRequestFinished
     * knows whether to step the page back.
     */
    private boolean loadingMore;
    private SystemAdapter adapter;
    /**
     * The same list object is given to the adapter, so it is only ever cleared or appended in
     * place and then followed by a notify.
     */
    private List<MessagessBean.DataBean.MessagesBean> messages;

    /**
     * Stops whichever indicator started the request: pull-to-refresh for page 1, the load-more
     * footer for any later page.
     */
    private void finishRefresh() {
        if (page == 1) {
            mrlRefresh.finishRefresh();
        } else {
            mrlRefresh.finishRefreshLoadMore();
        }
    }


    @Override
    public void onRequestCancelled() {
        super.onRequestCancelled();
        finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_system;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =super.onCreateView(inflater, container,savedInstanceState);
        ButterKnife.bind(this, view);
        messages = new ArrayList<>();
        // Dropping the adapter makes the next showMessages build a new one and attach it to the
        // freshly bound RecyclerView.
        adapter = null;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment reloads from page 1.
        messages.clear();
        // Notifying right after the clear keeps the adapter from showing rows for items that are
        // gone while the reload is pending.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        presenter.loadMessages(page);
    }


    @Override
    protected void initViews() {
        super.initViews();
        mrlRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                presenter.loadMessages(page);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page only advances when something is already listed; with an empty list a
                // load-more asks for the current page again, for example page 1 with 10 rows
                // becomes page 2 with loadingMore set.
                if (messages.size() > 0) {
                    page++;
                    loadingMore = true;
                }
                presenter.loadMessages(page);
            }
        });
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        finishRefresh();
        // A failed load-more steps the page back so the next one asks for it again.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
    }

    public void showMessages(MessagessBean.DataBean msgs) {
        // Clearing the flag on a delivered result means that, if onRequestFinished runs
        // afterwards, it keeps the page number that was just loaded.
        loadingMore = false;
        if (page == 1) {
            messages.clear();
        }
        if (msgs != null) {
            // Type 4 and 5 entries are removed from the response's own list before copying;
            // stepping x back re-checks the element that shifted into slot x, so types [1,4,5,2]
            // become [1,2] with both neighbours removed.
            for (int x = 0; x < msgs.getMessages().size(); x++) {
                if (msgs.getMessages().get(x).getType() == 4 || msgs.getMessages().get(x).getType() == 5) {
                    msgs.getMessages().remove(msgs.getMessages().get(x));
                    x--;
                }

            }
            messages.addAll(msgs.getMessages());
        }
        // Only the first result creates the adapter, layout manager and listeners; every later
        // result just refreshes the existing adapter.
        if (adapter == null) {
            adapter = new SystemAdapter(getActivity(), messages);
            homeMessgeList.setLayoutManager(new LinearLayoutManager(getActivity()));
            homeMessgeList.setAdapter(adapter);

            adapter.setOnHomeMessage(new OnMessageClickListener() {
                @Override
                public void onIntResult(int position) {
                    // Unread rows go through the presenter with the row position plus id, content,
                    // time and type; read rows open straight away, using the web page when a URL
                    // is present and the detail screen otherwise.
                    int isread = messages.get(position).getIs_readed();
                    if (isread == 0) {
                        presenter.loadMessagePage(position,
                                messages.get(position).getId(), messages.get(position).getContent(),
                                messages.get(position).getCreated_at(),
                                messages.get(position).getType());

                    } else {
                        if (!StringHelper.isBlank(messages.get(position).getUrl())) {
                            //有url时打开网页
                            Intent intent = new Intent(getActivity(), AboutAty.class);
                            intent.putExtra("url", messages.get(position).getUrl());
                            intent.putExtra("type", 200);
                            startActivity(intent);
                        } else {

                            Intent intent = new Intent(getActivity(), MessageDetailedAty.class);
                            intent.putExtra("content", messages.get(position).getContent());
                            intent.putExtra("time", messages.get(position).getCreated_at());
                            intent.putExtra("imageurl", messages.get(position).getImgurl());
                            startActivity(intent);
                        }
                    }
                }
            });

            // Second listener type on the same setter: a row action passes the message id and row
            // position to the presenter to mark it read.
            adapter.setOnHomeMessage(new OnMessageActionListener() {
                @Override
                public void onIntPair(int id, int position) {
                    presenter.markMessageRead(id, position);
                }
            });

        } else {
            adapter.notifyDataSetChanged();
        }
        // Load-more stays enabled only when a response arrived and its more flag is non-zero; a
        // null response turns it off.
        mrlRefresh.setLoadMore(msgs != null && msgs.getMore() != 0);
    }

    @Override
    protected SystemMessagePresenter createPresenter() {
        return new SystemMessagePresenter();
    }


    /**
     * The id parameter is used as an index into the message list. A non-blank URL wins over the
     * type; type 4 adds the stroke id to strokeIntent, types 4 and 5 then start it and finish the
     * host activity, and any other type opens the detail screen with the passed content and time.
     */
    public void openMessage(int id, String content, long time, int type) {
        if (!StringHelper.isBlank(messages.get(id).getUrl())) {
            Intent intent = new Intent(getActivity(), AboutAty.class);
            intent.putExtra("url", messages.get(id).getUrl());
            intent.putExtra("type", 200);
            startActivity(intent);
        } else {
            if (type == 4) {
                MessagessBean.DataBean.MessagesBean.StrokeInfoBean strokeInfo = messages.get(id).getStroke_info();
                strokeIntent.putExtra("driver_store_id", strokeInfo.getSj_stroke_id());
                getActivity().startActivity(strokeIntent);
                getActivity().finish();
            } else if (type == 5) {
                MessagessBean.DataBean.MessagesBean.StrokeInfoBean strokeInfo = messages.get(id).getStroke_info();
                getActivity().startActivity(strokeIntent);
                getActivity().finish();
            } else {
                Intent intent = new Intent(getActivity(), MessageDetailedAty.class);
                intent.putExtra("content", content);
                intent.putExtra("time", time);
                intent.putExtra("imageurl", messages.get(id).getImgurl());
                startActivity(intent);
            }

        }
    }

    /**
     * Removes by list position and refreshes the whole adapter; it needs showMessages to have run
     * first, because the adapter is null until then.
     */
    public void removeMessage(int position) {
        messages.remove(position);
        adapter.notifyDataSetChanged();
    }

}
