/*
 * Lets a passenger rate a finished express bus trip with one to five stars, optional tag chips and
 * a free-text remark, and passes them to EvaluatingPresenter. The order shown comes from the
 * "mPassengerStroke" intent extra or, when that is missing, from
 * presenter.loadPassengers(strokeId), and setOrders fills the views once it is given a list. The
 * star rating sets both the hint text and whether the tag panel is visible. evaluateList holds
 * each tag's selected flag and is shared by the adapter, the tap listener and the submit step.
 * finishEvaluating moves on to the finish screen, and where the back button leads depends on the
 * "ongoing" extra.
 */
package cn.seldenor.ezcx.expressbus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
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
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.ToastUtil;
import cn.seldenor.ezcx.client.apublic.widget.BasePopupWindow;
import cn.seldenor.ezcx.client.apublic.widget.HeadLayout;
import cn.seldenor.ezcx.expressbus.R;
import cn.seldenor.ezcx.expressbus.adapter.EvaluateGridViewAdapter;
import cn.seldenor.ezcx.expressbus.bean.EvaluateBean;
import cn.seldenor.ezcx.expressbus.presenter.EvaluatingPresenter;
import cn.seldenor.ezcx.thirdlibrary.router.Router;

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.tencent.imsdk.TIMConversationType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ExpressbusEvaluatingAty extends BaseActivity<ExpressbusEvaluatingAty, EvaluatingPresenter>
        implements View.OnClickListener {

    /**
     * 头像
     */
    CircleImageView avatarView;
    /**
     * 显示名字
     */
    TextView nameView;
    /**
     * 起点地址
     */
    TextView startAddressView;
    /**
     * 终点地址
     */
    TextView endAddressView;
    /**
     * 电话按钮
     */
    ImageView telView;
    /**
     * 聊天按钮
     */
    ImageView chatView;
    /**
     * 评分星
     */
    XLHRatingBar ratingBar;
    /**
     * 评分文字提示
     */
    TextView remarkView;
    /**
     * 评价（标签）
     */
    RecyclerView evaluatingRecycler;
    /**
     * 需要评价的内容
     */
    LinearLayout evaluateLayout;
    /**
     * 点评输入框
     */
    EditText remarkEdit;
    /**
     * 提交按钮
     */
    Button commitButton;
    HeadLayout headLayout;

    //RecyclerView适配器
    private EvaluateGridViewAdapter adapter;
    //星星数量
    private int starCount = 5;
    //制定暂存的对象集合
    List<EvaluateBean> evaluateList = new ArrayList<>();
    //乘客信息
    OrdersBean order;
    /**
     * 拨打电话提示弹窗
     */
    private BasePopupWindow phoneHintDialog;

    /**
     * strokeId comes from the "mStrokeId" extra and is passed on to the order detail and finish
     * screens. ongoing comes from the "ongoing" extra, and only the value 1 sends back navigation
     * to the order detail screen.
     */
    private int strokeId, ongoing = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.expressbus_activity_evaluating;
    }

    @Override
    protected void initViews() {
        super.initViews();
        avatarView = (CircleImageView) findViewById(R.id.iv_avatar);
        nameView = (TextView) findViewById(R.id.iv_name);
        startAddressView = (TextView) findViewById(R.id.tv_start_address);
        endAddressView = (TextView) findViewById(R.id.tv_end_address);
        telView = (ImageView) findViewById(R.id.iv_tel);
        chatView = (ImageView) findViewById(R.id.iv_chat);
        ratingBar = (XLHRatingBar) findViewById(R.id.driver_xin);
        remarkView = (TextView) findViewById(R.id.xin_remark);
        evaluatingRecycler = (RecyclerView) findViewById(R.id.rv_evaluating);
        remarkEdit = (EditText) findViewById(R.id.et_evaluate_remark);
        commitButton = (Button) findViewById(R.id.btn_evaluate_commit);
        evaluateLayout = (LinearLayout) findViewById(R.id.ll_evaluate);
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        headLayout.setBackClickListener(new HeadLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // With ongoing == 1, an order detail screen that is already open is told to
                // continue through a broadcast; otherwise a new one is started for strokeId, and
                // in both cases this screen then finishes. Any other value passes the back press
                // to ActivityStack.finishAllExcept with an empty exclusion array.
                if (ongoing == 1) {
                    if (ActivityStack.isOpen(ExpressbusOrderDetailActivity.class.getName())) {
                        sendBroadcast(new Intent("cn.seldenor.anxinda.driver.EXPRESSNUS_CONTINUE"));
                    } else {
                        ExpressbusOrderDetailActivity.start2(ExpressbusEvaluatingAty.this, strokeId);
                    }
                    finish();
                } else {
                    ActivityStack.finishAllExcept(new String[]{});
                }
            }
        });
        telView.setVisibility(View.GONE);
        chatView.setVisibility(View.GONE);
        //评分提交
        commitButton.setOnClickListener(this);
        remarkView.setText(getString(R.string.evaluating_five));
        evaluateLayout.setVisibility(View.VISIBLE);
        ratingBar.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
            @Override
            public void onChange(int i) {
                // Ratings 1 to 3 hide the tag panel and ratings 4 or 5 show it. A value outside 1
                // to 5 still updates starCount but leaves the text and panel as they were. Hiding
                // the panel does not clear the selected tags, so tags picked before dropping to,
                // say, 2 stars are still sent on submit.
                starCount = i;
                switch (i) {
                    case 1:
                        remarkView.setText(getString(R.string.evaluating_one));
                        evaluateLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        remarkView.setText(getString(R.string.evaluating_two));
                        evaluateLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        remarkView.setText(getString(R.string.evaluating_three));
                        evaluateLayout.setVisibility(View.GONE);
                        break;
                    case 4:
                        remarkView.setText(getString(R.string.evaluating_four));
                        evaluateLayout.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        remarkView.setText(getString(R.string.evaluating_five));
                        evaluateLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    protected void disablePermissionRecheck() {
        super.disablePermissionRecheck();
        order = (OrdersBean) getIntent().getSerializableExtra("mPassengerStroke");
        strokeId = getIntent().getIntExtra("mStrokeId", 0);
        ongoing = getIntent().getIntExtra("ongoing", 0);
        // An order passed in the intent is shown right away. Otherwise it is fetched by strokeId,
        // and the header views stay unfilled until setOrders is called with a list.
        if (order != null) {
            fillOrderInfo();
        } else {
            presenter.loadPassengers(strokeId);
        }

        //评价内容
        EvaluateBean bean = new EvaluateBean();
        bean.setTitle(getString(R.string.evaluating_content_one));
        bean.setOnclick(false);
        evaluateList.add(bean);
        EvaluateBean bean1 = new EvaluateBean();
        bean1.setTitle(getString(R.string.evaluating_content_two));
        bean1.setOnclick(false);
        evaluateList.add(bean1);
        EvaluateBean bean2 = new EvaluateBean();
        bean2.setTitle(getString(R.string.evaluating_content_three));
        bean2.setOnclick(false);
        evaluateList.add(bean2);
        EvaluateBean bean3 = new EvaluateBean();
        bean3.setTitle(getString(R.string.evaluating_content_four));
        bean3.setOnclick(false);
        evaluateList.add(bean3);
        EvaluateBean bean4 = new EvaluateBean();
        bean4.setTitle(getString(R.string.evaluating_content_five));
        bean4.setOnclick(false);
        evaluateList.add(bean4);
        EvaluateBean bean5 = new EvaluateBean();
        bean5.setTitle(getString(R.string.evaluating_content_six));
        bean5.setOnclick(false);
        evaluateList.add(bean5);
        EvaluateBean bean6 = new EvaluateBean();
        bean6.setTitle(getString(R.string.evaluating_content_seven));
        bean6.setOnclick(false);
        evaluateList.add(bean6);
        EvaluateBean bean7 = new EvaluateBean();
        bean7.setTitle(getString(R.string.evaluating_content_eight));
        bean7.setOnclick(false);
        evaluateList.add(bean7);

        evaluatingRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new EvaluateGridViewAdapter(this, evaluateList, R.layout.expressbus_item_ride_evaluating);
        evaluatingRecycler.setAdapter(adapter);
        evaluatingRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(evaluatingRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Flips the selected flag of the tapped tag, found in evaluateList by its layout
                // position, then redraws the whole grid so the adapter shows the new state.
                if (!evaluateList.get(vh.getLayoutPosition()).isOnclick()) {
                    evaluateList.get(vh.getLayoutPosition()).setOnclick(true);
                } else {
                    evaluateList.get(vh.getLayoutPosition()).setOnclick(false);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    /**
     * Needs order to be non-null, and both callers check this first. The avatar is loaded with
     * Glide's memory cache skipped, so it is not served from an in-memory copy.
     */
    private void fillOrderInfo() {
        //填充本单的乘客信息
        Glide.with(this).load(order.getAvatar()).transform(new AvatarTransformation(this))
                .skipMemoryCache(true).into(avatarView);
        String mobile;
        // A non-empty change_mobile takes priority over mobile. Only the last four characters are
        // shown in place of a name, so "12345678" shows "5678". The chosen number must have at
        // least four characters, or substring throws StringIndexOutOfBoundsException.
        if (TextUtils.isEmpty(order.getChange_mobile())) {
            mobile = order.getMobile();
        } else {
            mobile = order.getChange_mobile();
        }
        nameView.setText(mobile.substring(mobile.length() - 4, mobile.length()));
        startAddressView.setText(order.getOrigin());//出发地详细地址
        // For orders with is_friendshake == 1, a blank destination shows "... ..." instead. Other
        // orders show the destination as given, whether blank or not.
        if (order.getIs_friendshake() == 1) {
            //打招呼
            if (StringHelper.isBlank(order.getDestination())) {
                endAddressView.setText("... ...");
            } else {
                endAddressView.setText(order.getDestination());
            }
        } else {
            endAddressView.setText(order.getDestination());//目的地详细地址
        }
    }

    //提交评价、电话与聊天
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_evaluate_commit) {
            // starCount is 5 at start and is then set from the rating bar, so this guard blocks a
            // submit only when the bar has reported 0.
            if (starCount == 0) {
                ToastUtil.showShort(getBaseContext(), getString(R.string.please_select_the_rating_star));
                return;
            }
            // Joins the titles of the selected tags with commas, in list order. For example,
            // selecting the first and third tags gives "<first>,<third>", and with none selected
            // an empty string is sent.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < evaluateList.size(); i++) {
                if (evaluateList.get(i).isOnclick()) {
                    if (builder.length() > 0) {
                        builder.append(",");
                    }
                    builder.append(evaluateList.get(i).getTitle());
                }
            }
            // order must be set by this point, either from the intent or through setOrders,
            // because its order id is read here.
            presenter.submitEvaluation(order.getOrder_id(), starCount,
                    remarkEdit.getText().toString(), builder.toString());
        } else if (v.getId() == R.id.iv_tel) {
            showPhoneDialog();
        } else if (v.getId() == R.id.iv_chat) {
            // Router resolves the chat screen from its route string. The passenger's mobile, not
            // change_mobile, is used as the chat identity, with a one-to-one conversation type.
            Intent chatIntent = (Intent) Router.resolve(this, "activity://app.ChatActivity");
            chatIntent.putExtra("identify", order.getMobile());
            chatIntent.putExtra("nickName", order.getNickname());
            chatIntent.putExtra("type", TIMConversationType.C2C);
            startActivity(chatIntent);
        }
    }

    /**
     * The popup is built once, on first use, attached to ActivityStack's current activity, and
     * reused on later calls. Confirm dismisses it and dials change_mobile when that is not blank,
     * otherwise mobile; the close icon only dismisses it.
     */
    private void showPhoneDialog() {
        Activity activity = ActivityStack.getCurrentActivity();
        if (phoneHintDialog == null) {
            phoneHintDialog = new BasePopupWindow(activity).setLayoutRes(R.layout.pop_hint_phone).inflate();
            View phoneHintView = phoneHintDialog.getContentView();
            phoneHintView.findViewById(R.id.tv_ensure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneHintDialog.dismiss();
                    if (!StringHelper.isBlank(order.getChange_mobile())) {
                        dialPhone(order.getChange_mobile());
                    } else {
                        dialPhone(order.getMobile());
                    }
                }
            });
            phoneHintView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneHintDialog.dismiss();
                }
            });
        }
        phoneHintDialog.show();
    }

    @Override
    protected EvaluatingPresenter createPresenter() {
        return new EvaluatingPresenter();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context. The order
     * is put as a Serializable extra under "mPassengerStroke", and passing null leads to the
     * presenter load path.
     */
    public static void start(Context context, OrdersBean order,
                             int strokeId, int ongoing) {
        Intent intent = new Intent(context, ExpressbusEvaluatingAty.class);
        intent.putExtra("mPassengerStroke", order);
        intent.putExtra("mStrokeId", strokeId);
        intent.putExtra("ongoing", ongoing);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the finish screen for the same strokeId, passing 0 as its third argument, then closes
     * this screen so that back does not return to the rating form.
     */
    public void finishEvaluating() {
        ExpressbusEvaluateFinishAty.start(this, strokeId, 0);
        finish();
    }

    /**
     * Only the first order is used. An empty list throws IndexOutOfBoundsException, and a null
     * first element leaves the views unfilled.
     */
    public void setOrders(List<OrdersBean> orders) {
        order = orders.get(0);
        if (order != null) {
            fillOrderInfo();
        }
    }
}
