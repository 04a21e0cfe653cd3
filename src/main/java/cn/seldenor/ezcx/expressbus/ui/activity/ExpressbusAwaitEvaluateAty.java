/*
 * Shows one finished order of a stroke while it waits for a rating, and routes the user onward
 * from there. The ids come from the starting intent and the presenter is asked for the stroke's
 * passenger list. bindOrders takes that list, picks the order by id, fills the views and sets
 * orderStatus to 1 if any passenger is still in service. order, phone and orderStatus are shared
 * with the click handlers. The later button and the header back button both use orderStatus to
 * choose between returning to the order detail screen and clearing the activity stack.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.glide.transform.AvatarTransformation;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.widget.BasePopupWindow;
import cn.seldenor.ezcx.client.apublic.widget.HeadLayout;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.presenter.AwaitEvaluatePresenter;
import cn.seldenor.ezcx.thirdlibrary.router.Router;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMConversationType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExpressbusAwaitEvaluateAty extends BaseActivity<ExpressbusAwaitEvaluateAty, AwaitEvaluatePresenter> implements View.OnClickListener {

    CircleImageView avatarView;//乘客头像
    TextView nameView;//乘客名字
    TextView startAddressView;//上车地点
    TextView endAddressView;//下车地点
    ImageView telView;//电话图标
    ImageView chatView;//聊天图标
    TextView priceRemarkView;//价格描述
    TextView priceView;//乘客花费
    TextView detailedView;//费用明细
    Button commitButton;//评价提交按钮
    TextView laterView;//稍后评价
    OrdersBean order;//订单详情
    /**
     * mStrokeId and orderId come from the starting intent and are 0 when the extra is absent.
     */
    int mStrokeId;
    int orderId;
    HeadLayout headLayout;
    String phone;
    private BasePopupWindow phonePopup;

    /**
     * Only bindOrders sets it, and only ever to 1, so once set it stays 1; the later button, the
     * back button and the evaluating screen all depend on it.
     */
    int orderStatus = 0;//1:还有乘客在服务中

    @Override
    protected int getLayoutId() {
        return R.layout.expressbus_activity_not_evaluate;
    }

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        mStrokeId = getIntent().getIntExtra("mStrokeId", 0);
        orderId = getIntent().getIntExtra("order_id", 0);
        // Until bindOrders gets a list containing orderId, order stays null and clicks other than
        // later are ignored.
        presenter.loadPassengerList(mStrokeId);
    }

    @Override
    public void onClick(View view) {
        // the order comes with the stroke's list: until it is found there, only "later" acts
        if (order == null && view.getId() != R.id.btn_evaluate_later) return;
        if (view.getId() == R.id.route_detailed) {//费用明细
            Intent intent = new Intent(ExpressbusAwaitEvaluateAty.this, ExpressbusPriceDetailAty.class);
            intent.putExtra("order_id", order.getOrder_id());
            startActivity(intent);
        } else if (view.getId() == R.id.btn_evaluate_commit) {//提交
            // Passes the order, the stroke id and the current orderStatus to the evaluating
            // screen, then finishes so back does not return here.
            ExpressbusEvaluatingAty.start(this, order, mStrokeId, orderStatus);
            finish();
        } else if (view.getId() == R.id.btn_evaluate_later) {//稍后评价
            // While another passenger is in service, go back to the order detail: send the
            // broadcast if that screen is already open in ActivityStack, otherwise start it for
            // this stroke. Otherwise ActivityStack.finishAllExcept clears the stack.
            if (orderStatus == 1) {
                if (ActivityStack.isOpen(ExpressbusOrderDetailActivity.class.getName())) {
                    sendBroadcast(new Intent("cn.seldenor.anxinda.driver.EXPRESSNUS_CONTINUE"));
                } else {
                    ExpressbusOrderDetailActivity.start2(this, mStrokeId);
                }
                finish();
            } else {
                ActivityStack.finishAllExcept();
            }
        } else if (view.getId() == R.id.iv_tel) {//打电话
            showPhonePopup();
        } else if (view.getId() == R.id.iv_chat) {//聊天
            // The chat peer is phone, which bindOrders sets in the same call that sets order, so
            // it is set whenever this branch runs.
            Intent intent = (Intent) Router.route(this, "activity://app.ChatActivity");
            intent.putExtra("identify", phone);
            intent.putExtra("nickName", order.getNickname());
            intent.putExtra("type", TIMConversationType.C2C);
            startActivity(intent);
        }
    }

    private void showPhonePopup() {
        // The popup is built with whichever activity is current on the first call and is then
        // kept, so later calls reuse that first host.
        Activity requestActivity = ActivityStack.getCurrentActivity();
        if (phonePopup == null) {
            phonePopup = new BasePopupWindow(requestActivity)
                    .setLayoutRes(R.layout.pop_hint_phone)
                    .inflate();
            View pop_obj = phonePopup.getContentView();
            pop_obj.findViewById(R.id.tv_ensure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phonePopup.dismiss();
                    // change_mobile takes precedence when it is not blank; otherwise the order's
                    // own mobile is dialled.
                    if (!StringHelper.isBlank(order.getChange_mobile())) {
                        dialPhone(order.getChange_mobile());
                    } else {
                        dialPhone(order.getMobile());
                    }
                }
            });
            pop_obj.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phonePopup.dismiss();
                }
            });
        }
        phonePopup.show();
    }

    public void bindOrders(List<OrdersBean> data) {
        if (data != null) {
            // A single row with is_service 1 is enough to set orderStatus to 1; for rows with
            // is_service 0, 1, 0 the loop stops at the second row.
            for (OrdersBean bean : data) {
                if (bean.getIs_service() == 1) {
                    orderStatus = 1;
                    break;
                }
            }
            if (data.size() == 0) {

            }
            // The later button label depends only on orderStatus, so it is set even when no row
            // matches orderId.
            if (orderStatus == 1) {
                laterView.setText(getString(R.string.see_off_the_next_passenger));
            } else {
                laterView.setText(getString(R.string.continue_to_order));
            }
            // Takes the first row whose order_id equals orderId; with no match, order keeps its
            // earlier value.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getOrder_id() == orderId) {
                    order = data.get(i);
                    break;
                }
            }
        }
        // With no order, the views keep their layout defaults and phone stays unset.
        if (order == null) return;
        phone = TextUtils.isEmpty(order.getChange_mobile()) ? order.getMobile() : order.getChange_mobile();
        Glide.with(this)
                .load(order.getAvatar())
                .transform(new AvatarTransformation(this))
                .skipMemoryCache(true)
                .into(avatarView);
        // Shows only the last four characters of phone, so a number ending in 5678 shows 5678;
        // phone needs at least four characters for this substring.
        nameView.setText(getString(R.string.end_of_number) + phone.substring(phone.length() - 4, phone.length()));
        startAddressView.setText(order.getOrigin());
        // For is_friendshake 1 a blank destination shows a placeholder; other orders show the
        // destination as given, even when it is blank.
        if (order.getIs_friendshake() == 1) {
            if (StringHelper.isBlank(order.getDestination())) {
                endAddressView.setText("... ...");
            } else {
                endAddressView.setText(order.getDestination());
            }
        } else {
            endAddressView.setText(order.getDestination());
        }
        // A status below 4 shows awaiting payment and 4 to 7 shows paid. Above 7 neither branch
        // runs and the text keeps its previous value, so status 8 changes nothing.
        if (order.getOrder_status() < 4) {
            priceRemarkView.setText(getString(R.string.waiting_for_passenger_payment));
        } else if (order.getOrder_status() >= 4 && order.getOrder_status() <= 7) {
            priceRemarkView.setText(getString(R.string.passenger_paid));
        }
        // The price is joined into the text as a double, so 12.0 prints as "12.0"; the same string
        // is passed in the array, so it matches the number inside the text.
        priceView.setText(SpannableUtil.applySpansByType(this, 3, R.color.btn_blue_pressed, 30, getString(R.string.in_total) + order.getTransaction_price() + getString(R.string.rmb_yuan), new String[]{
                "" + order.getTransaction_price()
        }));
    }

    @Override
    protected void initViews() {
        super.initViews();
        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.iv_name);
        startAddressView = findViewById(R.id.tv_start_address);
        endAddressView = findViewById(R.id.tv_end_address);
        telView = findViewById(R.id.iv_tel);
        chatView = findViewById(R.id.iv_chat);
        priceRemarkView = findViewById(R.id.tv_price_remark);
        priceView = findViewById(R.id.route_price);
        detailedView = findViewById(R.id.route_detailed);
        commitButton = findViewById(R.id.btn_evaluate_commit);
        laterView = findViewById(R.id.btn_evaluate_later);
        headLayout = findViewById(R.id.hl_head);
        // Back repeats the later button's routing instead of simply finishing.
        headLayout.setBackClickListener(new HeadLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                if (orderStatus == 1) {
                    if (ActivityStack.isOpen(ExpressbusOrderDetailActivity.class.getName())) {
                        sendBroadcast(new Intent("cn.seldenor.anxinda.driver.EXPRESSNUS_CONTINUE"));
                    } else {
                        ExpressbusOrderDetailActivity.start2(ExpressbusAwaitEvaluateAty.this, mStrokeId);
                    }
                    finish();
                } else {
                    ActivityStack.finishAllExcept();
                }
            }
        });
        // The tel and chat icons start hidden; only the fee detail, commit and later views are
        // wired to onClick below.
        telView.setVisibility(View.GONE);
        chatView.setVisibility(View.GONE);
        detailedView.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        laterView.setOnClickListener(this);
    }

    @Override
    protected AwaitEvaluatePresenter createPresenter() {
        return new AwaitEvaluatePresenter();
    }

    public static void startAwaitEvaluate(Context context, int orderId, int strokeId) {
        Intent starter = new Intent(context, ExpressbusAwaitEvaluateAty.class);
        starter.putExtra("order_id", orderId);
        starter.putExtra("mStrokeId", strokeId);
        context.startActivity(starter);
    }
}
