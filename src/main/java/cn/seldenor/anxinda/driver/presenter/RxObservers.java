package cn.seldenor.anxinda.driver.presenter;

/**
 * Observers shared by the presenters.
 */
public class RxObservers {

    /**
     * Subscriber whose completion callback is named onComplete().
     */
    public abstract static class ApiObserver<T> extends rx.Subscriber<T> {
        public abstract void onComplete();

        /**
         * This is final, so subclasses implement onComplete() and can't bypass the forward.
         */
        @Override
        public final void onCompleted() {
            onComplete();
        }
    }
}
