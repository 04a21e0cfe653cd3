package cn.seldenor.ezcx.client.apublic.base;

import rx.subscriptions.CompositeSubscription;

/**
 * MVP 中 Presenter 的基类：持有 View 引用和本页面的全部订阅
 * data / mData 是同一个 View，subscriptions / mSubscriptions / compositeSubscription 是同一个订阅集合
 */
public class BasePresenter<V> {
    /**
     * This field and mData are always set together in attachView.
     */
    protected V data;
    protected V mData;
    protected CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * These fields alias subscriptions. Reassigning one of them breaks the aliasing, and clear
     * would then miss it.
     */
    protected CompositeSubscription mSubscriptions = subscriptions;
    protected CompositeSubscription compositeSubscription = subscriptions;

    public void attachView(V view) {
        data = view;
        mData = view;
    }

    public void setData(V view) {
        // This is the same as attachView.
        attachView(view);
    }

    /**
     * Unsubscribes every request still running. The set stays usable, so a fragment that keeps
     * its presenter across view re-creation can still start new requests.
     */
    public void clear() {
        subscriptions.clear();
    }
}
