/*
 * Shows the jam enrollment list and reloads it through LoadJamTask on every resume. Each item is
 * rendered with its count, its time text, an action button and a position section, and button taps
 * lead to enrollment, position entry or the exam screen. The package-private fields jamEnroll,
 * runningJams, countDownTimers, adapter and fromSource are state shared with LoadJamTask,
 * EnrollTask and MkdsCountDownTimer. Those classes change the adapter's JamEnrollMeta items in
 * place and then call notifyDataSetChanged. Timers are cancelled in onPause and rebuilt by the
 * next load, and results from other screens come back through onActivityResult, which patches the
 * matching item.
 */
package com.vallenix.android.uni.feature.mkds.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.uni.activity.base.BaseActivity;
import com.vallenix.android.uni.activity.mokao.MkdsQuestionActivity;
import com.vallenix.android.uni.feature.mkds.data.JamEnroll;
import com.vallenix.android.uni.feature.mkds.data.JamEnrollMeta;
import com.vallenix.android.uni.feature.mkds.data.JamEnrollPosition;
import com.vallenix.android.uni.feature.mkds.data.JamEnrollPositionMeta;
import com.vallenix.android.uni.feature.mkds.data.RunningJams;
import com.vallenix.android.uni.feature.mkds.view.MkdsListItemView;
import com.vallenix.android.uni.logic.CourseManager;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.pdfrender.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActivityUtils;
import unnamed.BaseListAdapter;
import unnamed.LectureSpan;
import unnamed.StatLogger;
import unnamed.StringUtils;
import unnamed.UiUtils;

public class MkdsListActivity extends BaseActivity {
    /**
     * Written by LoadJamTask on its background thread and read in its onPostExecute, together with
     * runningJams.
     */
    JamEnroll jamEnroll;
    RunningJams runningJams;

    /**
     * Timers currently counting down items. LoadJamTask cancels and replaces the contents on each
     * load, and onPause cancels them.
     */
    List<CountDownTimer> countDownTimers = new ArrayList<CountDownTimer>();
    @ViewId(R.id.mkds_list)
    private ListViewWithLoadMore listView;
    @ViewId(R.id.mkds_empty)
    private TextView mkdsEmpty;

