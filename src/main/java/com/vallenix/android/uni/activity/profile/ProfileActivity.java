/*
 * Builds the personal-center screen: onCreate binds each ProfileItem cell to a click handler,
 * decides from UniConfig which optional cells are shown, and starts a version check whose result
 * is saved to CommonPrefs. onResume refreshes state that other screens can change (alarm status,
 * reminder dots, the quiz range and the course-set text), while onActivityResult refreshes the
 * quiz or course-set text when a selection screen returns with success. The hasNewChatMsg flag is
 * shared by onBroadcast, onResume and the customer-service click, so the service-cell dot follows
 * the user in and out of the page. Dialog broadcasts drive the clear-data flow through
 * ClearDataHelper.
 */
package com.vallenix.android.uni.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.easemob.helpdeskdemo.logic.EasemobLogic;
import com.easemob.helpdeskdemo.ui.LoginActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.data.VersionInfo;
import com.vallenix.android.uni.activity.alarm.AlarmSettingActivity;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.config.UniConfig;
import com.vallenix.android.uni.data.User;
import com.vallenix.android.uni.data.alarm.AlarmInfo;
import com.vallenix.android.uni.data.course.CourseSet;
import com.vallenix.android.uni.data.profile.QuizRange;
import com.vallenix.android.uni.logic.CourseManager;
import com.vallenix.android.uni.ui.profile.ProfileItem;
import com.vallenix.android.uni.ui.profile.SwitchProfileItem;
import com.vallenix.android.uni.ui.sikao.ClearDataConfirmDialog;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.activity.DownloadLecturesActivity;
import com.vallenix.truman.activity.MaterialEditActivity;
import com.tencent.bugly.crashreport.BuglyLog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHolder;
import unnamed.ActivityNavigator;
import unnamed.AlarmLogic;
import unnamed.AnalyticsHelper;
import unnamed.ApiException;
import unnamed.AppUtils;
import unnamed.BroadcastCallback;
import unnamed.BroadcastFilter;
import unnamed.CommonPrefs;
import unnamed.ConfigManager;
import unnamed.CurrentCourseSetHolder;
import unnamed.CustomerServiceLogic;
import unnamed.EventLogger;
import unnamed.GuidePrefs;
import unnamed.LivePrefs;
import unnamed.OnCheckListener;
import unnamed.PasswordEncryptor;
import unnamed.PauseEvent;
import unnamed.QuizRangeApi;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.UserPrefs;
import unnamed.VersionInfoApi;

