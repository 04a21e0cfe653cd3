/*
 * Shows a driver's income, order, complaint, service, mileage and time figures for one day, week
 * or month, as six summary texts and a two-line chart. The shared state is statType (1 day, 2
 * week, 3 month) together with the text in tvCurrentDate. Tab clicks and the arrow buttons rewrite
 * that text, build requestParams from it and ask the presenter to load. bindAssessment takes a
 * loaded result and rebuilds the x-axis labels by reading tvCurrentDate again, so the text must
 * still show the requested period at that point. Daily points are matched to those labels by
 * string, and each unmatched label is plotted as zero.
 */
package cn.seldenor.anxinda.driver.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.AssessmentPresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.common.listener.OnDateRangeListener;
import cn.seldenor.ezcx.client.apublic.model.entity.DriverAssessInfoBean;
import cn.seldenor.ezcx.client.apublic.utils.DateRangeUtils;
import cn.seldenor.ezcx.client.apublic.utils.DateUtils;
import cn.seldenor.ezcx.client.apublic.utils.MyMarkerView;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The presenter field used below comes from BaseActivity, and createPresenter supplies its
 * instance.
 */
public class AssessmentStatisticalAty extends BaseActivity<AssessmentStatisticalAty, AssessmentPresenter> implements OnDateRangeListener {

