/*
 * Screen for a daily study reminder with an on/off switch and a time. On create it asks the view
 * model to load the saved setting. The alertData observer copies the result into alertTime,
 * timeParts and the switch, and the saveResult observer shows a toast after each save. A user
 * toggle or a time confirmed in the wheel popup saves the current alertTime and alertEnabled
 * together, and the time row opens the picker only while the switch is on.
 */
package com.vallenix.android.uni.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.home.bean.StudyAlertBean;
import com.vallenix.android.uni.R;
import com.vallenix.android.uni.ui.profile.SwitchProfileItem;
import com.vallenix.android.zhaojiao.common.utils.Status;
import com.google.gson.JsonElement;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;

import unnamed.DailyStudyAlertViewModel;
import unnamed.DataObserver;
import unnamed.EventLogger;
import unnamed.Resource;
import unnamed.TimeWheelAdapter;
import unnamed.ViewModelHelper;
import unnamed.ToastUtils;

public class DailyStudyAlertActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.viewBack)
    View viewBack;
    @BindView(R.id.cell_daily_alert)
    SwitchProfileItem alertItem;
    @BindView(R.id.viewAlertTime)
    TextView viewAlertTime;
    @BindView(R.id.viewRoot)
    ViewGroup viewRoot;

    /**
     * 1 when the switch is on and 0 when it is off; it is sent with alertTime on every save and
     * checked before the picker opens.
     */
    private int alertEnabled;
    /**
     * Time sent on save as "HH:MM"; it stays "08:00" until the load returns a non-null time or the
     * user confirms one.
     */
    private String alertTime = "08:00";
    private DailyStudyAlertViewModel viewModel;
    /**
     * Set by the wheel selection listeners and read when the picker is confirmed.
     */
    private String selectedHour;
    private String selectedMinute;
    private WheelView hourWheel;
    private WheelView minuteWheel;
    private ArrayList<String> hourList;
    private ArrayList<String> minuteList;
    /**
     * Hour and minute pieces of the current time, kept in step with alertTime by the load observer
     * and the confirm button.
     */
    private String[] timeParts;
    /**
     * Built on the first showTimePicker call and reused after that.
     */
    private PopupWindow timePopup;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_daily_study;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPlaceholder();
        initData();
        initListeners();
    }

    private void initData() {
        // 默认8:00提醒时间
        timeParts = new String[2];
        // These defaults match the alertTime default; loadAlert then starts the fetch whose
        // progress arrives through alertData.
        timeParts[0] = "08";
        timeParts[1] = "00";
        viewModel = ViewModelHelper.of(this).get(DailyStudyAlertViewModel.class);
        viewModel.loadAlert();
    }

    private void initListeners() {
        viewBack.setOnClickListener(this);

        viewModel.alertData.observe(this, new DataObserver<Resource<StudyAlertBean>>() {
            @Override
            public void onChanged(Resource<StudyAlertBean> resource) {
                handleAlertResult(resource);
            }

            public void handleAlertResult(Resource<StudyAlertBean> resource) {
                // Start shows the loading dialog, and both Error and Success dismiss it; only
                // Success with data changes the screen.
                if (resource.status == Status.Start) {
                    getLoadingDialog().show(DailyStudyAlertActivity.this, "");
                } else if (resource.status == Status.Error) {
                    getLoadingDialog().dismiss();
                } else if (resource.status == Status.Success) {
                    getLoadingDialog().dismiss();
                    StudyAlertBean studyAlert = resource.data;
                    if (studyAlert != null) {
                        if (studyAlert.notifyTime != null) {
                            alertTime = studyAlert.notifyTime;
                            // Only a two-piece split updates timeParts: "21:30" gives "21" and
                            // "30", while a value with no colon leaves timeParts as they were,
                            // though alertTime and the label still take the value.
                            String[] parts = alertTime.split(":");
                            if (parts.length == 2) {
                                timeParts[0] = parts[0];
                                timeParts[1] = parts[1];
                            }
                            viewAlertTime.setText(studyAlert.notifyTime);
                        }
                        // Only onOff == 1 turns the switch on; any other value turns it off.
                        if (studyAlert.onOff == 1) {
                            alertItem.setChecked(true);
                            alertEnabled = 1;
                        } else {
                            alertItem.setChecked(false);
                            alertEnabled = 0;
                        }
                    }
                }
            }
        });

        viewModel.saveResult.observe(this, new DataObserver<Resource<JsonElement>>() {
            @Override
            public void onChanged(Resource<JsonElement> resource) {
                handleSaveResult(resource);
            }


            public void handleSaveResult(Resource<JsonElement> resource) {
                // The loading dialog is handled as for the load; success only shows a toast.
                if (resource.status == Status.Start) {
                    getLoadingDialog().show(DailyStudyAlertActivity.this, "");
                } else if (resource.status == Status.Error) {
                    getLoadingDialog().dismiss();
                } else if (resource.status == Status.Success) {
                    getLoadingDialog().dismiss();
                    ToastUtils.show("设置成功");
                }
            }
        });
        viewAlertTime.setOnClickListener(this);
        alertItem.setCheckListener(new SwitchProfileItem.OnCheckListener() {
            @Override
            public void onChecked(boolean c, boolean byUser) {
                // The flag and the label colour follow every check change; the unchecked colour is
                // a literal rather than a resource.
                if (c) {
                    alertEnabled = 1;
                    viewAlertTime.setTextColor(getResources().getColor(R.color.profile_name));
                } else {
                    alertEnabled = 0;
                    viewAlertTime.setTextColor(0xff999999);
                }
                // When byUser is false, only the flag and the colour change; logging and saving
                // happen only for user toggles.
                if (!byUser) {
                    return;
                }
                if (c) {
                    EventLogger.log(60050211L, new Object[]{"按钮的开关", "开"});
                } else {
                    EventLogger.log(60050211L, new Object[]{"按钮的开关", "关"});
                }

                // Saves the new state together with the current time, so a toggle also resends
                // alertTime.
                viewModel.saveAlert(alertTime, alertEnabled);
            }
        });
    }

    private void showTimePicker() {
        // The popup and its wheels are built once; later calls only show it again.
        if (timePopup == null) {
            final View view = LayoutInflater.from(this).inflate(R.layout.app_alert_set_pop_item, viewRoot, false);
            timePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Colour 0 is fully transparent, so the full-screen popup draws only its inflated
            // content.
            timePopup.setBackgroundDrawable(new ColorDrawable(0));
            timePopup.setOutsideTouchable(true);

            WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
            style.textAlpha = 0.4f;
            style.selectedTextColor = getResources().getColor(R.color.zjsty_333333);
            style.textColor = getResources().getColor(R.color.zjsty_333333);
            style.textSize = 15;
            style.selectedTextSize = 15;
            style.holoBorderColor = getResources().getColor(R.color.zjsty_e5e5e5);
            style.holoBorderWidth = 1;

            view.findViewById(R.id.viewCancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timePopup.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            view.findViewById(R.id.viewConfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm copies the last wheel selections into timeParts and rebuilds
                    // alertTime, for example "07" and "45" give "07:45", then saves it with the
                    // current switch state.
                    timePopup.dismiss();
                    timeParts[0] = selectedHour;
                    timeParts[1] = selectedMinute;
                    alertTime = timeParts[0] + ":" + timeParts[1];
                    viewAlertTime.setText(alertTime);
                    viewModel.saveAlert(alertTime, alertEnabled);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            hourWheel = view.findViewById(R.id.viewWheelHour);
            minuteWheel = view.findViewById(R.id.viewWheelMinute);
            hourWheel.setStyle(style);
            hourWheel.setSkin(WheelView.Skin.Holo);
            minuteWheel.setStyle(style);
            minuteWheel.setSkin(WheelView.Skin.Holo);

            hourWheel.setWheelAdapter(new TimeWheelAdapter(0));
            minuteWheel.setWheelAdapter(new TimeWheelAdapter(1));
            // These listeners index minuteList and hourList by position; both are the same lists
            // the fill methods below hand to the wheels.
            minuteWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
                @Override
                public void onItemSelected(int position, String minute) {
                    selectedMinute = minuteList.get(position);
                }
            });
            hourWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
                @Override
                public void onItemSelected(int position, String hour) {
                    selectedHour = hourList.get(position);
                }
            });

            fillHourWheel();
            fillMinuteWheel();
        }
        if (!timePopup.isShowing()) {
            // showAtLocation uses viewBack for its window; Gravity.TOP with zero offsets places
            // the popup at the top of that window.
            timePopup.showAtLocation(viewBack, Gravity.TOP, 0, 0);
        }
    }

    /**
     * Builds 24 zero-padded entries from "01" to "24", with no "00"; for example 7 becomes "07"
     * and 13 stays "13".
     */
    private void fillHourWheel() {
        hourList = new ArrayList<>();
        for (int i = 1; i < 25; i++) {
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add(String.valueOf(i));
            }
        }
        hourWheel.setWheelData(hourList);
    }

    /**
     * Builds 60 zero-padded entries from "00" to "59".
     */
    private void fillMinuteWheel() {
        minuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i);
            } else {
                minuteList.add(String.valueOf(i));
            }
        }
        minuteWheel.setWheelData(minuteList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack) {
            finish();
        } else if (v.getId() == R.id.viewAlertTime) {
            // While the reminder is off, the time row only records the click; the early return
            // tracks it itself, because the last line is skipped.
            if (alertEnabled == 0) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            showTimePicker();
            EventLogger.log(60050212L, new Object[]{});
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void initPlaceholder() {

    }

    /**
     * Opens the screen with a plain intent; nothing is passed in, since the settings come from the
     * view model.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DailyStudyAlertActivity.class));
    }
}
