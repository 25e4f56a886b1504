/*
 * Shows one lecture, passed in the arguments under "lecture", in three tabs: an HTML description
 * in a WebView, an episode list and a teacher list. Each tab's click sets the three public
 * selection flags, recolours the tab labels and dividers, and shows that tab's content view while
 * hiding the other two. updateTabs selects the description tab and loads the HTML only on its
 * first call that has a lecture, so later switches back keep the loaded page. isAtTop reads the
 * flags to report whether the visible content is scrolled to its start. Tapping a teacher opens
 * that teacher's screen, and tab clicks log analytics events.
 */
package com.vallenix.truman.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.uni.fragment.base.BaseFragment;
import com.vallenix.android.zhaojiao.R;
import com.vallenix.truman.data.Lecture;
import com.vallenix.truman.data.Teacher;
import com.umeng.analytics.MobclickAgent;

import unnamed.ActivityNavigator;
import unnamed.EpisodeListAdapter;
import unnamed.ScrollableContent;
import unnamed.TeacherListAdapter;

public class LectureDetailFragment extends BaseFragment implements ScrollableContent {
    /**
     * Each tab has a clickable container, a label whose colour marks the selection, and a divider
     * that is visible only under the selected tab.
     */
    @ViewId(R.id.tabDesc)
    private View tabDescView;
    @ViewId(R.id.tabDescText)
    TextView tabDescText;
    @ViewId(R.id.tabDescDivider)
    View tabDescDivider;
    @ViewId(R.id.tabEpisode)
    private View tabEpisodeView;
    @ViewId(R.id.tabEpisodeText)
    TextView tabEpisodeText;
    @ViewId(R.id.tabEpisodeDivider)
    View tabEpisodeDivider;
    @ViewId(R.id.tabTeacher)
    private View tabTeacherView;
    @ViewId(R.id.tabTeacherText)
    TextView tabTeacherText;
    @ViewId(R.id.tabTeacherDivider)
    View tabTeacherDivider;

    /**
     * Content areas; the tab logic leaves exactly one of them visible at a time.
     */
    @ViewId(R.id.contentEpisode)
    public ListView episodeContentView;
    @ViewId(R.id.contentDesc)
    public WebView descContentView;
    @ViewId(R.id.contentTeacher)
    public ListView teacherContentView;

    TeacherListAdapter teacherAdapter;

    private Lecture lecture;

    /**
     * Label colours resolved once in onCreate: colorSelected for the active tab, colorDefault for
     * the others.
     */
    int colorDefault;
    int colorSelected;

    /**
     * Set by the first updateTabs call that has a lecture, so the WebView content is built and
     * loaded only once.
     */
    private boolean descLoaded = false;


    /**
     * Stores the lecture as a Parcelable under "lecture"; onCreate reads it back with the same
     * key, so the two must match.
     */
    public static LectureDetailFragment newInstance(final Lecture lecture) {
        LectureDetailFragment fragment = new LectureDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("lecture", lecture);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments lecture stays null, so onViewInflated skips the adapters and
        // updateTabs loads no description.
        if (args != null) {
            lecture = args.getParcelable("lecture");
        }
        colorDefault = getResources().getColor(R.color.black_default);
        colorSelected = getResources().getColor(R.color.main_color);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EpisodeListAdapter adapter = new EpisodeListAdapter(this, getActivity());
        // Reads lecture.getEpisodes() with no null check, so lecture must have been supplied
        // through newInstance.
        adapter.setEpisodes(lecture.getEpisodes());
        episodeContentView.setAdapter(adapter);
    }