    MkdsListAdapter adapter;
    /**
     * The "from" intent extra. EnrollTask chooses its analytics labels from it, and it is passed
     * on when the position screen is opened for enroll modes 2 and 3.
     */
    String fromSource;
    /**
     * Kept so that the next onResume can cancel this load before starting another.
     */
    private AsyncTask loadTask;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_mkds_list;
    }

    @Override
    protected void onActivityResult(final int requestCode,
            final int resultCode, final Intent data) {
        // Applies to any request code. A missing or zero jam_id means there is no item to patch.
        if (resultCode == RESULT_OK && data != null) {
            int jamId = data.getIntExtra("jam_id", 0);
            if (jamId == 0) {
                return;
            }
            // These are the adapter's own item objects, so editing them here changes what the next
            // bind shows.
            List<JamEnrollMeta> jamEnrollMetas = adapter.getItems();
            for (JamEnrollMeta meta : jamEnrollMetas) {
                // Only the first item with the matching jam id is changed. It is set to 11 without
                // asking the server, and bindItemView renders 11 as enrolled.
                if (meta.getJamId() == jamId) {
                    meta.setStatus(11);
                    // Mode 2 builds a single-position JamEnrollPosition from separate id,
                    // id-string and name extras. Mode 3 takes the whole position as a parcelable
                    // and keeps the previous one if that extra is absent.
                    if (meta.getEnrollMode() == 2) {
                        long positionId = data.getLongExtra("position_id", 0);
                        String positionIdStr = data.getStringExtra("position_id_str");
                        String positionName = data.getStringExtra("position_name");
                        JamEnrollPosition position = new JamEnrollPosition();
                        List<JamEnrollPositionMeta> metas = new ArrayList<JamEnrollPositionMeta>();
                        JamEnrollPositionMeta metaInternal = new JamEnrollPositionMeta();
                        metaInternal.setPositionId(positionId);
                        metaInternal.setPositionIdStr(positionIdStr);
                        metaInternal.setPositionName(positionName);
                        metas.add(metaInternal);
                        position.setMetas(metas);
                        meta.setJamEnrollPosition(position);
                    } else if (meta.getEnrollMode() == 3) {
                        JamEnrollPosition jamEnrollPosition = data.getParcelableExtra("position_meta");
                        if (jamEnrollPosition != null) {
                            meta.setJamEnrollPosition(jamEnrollPosition);
                        }
                    }
                    break;
                }
            }
            // Runs even when no item matched, in which case it only redraws the list.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromSource = getIntent().getStringExtra("from");

        adapter = new MkdsListAdapter(this);
        listView.setAdapter(adapter);
        // The whole list arrives in a single load, so load-more paging is turned off.
        listView.disableLoadMore();
        listView.setDivider(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any earlier load task is cancelled before a new one starts, so each resume rebuilds the
        // list from a fresh fetch.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadJamTask(this).execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timers are only cancelled here, not removed. The next LoadJamTask run clears and
        // recreates them.
        if (countDownTimers != null && countDownTimers.size() > 0) {
            for (CountDownTimer timer : countDownTimers) {
                timer.cancel();
            }
        }
    }

    final void startCountDowns() {
        // CountDownTimer.start restarts each timer from its full initial duration, not from the
        // point where it was cancelled.
        if (countDownTimers != null && countDownTimers.size() > 0) {
            for (CountDownTimer timer : countDownTimers) {
                timer.start();
            }
        }
    }

    final void showEmptyView() {
        // Swaps the list for the empty-state text. The adapter's items are left as they are.
        listView.setVisibility(View.GONE);
        mkdsEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Binds JamEnrollMeta items to MkdsListItemView rows. The items are shared with LoadJamTask,
     * EnrollTask and the timers, all of which change them in place.
     */
    public final class MkdsListAdapter extends BaseListAdapter<JamEnrollMeta> {

        public MkdsListAdapter(final Context context) {
            super(context);
        }

        @Override
        protected final int getItemLayoutId() {
            return R.layout.view_mkds_list_item;
        }

        @Override
        protected final View createItemView(final LayoutInflater inflater,
                final ViewGroup parent) {
            // Rows are built in code as MkdsListItemView, and bindItemView sets that view's child
            // views directly.
            return new MkdsListItemView(MkdsListActivity.this);
        }

        @Override
        protected final void bindItemView(final int position,
                final View itemView) {

            MkdsListItemView mkdsListItemView = (MkdsListItemView) itemView;
            JamEnrollMeta jamEnrollMeta = (JamEnrollMeta) getItem(position);
            // The row keeps a reference to its item, and the button-state checks below read the
            // status back from there.
            mkdsListItemView.jamEnrollMeta = jamEnrollMeta;
            if (jamEnrollMeta != null) {
                mkdsListItemView.mkdsTitle.setText(jamEnrollMeta.getSubject());
                int enrollNumber = jamEnrollMeta.getEnrollNumber();
                // For example, an enrollNumber of 1234 gives a span over characters 2 to 6, which
                // covers exactly its four digits.
                SpannableStringBuilder countBuilder = new SpannableStringBuilder(mkdsListItemView.getContext()
                        .getString(R.string.mkds_enroll_number, Integer.valueOf(enrollNumber)));
                // highlight the number after the two-character prefix
                countBuilder.setSpan(new ForegroundColorSpan(mkdsListItemView.getResources()
                        .getColor(com.easemob.helpdeskdemo.R.color.text_blue)), 2,
                        String.valueOf(enrollNumber).length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                mkdsListItemView.mkdsCount.setText(countBuilder);

                String timeInfo = jamEnrollMeta.getTimeInfo();
                // Rows are recycled, so the time view's visibility is set explicitly in both
                // branches.
                if (StringUtils.INSTANCE.isBlank(timeInfo)) {
                    mkdsListItemView.mkdsTime.setVisibility(View.GONE);
                } else {
                    mkdsListItemView.mkdsTime.setVisibility(View.VISIBLE);
                    mkdsListItemView.mkdsTime.setText(timeInfo);
                    int lectureId = 0;
                    int linkStart = 0;
                    int linkEnd = 0;
                    // replace the embedded lecture link marker by its title and make it clickable
                    Matcher matcher = Pattern.compile("###ke://lectures/(\\d+)#(.*)###").matcher(timeInfo);
                    if (matcher.find()) {
                        linkStart = matcher.start(0);
                        int end = matcher.end(0);
                        lectureId = Integer.valueOf(matcher.group(1));
                        String linkText = matcher.group(2);
                        timeInfo = timeInfo.substring(0, linkStart) + linkText
                                + timeInfo.substring(end, timeInfo.length());
                        linkEnd = linkText.length() + linkStart;
                    }
                    SpannableStringBuilder timeBuilder = new SpannableStringBuilder(timeInfo);
                    // linkEnd stays 0 when no marker matched, so no span is added. An empty link
                    // title also leaves the text without a span.
                    if (linkEnd > linkStart) {
                        timeBuilder.setSpan(new LectureSpan(lectureId), linkStart, linkEnd,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    mkdsListItemView.mkdsTime.setText(timeBuilder, TextView.BufferType.SPANNABLE);
                    // LinkMovementMethod is what lets taps on the LectureSpan reach it.
                    mkdsListItemView.mkdsTime.setMovementMethod(LinkMovementMethod.getInstance());
                }

                if (mkdsListItemView.jamEnrollMeta != null) {
                    int status = mkdsListItemView.jamEnrollMeta.getStatus();
                    // Status 10 offers enrollment, 11 and 12 show a disabled enrolled button, and
                    // 13 and 20 offer entry to the exam. LoadJamTask lists only these five
                    // statuses, and every other status change in this code sets 11 or 13, so one
                    // of these branches always applies.
                    if (status == 10) {
                        mkdsListItemView.btnSubmit.setText(mkdsListItemView.getContext()
                                .getString(R.string.mkds_action_enroll));
                        mkdsListItemView.btnSubmit.setTextColor(mkdsListItemView.getResources()
                                .getColor(R.color.white_default));
                        mkdsListItemView.btnSubmit.setBackgroundResource(
                                com.easemob.helpdeskdemo.R.drawable.btn_round_blue);
                        mkdsListItemView.btnSubmit.setEnabled(true);
                    } else if (status != 11 && status != 12) {
                        if (status == 13 || status == 20) {
                            mkdsListItemView.btnSubmit.setText(mkdsListItemView.getContext()
                                    .getString(R.string.mkds_action_enter_exam));
                            mkdsListItemView.btnSubmit.setTextColor(mkdsListItemView.getResources()
                                    .getColor(R.color.white_default));
                            mkdsListItemView.btnSubmit.setBackgroundResource(R.drawable.btn_round_orange);
                            mkdsListItemView.btnSubmit.setEnabled(true);
                        }
                    } else {
                        mkdsListItemView.btnSubmit.setText(mkdsListItemView.getContext()
                                .getString(R.string.mkds_action_enrolled));
                        mkdsListItemView.btnSubmit.setTextColor(mkdsListItemView.getResources()
                                .getColor(R.color.btn_text_yellow));
                        mkdsListItemView.btnSubmit.setBackgroundResource(R.drawable.btn_round_gray_light);
                        mkdsListItemView.btnSubmit.setEnabled(false);
                    }
                }

                int enrollMode = jamEnrollMeta.getEnrollMode();
                // Modes other than 2 and 3 have no position section. The container and dashed
                // divider are hidden, and the info box gets the fully rounded background with even
                // 15dp padding.
                if (enrollMode != 2 && enrollMode != 3) {
                    mkdsListItemView.mkdsPositionContainer.setVisibility(View.GONE);
                    mkdsListItemView.mkdsDividerDash.setVisibility(View.GONE);
                    mkdsListItemView.mkdsInfoContainer.setBackgroundResource(R.drawable.btn_round_white);
                    mkdsListItemView.mkdsInfoContainer.setPadding(UiUtils.dp2px(15), UiUtils.dp2px(15),
                            UiUtils.dp2px(15), UiUtils.dp2px(15));
                } else {
                    JamEnrollPosition jamEnrollPosition = jamEnrollMeta.getJamEnrollPosition();
                    int status = jamEnrollMeta.getStatus();
                    // The position text can be tapped only while the item is at 11 or 12, which
                    // matches the check in the position click listener.
                    if (status != 11 && status != 12) {
                        mkdsListItemView.enrollPositionInfo.setClickable(false);
                    } else {
                        mkdsListItemView.enrollPositionInfo.setClickable(true);
                    }
                    // When positions are saved, the section is shown and the info box switches to
                    // a top-rounded background with 5dp bottom padding, so it joins the position
                    // block below.
                    if (jamEnrollPosition != null && jamEnrollPosition.getMetas() != null
                            && jamEnrollPosition.getMetas().size() != 0) {
                        mkdsListItemView.mkdsPositionContainer.setVisibility(View.VISIBLE);
                        mkdsListItemView.mkdsDividerDash.setVisibility(View.VISIBLE);
                        mkdsListItemView.mkdsInfoContainer.setBackgroundResource(R.drawable.btn_round_white_top);
                        mkdsListItemView.mkdsInfoContainer.setPadding(UiUtils.dp2px(15), UiUtils.dp2px(15),
                                UiUtils.dp2px(15), UiUtils.dp2px(5));
                        String positionName;
                        if (enrollMode == 2) {
                            positionName = ((JamEnrollPositionMeta) jamEnrollMeta.getJamEnrollPosition()
                                    .getMetas().get(0)).getPositionName();
                            mkdsListItemView.enrollPositionInfo.setText(positionName);
                        } else if (enrollMode == 3) {
                            // Mode 3 joins every position name with " - " and then strips the
                            // leading separator. For example, names A and B build " - A - B",
                            // which is shown as "A - B".
                            Iterator iterator = jamEnrollPosition.getMetas().iterator();
                            positionName = "";
                            while (iterator.hasNext()) {
                                positionName = positionName + " - "
                                        + ((JamEnrollPositionMeta) iterator.next()).getPositionName();
                            }
                            if (positionName.startsWith(" - ")) {
                                positionName = positionName.substring(" - ".length());
                            }
                            mkdsListItemView.enrollPositionInfo.setText(positionName);
                        }
                    } else if (status != 11 && status != 12) {
                        mkdsListItemView.mkdsPositionContainer.setVisibility(View.GONE);
                        mkdsListItemView.mkdsDividerDash.setVisibility(View.GONE);
                        mkdsListItemView.mkdsInfoContainer.setBackgroundResource(R.drawable.btn_round_white);
                        mkdsListItemView.mkdsInfoContainer.setPadding(UiUtils.dp2px(15), UiUtils.dp2px(15),
                                UiUtils.dp2px(15), UiUtils.dp2px(15));
                    } else {
                        mkdsListItemView.mkdsPositionContainer.setVisibility(View.VISIBLE);
                        mkdsListItemView.mkdsDividerDash.setVisibility(View.VISIBLE);
                        mkdsListItemView.enrollPositionInfo.setText(mkdsListItemView.getResources()
                                .getString(R.string.mkds_enroll_position_add));
                        mkdsListItemView.mkdsInfoContainer.setBackgroundResource(R.drawable.btn_round_white_top);
                        mkdsListItemView.mkdsInfoContainer.setPadding(UiUtils.dp2px(15), UiUtils.dp2px(15),
                                UiUtils.dp2px(15), UiUtils.dp2px(5));
                    }
                }
            }

            TextView enrollPosition = ((MkdsListItemView) itemView)
                    .getBtnPosition();
            Button enrollSubmit = ((MkdsListItemView) itemView).getBtnSubmit();

            // Listeners are created again on every bind and look the item up by position when
            // tapped, so they act on whatever item sits at that index at tap time.
            final MkdsListAdapter adapter = this;
            View.OnClickListener clickListenerPosition = new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    JamEnrollMeta data = (JamEnrollMeta) adapter.getItem(position);
                    int status = data.getStatus();
                    // 去填写职位信息
                    if (status == 11 || status == 12) {
                        // If positions are already saved, the editor opens with the current list;
                        // otherwise the add-position screen opens. Both calls pass an empty
                        // source.
                        JamEnrollPosition jamEnrollPosition = data.getJamEnrollPosition();
                        if (jamEnrollPosition != null && jamEnrollPosition.getMetas() != null && jamEnrollPosition.getMetas().size() > 0) {
                            ActivityUtils.toEditEnrollPosition(adapter.getActivity(),
                                    data.getJamId(), data.getSubject(), data.getStatus(), data.getEnrollMode(), (ArrayList<JamEnrollPositionMeta>) jamEnrollPosition.getMetas(), "");
                        } else {
                            ActivityUtils.toEnrollPosition(adapter.getActivity(),
                                    data.getJamId(), data.getSubject(), data.getStatus(), data.getEnrollMode(), "");
                        }
                    }

                    // The analytics event is logged on every tap, including taps where the status
                    // blocks navigation.
                    StatLogger.getInstance().logEvent("mkds_enroll_page", "add", "position");
                    HashMap<String, String> m = new HashMap<String, String>();
                    m.put("类型", data.getSubject());

                    StatLogger.getInstance().logEventWithParams("添加与修改职位信息", m);

                }
            };
            enrollPosition.setOnClickListener(clickListenerPosition);

            View.OnClickListener clickListenerSubmit = new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    JamEnrollMeta data = (JamEnrollMeta) adapter.getItem(position);
                    int status = data.getStatus();
                    // 报名
                    if (status == 10) {
                        // Modes 0 and 1 enroll in place: EnrollTask.onFinish closes the dialog
                        // shown here, and EnrollTask.onSuccess updates the item at this position.
                        // Modes 2 and 3 open the position screen and pass fromSource on. Any other
                        // mode does nothing.
                        int enrollMode = data.getEnrollMode();
                        // 模式 0、1 直接报名
                        if (enrollMode == 0
                                || enrollMode == 1) {
                            adapter.getActivity().dialogManager.showDialog(
                                    BaseActivity.LoadingDataDialog.class, null);
                            EnrollTask enrollTask = new EnrollTask(
                                    adapter.getActivity(), data.getJamId(),
                                    position);
                            enrollTask.call(adapter.getActivity());
                        } else if (enrollMode == 2
                                || enrollMode == 3) {
                            ActivityUtils.toEnrollPosition(
                                    adapter.getActivity(),
                                    data.getJamId(), data.getSubject(), data.getStatus(), data.getEnrollMode(), adapter.getActivity().fromSource);
                        }
                    } else if (status == 13 || status == 20) { // 进入考场
                        // Opens MkdsQuestionActivity for this jam with the current course id and a
                        // from value of 10, then logs the entry with the subject.
                        BaseActivity activity = adapter.getActivity();
                        int jamId = data.getJamId();
                        Intent intent = new Intent(activity, MkdsQuestionActivity.class);
                        intent.putExtra("course_id", CourseManager.getInstance().getCourseId());
                        intent.putExtra("mkds.jam.id", jamId);
                        intent.putExtra("from", 10);
                        ActivityUtils.startActivity(activity, intent, true);
                        StatLogger.getInstance()
                                .logEvent("mkds_examroom",
                                        "enter",
                                        "enroll_page");
                        HashMap<String, String> m = new HashMap<String, String>();
                        m.put("路径", "报名页");
                        m.put("类型", data.getSubject());

                        StatLogger.getInstance().logEventWithParams("进入考场 ", m);
                    }

                }
            };
            enrollSubmit.setOnClickListener(clickListenerSubmit);


        }

        /**
         * Gives the anonymous listeners and EnrollTask the enclosing activity, whose dialogManager
         * and fields they use.
         */
        final MkdsListActivity getActivity() {
            return MkdsListActivity.this;
        }
    }
}
