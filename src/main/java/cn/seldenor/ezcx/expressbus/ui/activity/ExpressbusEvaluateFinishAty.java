/*
 * Drives the screen shown after an express bus trip ends: it lists the trip's passenger orders,
 * shows one order's passenger, route, price and any comment already left, and lets the user rate
 * and tag an order that is not yet evaluated. Loading starts in disablePermissionRecheck, which
 * reads the intent extras and asks the presenter for the orders. The list then arrives through
 * showOrders, which picks the current order and hands it to showOrder to fill the views. The
 * fields order, orders, serviceFlag, rating and evaluateBeans are shared by the click handlers,
 * the rating listener and these two methods.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.common.listener.OnRecyclerItemClickListener;
import cn.seldenor.ezcx.client.apublic.glide.transform.AvatarTransformation;
import cn.seldenor.ezcx.client.apublic.model.entity.OrdersBean;
import cn.seldenor.ezcx.client.apublic.ui.AppealAty;
import cn.seldenor.ezcx.client.apublic.ui.ComplainAty;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.widget.BasePopupWindow;
import cn.seldenor.ezcx.client.apublic.widget.HeadLayout;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.adapter.EvaluateGridView2Adapter;
import cn.seldenor.ezcx.expressbus.adapter.EvaluateGridViewAdapter;
import cn.seldenor.ezcx.expressbus.adapter.RoutePassengerListAdapter;
import cn.seldenor.ezcx.expressbus.presenter.EvaluateFinishPresenter;
import cn.seldenor.ezcx.expressbus.bean.EvaluateBean;
import cn.seldenor.ezcx.thirdlibrary.router.Router;

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tencent.imsdk.TIMConversationType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 快巴评价
 */

public class ExpressbusEvaluateFinishAty extends BaseActivity<ExpressbusEvaluateFinishAty, EvaluateFinishPresenter> implements View.OnClickListener {


    /**
     * View references, each assigned by findViewById in initViews.
     */
    HeadLayout headLayout;
    CircleImageView avatarImage;
    TextView nameText;
    TextView startAddressText;
    TextView endAddressText;
    ImageView telImage;
    ImageView chatImage;
    TextView priceText;
    TextView detailText;
    XLHRatingBar passengerRatingBar;
    TextView passengerRemarkText;
    RecyclerView passengerEvaluatingRecycler;
    Button commitButton;
    TextView laterText;
    LinearLayout tongcheLayout;
    RecyclerView passengerRecycler;
    LinearLayout evaluatedLayout;
    LinearLayout unevaluatedLayout;
    XLHRatingBar driverRatingBar;
    EditText remarkEditText;
    Button evaluateCommitButton;
    LinearLayout evaluateLayout;
    TextView ratingRemarkText;
    RecyclerView evaluatingRecycler;


    /**
     * Created once in showOrders over the orders list, then only notified.
     */
    RoutePassengerListAdapter passengerListAdapter;

    private BasePopupWindow phonePopup;

    EvaluateGridView2Adapter passengerEvaluateAdapter;

    private EvaluateGridViewAdapter evaluateAdapter;


    /**
     * Tags of the shown order's existing comment, replaced by splitting its comma-separated label
     * string.
     */
    List<String> labels = new ArrayList<>();


    /**
     * Order currently shown; onClick does nothing while this is null.
     */
    OrdersBean order;
    /**
     * Read from the "mStrokeId" extra, default 0, and sent to the presenter and to the screens
     * opened from here.
     */
    int strokeId = 0;
    /**
     * Read from the "type" extra; the value 10 makes showOrders hide both the commit and the later
     * buttons.
     */
    int type = 0;

    /**
     * The six tags the user can pick; an onclick flag of true means selected, and selected titles
     * are joined on submit.
     */
    List<EvaluateBean> evaluateBeans = new ArrayList<>();

    /**
     * Star count to submit, starting at 5 and updated by the driver rating bar; submitting with 0
     * is refused.
     */
    int rating = 5;
    /**
     * Set to 1 by showOrders when any loaded order has is_service 1, and it then changes the
     * commit and back actions.
     */
    int serviceFlag = 0;// 0 不送站  1 需要送站

    /**
     * Same list instance given to passengerListAdapter, so showOrders clears and refills it in
     * place instead of replacing it.
     */
    List<OrdersBean> orders = new ArrayList<>();