    @Override
    protected final View createContentView(final LayoutInflater inflater, final ViewGroup container,
                                           final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lecture_detail, container, false);
    }

    @Override
    protected final void onViewInflated() {
        super.onViewInflated();
        tabDescView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // The description tab defers to updateTabs, which holds its show/hide steps and
                // the one-time HTML load.
                descTeacherSelected = false;
                descEpisodeSelected = false;
                descTabSelected = true;
                updateTabs();
                MobclickAgent.onEvent(getActivity(), "fb_lecture_detail_introduce");
            }
        });

        tabEpisodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // The flags must match the visible view, because isAtTop checks the scroll of
                // whichever content has its flag set.
                descEpisodeSelected = true;
                descTeacherSelected = false;
                descTabSelected = false;
                tabEpisodeText.setTextColor(colorSelected);
                tabEpisodeDivider.setVisibility(View.VISIBLE);
                tabDescText.setTextColor(colorDefault);
                tabDescDivider.setVisibility(View.INVISIBLE);
                tabTeacherText.setTextColor(colorDefault);
                tabTeacherDivider.setVisibility(View.INVISIBLE);
                episodeContentView.setVisibility(View.VISIBLE);
                descContentView.setVisibility(View.GONE);
                teacherContentView.setVisibility(View.GONE);
                MobclickAgent.onEvent(getActivity(), "lecture_detail_episodes");
                MobclickAgent.onEvent(getActivity(), "fb_lecture_detail_time");
            }
        });

        tabTeacherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                // Same pattern as the episode tab, with the teacher list as the only visible
                // content.
                descTeacherSelected = true;
                descEpisodeSelected = false;
                descTabSelected = false;
                tabTeacherText.setTextColor(colorSelected);
                tabTeacherDivider.setVisibility(View.VISIBLE);
                tabDescText.setTextColor(colorDefault);
                tabDescDivider.setVisibility(View.INVISIBLE);
                tabEpisodeText.setTextColor(colorDefault);
                tabEpisodeDivider.setVisibility(View.INVISIBLE);
                teacherContentView.setVisibility(View.VISIBLE);
                descContentView.setVisibility(View.INVISIBLE);
                episodeContentView.setVisibility(View.INVISIBLE);
                MobclickAgent.onEvent(getActivity(), "lecture_detail_teacher");
                MobclickAgent.onEvent(getActivity(), "fb_lecture_detail_teacher");
            }
        });

        // The episode and teacher adapters are created only when a lecture was passed in.
        if (lecture != null) {
            EpisodeListAdapter adapter = new EpisodeListAdapter(this, getActivity());
            adapter.setEpisodes(lecture.getEpisodes());
            episodeContentView.setAdapter(adapter);
            teacherAdapter = new TeacherListAdapter(this, getActivity());
            teacherAdapter.setTeachers(lecture.getTeachers());
            teacherContentView.setAdapter(teacherAdapter);

            teacherContentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public final void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                              long arg3) {
                    MobclickAgent.onEvent(getActivity(), "fb_lecture_teacher_history_class");
                    Teacher teacher = (Teacher) teacherAdapter.getItem(position);
                    ActivityNavigator.openTeacher(getActivity(), teacher);
                }
            });
        }

        // Starts on the description tab and triggers the first HTML load.
        updateTabs();
    }

    /**
     * Shows the description tab's label, divider and content but leaves the three flags unchanged;
     * callers set those first, and the flags start with the description selected.
     */
    public final void updateTabs() {
        tabDescText.setTextColor(colorSelected);
        tabDescDivider.setVisibility(View.VISIBLE);
        tabEpisodeText.setTextColor(colorDefault);
        tabEpisodeDivider.setVisibility(View.INVISIBLE);
        tabTeacherText.setTextColor(colorDefault);
        tabTeacherDivider.setVisibility(View.INVISIBLE);
        descContentView.setVisibility(View.VISIBLE);
        episodeContentView.setVisibility(View.INVISIBLE);
        teacherContentView.setVisibility(View.INVISIBLE);
        if (lecture != null && !descLoaded) {
            descLoaded = true;
            // No encoding argument is passed; the charset comes from the mime type string.
            descContentView.loadData(getShowDetailContent(lecture), "text/html; charset=UTF-8", null);
            MobclickAgent.onEvent(getActivity(), "lecture_detail_intro");
        }
    }

    @Override
    public final boolean isAtTop() {
        // Only the selected tab's check can return true; with the episode flag set, a WebView at
        // scrollY 0 still gives false unless the episode list is at its top.
        if (descTabSelected && descContentView.getScrollY() == 0) {
            return true;
        }
        // A list is at its top when position 0 is the first visible item and that row's top edge
        // is not above the list (getTop >= 0); a partly scrolled first row has a negative top.
        if (descEpisodeSelected && episodeContentView.getFirstVisiblePosition() == 0) {
            View v = episodeContentView.getChildAt(0);
            // With no child views, v is null and this tab reports false.
            if (v != null && v.getTop() >= 0) {
                return true;
            }
        }
        if (descTeacherSelected && teacherContentView.getFirstVisiblePosition() == 0) {
            View v = teacherContentView.getChildAt(0);
            if (v != null && v.getTop() >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the description WebView is scrolled back, whatever contentType holds.
     */
    public final void scrollToTop(final int contentType) {
        if (descContentView != null) {
            descContentView.setScrollY(0);
        }
    }

    /**
     * Public selection flags read by isAtTop; the initial values and every click listener leave
     * exactly one of them true.
     */
    public boolean descTabSelected = true;
    public boolean descTeacherSelected = false;
    public boolean descEpisodeSelected = false;

    /**
     * Wraps the description in a minimal HTML page with a device-width viewport, then rewrites
     * each width="Npx" attribute to width="100%" and strips each height="Npx". For example, <img
     * width="640px" height="480px"> becomes <img width="100%" >.
     */
    private String getShowDetailContent(final Lecture l) {
        String formatStr =
                "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"></head>" +
                        "<body>%s" + "<body><html>";
        // A null lecture gives an empty body; if getDesc returns null, %s inserts the text null.
        String descContent = l == null ? "" : l.getDesc();
        descContent = String.format(formatStr, descContent);
        descContent = descContent.replaceAll("width=\"[0-9]+px\"", "width=\"100%\"");
        descContent = descContent.replaceAll("height=\"[0-9]+px\"", "");
        return descContent;
    }
}
