/*
 * Shows a two-tab message screen with system messages at index 0 and conversations at index 1,
 * each a fragment placed in the container view. onCreate binds the views, lists the two tab
 * layouts and the two fragments in the same order, and then opens tab 0. switchTab depends on that
 * index match between tabLayouts and fragmentList. The tab bar is made visible and given click
 * listeners only when the "timconfig" preference is true; otherwise taps never reach onClick and
 * the screen stays on the system tab.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.tim.fragment.ConversationFragment;
import cn.seldenor.anxinda.driver.ui.fragment.SystemMessageFragment;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
public class MyMessageAty extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tv_systemmessage)
    TextView tvSystemmessage;
    @Bind(R.id.systemmessage_line)
    ImageView systemmessageLine;
    @Bind(R.id.main_systemmessage)
    LinearLayout mainSystemmessage;
    @Bind(R.id.tv_chatmassage)
    TextView tvChatmassage;
    @Bind(R.id.chatmessage_line)
    ImageView chatmessageLine;
    @Bind(R.id.main_chatmassage)
    LinearLayout mainChatmassage;
    @Bind(R.id.container)
    FrameLayout container;

    SystemMessageFragment systemMessageFragment;
    ConversationFragment conversationFragment;
    @Bind(R.id.ll_message_tab)
    LinearLayout llMessageTab;

    /**
     * Fragments by tab index, filled by initFragments; index i must belong to the same tab as
     * tabLayouts index i.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>(2);

    private List<LinearLayout> tabLayouts = new ArrayList<LinearLayout>(2);

    /**
     * firstSwitch lets the first switchTab(0) run even though currentTab already starts at 0;
     * after that, a request for the current tab returns early.
     */
    private int currentTab = 0;
    private boolean firstSwitch = true;

    /**
     * Moves the selected state from the old tab layout to the new one. It adds the target fragment
     * to the container on its first visit and shows it on later visits, hides the previous
     * fragment if it is visible, commits, and updates the indicator lines. Example: going from 0
     * to 1 for the first time adds conversationFragment, hides systemMessageFragment, sets
     * currentTab to 1 and shows only the chat line.
     */
    private void switchTab(int tabIndex) {
        if (tabIndex == currentTab && !firstSwitch) {
            return;
        }
        firstSwitch = false;
        LinearLayout currentTabView = tabLayouts.get(currentTab);
        if (currentTabView != null && currentTabView.isSelected()) {
            currentTabView.setSelected(false);
        }
        LinearLayout tabView = tabLayouts.get(tabIndex);
        if (tabView != null && !tabView.isSelected()) {
            tabView.setSelected(true);
        }
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();

        Fragment fragment = fragmentList.get(tabIndex);
        if (fragment != null) {
            if (!fragment.isAdded()) {
                ft.add(R.id.container, fragment);
            } else {
                ft.show(fragment);
            }
        } else {
            ft.show(fragment);
        }

        // Reads the fragment at the old currentTab, so currentTab must not change until after this
        // step.
        fragment = fragmentList.get(currentTab);
        if (fragment != null) {
            if (fragment.isAdded()) {
                if (fragment.isVisible()) {
                    fragment.onPause();
                    ft.hide(fragment);
                }
            }
        }
        // commitAllowingStateLoss lets the transaction go through even after the activity's state
        // has been saved, where a plain commit would throw.
        ft.commitAllowingStateLoss();
        currentTab = tabIndex;
        if (tabIndex == 0) {
            systemmessageLine.setVisibility(View.VISIBLE);
            chatmessageLine.setVisibility(View.GONE);
        } else {
            chatmessageLine.setVisibility(View.VISIBLE);
            systemmessageLine.setVisibility(View.GONE);
        }
    }

    private void initFragments() {
        systemMessageFragment = new SystemMessageFragment();
        conversationFragment = new ConversationFragment();
        fragmentList.add(systemMessageFragment);
        fragmentList.add(conversationFragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.main_systemmessage:
                switchTab(0);
                break;
            case R.id.main_chatmassage:
                switchTab(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Fragments restored from saved state are removed so that fresh ones are added only once.
            FragmentManager fm = getSupportFragmentManager();
            Fragment restored;
            // findFragmentById returns one fragment at a time, so this loops.
            // executePendingTransactions makes each removal take effect before the next lookup;
            // otherwise the same fragment would be found again and the loop would not end.
            while ((restored = fm.findFragmentById(R.id.container)) != null && restored.isAdded()) {
                fm.beginTransaction().remove(restored).commit();
                fm.executePendingTransactions();
            }
        }
        ButterKnife.bind(this);
        setTitleBar(R.string.mymessage, "", false, 0, null);
        // Index 0 is the system tab and index 1 the chat tab, matching the order in initFragments
        // and the indices used in onClick.
        tabLayouts.add(mainSystemmessage);
        tabLayouts.add(mainChatmassage);
        initFragments();
        switchTab(0);

        // The stored value is cast to boolean, with false passed as the fallback.
        if ((boolean) SharedPrefsUtils.getValue(getApplicationContext(), "timconfig", false)) {
            llMessageTab.setVisibility(View.VISIBLE);
            mainSystemmessage.setOnClickListener(this);
            mainChatmassage.setOnClickListener(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_mymesage;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