    @Bind(R.id.chart)
    LineChart chart;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_service_type)
    ImageView ivServiceType;
    @Bind(R.id.tv_day_line)
    TextView tvDayLine;
    @Bind(R.id.ll_day)
    LinearLayout llDay;
    @Bind(R.id.tv_week_line)
    TextView tvWeekLine;
    @Bind(R.id.ll_week)
    LinearLayout llWeek;
    @Bind(R.id.tv_month_line)
    TextView tvMonthLine;
    @Bind(R.id.ll_month)
    LinearLayout llMonth;
    @Bind(R.id.tv_current_date)
    TextView tvCurrentDate;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_amount_water)
    TextView tvAmountWater;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_complaint_num)
    TextView tvComplaintNum;
    @Bind(R.id.tv_service)
    TextView tvService;
    @Bind(R.id.tv_mileage)
    TextView tvMileage;
    @Bind(R.id.tv_time)
    TextView tvTime;

    /**
     * onCreate loads this before initChart because initChart hands it to both axes and the legend.
     * Swapping those two calls would give the chart no custom typeface.
     */
    protected Typeface font;

    /**
     * Kept from initChart so that each bindAssessment call can install a new label formatter and
     * label count.
     */
    XAxis xAxis;
    /**
     * Kept so that bindAssessment can set the order axis maximum on every load.
     */
    YAxis rightAxis;

    /**
     * Set by getDateLabels from the week text. If a parse fails, the previous values stay in
     * place.
     */
    Date rangeStart;
    Date rangeEnd;

    //默认统计周显示
    int statType = 2;//默认统计周,1为日,2为周,3为月
    /**
     * Sent unchanged with every request. Nothing in this class assigns it.
     */
    int subType = 2;

    /**
     * Scratch dates that the arrow handlers parse from tvCurrentDate before shifting. A failed
     * parse leaves the previous value, which is null until the first successful parse.
     */
    Date cursorStart = null;
    Date cursorEnd = null;

    //请求参数: "start",周模式下还有"end"
    ArrayMap<String, Object> requestParams = null;

    /**
     * Readings with units, rebuilt by bindAssessment on each load.
     */
    String timeText;
    String mileageText;

    /**
     * Captions for the summary texts, chosen in bindAssessment from string resources by statType.
     * Any other statType keeps the captions from the previous load.
     */
    String labelMileage;
    String labelService;
    String labelOrder;
    String labelComplaint;
    String labelTime;
    String labelAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.m_d_assessment_aty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarTransparent(this);
        setLightStatusBar(true);
        ButterKnife.bind(this);

        font = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");


        String taxi = (String) SharedPrefsUtils.getValue(this, "serviceTypeId", "");

        initChart();

        // The week handlers and getDateLabels split this text on '——' and parse both halves as
        // yyyy-MM-dd, so getWeekRange must produce that form.
        tvCurrentDate.setText(DateRangeUtils.getWeekRange(0));

        presenter.loadAssessment(statType, subType, null);
    }

    @Override
    protected AssessmentPresenter createPresenter() {
        return new AssessmentPresenter();
    }


    @OnClick({R.id.iv_back, R.id.iv_service_type, R.id.ll_day, R.id.ll_week, R.id.ll_month, R.id.iv_left, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_day:
                //日模式
                tvDayLine.setVisibility(View.VISIBLE);
                tvWeekLine.setVisibility(View.INVISIBLE);
                tvMonthLine.setVisibility(View.INVISIBLE);
                // Day mode always resets to today and sends only 'start'. The left and right
                // branches later parse that same string with yyyy-MM-dd.
                tvCurrentDate.setText(DateUtils.formatDate(new Date()));

                statType = 1;//日

                requestParams = new ArrayMap<String, Object>();
                requestParams.put("start", DateUtils.formatDate(new Date()));//日
                presenter.loadAssessment(statType, subType, requestParams);
                break;
            case R.id.ll_week:
                //周模式
                tvWeekLine.setVisibility(View.VISIBLE);
                tvDayLine.setVisibility(View.INVISIBLE);
                tvMonthLine.setVisibility(View.INVISIBLE);
                // The week tab always returns to the current week and discards any week reached
                // with the arrows.
                tvCurrentDate.setText(DateRangeUtils.getWeekRange(0));

                statType = 2;//周

                //完成2个时间的拼接
                String temStart = tvCurrentDate.getText().toString().split("——")[0];
                String temPnd = tvCurrentDate.getText().toString().split("——")[1];
                requestParams = new ArrayMap<String, Object>();
                requestParams.put("start", temStart + " 00:00:00");
                requestParams.put("end", temPnd + " 23:59:59");
                presenter.loadAssessment(statType, subType, requestParams);

                break;
            case R.id.ll_month:
                //月模式
                tvWeekLine.setVisibility(View.INVISIBLE);
                tvDayLine.setVisibility(View.INVISIBLE);
                tvMonthLine.setVisibility(View.VISIBLE);
                tvCurrentDate.setText(DateUtils.formatYearMonth(new Date()));

                statType = 3;//月

                requestParams = new ArrayMap<String, Object>();
                // Month mode sends only the year-month string. The arrow branches parse it with
                // yyyy-MM, so formatYearMonth output must fit that pattern.
                requestParams.put("start", DateUtils.formatYearMonth(new Date()));
                presenter.loadAssessment(statType, subType, requestParams);
                break;
            case R.id.iv_left:
                //选择前一天/周/月
                if (statType == 1) {
                    //选择前一天
                    try {
                        // The day label is parsed, shifted with DateUtils.shiftDate and formatted
                        // again. The new label text itself becomes 'start', so what is shown and
                        // what is requested always agree.
                        cursorStart = DateUtils.parseWithPattern(tvCurrentDate.getText().toString(), "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tvCurrentDate.setText(DateUtils.formatDate(DateUtils.shiftDate(cursorStart, statType, 1)));

                    //{"start": "yyyy-MM-dd"},单个参数
                    requestParams = new ArrayMap<String, Object>();
                    requestParams.put("start", tvCurrentDate.getText().toString());

                    presenter.loadAssessment(statType, subType, requestParams);
                } else if (statType == 3) {
                    //选择上个月
                    try {
                        cursorStart = DateUtils.parseWithPattern(tvCurrentDate.getText().toString(), "yyyy-MM");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // This uses the same round trip as the day branch, but with the year-month
                    // pattern and formatter.
                    tvCurrentDate.setText(DateUtils.formatYearMonth(DateUtils.shiftDate(cursorStart, 2, 1)));

                    //{"start": "yyyy-MM"},单个参数
                    requestParams = new ArrayMap<String, Object>();
                    requestParams.put("start", tvCurrentDate.getText().toString());

                    presenter.loadAssessment(statType, subType, requestParams);
                } else if (statType == 2) {
                    //选择上周

                    //日期解析,拼接
                    String leftStart = tvCurrentDate.getText().toString().split("——")[0];
                    String leftEnd = tvCurrentDate.getText().toString().split("——")[1];
                    try {
                        cursorStart = DateUtils.parseWithPattern(leftStart, "yyyy-MM-dd");
                        cursorEnd = DateUtils.parseWithPattern(leftEnd, "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    //显示上一周的日期范围
                    tvCurrentDate.setText(DateUtils.formatDate(DateUtils.shiftDate(cursorStart, 1, 3)) + "——" + DateUtils.formatDate(DateUtils.shiftDate(cursorEnd, 1, 3)));

                    //取出当前显示的周范围
                    String curStart = tvCurrentDate.getText().toString().split("——")[0];
                    String curEnd = tvCurrentDate.getText().toString().split("——")[1];
                    requestParams = new ArrayMap<String, Object>();
                    requestParams.put("start", curStart + " 00:00:00");
                    requestParams.put("end", curEnd + " 23:59:59");
                    presenter.loadAssessment(statType, subType, requestParams);
                }
                break;
            case R.id.iv_right:
                //选择后一天/周/月
                if (statType == 1) {
                    //今天之后不可以点
                    if (!DateUtils.formatDate(new Date()).equals(tvCurrentDate.getText().toString())) {
                        //选择后一天
                        try {
                            cursorStart = DateUtils.parseWithPattern(tvCurrentDate.getText().toString(), "yyyy-MM-dd");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        tvCurrentDate.setText(DateUtils.formatDate(DateUtils.shiftDate(cursorStart, statType, 2)) + "");

                        //{"start": "yyyy-MM-dd"},单个参数
                        requestParams = new ArrayMap<String, Object>();
                        requestParams.put("start", tvCurrentDate.getText().toString());
                        presenter.loadAssessment(statType, subType, requestParams);
                    }
                } else if (statType == 3) {
                    //选择下个月

                    try {
                        // This parse runs even when the check below then ignores the tap.
                        cursorStart = DateUtils.parseWithPattern(tvCurrentDate.getText().toString(), "yyyy-MM");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //当前月之后不可以点
                    if (!tvCurrentDate.getText().toString().equals(DateUtils.formatYearMonth(new Date()))) {
                        tvCurrentDate.setText(DateUtils.formatYearMonth(DateUtils.shiftDate(cursorStart, 2, 2)) + "");

                        //{"start": "yyyy-MM"},单个参数
                        requestParams = new ArrayMap<String, Object>();
                        requestParams.put("start", tvCurrentDate.getText().toString());
                        presenter.loadAssessment(statType, subType, requestParams);
                    }
                } else if (statType == 2) {
                    //选择下周

                    //日期解析,拼接
                    String rightStart = tvCurrentDate.getText().toString().split("——")[0];
                    String rightEnd = tvCurrentDate.getText().toString().split("——")[1];
                    try {
                        cursorStart = DateUtils.parseWithPattern(rightStart, "yyyy-MM-dd");
                        cursorEnd = DateUtils.parseWithPattern(rightEnd, "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    //当前周之后不可以点,结束日期按整天计算
                    if ((cursorStart.getTime() < System.currentTimeMillis()) && (cursorEnd.getTime() + 24 * 60 * 60 * 1000L > System.currentTimeMillis())) {
                        // Returns straight out of onClick and skips the break; no request is made.
                        return;
                    } else {
                        tvCurrentDate.setText(DateUtils.formatDate(DateUtils.shiftDate(cursorStart, 1, 4)) + "——" + DateUtils.formatDate(DateUtils.shiftDate(cursorEnd, 1, 4)));

                        //取出当前显示的周范围
                        String curStart = tvCurrentDate.getText().toString().split("——")[0];
                        String curEnd = tvCurrentDate.getText().toString().split("——")[1];
                        requestParams = new ArrayMap<String, Object>();
                        requestParams.put("start", curStart + " 00:00:00");
                        requestParams.put("end", curEnd + " 23:59:59");
                        presenter.loadAssessment(statType, subType, requestParams);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void bindAssessment(DriverAssessInfoBean.DataBean dataBean) {
        //没有数据,填充为0,区分不同的statType,然后加载不同的折线
        //日折线:1-24时,收入,订单
        //周折线:某周的每一天,收入,订单
        //月折线:当月的每一天,收入,订单
        //收入从0元到一定金额
        //订单最少显示0到5次

        List<String> dateList = getDateLabels(statType);
        xAxis.setValueFormatter(new DateAxisFormatter(dateList));
        if (statType == 1) {
            // Caps on how many x labels are drawn for 24 hours, 7 days and up to 31 days. With
            // force set to false, the chart may place fewer labels.
            xAxis.setLabelCount(8, false);
        } else if (statType == 2) {
            xAxis.setLabelCount(7, false);
        } else if (statType == 3) {
            xAxis.setLabelCount(10, false);
        }
        xAxis.setLabelRotationAngle(90f);

        Double intomeDouble = dataBean.getIncome();//元
        int orderInt = dataBean.getOrder_num();//次
        int complainInt = dataBean.getComplain_num();//次
        Double serviceDouble = dataBean.getService_points();
        int mileageInt = dataBean.getService_mileage();//米
        long timeLong = dataBean.getService_time();//秒

        // Mileage comes in metres: 2500 becomes 2500 / 1000.0 = 2.5, formatted with the KM suffix,
        // while 800 stays as '800M'.
        if (mileageInt >= 1000) {
            mileageText = StringHelper.formatTwoDecimals(mileageInt / 1000.0) + "KM";
        } else {
            mileageText = mileageInt + "M";
        }
        // Time comes in seconds: 5400 becomes 5400 / 3600.0 = 1.5 with 'h', 90 becomes 90 / 60.0 =
        // 1.5 with 'm', and anything below 60, negatives included, is shown raw with 's'.
        if (timeLong >= 3600) {
            timeText = StringHelper.formatTwoDecimals(timeLong / 3600.0) + "h";
        } else if (timeLong >= 60 && timeLong < 3600) {
            timeText = StringHelper.formatTwoDecimals(timeLong / 60.0) + "m";
        } else {
            timeText = timeLong + "s";
        }

        if (statType == 1) {
            labelAmount = getString(R.string.today_amount);
            labelOrder = getString(R.string.today_incoming_order);
            labelComplaint = getString(R.string.today_incoming_complaint);
            labelService = getString(R.string.today_incoming_service);
            labelMileage = getString(R.string.today_incoming_mileage);
            labelTime = getString(R.string.today_incoming_time);
        } else if (statType == 2) {
            labelAmount = getString(R.string.weekly_amount);
            labelOrder = getString(R.string.weekly_incoming_order);
            labelComplaint = getString(R.string.weekly_incoming_complaint);
            labelService = getString(R.string.weekly_incoming_service);
            labelMileage = getString(R.string.weekly_incoming_mileage);
            labelTime = getString(R.string.weekly_incoming_time);
        } else if (statType == 3) {
            labelAmount = getString(R.string.monthly_amount);
            labelOrder = getString(R.string.monthly_incoming_order);
            labelComplaint = getString(R.string.monthly_incoming_complaint);
            labelService = getString(R.string.monthly_incoming_service);
            labelMileage = getString(R.string.monthly_incoming_mileage);
            labelTime = getString(R.string.monthly_incoming_time);
        }

        // Each text is the value, a line break, then the caption. The last argument picks the
        // substring that SpannableUtil styles with the given color and size: the caption for
        // amount and order, and the value with its unit for the other four.
        tvAmountWater.setText(SpannableUtil.applySpansByType(this, 3, R.color.blue_deep, 12, intomeDouble + "\n" + labelAmount, labelAmount));
        tvOrderNumber.setText(SpannableUtil.applySpansByType(this, 3, R.color.blue_deep, 12, orderInt + "\n" + labelOrder, labelOrder));
        tvComplaintNum.setText(SpannableUtil.applySpansByType(this, 3, R.color.default_theme_color, 15, complainInt + getString(R.string.bi) + "\n" + labelComplaint, complainInt + getString(R.string.bi)));
        tvService.setText(SpannableUtil.applySpansByType(this, 3, R.color.default_theme_color, 15, serviceDouble + getString(R.string.fen) + "\n" + labelService, serviceDouble + getString(R.string.fen)));
        tvMileage.setText(SpannableUtil.applySpansByType(this, 3, R.color.default_theme_color, 15, mileageText + "\n" + labelMileage, mileageText));
        tvTime.setText(SpannableUtil.applySpansByType(this, 3, R.color.default_theme_color, 15, timeText + "\n" + labelTime, timeText));

        //收入折线
        ArrayList<Entry> entriesIncome = new ArrayList<>();

        // For each label index i, every income item is scanned, and each item whose date string
        // equals the label exactly adds a point at x = i. A label with no match gets a zero point,
        // so the line has no gaps. Day-mode labels are '1' to '24', so the server dates must use
        // that same form to match. Two items with the same date add two points at the same x.
        for (int i = 0; i < dateList.size(); i++) {
            //获取横纵坐标
            boolean flagIncome = false;
            for (int j = 0; j < dataBean.getEveryday_income().size(); j++) {
                if (dataBean.getEveryday_income().get(j).getDate().equals(dateList.get(i))) {
                    entriesIncome.add(new Entry(i, dataBean.getEveryday_income().get(j).getValue(), dateList.get(i)));
                    //有数据
                    flagIncome = true;
                }
            }
            if (!flagIncome) {
                //无数据/转化为0
                entriesIncome.add(new Entry(i, 0, dateList.get(i)));
            }
        }

        //订单折线
        ArrayList<Entry> entriesOrder = new ArrayList<>();

        // Starts at 0, so an empty or all-zero order line gives a maximum of 0. The floor below
        // then raises it.
        float maxOrderWeight = 0.0f;
        for (int i = 0; i < dateList.size(); i++) {
            //获取横纵坐标
            boolean flagOrder = false;
            for (int j = 0; j < dataBean.getEveryday_order().size(); j++) {
                if (dataBean.getEveryday_order().get(j).getDate().equals(dateList.get(i))) {
                    entriesOrder.add(new Entry(i, dataBean.getEveryday_order().get(j).getValue(), dateList.get(i)));
                    //有数据
                    flagOrder = true;
                }
            }
            if (!flagOrder) {
                //无数据/转化为0
                entriesOrder.add(new Entry(i, 0, dateList.get(i)));
            }
        }

        for (int i = 0; i < entriesOrder.size(); i++) {
            if (maxOrderWeight < entriesOrder.get(i).getY()) {
                maxOrderWeight = entriesOrder.get(i).getY();
            }
        }

        //右Y轴的权重范围
        if (maxOrderWeight <= 3) {
            maxOrderWeight = 5.0f;
        }

        rightAxis.setAxisMaximum(maxOrderWeight);
        // The label count is the truncated maximum, so 7.5 gives 7 labels.
        rightAxis.setLabelCount((int) maxOrderWeight, false);

        // createLineData clears the chart before the new data is set. The two notify calls make
        // the chart recompute its ranges from that data before invalidate redraws it.
        chart.setData(createLineData(entriesIncome, entriesOrder));
        chart.getLineData().notifyDataChanged();
        chart.notifyDataSetChanged();
        chart.invalidate();

    }

    /**
     * Configures touch, marker, axes and legend once. Each later bindAssessment call changes only
     * the x formatter, the label counts and the right-axis maximum.
     */
    private void initChart() {
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        // setScaleEnabled(false) turns off zoom on both axes, so setScaleXEnabled must come after
        // it to turn horizontal zoom back on alone.
        chart.setScaleEnabled(false);
        chart.setScaleXEnabled(true);//x轴可以缩放
        chart.setPinchZoom(true);
        chart.setDrawGridBackground(false);//网格线,取消灰色边框
        chart.setDrawBorders(false);
        chart.animateX(2000);

        //图表点击事件
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
        chart.setOnChartGestureListener(new OnChartGestureListener() {

            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                //非单击时取消高亮
                if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP)
                    chart.highlightValues((Highlight[]) null);
            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float dX, float dY) {

            }
        });

        MarkerView mv = new MyMarkerView(this, R.layout.suffer_analysis_marker);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        //X轴
        xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(10f);
        xAxis.setTypeface(font);
        xAxis.setTextColor(Color.parseColor("#A1A2A3"));
        xAxis.setTextSize(10f);
        xAxis.setDrawLimitLinesBehindData(false);
        xAxis.setCenterAxisLabels(false);

        //设置左侧Y轴与标签
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);

        // The income axis has a fixed minimum of 0 but no maximum, so it scales to the highest
        // income in the data.
        leftAxis.setAxisMinimum(0F);

        leftAxis.setEnabled(true);
        leftAxis.setTypeface(font);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(Color.parseColor("#A1A2A3"));
        leftAxis.setValueFormatter(new LeftAxisFormatter());
        leftAxis.setLabelCount(10, false);
        leftAxis.setGranularityEnabled(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        //设置右侧Y轴与标签

        rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(true);
        // Only the minimum is fixed here. bindAssessment sets the maximum on every load.
        rightAxis.setAxisMinimum(0f);
        rightAxis.setValueFormatter(new RightAxisFormatter());
        rightAxis.setEnabled(true);
        rightAxis.setTypeface(font);
        rightAxis.setTextSize(10f);
        rightAxis.setTextColor(Color.parseColor("#A1A2A3"));
        rightAxis.setGranularityEnabled(false);

        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTypeface(font);
        l.setTextSize(11f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setWordWrapEnabled(true);

    }

    private LineData createLineData(ArrayList<Entry> entriesIncome, ArrayList<Entry> entriesOrder) {
        // Clearing removes the previous data and any highlight before the new sets are built.
        chart.clear();

        // The set's label text appears in the legend next to its line.
        LineDataSet leftIncome = new LineDataSet(entriesIncome, getString(R.string.income));
        leftIncome.setLineWidth(2.5f);
        leftIncome.setCircleRadius(2.5f);
        leftIncome.setColor(Color.parseColor("#FFBE10"));
        leftIncome.setCircleColor(Color.parseColor("#FFBE10"));
        leftIncome.setHighLightColor(Color.parseColor("#FFBE10"));
        leftIncome.setDrawValues(false);
        leftIncome.setDrawCircles(true);
        leftIncome.setFillAlpha(0);
        // Income is tied to the left axis and orders to the right, so each line is scaled by its
        // own axis.
        leftIncome.setAxisDependency(YAxis.AxisDependency.LEFT);

        LineDataSet rightOrder = new LineDataSet(entriesOrder, getString(R.string.order));
        rightOrder.setLineWidth(2.5f);
        rightOrder.setCircleRadius(2.5f);
        rightOrder.setColor(Color.parseColor("#FF606C"));
        rightOrder.setCircleColor(Color.parseColor("#FF606C"));
        rightOrder.setHighLightColor(Color.parseColor("#FF606C"));
        rightOrder.setDrawValues(false);
        rightOrder.setDrawCircles(true);
        rightOrder.setFillAlpha(0);
        rightOrder.setAxisDependency(YAxis.AxisDependency.RIGHT);

        LineData data = new LineData(leftIncome, rightOrder);
        data.setValueTextColor(Color.RED);
        data.setValueTextSize(9f);
        return data;
    }

    /**
     * 收入(从0元到一定金额)
     */
    public class LeftAxisFormatter implements IAxisValueFormatter {

        /**
         * Appends the currency unit resource to the two-decimal value. The formatter is an inner
         * class so that getString can reach the activity's resources.
         */
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return StringHelper.formatTwoDecimals(value) + getString(R.string.yuan);
        }
    }

    /**
     * 订单次数
     */
    public class RightAxisFormatter implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return (int) value + getString(R.string.ci);
        }
    }

    /**
     * 横轴日期标签
     */
    public class DateAxisFormatter implements IAxisValueFormatter {

        /**
         * The constructor replaces this initial list with the caller's list, which getDateLabels
         * builds fresh for each load.
         */
        List<String> dateList = new ArrayList<>();

        public DateAxisFormatter(List<String> dateList) {
            this.dateList = dateList;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int index = (int) value % dateList.size();
            return dateList.get(index);
        }
    }

    /**
     * 标签列表
     */
    private List<String> getDateLabels(int statType) {
        List<String> dateList = new ArrayList<>();
        if (statType == 1) {
            dateList.clear();
            for (int i = 1; i < 25; i++) {
                dateList.add(i + "");
            }
        } else if (statType == 2) {
            dateList.clear();
            //当前周范围
            String range = tvCurrentDate.getText().toString();
            // Both ends of the week are stored in rangeStart and rangeEnd. If a parse fails,
            // getDatesBetween receives the previous values.
            String tempStart = range.split("——")[0];
            String tempEnd = range.split("——")[1];
            try {
                rangeStart = DateUtils.parseWithPattern(tempStart, "yyyy-MM-dd");
                rangeEnd = DateUtils.parseWithPattern(tempEnd, "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            List<Date> tempDateList = getDatesBetween(rangeStart, rangeEnd);
            for (Date tempDate : tempDateList) {
                dateList.add(DateUtils.formatDate(tempDate));
            }
        } else if (statType == 3) {
            dateList.clear();

            //截取年月
            String yearMonth = tvCurrentDate.getText().toString();
            // Splits the yyyy-MM label on '-' into year and month. Integer.valueOf throws if
            // either part is not numeric.
            String year = yearMonth.split("-")[0];
            String month = yearMonth.split("-")[1];
            dateList.addAll(getDaysOfMonth(Integer.valueOf(year), Integer.valueOf(month)));
        }
        return dateList;
    }

    /**
     * 返回给定时间内的日期
     */
    public static List<Date> getDatesBetween(Date startDate, Date endDate) {
        List<Date> list = new ArrayList<Date>();
        //添加首日
        list.add(startDate);
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);

        while (endDate.after(startCalendar.getTime())) {
            startCalendar.add(Calendar.DAY_OF_MONTH, 1);
            list.add(startCalendar.getTime());
        }
        return list;
    }

    /**
     * 获取某年某月共有几天日期
     */
    public static List<String> getDaysOfMonth(int year, int month) {
        List<String> list = new ArrayList<String>();
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.set(year, month - 1, 1);// 月份是从0开始的,所以在设置的时候应该是正常的月份减一

        int getYear = cal.get(Calendar.YEAR);
        int getMonth = cal.get(Calendar.MONTH) + 1;// 获得正常月份
        int getDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);// 获得某年某月有多少天

        for (int i = 1; i <= getDay; i++) {
            String date = null;
            // The four conditions cover every pairing of one- and two-digit month and day, padding
            // each to two digits. Month 4 with day 9 ends in '-04-09', and month 11 with day 9
            // ends in '-11-09', which matches the yyyy-MM-dd form the server dates are compared
            // against.
            if (getMonth < 10 && i < 10) {
                date = getYear + "-0" + getMonth + "-0" + i;
            }
            if (getMonth < 10 && i >= 10) {
                date = getYear + "-0" + getMonth + "-" + i;
            }
            if (getMonth >= 10 && i < 10) {
                date = getYear + "-" + getMonth + "-0" + i;
            }
            if (getMonth >= 10 && i >= 10) {
                date = getYear + "-" + getMonth + "-" + i;
            }

            list.add(date);
        }
        return list;
    }
}
