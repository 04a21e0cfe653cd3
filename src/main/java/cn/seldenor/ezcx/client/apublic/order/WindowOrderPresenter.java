/*
 * Presenter for WindowOrderView that adds nothing beyond its BasePresenter superclass.
 */
package cn.seldenor.ezcx.client.apublic.order;

import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.client.apublic.widget.WindowOrderView;

public class WindowOrderPresenter extends BasePresenter<WindowOrderView> {

}
