/*
 * Rx transformer that runs the upstream on the io scheduler and delivers its items on the main
 * thread. Each item passes downstream unchanged. When an item is a BaseBean whose status is 16, a
 * broadcast is first sent to a fixed receiver in another package. The context is held for as long
 * as the transformer lives.
 */
package cn.seldenor.ezcx.client.apublic.rx.transformer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.seldenor.ezcx.client.apublic.model.entity.BaseBean;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 接口请求在 io 线程执行, 结果回到主线程; status 16 时司机被迫下线
 */
public class ApiTransformer<T> implements Observable.Transformer<T, T> {

    private final Context context;

    public ApiTransformer(Context context) {
        this.context = context;
    }

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<T>() {
                    @Override
                    public void call(T bean) {
                        // Items that are not BaseBean instances skip this check.
                        if (bean instanceof BaseBean && ((BaseBean) bean).getStatus() == 16) {
                            // 通知司机端下线
                            Intent intent = new Intent("cn.seldenor.anxinda.driver.FORCE_OFFLINE");
                            // Setting the component makes the broadcast explicit, so only that
                            // receiver gets it.
                            intent.setComponent(new ComponentName("cn.seldenor.anxinda.driver", "cn.seldenor.anxinda.driver.receiver.ForceOfflineReceiver"));
                            context.sendBroadcast(intent);
                        }
                    }
                });
    }
}
