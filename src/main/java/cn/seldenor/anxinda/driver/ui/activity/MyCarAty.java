/*
 * Shows the driver's cars in a RecyclerView. initViews asks the presenter for page 1 once, and
 * onCarsLoaded sets a fresh adapter and shows the empty view when there are no cars.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.adapter.MyCarAdapter;
import cn.seldenor.anxinda.driver.presenter.MyCarPresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.ExpressMycarBean;

/**
 * 我的车辆列表。
 */
public class MyCarAty extends BaseActivity<MyCarAty, MyCarPresenter> {

    private RecyclerView mRvCars;
    private View mTvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_car;
    }

    @Override
    protected MyCarPresenter createPresenter() {
        return new MyCarPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleBar(R.string.my_car, "", false, 0, null);
        mRvCars = (RecyclerView) findViewById(R.id.rv_car);
        mTvEmpty = findViewById(R.id.tv_car_empty);
        mRvCars.setLayoutManager(new LinearLayoutManager(this));
        // Loaded only once per creation, so changes made elsewhere appear only when the screen is
        // opened again.
        presenter.loadMyCar(1);
    }

    public void onCarsLoaded(ExpressMycarBean.DataBean dataBean) {
        // The empty view and the adapter both read the same car list from dataBean.
        mTvEmpty.setVisibility(dataBean.getCars().isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter for each result replaces any earlier list instead of adding to it.
        mRvCars.setAdapter(new MyCarAdapter(this, dataBean.getCars()));
    }
}
