/*
 * Lists trips page by page with pull-to-refresh and load-more, and opens a matching expressbus
 * screen when a trip is tapped. Each load calls presenter.loadRoute(pageNum). onRouteLoaded merges
 * a page into the shared strokes list, and onRequestComplete and showNetworkError both end the
 * refresh animation. pageNum and loadingMore together decide whether the list is replaced and
 * whether a failed load-more steps the page back. onPassengersLoaded takes a list of orders and
 * opens a screen based on the first one in service.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.adapter.MyOrderAdapter;
import cn.seldenor.anxinda.driver.presenter.MyRoutePresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.common.decoration.DividerItemDecoration;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.client.apublic.model.entity.StrokeEntity;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusConfirmBillAty;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusEvaluateFinishAty;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusEvaluatingAty;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusOrderDetailActivity;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyRouteAty extends BaseActivity<MyRouteAty, MyRoutePresenter> {

    @Bind(R.id.rv_order)
    RecyclerView rvOrder;
    @Bind(R.id.mrl_refresh)
    MaterialRefreshLayout mrlRefresh;


    OrdersBean currentOrder;

    private MyOrderAdapter orderAdapter;
    /**
     * 1 means a fresh load: onRouteLoaded replaces the list, and finishRefreshing ends the
     * pull-to-refresh instead of the load-more.
     */
    private int pageNum = 1;
    /**
     * True only while a load-more has moved pageNum forward; showNetworkError uses it to step
     * back, and onRouteLoaded clears it.
     */
    private boolean loadingMore;
    /**
     * Backing list shared with the adapter; it is changed in place and never replaced, so
     * notifyDataSetChanged picks up the changes.
     */
    private List<StrokeEntity.DataBean.StrokesBean> strokes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.aty_myroute;
    }

    private void finishRefreshing() {
        if (pageNum == 1) {
            mrlRefresh.finishRefresh();
        } else {
            mrlRefresh.finishRefreshLoadMore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitleBar(R.string.myroute, "", false, 0, null);
        mrlRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNum = 1;
                presenter.loadRoute(pageNum);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // pageNum moves forward only when some trips are already loaded. With an empty
                // list, pageNum stays 1 and the next result replaces the list instead of appending
                // to it.
                if(strokes.size()>0){
                    pageNum += 1;
                    loadingMore = true;
                }
                presenter.loadRoute(pageNum);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1 and drops any pages loaded earlier.
        pageNum = 1;
        presenter.loadRoute(pageNum);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        finishRefreshing();
        // Rolls back a failed load-more. For example, if pageNum went from 2 to 3 and the request
        // fails, it returns to 2, so the next load-more asks for page 3 again.
        if (loadingMore && pageNum > 1) {
            pageNum -= 1;
        }
        loadingMore = false;
    }

    @Override
    public void onRequestComplete() {
        super.onRequestComplete();
        finishRefreshing();
    }



    /**
     * 展示订单详情
     */
    public void onPassengersLoaded(int status, List<OrdersBean> orders) {

        if (orders ==null){
            return;
        }

        // Picks the first order with is_service 1; if none matches, nothing is opened.
        this.currentOrder = null;
        for (OrdersBean oBean : orders) {
            if (oBean.getIs_service() == 1) {
                this.currentOrder = oBean;
                break;
            }
        }
        if (this.currentOrder == null) {
            return;
        }
        // A status below 130 opens the detail screen and exactly 130 opens bill confirmation; any
        // higher value opens nothing.
        if (this.currentOrder.getStroke_status() < 130)    //订单进行中
        {
            ExpressbusOrderDetailActivity.start2(this, status);

        }
        //订单完成时跳转确认账单
        else if (this.currentOrder.getStroke_status() == 130)
        {
            ExpressbusConfirmBillAty.startConfirmBill(this, this.currentOrder.getOrder_id(), status);
        }


    }

    @Override
    protected MyRoutePresenter createPresenter() {
        return new MyRoutePresenter();
    }

    public void onRouteLoaded(StrokeEntity.DataBean result) {
        loadingMore = false;
        // On page 1 the list is cleared first, so a refresh replaces the trips instead of
        // appending to them.
        if (pageNum == 1) {
            strokes.clear();
        }
        if (result != null) {
            // getStrokes() is read without a null check, so a non-null result must carry a list.
            if (result.getStrokes().size() > 0) {
                strokes.addAll(result.getStrokes());
            }
        }
        // The layout manager, divider, adapter and click listener are set up once, on the first
        // result; later results only notify the adapter.
        if (orderAdapter == null) {
            rvOrder.setLayoutManager(new LinearLayoutManager(getBaseContext()));
            rvOrder.addItemDecoration(new DividerItemDecoration(getBaseContext(), 1));
            orderAdapter = new MyOrderAdapter(this, strokes, R.layout.item_my_order);
            rvOrder.setAdapter(orderAdapter);
            // Only trips with service_type 2 react to a tap. is_start 1 opens the detail screen
            // and 2 loads passengers. is_start 3 opens the finished-evaluation screen when
            // is_pooling or is_all_comment is 1, and the evaluating screen otherwise.
            orderAdapter.setOnItemClickListener((parent, holder, position) -> {
                Activity activity = ActivityStack.getCurrentActivity();
                if(strokes.get(position).getService_type()==2){
                    if (strokes.get(position).getIs_start()==1){
                        ExpressbusOrderDetailActivity.start2(activity,strokes.get(position).getStroke_id());
                    }else if (strokes.get(position).getIs_start()==2){
                        presenter.loadPassengers(strokes.get(position).getStroke_id());
                    }else if (strokes.get(position).getIs_start()==3){
                        if (strokes.get(position).getIs_pooling()==1){
                            ExpressbusEvaluateFinishAty.start(this,strokes.get(position).getStroke_id(),10);
                        }else {
                            if (strokes.get(position).getIs_all_comment()==1){
                                ExpressbusEvaluateFinishAty.start(this,strokes.get(position).getStroke_id(),10);
                            }else {
                                ExpressbusEvaluatingAty.start(activity,null,strokes.get(position).getStroke_id(),0);
                            }
                        }
                    }
                }
            });
        } else {
            orderAdapter.notifyDataSetChanged();
        }
        // Load-more stays on only while the result reports a non-zero more value; a null result
        // turns it off.
        mrlRefresh.setLoadMore(result != null && result.getMore() != 0);
    }

}
