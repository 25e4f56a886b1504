package unnamed;

import com.vallenix.android.uni.data.alarm.AlarmInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The reminders of one kind (AlarmInfo's type; 2: live lectures) in the reminder store.
 */
public class AlarmDataHelper {
    private static final AlarmDataHelper INSTANCE = new AlarmDataHelper();

    public static AlarmDataHelper getInstance() {
        return INSTANCE;
    }

    public List<AlarmInfo> getAlarms(int type) {
        List<AlarmInfo> alarms = new ArrayList<>();
        for (AlarmInfo alarm : AlarmStore.getInstance().getAlarms()) {
            if (alarm.getType() == type) {
                alarms.add(alarm);
            }
        }
        return alarms;
    }

    /**
     * Takes the reminder out of the store and off the system alarms.
     */
    public void remove(int id) {
        List<AlarmInfo> alarms = AlarmStore.getInstance().getAlarms();
        AlarmInfo alarm = AlarmStore.findAlarm(alarms, id);
        if (alarm != null) {
            alarms.remove(alarm);
            AlarmStore.getInstance().saveAlarms(alarms);
            AlarmNotifier.cancelNotify(id);
        }
    }
}
