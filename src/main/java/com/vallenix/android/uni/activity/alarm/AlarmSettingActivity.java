/*
 * Lists the user's alarms and lets them be added, edited or deleted through dialogs. A click on
 * the add view opens AlarmTimePickerDialog for a new alarm (id -1, prefilled with the current
 * time), a tap on a row opens it with that alarm's values, and a long press opens
 * AlarmDeleteWarningDialog carrying the alarm id. Results come back as broadcasts: a button in the
 * time picker reloads the list, and the delete dialog's button removes the alarm and reloads. The
 * alarms field and the adapter hold the same list, so row positions index straight into it.
 */
package com.vallenix.android.uni.activity.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.data.alarm.AlarmInfo;
import com.vallenix.android.uni.ui.timepicker.AlarmTimePickerDialog;
import com.vallenix.android.zhaojiao.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import unnamed.AlarmListAdapter;
import unnamed.AlarmStore;
import unnamed.BroadcastFilter;
import unnamed.DialogIntentHelper;
import unnamed.EventLogger;
import unnamed.GuidePrefs;
import unnamed.PauseEvent;

public class AlarmSettingActivity extends BaseActivity {
	@ViewId(R.id.list_view)
	private ListView listView;
	@ViewId(R.id.checked_right)
	private View goAddAlarm;
	
	// 自定义适配器 - 闹钟
	private AlarmListAdapter adapter;
	
	/**
	 * Shared with the row listeners, which index it by list position; loadAlarms replaces it
	 * together with the adapter's data so the two never diverge.
	 */
	List<AlarmInfo> alarms;
	
	@Override
	protected final int getLayoutId() {
		return R.layout.activity_alarm_setting;
	}
	@Override
	protected final int getBackgroundColorId() {
		return R.color.profile_bg_window;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GuidePrefs.getInstance().markShown();
		
		goAddAlarm.setOnClickListener(new AddAlarmClickListener(this));
		listView.setOnItemClickListener(new EditAlarmClickListener(this));
		listView.setOnItemLongClickListener(new DeleteAlarmLongClickListener(this));
		
		// init data
		adapter = new AlarmListAdapter(this, this);
		listView.setAdapter(adapter);
		loadAlarms();
	}

	private void loadAlarms() {
		// Fetches a fresh list on each call and hands the same reference to the adapter before
		// notifying it.
		alarms = AlarmStore.getInstance().getAlarms(1);

		adapter.setAlarms(alarms);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public final BroadcastFilter createBroadcastFilter() {
		// Both dialog actions must be registered here, or the dialog results never reach
		// onBroadcast.
		return super.createBroadcastFilter().addAction("DIALOG_CANCELED", this).addAction("DIALOG_BUTTON_CLICKED", this);
	}

	@Override
	public final void onBroadcast(Intent intent) {
		if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
			final PauseEvent event = new PauseEvent(intent);
			// A button in the time picker only triggers an analytics event and a reload, so the
			// list shows whatever the picker left in AlarmStore.
			if (event.matches(this, AlarmTimePickerDialog.class)) {
				MobclickAgent.onEvent(getBaseContext(), "fb_my_clear_remind_time");
				loadAlarms();
			} else if (event.matches(this, AlarmDeleteWarningDialog.class)) {
				// The id is the one DeleteAlarmLongClickListener put in the dialog's arguments.
				final int id = event.getExtras().getInt("alarm_id");
				AlarmStore.getInstance().removeAlarm(id);
				loadAlarms();
			}
		} else if ("DIALOG_CANCELED".equals(intent.getAction())) {
			final DialogIntentHelper helper = new DialogIntentHelper(intent);
			if (helper.matches(this, AlarmTimePickerDialog.class)) {
				MobclickAgent.onEvent(getBaseContext(), "fb_my_cancle_remind_time");
			}
		}
		// The base handling runs after this screen's handling, for every received broadcast.
		super.onBroadcast(intent);
	}

	static final class AddAlarmClickListener implements View.OnClickListener {
		private AlarmSettingActivity activity;

		AddAlarmClickListener(AlarmSettingActivity num) {
			this.activity = num;
		}

		@Override
		public final void onClick(View v) {
			MobclickAgent.onEvent(activity.getBaseContext(), "fb_my_add_daliy_remind");
			// 弹出添加对话框
			int[] ht = AlarmInfo.getCurrTime();
			// Arguments are id -1, enabled, current hour and minute, ringing on; at 07:30 the
			// picker opens preset to 7 and 30.
			Bundle args = AlarmTimePickerDialog.newArguments(-1, true, ht[0], ht[1], true);
			activity.dialogManager.showDialog(AlarmTimePickerDialog.class, args);
		}
	}

	static final class EditAlarmClickListener implements AdapterView.OnItemClickListener {
		private AlarmSettingActivity activity;

		EditAlarmClickListener(AlarmSettingActivity num) {
			this.activity = num;
		}

		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position indexes alarms directly, which holds because the adapter shows the same
			// list.
			AlarmInfo alarm = activity.alarms.get(position);
			Bundle args = AlarmTimePickerDialog.newArguments(alarm.getId(), alarm.isEnable(), alarm.getHour(),
					alarm.getMinute(), alarm.isRing());
			activity.dialogManager.showDialog(AlarmTimePickerDialog.class, args);
		}
	}

	static final class DeleteAlarmLongClickListener implements AdapterView.OnItemLongClickListener {
		private AlarmSettingActivity activity;

		DeleteAlarmLongClickListener(AlarmSettingActivity num) {
			this.activity = num;
		}

		@Override
		public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			EventLogger.getInstance().logEvent("答题提醒设置页", "删除闹钟");
			final Bundle bundle = new Bundle();
			bundle.putInt("alarm_id", activity.alarms.get(position).getId());
			activity.dialogManager.showDialog(AlarmDeleteWarningDialog.class, bundle);
			// Returning true consumes the long press, so the row's item click does not also open
			// the time picker.
			return true;
		}
	}

	/**
	 * Confirmation dialog with no title and a "删除" button; its click returns to onBroadcast as
	 * DIALOG_BUTTON_CLICKED.
	 */
	public static class AlarmDeleteWarningDialog extends FbAlertDialogFragment {
		@Override
		protected final String getTitle() {
			return null;
		}

		@Override
		protected final String getPositiveButtonLabel() {
			return "删除";
		}
	}
}
