/*
 * Shows one statistic category as header figures, four summary boxes, a text legend and a line
 * chart of up to three series, with radio buttons that pick the time period. The category comes in
 * as a fragment argument through open. onCreateView reads it back and passes it to the presenter,
 * and the presenter later pushes a StatisticInfoModel into bind, which fills the views and builds
 * the chart. The model and type fields are shared state: the x-axis formatter and the tap listener
 * read them whenever the chart redraws or a point is selected. Period changes go back to the
 * presenter through timePeriodWasChanged.
 */
package ru.mitenia.autometrica.presentationlayer.fragments.statisticinfo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.mitenia.autometrica.R;
import ru.mitenia.autometrica.presentationlayer.customviews.TwoLinenTextVIew;
import ru.mitenia.autometrica.presentationlayer.fragments.core.BaseFragment;
import ru.mitenia.autometrica.presentationlayer.models.StatisticInfoModel;

public class StatisticInfoScreenFragment extends BaseFragment<StatisticInfoPresenter> implements StatisticInfoView {

    @BindView(R.id.main_stat_info_top_left)
    protected TwoLinenTextVIew topLeftView;

    @BindView(R.id.main_stat_info_top_right)
    protected TwoLinenTextVIew topRightView;

    @BindView(R.id.main_stat_info_bottom_left)
    protected TwoLinenTextVIew bottomLeftView;

    @BindView(R.id.main_stat_info_bottom_right)
    protected TwoLinenTextVIew bottomRightView;

    @BindView(R.id.main_stat_date)
    protected TextView dateViewView;

    @BindView(R.id.main_stat_rating_count)
    protected TextView ratingCountView;

    @BindView(R.id.main_stat_rating_text)
    protected TextView ratingTitleView;

    @BindView(R.id.main_stat_rating_subtitle_text)
    protected TextView ratingSubTitleView;

    @BindView(R.id.main_stat_legend)
    protected TextView legend;
    @BindView(R.id.main_stat_legend2)
    protected TextView legend2;
    @BindView(R.id.main_stat_legend3)
    protected TextView legend3;
    @BindView(R.id.main_stat_legend4)
    protected TextView legend4;

    @BindView(R.id.scoring_content_view_labelX)
    protected TextView labelAx;

    @BindView(R.id.stat_radio_button1)
    protected RadioButton button1;
    @BindView(R.id.stat_radio_button2)
    protected RadioButton button2;
    @BindView(R.id.stat_radio_button3)
    protected RadioButton button3;

    @BindView(R.id.chart)
    protected LineChart lineChart;
    @BindView(R.id.main_stat_radio)
    protected RadioGroup radioGroup;
    /**
     * Set during injection; every per-type title, unit and legend string shown on this screen
     * comes from it, keyed by type.
     */
    @Inject
    StatisticInfoTextFormatter textFormatter;
    /**
     * Last model passed to bind; it stays null until the first bind, and until then the x-axis
     * formatter returns empty labels.
     */
    private StatisticInfoModel model;

    /**
     * Argument key under which open stores the category as its enum constant name.
     */
    private static final String BF_STATISTIC_TYPE = "ScoringFragment.BF_STATISTIC_TYPE";
    private StatisticInfoType type;


    /**
     * onCreateView turns the stored name back into a StatisticInfoType with valueOf, so the
     * fragment has to be created here; without the argument the lookup yields null and valueOf
     * throws.
     */
    public static StatisticInfoScreenFragment open(StatisticInfoType type) {
        final Bundle args = new Bundle();
        args.putString(BF_STATISTIC_TYPE, type.name());

        final StatisticInfoScreenFragment fragment = new StatisticInfoScreenFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void onCreateView(View view, Bundle savedInstanceState) {
        // Views are bound before anything else because every later step in this method uses the
        // bound fields.
        ButterKnife.bind(this, view);

        type = StatisticInfoType.valueOf(getArguments().getString(BF_STATISTIC_TYPE));

        // The presenter gets the category here, and the fragment keeps its own copy in type for
        // the formatter and switch calls.
        getPresenter().setType(type);

        // Preselects the all-time option; bind adds the change listener only later, so this check
        // does not reach the presenter.
        radioGroup.check(R.id.main_stat_radio_alltime);

        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);

        // An empty description removes the chart's default description label.
        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);

        lineChart.setDrawGridBackground(false);
        // The library legend is turned off because the legend to legend4 TextViews show the
        // captions and tapped values instead.
        lineChart.getLegend().setEnabled(false);

