/*
 * Deletes a bank card by id and lists the user's bank cards for the bank-card activity. Both
 * requests use the user id and token read from shared preferences. A delete reports success only
 * through onRequestSuccess, and this presenter does not reload the list afterwards.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.MyBankCardAty;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.api.ApiClient;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.model.entity.BankBean;
import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

public class MyBankCardPresenter extends BasePresenter<MyBankCardAty> {
    /***
     * 删除我的银行卡
     */
    public void deleteBankCard(int cardId) {
        // cardId is sent exactly as given; this method does not check for zero or negative ids.
        mData.showLoading();
        mSubscriptions.add(ApiClient.getInstance().deleteBankCard(
                (int) SharedPrefsUtils.getValue(mData, "uid", 0),
                (String) SharedPrefsUtils.getValue(mData, "token", ""),
                cardId)
                .compose(new ApiTransformer<BaseBean>(mData.getApplicationContext()))
                .subscribe(new rx.Observer<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        mData.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mData.onLoadFailed();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Status 200 is the only case that reaches onRequestSuccess; any other
                        // status leaves the activity without a callback from onNext.
                        if (baseBean.getStatus() == 200) {
                            mData.onRequestSuccess();
                        }
                    }
                }));
    }

    /***
     * 获取我的银行卡列表
     */
    public void loadBankCards() {
        mData.showLoading();
        mSubscriptions.add(ApiClient.getInstance().getBankCards(
                (int) SharedPrefsUtils.getValue(mData, "uid", 0),
                (String) SharedPrefsUtils.getValue(mData, "token", ""))
                .compose(new ApiTransformer<BankBean>(mData.getApplicationContext()))
                .subscribe(new rx.Observer<BankBean>() {
                    @Override
                    public void onCompleted() {
                        mData.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mData.onLoadFailed();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BankBean bankBean) {
                        if (bankBean.getStatus() == 200) {
                            // The card list is read from getData().getBankcards(), two levels
                            // below the response, and passed on as is.
                            mData.onBankCardsLoaded(bankBean.getData().getBankcards());
                        }
                    }
                }));
    }
}
