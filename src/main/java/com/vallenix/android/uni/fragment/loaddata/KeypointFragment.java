/*
 * Shows one keypoint's details: its chain of ancestors, a frequency bar and an optional
 * description. parseArguments reads an IdName from the arguments. A negative id marks a question
 * outside the exam syllabus, so a placeholder detail is built locally and stored in data, which
 * loadFromCache then returns ahead of the cache. Otherwise the detail comes from KeypointCache or
 * a KeypointDetailLoader, both keyed by course and keypointId, the field parseArguments sets.
 * renderData builds the breadcrumb by walking parent ids through the detail's path array.
 */
package com.vallenix.android.uni.fragment.loaddata;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.ui.DiscreteProgressBar;
import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.uni.data.KeypointDetail;
import com.vallenix.android.uni.data.course.Course;
import com.vallenix.android.uni.data.profile.Quiz;
import com.vallenix.android.uni.data.question.solution.IdName;
import com.vallenix.android.uni.ui.UniUbbView;
import com.vallenix.android.zhaojiao.R;

import unnamed.CommonUtils;
import unnamed.CourseManager;
import unnamed.DataLoader;
import unnamed.GsonProvider;
import unnamed.JsonException;
import unnamed.KeypointCache;
import unnamed.KeypointDetailLoader;
import unnamed.TextFormatter;
import unnamed.ThemePlugin;
import unnamed.ToastUtil;
import unnamed.UserPrefs;

/**
 * 考点描述.
 */
public class KeypointFragment extends BaseCourseLoadDataFragment {
    @ViewId(R.id.container_bg)
    private View containerBg;
    @ViewId(R.id.container_desc)
    private View containerDesc;
    @ViewId(R.id.label_desc)
    private TextView descLabel;
    @ViewId(R.id.ubb_desc)
    private UniUbbView descUbb;
    @ViewId(R.id.label_keypoint)
    private TextView keypointLabel;
    @ViewId(R.id.text_keypoints)
    private TextView keypointView;
    @ViewId(R.id.frequency_progress)
    private DiscreteProgressBar progressBar;
    @ViewId(R.id.label_frequency)
    private TextView frequencyLabel;
    /**
     * Id from the arguments, negative for questions outside the syllabus; it keys both the cache
     * and the loader.
     */
    private int keypointId;

