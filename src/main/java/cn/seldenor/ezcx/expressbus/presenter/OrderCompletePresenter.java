/*
 * Binds a presenter to ExpressbusOrderCompleteActivity, adding nothing to what BasePresenter
 * supplies.
 */
package cn.seldenor.ezcx.expressbus.presenter;

import cn.seldenor.ezcx.client.apublic.base.BasePresenter;
import cn.seldenor.ezcx.expressbus.ui.activity.ExpressbusOrderCompleteActivity;

public class OrderCompletePresenter extends BasePresenter<ExpressbusOrderCompleteActivity> {
}
