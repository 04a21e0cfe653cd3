/*
 * Lets the driver pick, delete or add a bank card. onBankCardsLoaded keeps the loaded list in
 * cards, whose indices match the ListView rows. The list reloads on every resume and after each
 * onRequestSuccess. A tap returns the card's id, type and number with RESULT_OK, and a long press
 * asks for confirmation before deleting by id. The add button opens the new-card screen, and the
 * reload on resume shows any card added there.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.MyBankCardPresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.model.entity.BankBean;

/**
 * 我的银行卡：点击选中返回（bankcard_id、bankcard_name、bankcard_num），长按删除，可添加新卡。
 */
public class MyBankCardAty extends BaseActivity<MyBankCardAty, MyBankCardPresenter> implements View.OnClickListener {

    private ListView mLvCards;
    /**
     * Starts empty, and each load replaces the reference with the list it was given.
     */
    private List<BankBean.DataBean.BankcardsBean> cards = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected MyBankCardPresenter createPresenter() {
        return new MyBankCardPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitleBar(R.string.my_bank_card, "", false, 0, null);
        mLvCards = (ListView) findViewById(R.id.lv_bank_card);
        mLvCards.setEmptyView(findViewById(R.id.tv_bank_card_empty));
        findViewById(R.id.tv_add_bank_card).setOnClickListener(this);
        mLvCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight to cards because each row is built from the same list
                // in the same order.
                BankBean.DataBean.BankcardsBean card = cards.get(position);
                Intent intent = new Intent();
                intent.putExtra("bankcard_id", card.getId());
                intent.putExtra("bankcard_name", card.getBank_card_type());
                intent.putExtra("bankcard_num", card.getBank_card());
                // The caller must have started this screen with startActivityForResult to receive
                // these extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mLvCards.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(MyBankCardAty.this)
                        .setMessage(R.string.delete_bank_card_confirm)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position is read when OK is pressed, against whatever list
                                // cards holds at that moment.
                                presenter.deleteBankCard(cards.get(position).getId());
                            }
                        })
                        .show();
                // Returning true consumes the long press, so the item click does not also fire and
                // close the screen.
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume covers coming back from the add-card screen.
        presenter.loadBankCards();
    }

    @Override
    public void onClick(View v) {
        // The add button is the only view registered with this listener, so no id check is needed.
        startActivity(new Intent(this, AddNewcradAty.class));
    }

    public void onBankCardsLoaded(List<BankBean.DataBean.BankcardsBean> list) {
        cards = list;
        List<String> rows = new ArrayList<>();
        for (BankBean.DataBean.BankcardsBean card : list) {
            // Each row has the card type, two spaces and the holder name on the first line, and
            // the card number on the second.
            rows.add(card.getBank_card_type() + "  " + card.getName() + "\n" + card.getBank_card());
        }
        mLvCards.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /**
     * 删除成功后刷新列表
     */
    @Override
    public void onRequestSuccess() {
        // Any call to this reloads the list, not only the one after a delete.
        super.onRequestSuccess();
        presenter.loadBankCards();
    }
}
