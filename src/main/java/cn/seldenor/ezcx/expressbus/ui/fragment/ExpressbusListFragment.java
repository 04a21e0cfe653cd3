/*
 * Shows a paged, pull-to-refresh list of orders that ExpressbusListPresenter loads and reports
 * back through showOrders, stopLoading and stopLoadingAndRefresh, after receiving this fragment in
 * onCreate. The fields page, loadingMore and hasMore work together for pull-down refresh (page 1),
 * pull-up load-more and stepping back a page after a failed load. When the stored order type is 0,
 * onResume starts a three-second poll that reloads page 1 while the app is in the foreground.
 * Otherwise, unless a "refresh" broadcast has set refreshFlag, it waits for the driver socket to
 * connect and then broadcasts a location request. After each list update, a single order starts a
 * 20-second spoken reminder and two or more orders start an 8-second task that queues one spoken
 * line per order. ordersLock guards the orders list between UI-thread updates, onDestroy and the
 * recommend task on its timer thread.
 */
package cn.seldenor.ezcx.expressbus.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.model.entity.GetPriceBean;
import cn.seldenor.ezcx.client.apublic.utils.ForegroundDetector;
import cn.seldenor.ezcx.client.apublic.utils.KeyboardUtils;
import cn.seldenor.ezcx.client.apublic.utils.Logger;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.TtsController;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.utils.socket.DriverSocketManager;
import cn.seldenor.ezcx.client.apublic.widget.BasePopupWindow;
import cn.seldenor.ezcx.client.apublic.widget.ProgressDialogHelper;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.adapter.ExpressbusListAdapter;
import cn.seldenor.ezcx.expressbus.bean.ExpressbusListBean;
import cn.seldenor.ezcx.expressbus.presenter.ExpressbusListPresenter;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusOrderDetailActivity;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ExpressbusListFragment extends Fragment {
    protected ExpressbusListPresenter presenter;
    private List<ExpressbusListBean.DataBean.OrdersBean> orders;
    private RecyclerView recyclerView;
    private ExpressbusListAdapter adapter;
    private MaterialRefreshLayout refreshLayout;
    private ProgressDialogHelper loadingDialog;
    /**
     * 1-based page last requested. Pull-down refresh, onResume and the failure dialog reset it to
     * 1, load-more raises it, and stopLoadingAndRefresh steps it back after a failed load-more.
     */
    private int page = 1;
    /**
     * True only while a load-more request is outstanding; stopLoadingAndRefresh reads it to decide
     * whether to roll page back.
     */
    private boolean loadingMore;
    private Timer pollTimer;
    /**
     * Set from the response's more count in showOrders; when false, pulling up only closes the
     * indicator and shows the end-of-list toast.
     */
    private boolean hasMore;
    private BasePopupWindow failureDialog;
    protected TtsController ttsManager;
    /**
     * Created once and reposted every second by waitForLocationThenRequest until the socket
     * reports a connected state.
     */
    private Runnable retryRunnable;
    private Handler handler;
    private Timer reminderTimer;
    private Timer recommendTimer;
    /**
     * Reassigned by RecommendTask to each order in turn while it builds speech text; the empty
     * instance from the constructor is replaced on the first pass.
     */
    ExpressbusListBean.DataBean.OrdersBean currentOrder;
    /**
     * Set to 1 by RefreshReceiver and not reset in this class; once set, onResume with a non-zero
     * order type skips the location request.
     */
    int refreshFlag;
    /**
     * Rebuilt on every RecommendTask run with one spoken line per order, in list order.
     */
    List<String> recommendTexts;
    /**
     * Read from shared preferences in onCreateView; 0 selects polling mode in onResume.
     */
    private int orderType;
    /**
     * Limits the "no nearby orders" toast to one showing until refresh, resume or destroy sets it
     * back to true.
     */
    private boolean showEmptyHint = true;
    private final Object ordersLock = new Object();

    public static ExpressbusListFragment newInstance() {
        return new ExpressbusListFragment();
    }

    /**
     * Handler() binds to the constructing thread's Looper, so retries posted through it run on
     * that thread (the main thread when the system recreates the fragment).
     */
    public ExpressbusListFragment() {
        currentOrder = new ExpressbusListBean.DataBean.OrdersBean();
        handler = new Handler();
        refreshFlag = 0;
        recommendTexts = new LinkedList<>();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adds the keep-screen-on flag to the host activity's window; nothing in this class clears
        // it.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // createPresenter can be overridden, so the view link is set only when it returns a
        // presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.setData(this);
        }
        loadingDialog = new ProgressDialogHelper(getActivity());
        orders = new ArrayList<>();
        // Paired with the setEnabled(false) call in onDestroy.
        KeyboardUtils.setEnabled(getActivity(), true);
        ttsManager = TtsController.getInstance(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.expressbus_fragment_expressbus_list, container, false);
        refreshLayout = (MaterialRefreshLayout) view.findViewById(R.id.mrl_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_expressbus);
        // Defaults to 0 (polling mode) when nothing is stored; read only here, so a change applies
        // when the view is next created.
        orderType = (int) SharedPrefsUtils.getValue(getActivity(), "morderType", 0);
        refreshReceiver = new RefreshReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh");
        // Registered per view creation and unregistered in onDestroy.
        getActivity().registerReceiver(refreshReceiver,intentFilter);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down reloads from page 1, which makes showOrders clear the list before
                // adding results, and re-arms the empty-list toast.
                showEmptyHint = true;
                page = 1;
                loadOrders();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // page is advanced before the request; if it fails, stopLoadingAndRefresh steps it
                // back so the same page is asked for again.
                if (hasMore) {
                    page++;
                    loadingMore = true;
                    loadOrders();
                } else {
                    // With no further pages the pull-up indicator still has to be closed.
                    finishRefresh();
                    ToastUtil.showShort(getActivity().getApplicationContext(), getString(R.string.the_end));
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        hideLoading();
        if(refreshReceiver!=null){
            getActivity().unregisterReceiver(refreshReceiver);
            refreshReceiver=null;
        }
        presenter.clear();
        adapter = null;
        showEmptyHint = true;
        // Cleared and nulled under the lock so a running RecommendTask either finishes with the
        // old list or finds null and returns.
        synchronized (ordersLock) {
            if (orders != null) {
                orders.clear();
                orders = null;
            }
        }
        stopAllTasks();
        KeyboardUtils.setEnabled(getActivity(), false);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        showEmptyHint = true;
        // Polling mode shows the loader, restarts from page 1, broadcasts the stop action, then
        // starts the poll, whose first run is immediate; other modes send the location request
        // only while refreshFlag is still 0.
        if(orderType==0){
            showLoading();
            page = 1;
            sendDriverStopBroadcast();
            startPollTimer();
        }else if(refreshFlag==0){
            waitForLocationThenRequest();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Cancels the poll and both speech timers and broadcasts the stop action; called from
     * onDestroy, from PollTask once backgrounded and before opening a real-time order's detail
     * screen.
     */
    public void stopAllTasks() {
        cancelPollTimer();
        sendDriverStopBroadcast();
        notifyDriverStop();
        cancelReminderTimer();
        cancelRecommendTimer();
    }

    /**
     * setPackage keeps the broadcast inside this app's package; nothing is sent while detached.
     */
    private void sendDriverStopBroadcast() {
        if (getActivity() != null) {
            Intent intent = new Intent("cn.seldenor.anxinda.driverstop");
            intent.setPackage(getActivity().getPackageName());
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * Requests whatever page currently holds, so callers set page first.
     */
    public void loadOrders() {
        presenter.loadOrderList(page);
    }

    public void showLoading() {
        if (loadingDialog != null) loadingDialog.showDefault();
    }

    public void hideLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    protected ExpressbusListPresenter createPresenter() {
        return new ExpressbusListPresenter();
    }

    public void stopLoading() {
        hideLoading();
        finishRefresh();
    }

    public void stopLoadingAndRefresh() {
        hideLoading();
        finishRefresh();
        // A failed load-more steps the page back so the next one asks for it again.
        if (loadingMore && page > 1) {
            page--;
        }
        // Example: load-more raised page from 2 to 3; on failure page returns to 2 and loadingMore
        // clears.
        loadingMore = false;
    }

    public void showOrders(ExpressbusListBean.DataBean data) {
        loadingMore = false;
        synchronized (ordersLock) {
            // Page 1 replaces the list and later pages append; e.g. 10 orders on page 1 plus 10 on
            // page 2 gives 20 rows.
            if (page == 1) {
                orders.clear();
            }
            if (data.getOrders() != null && data.getOrders().size() > 0) {
                orders.addAll(data.getOrders());
            }
        }
        // Only turns load-more on; a zero count does not switch it off, pulling up then just shows
        // the end toast.
        hasMore = data.getMore() > 0 ? true : false;
        if (hasMore && refreshLayout != null) {
            refreshLayout.setLoadMore(true);
        }
        // The adapter is built once around the same orders list object, so later updates to that
        // list need only notifyDataSetChanged.
        if (adapter == null) {
            adapter = new ExpressbusListAdapter(getActivity(), orders, R.layout.expressbus_item_expressbus_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
            adapter.setOnGrabOrderListener(new ExpressbusListAdapter.OnGrabOrderListener() {
                @Override
                public void onGrabOrder(int position, String status) {
                    // Location is read from preferences as strings, defaulting to "0", and passed
                    // to the presenter with the tapped position and status.
                    String address = (String) SharedPrefsUtils.getValue(getActivity().getApplicationContext(), "address", "0");
                    String lat = (String) SharedPrefsUtils.getValue(getActivity().getApplicationContext(), "lat", "0");
                    String lng = (String) SharedPrefsUtils.getValue(getActivity().getApplicationContext(), "lon", "0");
                    presenter.grabOrder(position, status, address, lat, lng);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        // Empty list: toast at most once. Otherwise, only while resumed, one order switches to the
        // 20-second reminder and more than one to the 8-second recommend loop; a timer already
        // running is left as is.
        if (orders.size() == 0) {
            if (showEmptyHint) {
                ToastUtil.showShort(getActivity().getApplicationContext(), getString(R.string.no_order_in_near));
                showEmptyHint = false;
            }
        } else {
            if (isResumed()) {
                if (orders.size() == 1) {
                    cancelRecommendTimer();
                    startReminderTimer();
                } else {
                    cancelReminderTimer();
                    startRecommendTimer();
                }
            }
        }
    }

    /**
     * Closes both the pull-down and pull-up indicators, since either may be active.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishRefreshLoadMore();
        }
    }

    /**
     * The popup is built on first use; closing it drops it and reloads page 1. A null or empty msg
     * leaves the description text unchanged.
     */
    public void showGrabFailureDialog(String msg) {
        if (failureDialog == null) {
            failureDialog = new BasePopupWindow(getActivity()).setLayoutRes(R.layout.expressbus_dialog_eb_grab_order_failure).setGravity(Gravity.CENTER).inflate();
            failureDialog.getContentView().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    failureDialog.dismiss();
                    failureDialog = null;
                    page = 1;
                    loadOrders();
                }
            });
        }
        if (!TextUtils.isEmpty(msg))
            ((TextView) failureDialog.getContentView().findViewById(R.id.tv_error_desc)).setText(msg);
        failureDialog.show();
    }


    /**
     * Cancel, purge, then null, so startPollTimer can make a new Timer; a cancelled Timer cannot
     * take new tasks.
     */
    private void cancelPollTimer() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer.purge();
            pollTimer = null;
        }
    }


    /**
     * Runs PollTask immediately and then every 3000 ms on the Timer's own thread; does nothing if
     * a poll is already running.
     */
    private void startPollTimer() {
        if (pollTimer == null) {
            pollTimer = new Timer();
            TimerTask task = new PollTask();
            pollTimer.schedule(task, 0, 3000);
        }
    }

    private class PollTask extends TimerTask {
        @Override
        public void run() {
            // Moves to the UI thread before touching page and the presenter. In the background the
            // poll stops itself and broadcasts an auto-refresh request instead.
            if (ForegroundDetector.getInstance().isForeground()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // page 1 only: loaded or pending later pages wait for a pull-down refresh
                        if (page == 1) {
                            loadOrders();
                        }
                    }
                });
            } else {
                stopAllTasks();
                scheduleAutoRefresh();
            }
        }
    }

    private void scheduleAutoRefresh() {
        if (getActivity() != null) {
            Intent intent = new Intent("cn.seldenor.anxinda.driverauto_refresh_list");
            intent.setPackage(getActivity().getPackageName());
            // Period extra is 15000 ms (5000 × 3) with service type 2.
            intent.putExtra("cn.seldenor.anxinda.drivertimer_period", 5000L * 3);
            intent.putExtra("cn.seldenor.anxinda.driverserviceType", 2);
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * Status is compared with localized strings: a real-time order stops all timers and opens the
     * detail screen for the position, an appointment order broadcasts "shuaxin", and any other
     * status does nothing.
     */
    public void handleOrderClick(int position, String status) {
        if (getString(R.string.real_time_order).equals(status)) {
            stopAllTasks();
            ExpressbusOrderDetailActivity.start2(getActivity(), position);
        } else if (getString(R.string.appointment_order).equals(status)) {
            getActivity().sendBroadcast(new Intent("shuaxin"));
        }
    }


    // Retries every second until the socket reports status 1, then sends the location request
    private void waitForLocationThenRequest() {
        if (DriverSocketManager.getInstance().getConnectState() == 1) {
            // Removes any still-pending retry before sending the request.
            handler.removeCallbacks(retryRunnable);
            Logger.log("aaaa");
            sendPriceRequest();
        } else {
            if (retryRunnable == null) {
                retryRunnable = new Runnable() {
                    @Override
                    public void run() {
                        waitForLocationThenRequest();
                    }
                };
            }
            // Retries after 1000 ms on the handler's thread.
            handler.postDelayed(retryRunnable, 1000);
        }
    }

    private void cancelReminderTimer() {
        if (reminderTimer != null) {
            reminderTimer.cancel();
            reminderTimer.purge();
            reminderTimer = null;
        }
    }

    private void cancelRecommendTimer() {
        if (recommendTimer != null) {
            recommendTimer.cancel();
            recommendTimer.purge();
            recommendTimer = null;
        }
    }


    private void notifyDriverStop() {
        if (getActivity() != null) {
            Intent intent = new Intent("cn.seldenor.anxinda.driverstop");
            intent.setPackage(getActivity().getPackageName());
            getActivity().sendBroadcast(intent);
        }
    }

    private void sendPriceRequest() {
        if (getActivity() != null) {
            String lat = (String) SharedPrefsUtils.getValue(getActivity().getApplicationContext(), "lat", "0");
            String lng = (String) SharedPrefsUtils.getValue(getActivity().getApplicationContext(), "lon", "0");
            // Stops only when both coordinates are blank; the "0" defaults pass and are sent as
            // 0.0.
            if (StringHelper.isBlank(lat) && StringHelper.isBlank(lng)) {
                hideLoading();
                ToastUtil.showShort(getActivity().getApplicationContext(), getString(R.string.failed_to_get_current_location));
                return;
            }
            GetPriceBean bean = new GetPriceBean();
            GetPriceBean.ContentBean content = new GetPriceBean.ContentBean();
            content.setLat(Double.parseDouble(lat));
            content.setLon(Double.parseDouble(lng));
            String token = (String) SharedPrefsUtils.getValue(getActivity(), "token", "");
            content.setToken(token);

            // uid defaults to 0 when not stored.
            int uid = (int) SharedPrefsUtils.getValue(getActivity(), "uid", 0);
            content.setUid(uid);
            bean.setContent(content);
            bean.setMethod("DriverSocket");
            // The request goes out as a broadcast within this package, carrying the bean, a period
            // of 0 (1000 × 0) and service type 2.
            Intent intent = new Intent("cn.seldenor.anxinda.driversocket_update");
            intent.setPackage(getActivity().getPackageName());
            intent.putExtra("cn.seldenor.anxinda.driverGetPriceBean", bean);
            intent.putExtra("cn.seldenor.anxinda.drivertimer_period", 1000L * 0);

            intent.putExtra("cn.seldenor.anxinda.driverserviceType", 2);
            getActivity().sendBroadcast(intent);
        }
    }

    /**
     * Fires ReminderTask immediately and then every 20000 ms.
     */
    private void startReminderTimer() {
        if (reminderTimer == null) {
            reminderTimer = new Timer();
            TimerTask task = new ReminderTask();
            reminderTimer.schedule(task, 0, 20000);
        }
    }

    private class ReminderTask extends TimerTask {
        @Override
        public void run() {
            // Runs only in the foreground and while nothing is being spoken, so a line in progress
            // is not cut off.
            if (ForegroundDetector.getInstance().isForeground()
                    && !ttsManager.isSpeaking()) {
                // Sets the TTS delay to 15000 ms before queuing.
                long delayMillis = 15 * 1000;
                ttsManager.setDelayMillis((int) delayMillis);
                if (orders != null && orders.size() == 1) {
                    // Distance is metres divided by 1000.0 before two-decimal formatting; e.g.
                    // 2500 m gives 2.5 kilometres.
                    String text = getString(R.string.recommended_for_you) + (orders.get(0).getIs_appointment() == 0 ? getString(R.string.real_time) : getString(R.string.appointment)) + getString(R.string.order) + getString(R.string.comma) +
                            getString(R.string.from) + orders.get(0).getOrigin() + getString(R.string.comma) +
                            getString(R.string.to) + orders.get(0).getDestination() + getString(R.string.away_from_you) +
                            StringHelper.formatTwoDecimals(orders.get(0).getDistance() / 1000.0) + getString(R.string.kilometer);
                    stopSpeech();
                    ttsManager.enqueue(text);
                }
            }
        }
    }

    /**
     * Fires RecommendTask immediately and then every 8000 ms.
     */
    private void startRecommendTimer() {
        if (recommendTimer == null) {
            recommendTimer = new Timer();
            TimerTask task = new RecommendTask();
            recommendTimer.schedule(task, 0, 8000);
        }
    }

    private class RecommendTask extends TimerTask {
        @Override
        public void run() {
            if (ForegroundDetector.getInstance().isForeground()) {
                // Texts are rebuilt under ordersLock; if the list has been destroyed the run ends
                // without speaking.
                recommendTexts.clear();
                synchronized (ordersLock) {
                    if (orders == null) {
                        return;
                    }
                    for (int i = 0; i < orders.size(); i++) {
                        currentOrder = orders.get(i);
                        String text = getString(R.string.recommended_for_you) + (currentOrder.getIs_appointment() == 0 ? getString(R.string.real_time) : getString(R.string.appointment)) + getString(R.string.order) + getString(R.string.comma) +
                                getString(R.string.from) + currentOrder.getOrigin() + getString(R.string.comma) +
                                getString(R.string.to) + currentOrder.getDestination() + getString(R.string.away_from_you) +
                                StringHelper.formatTwoDecimals(currentOrder.getDistance() / 1000.0) + getString(R.string.kilometer);
                        recommendTexts.add(text);
                    }
                }
                // When TTS is idle with an empty queue, sets a 5000 ms delay and queues one line
                // per order in list order.
                if (!ttsManager.isSpeaking() && ttsManager.getTextQueue().size() == 0) {
                    ttsManager.setDelayMillis(5 * 1000);
                    // Speech is stopped once before the texts are queued (stopping before each
                    // enqueue cleared the texts queued before it, so only the last order was read).
                    stopSpeech();
                    for (String text : recommendTexts) {
                        ttsManager.enqueue(text);
                    }
                } else {
                    // While speech is busy, queued lines that no longer match a current order are
                    // removed, so orders that left the list are not read; new lines are not added
                    // on this pass.
                    LinkedList<String> queue = ttsManager.getTextQueue();
                    int count = queue.size();
                    for (int i = 0; i < count; i++) {
                        Iterator<String> iterator = queue.iterator();
                        while (iterator.hasNext()) {
                            String textInQueue = iterator.next();
                            if (!recommendTexts.contains(textInQueue)) {
                                iterator.remove();//从队列删除不在recommendTexts中的文字
                            }
                        }
                    }
                }
            }
        }
    }

    public void stopSpeech() {
        // Null-checked because ttsManager is set only in onCreate.
        if (ttsManager != null) {
            ttsManager.stopAll();
        }
    }
    private RefreshReceiver refreshReceiver;
    /**
     * Only records the broadcast and does not reload; the next onResume reads refreshFlag.
     */
    protected class RefreshReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("refresh")){
               refreshFlag=1;
            }
        }
    }
}
