/*
 * Shows a driver's passenger ratings and order counts for a day, a week or a month as two lines on
 * one chart. The tabs and the left and right arrows in onClick set periodType, rewrite
 * tvCurrentDate and then ask the presenter for data with a start (and, for weeks, an end)
 * parameter. showData rebuilds the x labels from periodType and the text in tvCurrentDate, so that
 * text is the state shared between a request and its result. initChart configures the chart once
 * and keeps the x axis and right axis that showData adjusts. The static helpers expand a week
 * range or a month into the date strings used as x labels.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.anxinda.driver.R;
import cn.seldenor.anxinda.driver.presenter.EvaluationPassengerPresenter;
import cn.seldenor.ezcx.client.apublic.base.BaseActivity;
import cn.seldenor.ezcx.client.apublic.common.listener.OnDateRangeListener;
import cn.seldenor.ezcx.client.apublic.model.entity.DriverEvaluationPassengersBean;
import cn.seldenor.ezcx.client.apublic.utils.MyMarkerView;
import cn.seldenor.ezcx.client.apublic.utils.SpannableUtil;
import cn.seldenor.ezcx.client.apublic.utils.StringHelper;
import cn.seldenor.ezcx.client.apublic.utils.DateUtils;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.client.apublic.utils.DateRangeUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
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

public class EvaluationPassengerAty extends BaseActivity<EvaluationPassengerAty, EvaluationPassengerPresenter>
        implements OnDateRangeListener {

    @Bind(R.id.iv_back)
    ImageView ivBack; //返回键

    @Bind(R.id.iv_service_type)
    ImageView ivServiceType; //服务类型

    @Bind(R.id.tv_day_line)
    TextView tvDayLine;

    @Bind(R.id.ll_day)
    LinearLayout llDay; //日选项卡

    @Bind(R.id.tv_week_line)
    TextView tvWeekLine;

    @Bind(R.id.ll_week)
    LinearLayout llWeek; //周选项卡

    @Bind(R.id.tv_month_line)
    TextView tvMonthLine;

    @Bind(R.id.ll_month)
    LinearLayout llMonth; //月选项卡

    @Bind(R.id.tv_current_date)
    TextView tvCurrentDate; //当前日期

    @Bind(R.id.rl_date)
    RelativeLayout rlDate;

    @Bind(R.id.iv_left)
    ImageView ivLeft; //向左箭头

    @Bind(R.id.iv_right)
    ImageView ivRight; //向右箭头

    @Bind(R.id.tv_amount_water)
    TextView tvAmountWater; //平均评分

    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber; //订单数量

    @Bind(R.id.evaluation_chart)
    LineChart evaluationChart; //评价图

    /**
     * 1 is day, 2 is week and 3 is month; onClick, showData and buildXLabels all branch on these
     * three values, and the starting 2 matches the week range shown in onCreate.
     */
    int periodType = 2;//请求参数周期类型，默认周

    /**
     * Written by buildXLabels from the week text and passed to getDatesBetween; both are midnight
     * of the parsed days.
     */
    Date rangeStart, rangeEnd;

    /**
     * Parsed from tvCurrentDate by the arrow handlers before each shift; selectedEnd is only used
     * in week mode.
     */
    Date selectedStart = null, selectedEnd = null;

    /**
     * Each request builds a new map rather than clearing this one, so this code never mutates a
     * map it has already passed to the presenter.
     */
    ArrayMap<String, Object> queryParams = null;

    /**
     * Passed unchanged as the second argument of every loadPassengerEvaluations call; nothing in
     * this class changes it.
     */
    int queryType = 2;

    String amountUnit;//评分标签

    String orderUnit;//订单量标签

    /**
     * Loaded from assets in onCreate before initChart, which applies it to both axes' labels and
     * the legend.
     */
    protected Typeface typeface;

    /**
     * Kept from initChart so that showData can swap the x label formatter and rescale the right
     * axis for each result.
     */
    XAxis xAxis;
    YAxis rightAxis;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_evaluation_passenger;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
        setLightStatusBar(true);

        // 设置好对应字库以及字符显示样式
        typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        String serviceTypeId = (String) SharedPrefsUtils.getValue(this, "serviceTypeId", "");

        // Must run before any showData call, because showData uses xAxis and rightAxis, which only
        // initChart assigns.
        initChart();
        // Seeds the week text in the "start——end" form that the week branches and buildXLabels
        // split on.
        tvCurrentDate.setText(DateRangeUtils.getWeekRange(0));

        // The first load is for the week (2) with no query map, unlike the week tab, which sends
        // an explicit start and end.
        presenter.loadPassengerEvaluations(2, queryType, null);
    }

    /**
     * Each tab and arrow branch updates tvCurrentDate first and then builds its query from that
     * text, so the label and the request describe the same period.
     */
    @OnClick({R.id.iv_back, R.id.iv_service_type, R.id.ll_day, R.id.ll_week,
            R.id.ll_month, R.id.iv_left, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_service_type:
                break;
            case R.id.ll_day:
                // Only the chosen tab's underline is visible; the other two become INVISIBLE so
                // they keep their layout space.
                tvDayLine.setVisibility(View.VISIBLE);
                tvWeekLine.setVisibility(View.INVISIBLE);
                tvMonthLine.setVisibility(View.INVISIBLE);
                tvCurrentDate.setText(DateUtils.formatDate(new Date()));
                periodType = 1;
                queryParams = new ArrayMap<>();
                // Day queries send only a start, formatted the same way as the label, and no end.
                queryParams.put("start", DateUtils.formatDate(new Date()));
                presenter.loadPassengerEvaluations(periodType, queryType, queryParams);
                break;
            case R.id.ll_week: {
                tvWeekLine.setVisibility(View.VISIBLE);
                tvDayLine.setVisibility(View.INVISIBLE);
                tvMonthLine.setVisibility(View.INVISIBLE);
                tvCurrentDate.setText(DateRangeUtils.getWeekRange(0));
                periodType = 2;

                // 开始日期
                String start_time = tvCurrentDate.getText().toString();
                // Depends on the text containing the "——" separator; the part before it is the
                // first day and the part after it is the last day.
                String start_dateRange = start_time.split("——")[0];
                String end_dateRange = start_time.split("——")[1];
                queryParams = new ArrayMap<>();
                // Widens the two dates to whole days, e.g. yyyy-MM-dd start and end become
                // "yyyy-MM-dd 00:00:00" and "yyyy-MM-dd 23:59:59".
                queryParams.put("start", start_dateRange + " 00:00:00");
                queryParams.put("end", end_dateRange + " 23:59:59");

                presenter.loadPassengerEvaluations(periodType, queryType, queryParams);
                break;
            }
            case R.id.ll_month:
                tvMonthLine.setVisibility(View.VISIBLE);
                tvWeekLine.setVisibility(View.INVISIBLE);
                tvDayLine.setVisibility(View.INVISIBLE);
                tvCurrentDate.setText(DateUtils.formatYearMonth(new Date()));
                periodType = 3;
                queryParams = new ArrayMap<>();
                // Month queries send only a year-month start in the label's format.
                queryParams.put("start", DateUtils.formatYearMonth(new Date()));
                presenter.loadPassengerEvaluations(periodType, queryType, queryParams);
                break;
            case R.id.iv_left://向前切换：日、月、周
                if (periodType == 1) {
                try {
                    // The shown day is parsed back with the same yyyy-MM-dd pattern the label
                    // uses, then shifted and reformatted into the label.
                    selectedStart = DateUtils.parseWithPattern(tvCurrentDate.getText().toString(), "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tvCurrentDate.setText(DateUtils.formatDate(DateUtils.shiftDate(selectedStart, periodType, 1)));
                queryParams = new ArrayMap<>();
                queryParams.put("start", tvCurrentDate.getText().toString());
                presenter.loadPassengerEvaluations(periodType, queryType, queryParams);
            }//月
            else if (periodType == 3) {
                try {
                    selectedStart = DateUtils.parseWithPattern(tvCurrentDate.getText().toString(), "yyyy-MM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Unlike the day branch, this passes the literal 2 to shiftDate rather than
                // periodType.
                tvCurrentDate.setText(DateUtils.formatYearMonth(DateUtils.shiftDate(selectedStart, 2, 1)));
                queryParams = new ArrayMap<>();
                queryParams.put("start", tvCurrentDate.getText().toString());
                presenter.loadPassengerEvaluations(periodType, queryType, queryParams);
            }//周
           else if (periodType == 2) {
                String time = tvCurrentDate.getText().toString();
                String dateRange = time.split("——")[0];
                String dateRang = time.split("——")[1];
                try {
                    selectedStart = DateUtils.parseWithPattern(dateRange, "yyyy-MM-dd");
                    selectedEnd = DateUtils.parseWithPattern(dateRang, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Both ends are shifted with the same arguments, so the range keeps its length;
                // the new text is then split again to build the query.
                tvCurrentDate.setText(DateUtils.formatDate(DateUtils.shiftDate(selectedStart, 1, 3))
                        + "——" + DateUtils.formatDate(DateUtils.shiftDate(selectedEnd, 1, 3)));
                // 开始日期
                String start_time = tvCurrentDate.getText().toString();
                String start_dateRange = start_time.split("——")[0];
                String end_dateRange = start_time.split("——")[1];
                queryParams = new ArrayMap<>();
                queryParams.put("start", start_dateRange + " 00:00:00");
                queryParams.put("end", end_dateRange + " 23:59:59");
                presenter.loadPassengerEvaluations(periodType, queryType, queryParams);
            }
            break;
            case R.id.iv_right://向后切换：日、月、周
                if (periodType == 1) {
                // Moving forward stops at today: the shift and request run only when the label
                // differs from today's formatted date.
                if (!DateUtils.formatDate(new Date()).equals(tvCurrentDate.getText().toString())) {
                    try {
                        selectedStart = DateUtils.parseWithPattern(tvCurrentDate.getText().toString(), "yyyy-MM-dd");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    tvCurrentDate.setText("" + DateUtils.formatDate(DateUtils.shiftDate(selectedStart, periodType, 2)));
                    queryParams = new ArrayMap<>();
                    queryParams.put("start", tvCurrentDate.getText().toString());
                    presenter.loadPassengerEvaluations(periodType, queryType, queryParams);
                }
            }//月
           else if (periodType == 3) {
                try {
                    selectedStart = DateUtils.parseWithPattern(tvCurrentDate.getText().toString(), "yyyy-MM");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The label is parsed before the check, but the shift and the request run only
                // when the label is not the current month.
                if (!tvCurrentDate.getText().toString().equals(DateUtils.formatYearMonth(new Date()))) {
                    tvCurrentDate.setText("" + DateUtils.formatYearMonth(DateUtils.shiftDate(selectedStart, 2, 2)));
                    queryParams = new ArrayMap<>();
                    queryParams.put("start", tvCurrentDate.getText().toString());
                    presenter.loadPassengerEvaluations(periodType, queryType, queryParams);
                }
            }//周，已是本周则不再后移
           else if (periodType == 2) {
                String time = tvCurrentDate.getText().toString();
                String dateRange = time.split("——")[0];
                String dateRang = time.split("——")[1];
                try {
                    selectedStart = DateUtils.parseWithPattern(dateRange, "yyyy-MM-dd");
                    selectedEnd = DateUtils.parseWithPattern(dateRang, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Both parsed ends are midnight of their days. The return skips the shift and the
                // request entirely, leaving the label and the chart as they were.
                if (selectedStart.getTime() < System.currentTimeMillis() && selectedEnd.getTime() > System.currentTimeMillis()) {
                    return;
                }
                // Forward week moves pass 4 as the last shiftDate argument, where the backward
                // branch passes 3.
                tvCurrentDate.setText(DateUtils.formatDate(DateUtils.shiftDate(selectedStart, 1, 4))
                        + "——" + DateUtils.formatDate(DateUtils.shiftDate(selectedEnd, 1, 4)));
                // 开始日期
                String start_time = tvCurrentDate.getText().toString();
                String start_dateRange = start_time.split("——")[0];
                String end_dateRange = start_time.split("——")[1];
                queryParams = new ArrayMap<>();
                queryParams.put("start", start_dateRange + " 00:00:00");
                queryParams.put("end", end_dateRange + " 23:59:59");
                presenter.loadPassengerEvaluations(periodType, queryType, queryParams);
            }


            break;
            default:
                break;
        }
    }

    /**
     * Sets chart behaviour once: dragging, a marker for tapped values, a bottom x axis, a left
     * score axis and a right order axis both starting at 0, and a line-style legend at the bottom
     * left.
     */
    private void initChart() {

        // no description text
        evaluationChart.getDescription().setEnabled(false);

        // enable touch gestures
        evaluationChart.setTouchEnabled(true);

        // enable scaling and dragging 上下左右滑动调试
        evaluationChart.setDragEnabled(true);
        // General scaling is switched off and X scaling is then switched back on, which leaves
        // horizontal-only zoom.
        evaluationChart.setScaleEnabled(false);
        evaluationChart.setScaleXEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        evaluationChart.setPinchZoom(true);

        evaluationChart.setDrawGridBackground(false);
        evaluationChart.setDrawBorders(false); //边框与外面的线

        // Animates the data along x over 2000 ms.
        evaluationChart.animateX(2000);


        evaluationChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
        evaluationChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // 非单击手势结束时取消高亮
                if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP)
                    evaluationChart.highlightValues((Highlight[]) null);
            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float dX, float dY) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }
        });


        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MyMarkerView mv = new MyMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(evaluationChart); // For bounds control
        evaluationChart.setMarker(mv); // Set the marker to the chart

        xAxis = evaluationChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);


        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //标签的位置


        xAxis.setGranularityEnabled(true);
        // Sets a minimum interval of 10 between x axis label values.
        xAxis.setGranularity(10f);

        xAxis.setTypeface(typeface); //X轴显示的标签字体
        xAxis.setTextColor(Color.parseColor("#A1A2A3"));
        xAxis.setTextSize(10f);
        xAxis.setSpaceMin(10f);
        xAxis.setDrawLimitLinesBehindData(false);

        xAxis.setCenterAxisLabels(false);

        YAxis leftAxis = evaluationChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        // Scores are never plotted below 0.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(true);

        leftAxis.setTypeface(typeface); //左Y轴显示标签字体
        leftAxis.setTextSize(10f);
        leftAxis.setYOffset(-9f);
        leftAxis.setTextColor(Color.parseColor("#A1A2A3"));
        leftAxis.setValueFormatter(new ScoreAxisFormatter()); //评分刻度
        // Asks for five labels without forcing the count, so the library may adjust their
        // positions.
        leftAxis.setLabelCount(5, false);
        leftAxis.setGranularityEnabled(false);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        rightAxis = evaluationChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setGridColor(Color.parseColor("#f5f5f5"));

        // 30 is only a starting maximum; showData replaces it with the largest order count, but at
        // least 3.
        rightAxis.setAxisMaximum(30f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setValueFormatter(new OrderCountAxisFormatter()); //订单数刻度
        rightAxis.setEnabled(true);
        rightAxis.setTypeface(typeface); //右Y轴显示标签字体
        rightAxis.setTextSize(10f);
        rightAxis.setYOffset(-9f);
        rightAxis.setTextColor(Color.parseColor("#A1A2A3"));
        rightAxis.setGranularityEnabled(false);

        Legend legend = evaluationChart.getLegend();
        legend.setForm(Legend.LegendForm.LINE); //图例为线条形式
        legend.setTypeface(typeface);
        legend.setTextSize(11f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM); //图例的位置（垂直位置）
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT); //图例的位置（水平位置）

        legend.setWordWrapEnabled(true);
    }

    /**
     * Rebuilds everything for one result: the x labels for the current period and date text, the
     * two summary texts, one rating entry and one order entry per label, and the right axis range.
     */
    public void showData(DriverEvaluationPassengersBean.DataBean data) {
        List<String> xLabels = buildXLabels(periodType);
        xAxis.setValueFormatter(new LabelAxisFormatter(xLabels));
        // Forces seven labels whatever the number of x positions (24 in day mode, one per day
        // otherwise) and rotates them to stand vertically.
        xAxis.setLabelCount(7, true);
        xAxis.setLabelRotationAngle(90f);

        Double avgRank = data.getAvg_rank();
        int orderNum = data.getOrder_num();
        if (periodType == 1) {
            amountUnit = getString(R.string.evaluation_riding_passenger_score);
            orderUnit = getString(R.string.evaluation_average_daily_score);
        } else if (periodType == 2) {
            amountUnit = getString(R.string.evaluation_riding_passenger_score_1);
            orderUnit = getString(R.string.evaluation_average_daily_score_1);
        } else if (periodType == 3) {
            amountUnit = getString(R.string.evaluation_riding_passenger_score_2);
            orderUnit = getString(R.string.evaluation_average_daily_score_2);
        }
        // The value and the period's unit are joined with a line break, and the unit text is also
        // passed to the styling helper.
        tvAmountWater.setText(SpannableUtil.applySpansByType(this, 3, R.color.spannable_blue, 12, avgRank + "\n" + amountUnit, new String[]{amountUnit}));
        tvOrderNumber.setText(SpannableUtil.applySpansByType(this, 3, R.color.spannable_blue, 12, orderNum + "\n" + orderUnit, new String[]{orderUnit}));

        ArrayList<Entry> values = new ArrayList<Entry>();
        ArrayList<Entry> values1 = new ArrayList<Entry>();

        // Matches each label to records by exact string equality of getDate, so record dates must
        // be written exactly like the labels ("1" to "24" in day mode, yyyy-MM-dd otherwise). A
        // label with no record gets y 0; if two records share a date, both are added at the same
        // x.
        for (int i = 0; i < xLabels.size(); i++) {
            boolean isAdd = false;
            for (int j = 0; j < data.getEveryday_rank().size(); j++) {
                if (data.getEveryday_rank().get(j).getDate().equals(xLabels.get(i))) {
                    values.add(new Entry(i, data.getEveryday_rank().get(j).getValue(), xLabels.get(i)));
                    isAdd = true;
                }
            }
            if (!isAdd) {
                values.add(new Entry(i, 0, xLabels.get(i)));
            }
        }

        // The same matching for order counts, producing the series that is plotted on the right
        // axis.
        for (int i = 0; i < xLabels.size(); i++) {
            boolean isAdd = false;
            for (int j = 0; j < data.getEveryday_order().size(); j++) {
                if (data.getEveryday_order().get(j).getDate().equals(xLabels.get(i))) {
                    values1.add(new Entry(i, data.getEveryday_order().get(j).getValue(), xLabels.get(i)));
                    isAdd = true;
                }
            }
            if (!isAdd) {
                values1.add(new Entry(i, 0, xLabels.get(i)));
            }
        }

        float max = 0;
        for (int i = 0; i < values1.size(); i++) {
            if (max < values1.get(i).getY()) {
                max = values1.get(i).getY();
            }
        }
        // The right axis top is the largest order count but never below 3: a maximum of 2 gives 3,
        // a maximum of 12 gives 12, and the label count is that top truncated to int.
        max = (max <= 3) ? 3 : max;
        rightAxis.setAxisMaximum(max);
        rightAxis.setLabelCount((int) max, false);

        // buildLineData clears the chart before the new data is set; the notify calls and
        // invalidate make the chart recompute its ranges and redraw.
        evaluationChart.setData(buildLineData(values, values1));
        evaluationChart.getLineData().notifyDataChanged();
        evaluationChart.notifyDataSetChanged();
        evaluationChart.invalidate();
    }

    /*订单数纵轴刻度*/
    public class OrderCountAxisFormatter implements IAxisValueFormatter {

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Truncates toward zero and appends the order unit, e.g. 2.7 shows as "2单".
            return ((int) value) + "单";
        }
    }

    /*X轴刻度文字*/
    public class LabelAxisFormatter implements IAxisValueFormatter {

        /**
         * Replaced by the constructor argument; the list is used as given, not copied.
         */
        List<String> l = new ArrayList<>();

        public LabelAxisFormatter(List<String> cl) {
            l = cl;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Wraps the x value around the label count, e.g. with 7 labels a value of 8 maps to
            // index 1; fractional values are truncated first.
            int v = (int) value % l.size();
            return l.get(v);

        }
    }

    /*评分纵轴刻度，最高显示5分*/
    public class ScoreAxisFormatter implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Values above 5 are shown as 5, so labels stay within the 5-point scale even when the
            // axis range goes past it.
            float v = value > 5 ? 5 : value;
            return StringHelper.formatTwoDecimals(v) + "分";
        }
    }

    /*构建X轴刻度*/
    private List<String> buildXLabels(int periodType) {
        List<String> res = new ArrayList<>();
        /**
         * 根据时间选项卡不同 构建X轴上的刻度文字
         */
        if (periodType == 1) {

            res.clear();
            // Day mode gets 24 labels, the strings "1" through "24".
            for (int i = 1; i < 24 + 1; i++) {
                res.add(i + "");
            }
        } else if (periodType == 2) {

            res.clear();
            String time = tvCurrentDate.getText().toString();
            String dateRange = time.split("——")[0];
            String dateRang = time.split("——")[1];
            try {
                // 时间转化为Date格式
                rangeStart = DateUtils.parseWithPattern(dateRange, "yyyy-MM-dd");
                rangeEnd = DateUtils.parseWithPattern(dateRang, "yyyy-MM-dd");

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // For a range parsed at midnight, such as a 7-day week, this yields one label per day,
            // including both ends.
            List<Date> datesBetween = getDatesBetween(rangeStart, rangeEnd);
            for (Date date : datesBetween) {
                res.add(DateUtils.formatDate(date));
            }
        } else if (periodType == 3) {

            res.clear();
            String time = tvCurrentDate.getText().toString();
            // The month text is expected as yyyy-MM, so splitting on "-" gives the year and month
            // numbers.
            String selectedYear = time.split("-")[0];
            String selectedMonth = time.split("-")[1];
            res.addAll(getMonthDates(Integer.valueOf(selectedYear), Integer.valueOf(selectedMonth)));
        }

        return res;
    }

    /**
     * 构建评分与订单数两条折线的数据
     */
    private LineData buildLineData(ArrayList<Entry> values1, ArrayList<Entry> values2) {
        LineData rankData;
        // Removes the previous data from the chart before the new LineData is built and later
        // attached by showData.
        evaluationChart.clear();

        int color1 = Color.parseColor("#FFBE10");
        LineDataSet set1;

        // 评分曲线，依附左轴
        set1 = new LineDataSet(values1, getString(R.string.evaluation_person_average));
        set1.setLineWidth(2.5f);
        set1.setCircleRadius(2.5f);
        set1.setColor(color1);
        set1.setCircleColor(color1);
        set1.setHighLightColor(color1);
        set1.setDrawValues(false);
        set1.setDrawCircles(true);
        set1.setFillAlpha(0);
        // The first argument (ratings) is tied to the left axis; showData passes ratings first and
        // orders second to match.
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);

        int color2 = Color.parseColor("#FF606C");
        LineDataSet set2;

        // 订单数曲线，依附右轴
        set2 = new LineDataSet(values2, getString(R.string.evaluation_number_of_orders));

        set2.setLineWidth(2.5f);
        set2.setCircleRadius(2.5f);
        set2.setColor(color2);
        set2.setCircleColor(color2);
        set2.setHighLightColor(color2);
        set2.setDrawValues(false);
        set2.setDrawCircles(true);
        set2.setFillAlpha(0);
        // Orders use the right axis, whose maximum showData sets from the largest order count.
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);


        rankData = new LineData(set1, set2);
        rankData.setValueTextColor(Color.RED);
        rankData.setValueTextSize(9f);
        return rankData;
    }

    /**
     * 获取所选月份中每一天的日期（yyyy-MM-dd）
     */
    public static List<String> getMonthDates(int selectedYear, int selectedMonth) {
        List<String> res = new ArrayList<>();
        // Only year, month and day are set. Calendar is lenient, so a month outside 1 to 12 rolls
        // into a neighbouring year, and the year and month are read back after normalising.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        // 将日期设置成选择月份的第一天
        calendar.set(selectedYear, selectedMonth - 1, 1);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        // 当月的最大天数，也就是月底 xxxx-xx-31 或者 xxxx-xx-30
        int monthMaxDay = calendar.getActualMaximum(Calendar.DATE);
        for (int i = 1; i <= monthMaxDay; i++) {
            String resStr = null;
            // The four cases pad month and day to two digits, e.g. month 3, day 7 gives year-03-07
            // and month 11, day 25 gives year-11-25.
            if (month < 10 && i < 10) {
                resStr = String.valueOf(year) + "-" + "0" + month + "-" + "0" + i;
            }
            if (month < 10 && i >= 10) {
                resStr = String.valueOf(year) + "-" + "0" + month + "-" + i;
            }
            if (month >= 10 && i < 10) {
                resStr = String.valueOf(year) + "-" + month + "-" + "0" + i;
            }
            if (month >= 10 && i >= 10) {
                resStr = String.valueOf(year) + "-" + month + "-" + i;
            }
            res.add(resStr);
        }
        return res;
    }

    /**
     * 获取2个时间中的所有时间段list
     *
     * @param minDate
     * @param maxDate（minDate<=maxDate）
     * @return
     */

    public static List<Date> getDatesBetween(Date minDate, Date maxDate) {
        List<Date> result = new ArrayList<Date>();
        // minDate is always included, so equal dates give a one-element list and a maxDate that is
        // not after minDate gives only minDate.
        result.add(minDate);

        Calendar minCal = Calendar.getInstance();
        minCal.setTime(minDate);

        Calendar maxCal = Calendar.getInstance();
        maxCal.setTime(maxDate);

        // Adds one day at a time while maxDate is still after the current day. With both at
        // midnight and maxDate six days later, the list ends at maxDate with 7 entries.
        while (maxDate.after(minCal.getTime())) {
            minCal.add(Calendar.DATE, 1);
            result.add(minCal.getTime());
        }

        return result;
    }

    @Override
    protected EvaluationPassengerPresenter createPresenter() {
        return new EvaluationPassengerPresenter();
    }

}