        lineChart.setDrawMarkers(true);
        // The marker is drawn at the highlighted point from the given layout and is centred by
        // MyChartMarkerView.getOffset.
        lineChart.setMarker(new MyChartMarkerView(getContext(), R.layout.char_hightlight));

        // This text appears when initGraph clears the chart because series 1 has no points.
        lineChart.setNoDataText(getString(R.string.stat_screen_title_no_chart_data));

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        // Maps an x value to an index in series 1 and labels it with that entry's date, formatted
        // as day and short month name in the default locale. For example, with five points, 3.0
        // reads index 3, while 5.0 fails the size check and gets an empty label.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public int getDecimalDigits() {
                return 0;
            }

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if(model != null) {
                    Log.d("TAG", "model not null=" + model);
                }
                // Empty label when no model has been bound yet or when series 1 is missing or
                // empty.
                if (model == null || model.getGrafhPoints1() == null || model.getGrafhPoints1().isEmpty()) {
                    Log.d("TAG", "return null");
                    return "";
                } else {
                    // The size check keeps the index in range; the int cast truncates, so 2.7
                    // reads index 2.
                    if (model.getGrafhPoints1().size() > value) {
                        Date date = (Date) model.getGrafhPoints1().get((int) value).getData();
                        Log.d("TAG", "date not null=" + date);
                        // The entry's data object is cast to Date, so the model must put dates
                        // there; null data gives an empty label.
                        return date != null ? (new SimpleDateFormat("dd MMM", Locale.getDefault()).format(date)) : "";
                    } else {
                        return  "";
                    }
                }
            }
        });

        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setDrawAxisLine(true);
        // Both y axes start at zero instead of at the smallest plotted value.
        yAxisLeft.setAxisMinimum(0f);

        YAxis yAxisRight = lineChart.getAxisRight();
        yAxisRight.setDrawGridLines(true);
        yAxisRight.setDrawLabels(true);
        yAxisRight.setDrawAxisLine(true);
        yAxisRight.setAxisMinimum(0f);

        // On a tap, reads every series at the same position, highlights all of them and shows
        // their values in the legend.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The tapped x is used as a list index into each series, which only lines up when
                // entries sit at x equal to their position in the list.
                List<ILineDataSet> dataSets = lineChart.getLineData().getDataSets();
                float x = e.getX();
                int xIndex = (int) x;
                ILineDataSet firstSet = dataSets.get(0);
                Entry entry = firstSet.getEntryForIndex(xIndex);
                float y = entry.getY();

                // highlight the same x position in every data set
                List<Highlight> highlight = new ArrayList<>();
                // Data-set index 0 is series 1, because initGraph adds the series in the order 1,
                // 2, 3.
                highlight.add(new Highlight(x, y, 0));

                if (2 <= dataSets.size()) {
                    ILineDataSet iLineDataSet = dataSets.get(1);
                    Entry entry1 = iLineDataSet.getEntryForIndex(xIndex);
                    float y1 = entry1.getY();
                    highlight.add(new Highlight(x, y1, 1));
                }

                if (3 <= dataSets.size()) {
                    ILineDataSet iLineDataSet = dataSets.get(2);
                    Entry entry1 = iLineDataSet.getEntryForIndex(xIndex);
                    float y1 = entry1.getY();
                    highlight.add(new Highlight(x, y1, 2));
                }

                // Replaces the library's single highlight with one per series, so the crosshair
                // and marker appear on every line at once.
                lineChart.highlightValues(highlight.toArray(new Highlight[highlight.size()]));

                // The date shown in the legend always comes from the series 1 entry at that index.
                Date date = (Date) entry.getData();

                // The zero points padding both ends carry no date and get no legend.
                if (x != 0f && x != firstSet.getXMax()) {
                    // A series that is not present contributes 0 to the legend.
                    setLegendText(y, dataSets.size() > 1 ? dataSets.get(1).getEntryForIndex(xIndex).getY() : 0,
                            dataSets.size() > 2 ? dataSets.get(2).getEntryForIndex(xIndex).getY() : 0, date);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    @Override
    public void daggerInject() {

        // Builds the screen component from the app component and a module wrapping the host
        // activity, then injects the presenter and textFormatter.
        DaggerStatisticInfoScreenComponent.builder()
                .appComponent(getAppComponent())
                .statisticInfoScreenModule(new StatisticInfoScreenComponent.StatisticInfoScreenModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_statistic_category_view;
    }

    /**
     * Sends the currently checked radio id to the presenter, the same call the change listener set
     * up in bind makes.
     */
    @Override
    public void updateTimePeriod() {
        getPresenter().timePeriodWasChanged(radioGroup.getCheckedRadioButtonId());

    }

    @Override
    public void back() {
        // The presenter updates the toolbar before the activity navigates back.
        getPresenter().updateToolbarInfoBrn();
        getActivityView().back();
    }

    @Override
    public void removeFormToolbar(int id) {
        getToolbar().remove(id);
    }

    @Override
    public void addToToolbar(int resIcon, int resString) {
        // Tapping the toolbar icon shows resString as a message.
        getToolbar().showIcon(resIcon, () -> {
            showMessage(resString);
        });
        getToolbar().showHomeButton();
    }

    @Override
    public void updateToolbarTitle(int message) {
        getToolbar().setText(message);
    }

    /**
     * Replaces the legend captions with the tapped values; the formatter picks wording and units
     * for the current type.
     */
    private void setLegendText(float valueY1, float valueY2, float valueY3, Date date) {
        legend.setText(textFormatter.formatLegend1(type, valueY1));
        legend2.setText(textFormatter.formatLegend2(type, valueY2));
        legend3.setText(textFormatter.formatLegend3(type, valueY3));
        legend4.setText(textFormatter.formatLegend4(type, date));
    }

    /**
     * Resets the legend to its captions and sets which period buttons are visible. MILEAGE shows
     * only button1, DRIVINGTIME shows all three, and every other type shows button1 and button2.
     * The default branch also covers any type not listed and uses the maneuver captions. Legend
     * lines for series a type does not use are blanked.
     */
    private void setLegendStartText() {
        switch (type) {
            case SPEEDING:
                legend.setText(R.string.main_stat_legend1_speeding);
                legend2.setText(R.string.main_stat_legend2_speeding);
                legend3.setText("");
                legend4.setText(R.string.main_stat_legend4_date);
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                button3.setVisibility(View.GONE);
                break;
            case PHONE:
                legend.setText(R.string.main_stat_legend1_phone);
                legend2.setText(R.string.main_stat_legend2_phone);
                legend3.setText("");
                legend4.setText(R.string.main_stat_legend4_date);
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                button3.setVisibility(View.GONE);
                break;
            case MILEAGE:
                legend.setText(R.string.main_stat_legend1_mileage);
                legend2.setText("");
                legend3.setText("");
                legend4.setText(R.string.main_stat_legend4_date);
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
                break;
            case DRIVINGTIME:
                legend.setText(R.string.main_stat_legend1_drivingtime);
                legend2.setText(R.string.main_stat_legend2_drivingtime);
                legend3.setText(R.string.main_stat_legend3_drivingtime);
                legend4.setText(R.string.main_stat_legend4_date);
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                button3.setVisibility(View.VISIBLE);
                break;
            default:
                legend.setText(R.string.main_stat_legend1_maneuver);
                legend2.setText(R.string.main_stat_legend2_maneuver);
                legend3.setText("");
                legend4.setText(R.string.main_stat_legend4_date);
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.VISIBLE);
                button3.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void bind(StatisticInfoModel model) {
        // The model is stored first so that the x-axis formatter sees the new points when the
        // chart redraws.
        this.model = model;

        dateViewView.setText(textFormatter.formatDate(model.getDate()));
        ratingCountView.setText(String.valueOf(model.getRating()));
        ratingTitleView.setVisibility(View.VISIBLE);
        ratingSubTitleView.setText(model.getSubtitleTextId());

        // Top values are always shown, while the bottom ones go through setValueOrHide and are
        // hidden when the model value is null.
        topLeftView.setSubTitleValue(String.valueOf(model.getTopLeftValue()));
        topRightView.setSubTitleValue(String.valueOf(model.getTopRightValue()));
        setValueOrHide(bottomLeftView, model.getBottomLeftValue() == null ? null : String.valueOf(model.getBottomLeftValue()), textFormatter.formatBottomLeftSubTitleUnits(type));
        setValueOrHide(bottomRightView, model.getBottomRightValue() == null ? null : String.valueOf(model.getBottomRightValue()), textFormatter.formatBottomRightSubTitleUnits(type));
        topLeftView.setSubTitleUnits(textFormatter.formatTopLeftSubTitleUnits(type));
        topRightView.setSubTitleUnits(textFormatter.formatTopRightSubTitleUnits(type));
        topLeftView.setTitle(textFormatter.formatTopLeftTitle(type));
        topRightView.setTitle(textFormatter.formatTopRightTitle(type));
        bottomLeftView.setTitle(textFormatter.formatBottomLeftTitle(type));
        bottomRightView.setTitle(textFormatter.formatBottomRightTitle(type));

        // Captions replace any tapped values left over from the previous model.
        setLegendStartText();
        initGraph(model);

        // The listener is attached only after the content is filled, and each bind replaces the
        // previous one.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            getPresenter().timePeriodWasChanged(checkedId);
        });
    }

    /**
     * Builds one styled LineDataSet for each non-null, non-empty series, each with its own colour.
     * The order in which they are added to LineData fixes data-set indexes 0, 1 and 2, which the
     * tap listener relies on.
     */
    protected void initGraph(StatisticInfoModel model) {
        LineDataSet dataSet1 = null;
        LineDataSet dataSet2 = null;
        LineDataSet dataSet3 = null;

        List<Entry> graphPoints1 = model.getGrafhPoints1();
        if (graphPoints1 != null && graphPoints1.size() != 0) {
            dataSet1 = getLineDataSet(graphPoints1, ContextCompat.getColor(lineChart.getContext(), R.color.graphColor1));
        }

        List<Entry> graphPoints2 = model.getGrafhPoints2();
        if (graphPoints2 != null && graphPoints2.size() != 0) {
            dataSet2 = getLineDataSet(graphPoints2, ContextCompat.getColor(lineChart.getContext(), R.color.graphColor2));
        }

        List<Entry> graphPoints3 = model.getGrafhPoints3();
        if (graphPoints3 != null && graphPoints3.size() != 0) {
            dataSet3 = getLineDataSet(graphPoints3, ContextCompat.getColor(lineChart.getContext(), R.color.graphColor3));
        }

        // The chart receives data only when series 1 has points; otherwise it is cleared and
        // shows the no-data text.
        if(dataSet1 != null) {
            // Series 2 and 3 are only drawn alongside series 1; on their own they are dropped.
            LineData lineData = new LineData();
            lineData.addDataSet(dataSet1);
            if (dataSet2 != null) {
                lineData.addDataSet(dataSet2);
            }
            if (dataSet3 != null) {
                lineData.addDataSet(dataSet3);
            }

            // Point values are not drawn as text on the lines.
            lineData.setDrawValues(false);
            lineChart.setData(lineData);
            // The axis unit label is only updated when the chart actually has data.
            initLabelAx();
            // invalidate forces a redraw with the new data.
            lineChart.invalidate();
        } else {
            lineChart.clear();
        }
    }

    /**
     * Picks the unit label for the current type: the km string for SPEEDING and MILEAGE, the min
     * string for PHONE, the h string for DRIVINGTIME and the times string for every other type.
     */
    private void initLabelAx() {
        switch (type) {
            case SPEEDING:
                labelAx.setText(R.string.main_stat_km_label);
                break;
            case PHONE:
                labelAx.setText(R.string.main_stat_min_label);
                break;
            case MILEAGE:
                labelAx.setText(R.string.main_stat_km_label);
                break;
            case DRIVINGTIME:
                labelAx.setText(R.string.main_stat_h_label);
                break;
            default:
                labelAx.setText(R.string.main_stat_times_label);
                break;
        }
    }

    /**
     * Styles a series as a smooth horizontal bezier curve with no point circles and a filled area
     * in the line colour at alpha 200 of 255. Highlights use black crosshair lines in both
     * directions. The fill formatter returns a constant, so every series fills toward the same
     * fixed y level. The label is empty because the library legend is disabled.
     */
    @NonNull
    protected LineDataSet getLineDataSet(List<Entry> graphPoints, int color) {
        LineDataSet dataSet = new LineDataSet(graphPoints, "");
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        dataSet.setColor(color);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(color);
        dataSet.setFillFormatter((iLineDataSet, iLineDataProvider) -> -999990);
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setCubicIntensity(0.2f);
        dataSet.setFillAlpha(200);
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawHighlightIndicators(true);
        dataSet.setHighLightColor(Color.BLACK);
        dataSet.setDrawHorizontalHighlightIndicator(true);
        dataSet.setDrawVerticalHighlightIndicator(true);
        return dataSet;
    }

    /**
     * Marker view inflated from the given layout; the only change from the library default is the
     * offset.
     */
    private class MyChartMarkerView extends MarkerView {

        public MyChartMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Centres the marker on the point; a 100 by 40 view gives an offset of (-50, -20), and
            // both halvings truncate toward zero.
            return new MPPointF(-(getWidth() / 2), -getHeight() / 2);
        }
    }

    /**
     * Hides the view when value is null or empty. Otherwise it sets the value and units and makes
     * the view visible again, so a box hidden by one bind reappears on a later bind that carries a
     * value.
     */
    protected void setValueOrHide(TwoLinenTextVIew view, CharSequence value, CharSequence text) {
        if (value == null || value.length() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setSubTitleValue(value);
            view.setSubTitleUnits(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
