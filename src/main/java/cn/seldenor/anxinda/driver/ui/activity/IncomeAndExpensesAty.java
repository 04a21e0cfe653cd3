/*
 * Shows transaction records on two swipeable pages, income and expense, each holding a
 * pull-to-refresh list, and lets a calendar button in the header filter the records by month.
 * Every load goes through presenter.loadTransactionRecords(pageNo, recordType, queryMonth), and
 * showRecords takes a reply plus its type to fill the matching list. Both tabs share one pageNo,
 * recordType and queryMonth. Switching tab, pulling to refresh or confirming a month resets pageNo
 * to 1, load-more raises it, and showNetworkError lowers it again.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.adapter.TransactionRecordAdapter;
import cn.seldenor.anxinda.driver.presenter.IncomeAndExpensesPresenter;
import cn.seldenor.ezcx.client.apublic.adapter.ViewPagerAdapter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.common.decoration.DividerItemDecoration;
import cn.seldenor.ezcx.client.apublic.common.listener.OnRecyclerItemClickListener;
import cn.seldenor.ezcx.client.apublic.model.entity.TransactionRecordBean;
import cn.seldenor.ezcx.client.apublic.widget.BasePopupWindow;
import cn.seldenor.ezcx.client.apublic.widget.HeadLayout;
import cn.seldenor.ezcx.thirdlibrary.picker.adapter.ArrayWheelAdapter;
import cn.seldenor.ezcx.thirdlibrary.pickview.lib.WheelView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * BaseActivity is parameterized with this view and its presenter type, and createPresenter
 * supplies the presenter object that initViews and the listeners call.
 */
public class IncomeAndExpensesAty extends BaseActivity<IncomeAndExpensesAty, IncomeAndExpensesPresenter> {

