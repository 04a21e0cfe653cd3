/*
 * Picks a car in two stages and returns it to the caller. loadAllCartypes fills the brand list
 * through showCarTypes, which also gives the adapter the first HOT_COUNT brands as the hot set.
 * Tapping a brand row stores its name in brand and asks for that brand's models, which showModels
 * lists in a dialog. Choosing a model finishes with RESULT_OK and the extras brand, series and
 * emissions.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.adapter.CarTypeAdapter;
import cn.seldenor.anxinda.driver.presenter.CartypePresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.CartypeBean;

/**
 * 选择车型：先选品牌，再选车系。结果 extras：brand、series、emissions。
 */
public class SelectCartypeAty extends BaseActivity<SelectCartypeAty, CartypePresenter> {

    /** 列表顶部热门品牌的个数 */
    private static final int HOT_COUNT = 8;

    private ListView mLvCartype;
    /**
     * Null until showCarTypes runs, and the rows it indexes into only exist after that.
     */
    private List<CartypeBean.DataBean.VehiclesBean> vehicles;
    /**
     * Name of the last brand picked. It serves as both the dialog title and the brand extra, so it
     * must be set before showModels runs.
     */
    private String brand;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_cartype;
    }

    @Override
    protected CartypePresenter createPresenter() {
        return new CartypePresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleBar(R.string.select_car_type, "", false, 0, null);
        mLvCartype = (ListView) findViewById(R.id.lv_cartype);
        mLvCartype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 第 0 行是热门品牌网格，由适配器处理
                if (position > 0) {
                    // The row position indexes vehicles directly, so row n uses the name and id of
                    // entry n.
                    onBrandPicked(vehicles.get(position).getName(), vehicles.get(position).getId());
                }
            }
        });
        presenter.loadAllCartypes();
    }

    public void showCarTypes(List<CartypeBean.DataBean.VehiclesBean> list) {
        vehicles = list;
        // subList is a view of list, not a copy. With fewer than 8 brands, say 5, all 5 become
        // hot.
        mLvCartype.setAdapter(new CarTypeAdapter(this, list, list.subList(0, Math.min(HOT_COUNT, list.size()))));
    }

    public void onBrandPicked(String name, int id) {
        // Stored before the request, so the later model dialog can show it and return it.
        brand = name;
        presenter.loadCartypes(id);
    }

    public void showModels(final List<CartypeBean.DataBean.VehiclesBean> models) {
        // Names are copied in list order, so the dialog's index which maps back to
        // models.get(which).
        String[] names = new String[models.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = models.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle(brand)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra("brand", brand);
                        intent.putExtra("series", models.get(which).getName());
                        // Put with whatever type getEmissions returns, so the caller must read it
                        // with the matching getter.
                        intent.putExtra("emissions", models.get(which).getEmissions());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .show();
    }
}