    @Override
    protected void renderData(Object result) {
        KeypointDetail keypointDetail = (KeypointDetail) result;

        keypointLabel.setText(TextFormatter.getString(getActivity(), R.string.label_keypoint));
        // The breadcrumb grows leftwards: it starts with the keypoint itself and prepends each
        // ancestor followed by " > ". For example, C with parent B and grandparent A becomes "A >
        // B > C".
        SpannableStringBuilder keypointSb = new SpannableStringBuilder();
        keypointSb.append(TextFormatter.keypointText(keypointDetail.getKeypoint()));
        Keypoint node = keypointDetail.getKeypoint();
        // A parent id of 0 ends the walk at the root, and a parent missing from the path also
        // stops it, leaving a partial chain.
        while (node.getParentId() != 0) {
            node = findKeypoint(keypointDetail.getPath(),
                    node.getParentId());
            if (node == null) {
                break;
            }
            keypointSb.insert(0, " > ").insert(0, TextFormatter.keypointText(node));
        }
        keypointView.setText(keypointSb);

        // The frequency bar shows only when the keypoint label string reads "考点"; any other
        // wording hides both the label and the bar.
        if (TextFormatter.getString(getActivity(), R.string.keypoint).equals("考点")) {
            setFrequency(keypointDetail.getFrequency());
        } else {
            frequencyLabel.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        // The course id for the description comes from the activity intent, defaulting to 0, not
        // from getCourseId.
        int courseId = getActivity().getIntent().getIntExtra("course_id", 0);
        final String desc = keypointDetail.getKeypoint().getDesc();
        // The description container is shown only for a non-empty description, and hidden for a
        // null or empty one.
        if (!TextUtils.isEmpty(desc)) {
            ToastUtil.show(containerDesc);
            descUbb.setUbb(courseId, desc);
        } else {
            ToastUtil.hide(containerDesc);
        }
    }

    @Override
    protected void saveToCache(Object result) {
        KeypointDetail keypointDetail = (KeypointDetail) result;
        KeypointCache.getInstance().put(getCourseId(), keypointId, keypointDetail);
    }

    @Override
    protected Object loadFromCache() {
        // A placeholder left in data by parseArguments wins, so negative ids never reach
        // KeypointCache here.
        KeypointDetail keypointDetail = (data != null) ? ((KeypointDetail) data) :
                KeypointCache.getInstance().get(getCourseId(), keypointId);
        return keypointDetail;
    }


    /**
     * Packs the IdName as JSON under "idName", the key parseArguments reads.
     */
    public static Bundle createArguments(IdName idName) {
        Bundle args = new Bundle();
        args.putString("idName", idName.writeJson());
        return args;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.inflateView(inflater, container, savedInstanceState);
        fragmentView.findViewById(R.id.scroll_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拦截点击, 不做处理:
            }
        });
        return fragmentView;
    }

    @Override
    protected int parseArguments() {
        try {
            String idNameJson = getArguments().getString("idName");
            IdName idName = GsonProvider.parseJson(idNameJson, IdName.class);
            // For a negative id, the placeholder name combines the quiz and course names, each
            // blank when absent. Its detail holds no path or frequency.
            if (idName.getId() < 0) {
                // 不属于考试大纲的题目使用负 id
                KeypointDetail keypointDetail = new KeypointDetail();
                Keypoint keypoint = new Keypoint();
                CourseManager.getInstance();
                Course course = CourseManager.getInstance().getCourse(getCourseId());
                Quiz quiz = UserPrefs.getInstance().getUser().getQuiz();
                keypoint.setName(String.format("非%s%s考试大纲的题目",
                        quiz == null ? "" : quiz.getName(), course == null ? "" : course.getName()));
                keypoint.setId(idName.getId());
                keypointDetail.setKeypoint(keypoint);
                data = keypointDetail;
            }
            keypointId = idName.getId();
        } catch (JsonException e) {
            CommonUtils.logError(this, e);
            ((FbActivity) getActivity()).finish();
            return -1;
        }
        return 0;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.fragment_keypoint, parent, true);
    }

    @Override
    protected int getTrafficModule() {
        return 9;
    }

    /**
     * Linear scan of the path for the id. It returns null when the id is absent, which ends the
     * breadcrumb walk.
     */
    private static Keypoint findKeypoint(Keypoint[] path, int parentId) {
        for (Keypoint node : path) {
            if (node.getId() == parentId) {
                return node;
            }
        }
        return null;
    }

    @Override
    protected DataLoader<KeypointDetail> createLoader() {
        return new KeypointDetailLoader(getCourseId(), keypointId);
    }

    private void setFrequency(int frequency) {
        // The frequency value is used directly as the bar's level.
        progressBar.setLevel(frequency);
    }

    @Override
    public void applyTheme() {
        super.applyTheme();

        ThemePlugin.getInstance().setBackgroundDrawable((FbActivity) getActivity(),
                containerBg, R.drawable.shape_dialog_bg_noborder);
        ThemePlugin.getInstance().setTextColor((FbActivity) getActivity(),
                keypointLabel, R.color.text_keypoint_dialog_label);
        ThemePlugin.getInstance().setTextColor((FbActivity) getActivity(),
                keypointView, R.color.text_content);
        ThemePlugin.getInstance().setTextColor((FbActivity) getActivity(),
                frequencyLabel, R.color.text_keypoint_dialog_label);
        ThemePlugin.getInstance().setTextColor((FbActivity) getActivity(),
                descLabel, R.color.text_keypoint_dialog_label);
    }
}