    @Bind(R.id.tabstrip)
    TabLayout tabstrip;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.hl_head)
    HeadLayout hlHead;

    View incomeView;//收入视图
    RecyclerView incomeList;//收入列表
    MaterialRefreshLayout incomeRefresh;//收入刷新组件
    View expenseView;//支出视图
    RecyclerView expenseList;//支出列表
    MaterialRefreshLayout expenseRefresh;//支出刷新组件

    /**
     * 视图数据源
     */
    List<View> pageViews = new ArrayList<>();
    /**
     * 标题数据源
     */
    ArrayList<String> pageTitles = new ArrayList<>();

    /**
     * Page of the latest request, shared by both tabs. At 1 showRecords replaces the list, and
     * above 1 it appends to it.
     */
    private int pageNo = 1;

    /**
     * 月份选择pop
     */
    private BasePopupWindow monthPopup;

    /**
     * 收入Adapter
     */
    private TransactionRecordAdapter incomeAdapter;
    /**
     * 支出Adapter
     */
    private TransactionRecordAdapter expenseAdapter;

    /**
     * showRecords changes these lists in place and then notifies the adapters, and the row click
     * handlers index into them by layout position.
     */
    private List<TransactionRecordBean.DataBean.AccountsBean> incomeRecords = new ArrayList<>();//收入数据
    private List<TransactionRecordBean.DataBean.AccountsBean> expenseRecords = new ArrayList<>();//支出数据

    //在此记录标题内容，收入为1，支出为2
    int recordType = 1;


    /**
     * 获取当前月
     */
    String monthLabel;
    /**
     * 获取当前时间
     */
    int year, month;

    /**
     * 获取选中月份
     */
    String selectedMonth;
    /**
     * 查询时间
     */
    String queryMonth = "";

    /**
     * Builds both pages, wires the tabs, pager, refresh and header listeners, and then requests
     * page 1 of income with queryMonth at its initial value.
     */
    @Override
    protected void initViews() {
        super.initViews();
        // The header's right image opens the month picker, which is built on first use.
        hlHead.setRightImgRes(this, R.mipmap.icon_calendar);
        hlHead.setOnRightImgClickListener(() -> {
            showMonthPicker();
        });


        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; for March, get returns 2 and
        // month becomes 3. year and month bound the picker's month list.
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);    //获取当前年份
        month = c.get(Calendar.MONTH) + 1;//获取当前月份

        // Both pages inflate the same layout with no parent, so each page's list and refresh
        // layout are found by the same ids inside its own root.
        incomeView = LayoutInflater.from(this).inflate(R.layout.viewpager_item, null);
        expenseView = LayoutInflater.from(this).inflate(R.layout.viewpager_item, null);
        pageViews.add(incomeView);
        pageViews.add(expenseView);
        pageTitles.add(getString(R.string.income));
        pageTitles.add(getString(R.string.expand));

        //配置TabLayout
        tabstrip.setTabMode(TabLayout.MODE_FIXED);
        tabstrip.addTab(tabstrip.newTab().setText(pageTitles.get(0)));
        tabstrip.addTab(tabstrip.newTab().setText(pageTitles.get(1)));
        // Keeps both pages attached, so each list keeps its rows across tab switches.
        viewpager.setOffscreenPageLimit(2);

        incomeList = (RecyclerView) incomeView.findViewById(R.id.list);
        incomeRefresh = (MaterialRefreshLayout) incomeView.findViewById(R.id.comment_refresh);

        expenseList = (RecyclerView) expenseView.findViewById(R.id.list);
        expenseRefresh = (MaterialRefreshLayout) expenseView.findViewById(R.id.comment_refresh);


        // Views and titles are passed in the same order, income at index 0 and expense at index 1,
        // and onPageSelected's switch relies on that order.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(pageViews, pageTitles);
        viewpager.setAdapter(viewPagerAdapter);
        tabstrip.setupWithViewPager(viewpager);
        tabstrip.setTabsFromPagerAdapter(viewPagerAdapter);

        presenter.loadTransactionRecords(pageNo, recordType, queryMonth);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page to recordType (position 0 gives 1, position 1 gives 2), restarts
                // at page 1 and reloads. Any other position is ignored.
                switch (position) {
                    case 0:
                        //收入
                        recordType = 1;
                        pageNo = 1;
                        presenter.loadTransactionRecords(pageNo, recordType, queryMonth);
                        break;
                    case 1:
                        //支出
                        recordType = 2;
                        pageNo = 1;
                        presenter.loadTransactionRecords(pageNo, recordType, queryMonth);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        incomeRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Resetting to page 1 makes showRecords clear the list before adding the fresh
                // rows.
                pageNo = 1;
                presenter.loadTransactionRecords(pageNo, recordType, queryMonth);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (incomeRecords.size() > 0) {
                    // pageNo is advanced before the request; a failed load-more steps it back in
                    // showNetworkError().
                    pageNo = pageNo + 1;
                    presenter.loadTransactionRecords(pageNo, recordType, queryMonth);
                }
            }
        });

        expenseRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNo = 1;
                presenter.loadTransactionRecords(pageNo, recordType, queryMonth);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Mirrors the income listener: pageNo rises before the request, and
                // showNetworkError lowers it if that load fails.
                if (expenseRecords.size() > 0) {
                    pageNo = pageNo + 1;
                    presenter.loadTransactionRecords(pageNo, recordType, queryMonth);
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated ViewBinder.
        ButterKnife.bind(this);//绑定初始化ButterKnife
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction;
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        stopRefreshing();
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
    }

    @Override
    public void onRequestComplete() {
        super.onRequestComplete();
        stopRefreshing();
    }

    /**
     * 停止刷新
     */
    private void stopRefreshing() {
        // The shared pageNo decides which refresh state to end on both layouts: finishRefresh()
        // after a first-page load and finishRefreshLoadMore() after a later page.
        if (pageNo == 1) {
            incomeRefresh.finishRefresh();
            expenseRefresh.finishRefresh();
        } else {
            incomeRefresh.finishRefreshLoadMore();
            expenseRefresh.finishRefreshLoadMore();
        }
    }

    /**
     * 时间选择器
     */
    private void showMonthPicker() {
        // The popup and its month list are built once, on first use. Later calls only show it
        // again, so the list keeps the year and month captured in initViews.
        if (monthPopup == null) {
            //展示选择器
            monthPopup = new BasePopupWindow(this).setLayoutRes(R.layout.pop_month_pick).inflate();
            View conentView = monthPopup.getContentView();

            Button btnCancel = (Button) conentView.findViewById(R.id.btn_cancel);
            Button btnConfirm = (Button) conentView.findViewById(R.id.btn_confirm);
            TextView tvTitle = (TextView) conentView.findViewById(R.id.tv_title);
            tvTitle.setText(getString(R.string.please_select_month));
            WheelView wheelViewYear = (WheelView) conentView.findViewById(R.id.wheel_view_year);

            //展示年月
            final ArrayList<String> yearList = new ArrayList<>();
            // For month 3 of year Y, the list is Y-1's months 03 to 12 (ten entries) and then Y's
            // months 01 to 03, thirteen in all, oldest first. Months below 10 get a leading zero.
            if (month != 12) {
                for (int i = month; i <= 12; i++) {
                    if ((i) < 10) {
                        yearList.add((year - 1) + "" + "-0" + i);
                    } else {
                        yearList.add((year - 1) + "" + "-" + i);
                    }
                }
                for (int i = 1; i <= month; i++) {
                    if ((i) < 10) {
                        yearList.add(year + "" + "-0" + i);
                    } else {
                        yearList.add(year + "" + "-" + i);
                    }
                }
            } else {
                // In December only the current year's twelve months are listed.
                yearList.add(year + "" + "-" + "01");
                yearList.add(year + "" + "-" + "02");
                yearList.add(year + "" + "-" + "03");
                yearList.add(year + "" + "-" + "04");
                yearList.add(year + "" + "-" + "05");
                yearList.add(year + "" + "-" + "06");
                yearList.add(year + "" + "-" + "07");
                yearList.add(year + "" + "-" + "08");
                yearList.add(year + "" + "-" + "09");
                yearList.add(year + "" + "-" + "10");
                yearList.add(year + "" + "-" + "11");
                yearList.add(year + "" + "-" + "12");
            }

            // The wheel does not wrap around, so scrolling stops at the oldest and newest months.
            ArrayWheelAdapter<String> adapter2 = new ArrayWheelAdapter<>(yearList);
            wheelViewYear.setAdapter(adapter2);
            wheelViewYear.setCyclic(false);
            wheelViewYear.setTextSize(15);

            //通过当前的月份，选中称当前月
            for (int i = 0; i < yearList.size(); i++) {
                if (month < 10) {
                    monthLabel = year + "-0" + month + "";
                } else {
                    monthLabel = year + "-" + month + "";
                }
                if (monthLabel.equals(yearList.get(i).toString())) {
                    wheelViewYear.setCurrentItem(i);
                }
            }

            // Cancel closes the popup and leaves queryMonth unchanged.
            btnCancel.setOnClickListener(v -> monthPopup.dismiss());
            // Confirming applies the month to later requests too. Page 1 of the current tab is
            // requested, and pageNo is reset so that it replaces the list.
            btnConfirm.setOnClickListener(v -> {
                selectedMonth = yearList.get(wheelViewYear.getCurrentItem());
                queryMonth = selectedMonth;
                incomeRecords.clear();
                if (incomeAdapter != null) {
                    incomeAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                presenter.loadTransactionRecords(1, recordType, queryMonth);
                monthPopup.dismiss();
            });
        }
        monthPopup.show();
    }

    @Override
    protected IncomeAndExpensesPresenter createPresenter() {
        // Supplies the presenter object that BaseActivity holds for this screen.
        return new IncomeAndExpensesPresenter();
    }

    /**
     * type 1 fills the income list; any other value fills the expense list. An empty page 1
     * empties the list. After that, getData() is called on the reply without a null check.
     */
    public void showRecords(TransactionRecordBean transactionRecords, int type) {
        if (type == 1) {
            // Page 1 clears the list so that a refresh, tab switch or month change replaces the
            // rows, while later pages append. The page is read from the shared pageNo at the time
            // the reply arrives.
            if (pageNo == 1) {
                incomeRecords.clear();
            }
            if (transactionRecords != null && transactionRecords.getData().getAccounts().size() > 0) {
                incomeRecords.addAll(transactionRecords.getData().getAccounts());
            }
            // The first reply for a tab sets up its RecyclerView once, with a layout manager,
            // divider, adapter over the record list and click listener. Later replies only notify
            // the adapter.
            if (incomeAdapter == null) {
                incomeList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                incomeList.addItemDecoration(new DividerItemDecoration(getBaseContext(), LinearLayoutManager.VERTICAL));
                incomeAdapter = new TransactionRecordAdapter(this, incomeRecords, R.layout.item_transaction_record);
                incomeList.setAdapter(incomeAdapter);
                incomeList.addOnItemTouchListener(
                        new OnRecyclerItemClickListener(incomeList) {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder vh) {
                                // vh.getLayoutPosition() indexes incomeRecords directly.
                                // IncomeDetailedAty reads these five extras under the same keys,
                                // taking created_at and type as int extras.
                                Intent intent = new Intent(getBaseContext(), IncomeDetailedAty.class);
                                intent.putExtra("created_at", incomeRecords.get(vh.getLayoutPosition()).getCreated_at());
                                intent.putExtra("type", incomeRecords.get(vh.getLayoutPosition()).getType());
                                intent.putExtra("title", incomeRecords.get(vh.getLayoutPosition()).getTitle());
                                intent.putExtra("amount", incomeRecords.get(vh.getLayoutPosition()).getAmount());
                                intent.putExtra("order_sn", incomeRecords.get(vh.getLayoutPosition()).getOrder_sn());
                                startActivity(intent);
                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

                            }
                        }
                );
            } else {
                incomeAdapter.notifyDataSetChanged();
            }
            // A getMore() of 0 turns load-more off for this tab, and any other value turns it on.
            incomeRefresh.setLoadMore(transactionRecords.getData().getMore() != 0);
        } else {
            if (pageNo == 1) {
                expenseRecords.clear();
            }
            if (transactionRecords != null && transactionRecords.getData().getAccounts().size() > 0) {
                expenseRecords.addAll(transactionRecords.getData().getAccounts());
            }
            if (expenseAdapter == null) {
                expenseList.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                expenseList.addItemDecoration(new DividerItemDecoration(getBaseContext(), LinearLayoutManager.VERTICAL));
                expenseAdapter = new TransactionRecordAdapter(this, expenseRecords, R.layout.item_transaction_record);
                expenseList.setAdapter(expenseAdapter);
                expenseList.addOnItemTouchListener(
                        new OnRecyclerItemClickListener(expenseList) {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder vh) {
                                // Same as the income click: the row's layout position indexes
                                // expenseRecords, and the same five extras are passed.
                                Intent intent = new Intent(getBaseContext(), IncomeDetailedAty.class);
                                intent.putExtra("created_at", expenseRecords.get(vh.getLayoutPosition()).getCreated_at());
                                intent.putExtra("type", expenseRecords.get(vh.getLayoutPosition()).getType());
                                intent.putExtra("title", expenseRecords.get(vh.getLayoutPosition()).getTitle());
                                intent.putExtra("amount", expenseRecords.get(vh.getLayoutPosition()).getAmount());
                                intent.putExtra("order_sn", expenseRecords.get(vh.getLayoutPosition()).getOrder_sn());
                                startActivity(intent);
                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

                            }
                        }
                );
            } else {
                expenseAdapter.notifyDataSetChanged();
            }
            // As for income, a getMore() of 0 disables load-more on the expense page.
            expenseRefresh.setLoadMore(transactionRecords.getData().getMore() != 0);
        }
    }

}