    /**
     * 弹出电话dialog
     */
    private void showPhonePopup() {
        // The popup is built lazily on first use and reused; its click handlers read the order
        // field when clicked, so the number dialed follows whichever order is shown at that
        // moment.
        Activity currentActivity = ActivityStack.getCurrentActivity();
        if (phonePopup == null) {
            phonePopup = new BasePopupWindow(currentActivity)
                    .setLayoutRes(R.layout.pop_hint_phone)
                    .inflate();
            View contentView = phonePopup.getContentView();
            contentView.findViewById(R.id.tv_ensure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phonePopup.dismiss();
                    if (!StringHelper.isBlank(order.getChange_mobile())) {//如果改号不为空就打改号，否则直接打手机端号
                        dialPhone(order.getChange_mobile());
                    } else {
                        dialPhone(order.getMobile());
                    }
                }
            });
            contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phonePopup.dismiss();
                }
            });
        }

        phonePopup.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.expressbus_activity_evaluate_finish;
    }

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        // Both extras are the ones start puts into the intent.
        strokeId = getIntent().getIntExtra("mStrokeId", 0);
        type = getIntent().getIntExtra("type", 0);

        // Passes 0 as the second argument; updateStroke calls the same method with a specific
        // value there.
        mPresenter.loadPassengers(strokeId, 0);


        //评价标签 先写死
        EvaluateBean evaluateBean = new EvaluateBean();
        // All six tags start unselected, so a submit with no taps sends an empty tag string.
        evaluateBean.setTitle(getString(R.string.evaluating_content_one));
        evaluateBean.setOnclick(false);
        evaluateBeans.add(evaluateBean);


        EvaluateBean evaluateBean2 = new EvaluateBean();
        evaluateBean2.setTitle(getString(R.string.evaluating_content_two));
        evaluateBean2.setOnclick(false);
        evaluateBeans.add(evaluateBean2);


        EvaluateBean evaluateBean3 = new EvaluateBean();
        evaluateBean3.setTitle(getString(R.string.evaluating_content_three));
        evaluateBean3.setOnclick(false);
        evaluateBeans.add(evaluateBean3);


        EvaluateBean evaluateBean4 = new EvaluateBean();
        evaluateBean4.setTitle(getString(R.string.evaluating_content_four));
        evaluateBean4.setOnclick(false);
        evaluateBeans.add(evaluateBean4);


        EvaluateBean evaluateBean5 = new EvaluateBean();
        evaluateBean5.setTitle(getString(R.string.evaluating_content_five));
        evaluateBean5.setOnclick(false);
        evaluateBeans.add(evaluateBean5);


        EvaluateBean evaluateBean6 = new EvaluateBean();
        evaluateBean6.setTitle(getString(R.string.evaluating_content_six));
        evaluateBean6.setOnclick(false);
        evaluateBeans.add(evaluateBean6);


        // Two-column grid of the tag items.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        evaluatingRecycler.setLayoutManager(layoutManager);
        evaluateAdapter = new EvaluateGridViewAdapter(this, evaluateBeans, R.layout.expressbus_item_ride_evaluating);
        evaluatingRecycler.setAdapter(evaluateAdapter);


        evaluatingRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(evaluatingRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // 点击item
                if (!evaluateBeans.get(vh.getLayoutPosition()).isOnclick()) {
                    evaluateBeans.get(vh.getLayoutPosition()).setOnclick(true);
                } else {
                    evaluateBeans.get(vh.getLayoutPosition()).setOnclick(false);
                }
                evaluateAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // 长按事件
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Every action below reads the order, so no click is handled until an order has been
        // shown.
        if (order == null) {
            return;
        }
        if (v.getId() == R.id.route_detailed) {
            Intent intent = new Intent(this, ExpressbusPriceDetailAty.class);
            intent.putExtra("order_id", order.getOrder_id());
            startActivity(intent);
        } else if (v.getId() == R.id.tv_complain) {
            Intent intent = new Intent(this, ComplainAty.class);
            intent.putExtra("user_id", order.getUser_id());
            intent.putExtra("order_id", order.getOrder_id());
            startActivity(intent);
        } else if (v.getId() == R.id.tv_appeal) {
            Intent intent = new Intent(this, AppealAty.class);
            intent.putExtra("order_id", order.getOrder_id());
            intent.putExtra("order_status", order.getOrder_status());
            startActivity(intent);
        } else if (v.getId() == R.id.btn_evaluate_commit) {
            // With a drop-off order, an order detail screen that is already open is sent a
            // broadcast to continue, otherwise it is started for this stroke; only this screen
            // then closes. Without one, ActivityStack.finishAllExcept is called with an empty
            // exclusion list.
            if (serviceFlag == 1) {
                if (ActivityStack.isOpen(ExpressbusOrderDetailActivity.class.getName())) {
                    sendBroadcast(new Intent("cn.seldenor.anxinda.driver.EXPRESSNUS_CONTINUE"));
                } else {
                    ExpressbusOrderDetailActivity.start2(this, strokeId);
                }
                finish();
            } else {
                ActivityStack.finishAllExcept(new String[]{});
            }
        } else if (v.getId() == R.id.btn_evaluate_later) {
            // 稍后评价
            sendBroadcast(new Intent("refresh"));
            ActivityStack.finishAllExcept(new String[]{});

        } else if (v.getId() == R.id.iv_tel) {
            showPhonePopup();
        } else if (v.getId() == R.id.iv_chat) {
            // The routed result is cast to an Intent; the chat identity is the order's mobile, not
            // its changed number.
            Intent intent = (Intent) Router.route(this, "activity://app.ChatActivity");
            intent.putExtra("identify", order.getMobile());
            intent.putExtra("nickName", order.getNickname());
            intent.putExtra("type", TIMConversationType.C2C);
            startActivity(intent);
        } else if (v.getId() == R.id.btn_evaluating_commit) {
             /* 提交评价 */
            if (rating == 0) {
                // Reached only if the rating bar reported 0, because rating starts at 5.
                ToastUtil.showShort(getBaseContext(), getString(R.string.please_select_the_rating_star));
                return;
            }
            // Joins selected tag titles with commas placed only between entries, e.g. tags one and
            // three selected gives "titleOne,titleThree".
            StringBuilder buffer = new StringBuilder();
            for (int i = 0; i < evaluateBeans.size(); i++) {
                if (evaluateBeans.get(i).isOnclick()) {
                    if (buffer.length() > 0) {
                        buffer.append(",");
                    }
                    buffer.append(evaluateBeans.get(i).getTitle());
                }
            }
            // Selected tags are sent even if the tag panel was hidden by a low rating.
            mPresenter.submitEvaluation(order.getOrder_id(), rating, remarkEditText.getText().toString(), buffer.toString());
        }
    }


    @Override
    protected void initViews() {
        super.initViews();

        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        avatarImage = (CircleImageView) findViewById(R.id.iv_avatar);
        nameText = (TextView) findViewById(R.id.iv_name);
        startAddressText = (TextView) findViewById(R.id.tv_start_address);
        endAddressText = (TextView) findViewById(R.id.tv_end_address);
        telImage = (ImageView) findViewById(R.id.iv_tel);
        chatImage = (ImageView) findViewById(R.id.iv_chat);
        priceText = (TextView) findViewById(R.id.route_price);
        detailText = (TextView) findViewById(R.id.route_detailed);
        passengerRatingBar = (XLHRatingBar) findViewById(R.id.passenger_xin);
        passengerRemarkText = (TextView) findViewById(R.id.evaluating_passenger_remark);
        passengerEvaluatingRecycler = (RecyclerView) findViewById(R.id.rv_passenger_evaluating);
        commitButton = (Button) findViewById(R.id.btn_evaluate_commit);
        laterText = (TextView) findViewById(R.id.btn_evaluate_later);
        tongcheLayout = (LinearLayout) findViewById(R.id.ll_tongche);
        passengerRecycler = (RecyclerView) findViewById(R.id.rv_passenger);
        evaluatedLayout = (LinearLayout) findViewById(R.id.yipingjia);
        unevaluatedLayout = (LinearLayout) findViewById(R.id.weipingjia);
        driverRatingBar = (XLHRatingBar) findViewById(R.id.driver_xin);
        remarkEditText = (EditText) findViewById(R.id.et_evaluate_remark);
        evaluateCommitButton = (Button) findViewById(R.id.btn_evaluating_commit);
        evaluateLayout = (LinearLayout) findViewById(R.id.ll_evaluate);
        ratingRemarkText = (TextView) findViewById(R.id.xin_remark);
        evaluatingRecycler = (RecyclerView) findViewById(R.id.rv_evaluating);

        commitButton.setOnClickListener(this);
        laterText.setOnClickListener(this);
        detailText.setOnClickListener(this);
        findViewById(R.id.tv_complain).setOnClickListener(this);
        findViewById(R.id.tv_appeal).setOnClickListener(this);
        //不显示打电话和聊天
        telImage.setVisibility(View.GONE);
        chatImage.setVisibility(View.GONE);
        // The tap and chat icons are hidden, so their branches in onClick are not reached from
        // these views unless shown elsewhere.
        evaluateCommitButton.setOnClickListener(this);


        // The header's right text opens the order finish screen for the same stroke.
        headLayout.setOnRightTextClickListener(new HeadLayout.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                ExpressbusOrderFinishActivity.start(ExpressbusEvaluateFinishAty.this, strokeId);
            }
        });


        // Back follows the same two paths as the commit button in onClick.
        headLayout.setBackClickListener(new HeadLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                if (serviceFlag == 1) {
                    if (ActivityStack.isOpen(ExpressbusOrderDetailActivity.class.getName())) {
                        sendBroadcast(new Intent("cn.seldenor.anxinda.driver.EXPRESSNUS_CONTINUE"));
                    } else {
                        ExpressbusOrderDetailActivity.start2(ExpressbusEvaluateFinishAty.this, strokeId);
                    }
                    finish();
                } else {
                    ActivityStack.finishAllExcept(new String[]{});
                }
            }
        });
        // Tag panel starts visible, matching the default rating of 5.
        evaluateLayout.setVisibility(View.VISIBLE);


        // Ratings 1 to 3 hide the tag panel and 4 or 5 show it, each with its own caption; any
        // other value only updates rating. Hiding the panel does not clear tag selections.
        driverRatingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int ratingCount) {
                rating = ratingCount;
                if (ratingCount == 1) {
                    ratingRemarkText.setText(getString(R.string.evaluating_one));
                    evaluateLayout.setVisibility(View.GONE);
                } else if (ratingCount == 2) {
                    ratingRemarkText.setText(getString(R.string.evaluating_two));
                    evaluateLayout.setVisibility(View.GONE);
                } else if (ratingCount == 3) {
                    ratingRemarkText.setText(getString(R.string.evaluating_three));
                    evaluateLayout.setVisibility(View.GONE);
                } else if (ratingCount == 4) {
                    ratingRemarkText.setText(getString(R.string.evaluating_four));
                    evaluateLayout.setVisibility(View.VISIBLE);
                } else if (ratingCount == 5) {
                    ratingRemarkText.setText(getString(R.string.evaluating_five));
                    evaluateLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected EvaluateFinishPresenter createPresenter() {
        return new EvaluateFinishPresenter();
    }


    /**
     * Puts the two extras that disablePermissionRecheck reads back.
     */
    public static void start(Context context, int strokeId, int type) {
        Intent intent = new Intent(context, ExpressbusEvaluateFinishAty.class);
        intent.putExtra("mStrokeId", strokeId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    public void updateStroke(int strokeId) {
        // The parameter shadows the field: the field this.strokeId is sent first and the parameter
        // second, in the slot where the first load sends 0.
        mPresenter.loadPassengers(this.strokeId, strokeId);
    }

    public void showOrders(List<OrdersBean> list, int id) {
        // Refilling in place keeps the adapter's list reference valid.
        orders.clear();
        orders.addAll(list);
        for (OrdersBean bean : orders) {//有一单需要送站就显示
            if (bean.getIs_service() == 1) {
                serviceFlag = 1;
                break;
            }
        }
        int size = orders.size();
        // Type 10 hides both buttons; otherwise a drop-off order relabels commit and hides the
        // later option.
        if (type == 10) {
            commitButton.setVisibility(View.GONE);
            laterText.setVisibility(View.GONE);
        } else {
            commitButton.setVisibility(View.VISIBLE);
            laterText.setVisibility(View.VISIBLE);
            if (serviceFlag == 1) {
                commitButton.setText(getString(R.string.see_off_the_next_passenger));
                laterText.setVisibility(View.GONE);
            } else {
                commitButton.setText(getString(R.string.continue_to_order));
                laterText.setVisibility(View.VISIBLE);
            }
        }
        // A nonzero id selects the order with that order_id; if none matches, the previously shown
        // order stays. An id of 0 takes the first order.
        if (id != 0) {
            for (OrdersBean order : orders) {
                if (order.getOrder_id() == id) {
                    this.order = order;
                    break;
                }
            }
        } else {
            this.order = orders.get(0);
        }
        // Flag 0, because the adapter is created or notified just below.
        showOrder(order, 0);

        // First call builds a horizontal list over orders; later calls only redraw it.
        if (passengerListAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            passengerRecycler.setLayoutManager(manager);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            passengerListAdapter = new RoutePassengerListAdapter(this, orders, R.layout.expressbus_item_passenger_list);
            passengerRecycler.setAdapter(passengerListAdapter);
        } else {
            passengerListAdapter.notifyDataSetChanged();
        }
        //先更新列表数据再判断
        if (orders.size() == 1) {
            // The ride-sharing passenger row shows only when there is more than one order and none
            // needs drop-off.
            tongcheLayout.setVisibility(View.GONE);
        } else {
            if (serviceFlag == 1) {
                tongcheLayout.setVisibility(View.GONE);
            } else {
                tongcheLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showOrder(OrdersBean order, int flag) {
        if (flag == 1) {
            // Flag 1 redraws the passenger list before switching orders; showOrders passes 0.
            passengerListAdapter.notifyDataSetChanged();
        }
        this.order = order;

        // Stroke status 133 shows the unevaluated panel and resets the caption to the five-star
        // text; any other status shows the evaluated panel.
        if (order.getStroke_status() == 133) {
            unevaluatedLayout.setVisibility(View.VISIBLE);
            evaluatedLayout.setVisibility(View.GONE);
            ratingRemarkText.setText(getString(R.string.evaluating_five));
        } else {
            evaluatedLayout.setVisibility(View.VISIBLE);
            unevaluatedLayout.setVisibility(View.GONE);
        }

        // Memory cache is skipped for the avatar load.
        Glide.with(this)
                .load(order.getAvatar())
                .transform(new AvatarTransformation(this))
                .skipMemoryCache(true)
                .into(avatarImage);
        // Prefers the changed number when set, the same rule the phone popup uses.
        String phone;
        if (TextUtils.isEmpty(order.getChange_mobile())) {
            phone = order.getMobile();
        } else {
            phone = order.getChange_mobile();
        }
        // Shows only the last four characters, e.g. "13800001234" gives "1234".
        nameText.setText(getString(R.string.end_of_number) + phone.substring(phone.length() - 4, phone.length()));
        startAddressText.setText(order.getOrigin());

        // For friend carpools a blank destination is shown as a placeholder instead of empty text.
        if (order.getIs_friendshake() == 1) {//是朋友拼车时
            if (StringHelper.isBlank(order.getDestination())) {
                endAddressText.setText("... ...");
            } else {
                endAddressText.setText(order.getDestination());
            }
        } else {
            endAddressText.setText(order.getDestination());
        }
        // Text is the transaction price plus the currency unit, with the price string passed as
        // the part to style.
        priceText.setText(SpannableUtil.applySpans(this, 2, 30,
                order.getTransaction_price() + getString(R.string.rmb_yuan),
                new String[]{order.getTransaction_price() + ""}));

        OrdersBean.MyCommentBean my_comment = order.getMy_comment();

        if (my_comment != null) {
            String label = my_comment.getLabel();
            if (!TextUtils.isEmpty(label)) {
                // A label of "a,b" becomes the two tags "a" and "b"; without a comment or label
                // the previous labels list is kept.
                labels = Arrays.asList(label.split(","));
            }
        }

        // A new layout manager and adapter are set on each call so the grid shows the current
        // labels.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        passengerEvaluatingRecycler.setLayoutManager(layoutManager);
        passengerEvaluateAdapter = new EvaluateGridView2Adapter(this, labels, R.layout.expressbus_item_ride_evaluating);
        passengerEvaluatingRecycler.setAdapter(passengerEvaluateAdapter);
        // Stars and remark are set only when a comment exists; an empty remark hides its text
        // view.
        if (my_comment != null) {
            passengerRatingBar.setCountSelected(my_comment.getRank());
            if (!TextUtils.isEmpty(my_comment.getContent())) {
                passengerRemarkText.setText(my_comment.getContent());
            } else {
                passengerRemarkText.setVisibility(View.GONE);
            }
        }

    }

}
