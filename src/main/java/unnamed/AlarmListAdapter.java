/*
 * Binds each reminder row from its AlarmInfo: the time, the ring or vibrate label and an enable
 * switch. Toggling the switch logs an analytics event. It then updates the same change in both the
 * AlarmInfo held by the list and the reminder store.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.vallenix.android.uni.data.alarm.AlarmInfo;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

/**
 * The rows of the reminder list: each reminder's time, whether it rings or vibrates, and a switch
 * that turns it on or off in the reminder store.
 */
public class AlarmListAdapter extends BaseListAdapter<AlarmInfo> {
    private final Activity activity;

    public AlarmListAdapter(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    public void setAlarms(List<AlarmInfo> alarms) {
        setItems(alarms);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.view_alarm_item;
    }

    @Override
    protected void bindItemView(int position, View view) {
        // The time is zero-padded to two digits each, so hour 7 and minute 5 show as "07:05".
        final AlarmInfo alarm = (AlarmInfo) getItem(position);
        ((TextView) view.findViewById(R.id.text_alarm_time)).setText(
                String.format("%02d:%02d", alarm.getHour(), alarm.getMinute()));
        ((TextView) view.findViewById(R.id.text_alarm_mode)).setText(
                alarm.isRing() ? R.string.alarm_mode_ring : R.string.alarm_mode_vibrate);
        CheckBox enable = view.findViewById(R.id.check_alarm_enable);
        // Recycled rows still carry the previous reminder's listener. Without clearing it,
        // setChecked below would fire it and switch that other reminder in the store.
        enable.setOnCheckedChangeListener(null);
        enable.setChecked(alarm.isEnable());
        enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                MobclickAgent.onEvent(activity, checked ? "fb_my_open_remind" : "fb_my_close_remind");
                alarm.setEnable(checked);
                // The list's item is already set above, so a rebind shows the new state without
                // reloading from the store.
                AlarmStore.getInstance().setAlarmEnabled(alarm.getId(), checked);
            }
        });
    }
}