/**
 * 个人中心页面
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, BroadcastCallback {
    @ViewId(R.id.cell_account_info)
    private ProfileItem accountInfoCell;
    @ViewId(R.id.cell_keynote)
    private ProfileItem keynoteCell;
    @ViewId(R.id.cell_material)
    private ProfileItem materialCell;
    @ViewId(R.id.cell_search)
    private ProfileItem searchCell;
    @ViewId(R.id.cell_scan)
    private ProfileItem scanCell;
    @ViewId(R.id.cell_alarm)
    private ProfileItem alarmCell;
    @ViewId(R.id.cell_clear_data)
    private ProfileItem clearDataCell;
    @ViewId(R.id.cell_logistics)
    private ProfileItem logisticsCell;
    @ViewId(R.id.cell_service_phone)
    private ProfileItem serviceCell;
    @ViewId(R.id.cell_select_course_set)
    private ProfileItem courseSetCell;
    @ViewId(R.id.cell_select_quiz)
    private ProfileItem quizCell;
    @ViewId(R.id.cell_year_range)
    private ProfileItem yearRangeCell;
    @ViewId(R.id.cell_in_class_test)
    private ProfileItem inClassTestCell;
    @ViewId(R.id.cell_more_product)
    private ProfileItem moreProductCell;
    @ViewId(R.id.cell_live_alert)
    private SwitchProfileItem liveAlertView;
    @ViewId(R.id.cell_about)
    private ProfileItem aboutCell;
    @ViewId(R.id.btn_logout)
    private Button btnLogout;

    /**
     * Created only when config.isSikao(), the same case in which the clear-data cell is made
     * visible and given the click that starts SetPasswordTask; the confirm-dialog broadcast also
     * runs its task through this helper.
     */
    ClearDataHelper clearDataHelper;

    /**
     * Set when a chat message arrives while no chat is open, cleared by opening the service cell
     * or reading a message from a notification; onResume redraws the service-cell dot from it.
     */
    private boolean hasNewChatMsg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GuidePrefs.getInstance().markProfileVisited();
        UniConfig config = ConfigManager.getInstance().config;

        String account = UserPrefs.getInstance().getLoginName();
        // The login name is shown after one full-width space.
        accountInfoCell.setDesc("　" + account);
        accountInfoCell.setOnClickListener(this);

        keynoteCell.setOnClickListener(this);
        materialCell.setOnClickListener(this);
        searchCell.setOnClickListener(this);
        scanCell.setOnClickListener(this);
        logisticsCell.setOnClickListener(this);
        serviceCell.setOnClickListener(this);
        courseSetCell.setOnClickListener(this);
        alarmCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.getInstance().log("个人中心页", "闹钟修改");
                MobclickAgent.onEvent(getBaseContext(), "fb_my_daliy_remind");
                ActivityNavigator.toActivity(ProfileActivity.this, AlarmSettingActivity.class);
            }
        });
        // 布局
        ProfileItem lastItem = alarmCell;
        // lastItem tracks the lowest visible cell of the top group, in layout order alarm, clear
        // data, course set, quiz, year range; each later block that shows its cell overwrites it.
        if (config.isSikao()) {
            clearDataHelper = new ClearDataHelper(ProfileActivity.this);
            clearDataCell.setVisibility(View.VISIBLE);
            clearDataCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ClearDataHelper.SetPasswordTask(clearDataHelper).execute();
                }
            });
            lastItem = clearDataCell;
        }
        if (config.isMultiCourseSet()) {
            updateCourseSetDesc();
            lastItem = courseSetCell;
            courseSetCell.setOnClickListener(this);
            courseSetCell.setVisibility(View.VISIBLE);
        } else {
            courseSetCell.setVisibility(View.GONE);
        }

        // The quiz cell appears only with a single course set, because with multiple course sets
        // updateCourseSetDesc already appends the quiz name to the course-set cell.
        if (!config.isMultiCourseSet() && config.isMultiQuiz()) {
            updateQuizDesc();
            lastItem = quizCell;
            quizCell.setOnClickListener(this);
            quizCell.setVisibility(View.VISIBLE);
        } else {
            quizCell.setVisibility(View.GONE);
        }

        if (config.isSikao()) {
            updateYearRangeDesc();
            lastItem = yearRangeCell;
            yearRangeCell.setOnClickListener(this);
            yearRangeCell.setVisibility(View.VISIBLE);
        } else {
            yearRangeCell.setVisibility(View.GONE);
        }

        // Only the final visible cell gets hideDivider(false); for example with Sikao on and
        // multiple course sets, lastItem moves alarm, clear data, course set, year range, so the
        // year-range cell closes the group.
        lastItem.hideDivider(false);

        inClassTestCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(ProfileActivity.this, "fb_my_lecture_test");
                ActivityNavigator.toActivity(ProfileActivity.this, InClassEnvironmentTestActivity.class);
            }
        });

        if ("com.vallenix.android.zhaojiao".equals("com.vallenix.android.servant")) {
            moreProductCell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(ProfileActivity.this, "fb_vallenix_others");
                    ActivityNavigator.toActivity(ProfileActivity.this, MoreProductActivity.class);
                }
            });
        } else {
            moreProductCell.setVisibility(View.GONE);
        }


        aboutCell.setName("关于" + getString(R.string.app_name));
        aboutCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ProfileActivity.this, "fb_my_about_vallenix");
                ActivityNavigator.toActivity(ProfileActivity.this, AboutActivity.class);
            }
        });

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ProfileActivity.this, "fb_my_exit");
                // The stored login is cleared before the login screen opens, then user.logout is
                // broadcast to listening activities and this page finishes.
                UserPrefs.getInstance().logout();
                ActivityNavigator.toLogin(ProfileActivity.this, null, null, false);
                ((ActivityHolder) ActivityHolder.getInstance()).sendBroadcast("user.logout");
                finish();
            }
        });

        // The switch starts from the saved live-alert preference; each toggle logs its event and
        // turns the alert on or off through ActivityHolder.
        liveAlertView.setChecked(LivePrefs.getInstance().isLiveAlertEnabled());
        liveAlertView.setCheckListener(new OnCheckListener() {
            @Override
            public void onCheck(boolean checked) {
                if (checked) {
                    MobclickAgent.onEvent(ProfileActivity.this, "fb_my_lecture_remind_open");
                    ActivityHolder.getInstance();
                    ActivityHolder.enableLiveAlert();
                } else {
                    MobclickAgent.onEvent(ProfileActivity.this, "fb_my_lecture_remind_close");
                    ActivityHolder.getInstance();
                    ActivityHolder.disableLiveAlert();
                }
            }
        });

        (new VersionInfoApi() {
            @Override
            protected void onSuccess(Object result) {
                // The fetched VersionInfo and the current time are both written to CommonPrefs,
                // recording when the check last ran.
                VersionInfo info = (VersionInfo) result;
                getSupportDelegate();
                CommonPrefs.getInstance().setVersionInfo(info);
                getSupportDelegate();
                CommonPrefs.getInstance().setVersionCheckTime(System.currentTimeMillis());
            }

            @Override
            protected void onFailed(ApiException e) {
                AppUtils.handleApiFailure(this, e);
            }
        }).call(ProfileActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The alarm cell reads open if at least one alarm is enabled and has type 1; a null list
        // or no such alarm leaves it closed.
        boolean open = false;
        List<AlarmInfo> alarmInfos = AlarmLogic.getInstance().getAlarms();
        if (alarmInfos != null) {
            for (AlarmInfo alarmInfo : alarmInfos) {
                if (alarmInfo.isEnable() && 1 == alarmInfo.getType()) {
                    open = true;
                    break;
                }
            }
        }
        alarmCell.setDesc(open ? getString(R.string.alarm_open) : getString(R.string.alarm_close));
        // Redrawn on every resume so the dot matches hasNewChatMsg after returning from chat,
        // where the click handler cleared the flag without hiding the dot.
        if (hasNewChatMsg) {
            serviceCell.showRemind();
        } else {
            serviceCell.hideRemind();
        }

        if (GuidePrefs.getInstance().shouldShowAboutRemind()) {
            aboutCell.showRemind();
        } else {
            aboutCell.hideRemind();
        }
        // The quiz range is refetched only when ConfigManager says it is due; onLoaded stores the
        // fetched range in CommonPrefs, getCachedResult serves the stored one, and onSuccess
        // redraws the year-range count from it.
        if (ConfigManager.getInstance().shouldUpdateQuizRange()) {
            new QuizRangeApi() {
                @Override
                protected void onLoaded(Object result) {
                    QuizRange quizRange = (QuizRange) result;
                    super.onLoaded(quizRange);
                    getSupportDelegate();
                    CommonPrefs.getInstance().setQuizRange(quizRange);
                }

                @Override
                protected void onSuccess(Object result) {
                    super.onSuccess((QuizRange) result);
                    updateYearRangeDesc();
                }

                @Override
                public Object getCachedResult() {
                    getSupportDelegate();
                    return CommonPrefs.getInstance().getQuizRange();
                }
            }.call(this);
        }

        // The course-set text is refreshed only while that cell is visible, which onCreate limits
        // to multi-course-set mode.
        if (courseSetCell.getVisibility() == View.VISIBLE) {
            updateCourseSetDesc();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The customer-service chat connection is dropped when the page is destroyed.
        EasemobLogic.getInstance().removeConnection();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results refresh anything: request code 4 redraws the quiz text, 6 the
        // course-set text, and 5, 7 or 8 show an info-changed toast; super still runs for every
        // result.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                updateQuizDesc();
            } else if (requestCode == 5
                    || requestCode == 7
                    || requestCode == 8
                    ) {
                ToastUtil.show(this, R.string.user_center_info_changed_tip);
            } else if (6 == requestCode) {
                updateCourseSetDesc();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateCourseSetDesc() {
        // The text is the set name alone, or, when the set has multiple quizzes and the user's
        // quiz name is not blank, name and quiz joined by four spaces, e.g. set A with quiz B
        // gives "A    B".
        CourseSet set = CurrentCourseSetHolder.getInstance().getCurrentCourseSet();
        String desc = null;
        String courseSetName = set.getName();
        if (set.isMultiQuiz() && !StringUtil.isBlank(getQuizName())) {
            desc = String.format("%s    %s", courseSetName, getQuizName());
        } else {
            desc = courseSetName;
        }
        courseSetCell.setDesc(desc);
    }

    private void updateQuizDesc() {
        quizCell.setDesc(getQuizName());
    }


    /**
     * Shows how many year ranges the saved QuizRange holds; a missing QuizRange or a null range
     * array counts as 0.
     */
    final void updateYearRangeDesc() {
        int count = 0;
        CommonPrefs.init();
        QuizRange range = CommonPrefs.getInstance().getQuizRange();
        if (range != null && range.getRanges() != null) {
            count = range.getRanges().length;
        }

        yearRangeCell.setDesc(getString(R.string.current_year_range, count));
    }

    /**
     * Returns the current user's quiz name, or the empty string when there is no user or no quiz,
     * which updateCourseSetDesc treats as blank.
     */
    private static String getQuizName() {
        String name = "";
        User user = UserPrefs.getInstance().getUser();
        if (user != null && user.getQuiz() != null) {
            name = user.getQuiz().getName();
        }
        return name;
    }

    @Override
    public final BroadcastFilter getBroadcastFilter() {
        // All four actions are delivered to onBroadcast, which acts on three of them and passes
        // every broadcast on to super.
        return super.getBroadcastFilter()
                .addAction("DIALOG_BUTTON_CLICKED", this)
                .addAction("update.unread.message.count", this)
                .addAction("action.newChatMsg", this)
                .addAction("action.readMsgFromNotification", this);
    }

    @Override
    public final void onBroadcast(Intent intent) {
        if (intent.getAction().equals("DIALOG_BUTTON_CLICKED")) {
            // Dialog clicks are told apart by the dialog class: the no-password warning opens
            // password editing, and the confirm dialog's password is encrypted and handed to
            // ClearDataTask, run on the helper's activity.
            PauseEvent event = new PauseEvent(intent);

            if (event.matches(this, ClearDataHelper.NoPasswordWarningDialog.class)) {
                ActivityNavigator.toActivity(this, EditPasswordActivity.class);
            } else if (event.matches(this, ClearDataConfirmDialog.class)) {
                String password = event.getArguments().getString("password");
                try {
                    new ClearDataHelper.ClearDataTask(clearDataHelper, PasswordEncryptor.encrypt(password))
                            .call(clearDataHelper.activity);
                } catch (Exception e) {
                    // Any failure while encrypting the password or starting the task is rethrown
                    // unchecked.
                    throw new RuntimeException(e);
                }
            }
        }
        if (intent.getAction().equals("action.newChatMsg")) {
            // A new message marks the service cell only when no chat is open.
            if (!EasemobLogic.getInstance().isChatting()) {
                hasNewChatMsg = true;
                serviceCell.showRemind();
            }
        }
        if (intent.getAction().equals("action.readMsgFromNotification")) {
            hasNewChatMsg = false;
            serviceCell.hideRemind();
        }
        // The base class receives every broadcast, including the ones handled above.
        super.onBroadcast(intent);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.profile_activity_profile;
    }

    @Override
    protected final int getWindowBackgroundId() {
        return R.color.profile_bg_window;
    }

    @Override
    public void onClick(View v) {
        // Handles only cells registered with this listener; cells with their own anonymous
        // listeners never reach it, and unknown ids fall through to default.
        switch (v.getId()) {
            case R.id.cell_account_info:
                MobclickAgent.onEvent(getBaseContext(), "fb_my_userld");
                ActivityNavigator.launchIntent(this, new Intent(this, AccountActivity.class), true);
                break;
            case R.id.cell_search:
                MobclickAgent.onEvent(getBaseContext(), "fb_my_search");
                ActivityNavigator.toSearch(this, true);
                break;
            case R.id.cell_scan:
                MobclickAgent.onEvent(getBaseContext(), "fb_my_flick");
                // The first scan tap opens the guide and marks it shown; later taps go straight to
                // the scanner, both with the current course id.
                if (GuidePrefs.getInstance().isScanGuideShown()) {
                    ActivityNavigator.toScan(this, CourseManager.getInstance().getCourseId(), true);
                } else {
                    GuidePrefs.getInstance().setScanGuideShown();
                    ActivityNavigator.toScanGuide(this, CourseManager.getInstance().getCourseId(), true);
                }
                break;
            case R.id.cell_select_course_set:
                ActivityNavigator.toCourseSetSelect(this, true, false);
                AnalyticsHelper.getInstance();
                AnalyticsHelper.onEvent(this, "fb_my_course_set");
                break;
            case R.id.cell_select_quiz:
                ActivityNavigator.toQuizSelect(this, false, true);
                AnalyticsHelper.getInstance();
                AnalyticsHelper.onEvent(this, "settings_quiz");
                break;
            case R.id.cell_year_range:
                ActivityNavigator.toYearRangeSelect(this);
                AnalyticsHelper.getInstance();
                AnalyticsHelper.onEvent(this, "settings_year_range");
                break;
            case R.id.cell_keynote:
                MobclickAgent.onEvent(this, "fb_offline_download");
                ActivityNavigator.launchIntent(this, new Intent(this, DownloadLecturesActivity.class), true);
                break;
            case R.id.cell_material:
                MobclickAgent.onEvent(this, "fb_handouts_download");
                ActivityNavigator.launchIntent(this, new Intent(this, MaterialEditActivity.class), true);
                break;
            case R.id.cell_logistics:
                MobclickAgent.onEvent(getBaseContext(), "fb_my_trace_package");
                ActivityNavigator.toLogistics(this);
                break;
            case R.id.cell_service_phone:
                BuglyLog.w("ProfileActivity", "enter customer service");
                MobclickAgent.onEvent(getBaseContext(), "fb_my_online_service");
                // Customer service is initialised before chat opens, and the unread flag is
                // cleared so onResume removes the dot on return.
                CustomerServiceLogic.getInstance().init(getApplicationContext(), this);
                //进入聊天页面清除未读消息数
                if (hasNewChatMsg) {
                    hasNewChatMsg = false;
                }
                // The service user info list is read as email, phone and nickname at indexes 0, 1
                // and 2, then passed as extras to the chat LoginActivity.
                ArrayList<String> list = AppUtils.getServiceUserInfo();
                String email = list.get(0);
                String phone = list.get(1);
                String nick = list.get(2);
                Intent intent = new Intent();
                intent.putExtra("message_user_email", email);
                intent.putExtra("message_user_phone_number", phone);
                intent.putExtra("message_user_nick", nick);
                intent.putExtra("message_to", 2);
                intent.putExtra("message.type", 0);
                intent.setClass(this, LoginActivity.class);
                ActivityNavigator.launchIntent(this, intent, true);
                break;
            default:
                break;
        }
    }
}
