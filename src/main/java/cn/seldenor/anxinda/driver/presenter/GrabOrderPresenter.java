/*
 * Sends a grab request while a progress dialog shows. The request carries the device id, app and
 * OS versions, the last stored address and coordinates, and uid and token. On status 200 the
 * activity opens the order detail for the returned stroke id; any other status shows the server's
 * error description in a popup. The dialog is dismissed on completion or error.
 */
package cn.seldenor.anxinda.driver.presenter;

import cn.seldenor.anxinda.driver.ui.activity.PopGrabOrderActivity;
import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.rx.transformer.ApiTransformer;
import cn.seldenor.ezcx.client.apublic.keepliving.DeviceUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.widget.ProgressDialogHelper;
import cn.seldenor.ezcx.expressbus.api.ExpressbusApi;
import cn.seldenor.ezcx.expressbus.bean.GrabOrderBean;

import rx.Observer;

/**
 * Grabs an order for the driver; only type 2 (bus orders) is handled, other types do nothing and
 * dismiss the dialog at once.
 */
public class GrabOrderPresenter extends BasePresenter<PopGrabOrderActivity> {
	public void grabOrder(final int id, int type) {
		final ProgressDialogHelper dialog = new ProgressDialogHelper(data);
		dialog.showDefault();

		// Address, lat and lon are stored as strings and default to "0" when missing.
		String currentAddress = (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "address", "0");
		String lat = (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "lat", "0");
		String lon = (String) SharedPrefsUtils.getValue(data.getApplicationContext(), "lon", "0");

		// This local named data holds the device id and shadows the activity field, so below the
		// activity is reached as this.data or GrabOrderPresenter.this.data.
		String data = DeviceUtils.getDeviceId(this.data.getApplicationContext());
		String app = DeviceUtils.getAppVersion(this.data.getApplicationContext());
		String os = DeviceUtils.getOsVersion(this.data.getApplicationContext());

		if (type == 2) {//公交车订单
			subscriptions.add(ExpressbusApi.createLoggingInterceptor().grabOrder((int) SharedPrefsUtils.getValue(this.data.getApplicationContext(), "uid", 0), (String) SharedPrefsUtils.getValue(this.data.getApplicationContext(), "token", ""), id, data, os, app, currentAddress, lat, lon)
					.compose(new ApiTransformer(this.data.getApplicationContext()))
					.subscribe(new Observer<GrabOrderBean>() {
						@Override
						public void onCompleted() {
							dialog.dismiss();
						}

						@Override
						public void onError(Throwable e) {
							// Errors only dismiss the dialog and log; the user gets no message.
							dialog.dismiss();
							e.printStackTrace();
						}

						@Override
						public void onNext(GrabOrderBean bean) {
							if (bean.getStatus() == 200) {
								GrabOrderPresenter.this.data.openOrderDetail(bean.getData().getStroke_id());
							} else {
								GrabOrderPresenter.this.data.showResultPopup(bean.getError_desc());
							}
						}
					}));
		} else {
			dialog.dismiss();
		}


	}
}
