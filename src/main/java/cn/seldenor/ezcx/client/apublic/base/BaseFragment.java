/*
 * Base for MVP fragments. onCreateView inflates getLayoutId() and binds views with ButterKnife. It
 * then keeps the host activity as A, creates the loading dialog helper and the presenter, attaches
 * itself as the presenter's view and calls initViews. onDestroyView dismisses the dialog and
 * clears the presenter's running requests. Every request callback hides the loading dialog, and a
 * failed load also shows a network-error toast.
 */
package cn.seldenor.ezcx.client.apublic.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.seldenor.ezcx.client.apublic.R;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.widget.ProgressDialogHelper;

/**
 * MVP Fragment 基类：加载布局、绑定控件、创建 Presenter 并关联 View；activity 为宿主页面
 */
public abstract class BaseFragment<V, P extends BasePresenter<V>, A extends Activity> extends Fragment {
    protected P presenter;
    protected A activity;
    private ProgressDialogHelper progressDialog;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        activity = (A) getActivity();
        progressDialog = new ProgressDialogHelper(activity);
        presenter = createPresenter();
        if (presenter != null) {
            // The cast is unchecked, so the subclass must itself implement V, or a
            // ClassCastException surfaces where the presenter uses its view.
            presenter.attachView((V) this);
        }
        // initViews runs after binding and after the presenter is attached, so overrides can use
        // both views and presenter.
        initViews();
        return view;
    }

    protected void initViews() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        progressDialog.dismiss();
        if (presenter != null) {
            presenter.clear();
        }
    }

    public void showLoading() {
        progressDialog.show(getString(R.string.loading));
    }

    public void showLoadingWithoutMessage() {
        progressDialog.showDefault();
    }

    public void dismissLoading() {
        progressDialog.dismiss();
    }

    public void onRequestSuccess() {
        dismissLoading();
    }

    public void onLoadFailed() {
        dismissLoading();
        ToastUtil.showResource(activity, R.string.network_error);
    }

    public void onRequestCancelled() {
        dismissLoading();
    }

    public void onRequestFinished() {
        dismissLoading();
    }
}
