/*
 * Builds the ordered lists of SolutionItemRender sections for a question's solution.
 * createBaseRenders returns the header and, when applicable, an accessory block.
 * createSolutionRenders returns the remaining sections, choosing and ordering them by the course's
 * solution type from getSolutionType, by feature switches, by login state, and by which labelled
 * accessories the solution carries. Video and member renders are also appended to the caller's
 * solutionRenders list. A divider composite that collects the detail sections, followed by an
 * optional feedback item, closes the list.
 */
package unnamed;

import android.app.Activity;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Law;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.business.question.data.accessory.LawAccessory;
import com.vallenix.android.business.question.data.accessory.TranslationAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.gwy.question.common.SolutionRenderUtils;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.R;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.brower.bean.ZJSolutionTypeConfigBean;
import com.vallenix.android.module.zhaojiao.zjinterviewqa.render.ZJMnmsRender;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.fragment.KeypointFragment;
import com.vallenix.android.question.common.fragment.LawFragment;
import com.vallenix.android.question.common.render.MemberVideoRender;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.render.TxyVideoRender;
import com.vallenix.android.question.common.render.YpdtRender;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

public class SolutionRenderFactory {

    /**
     * The header always comes first. A second, accessory render is added only when
     * AccessoryRender.shouldShow accepts the solution type and accessories.
     */
    public static List<SolutionItemRender> createBaseRenders(final Activity activity,
                                                             final Solution solution,
                                                             ScrollView scrollView,
                                                             final Answer myAnswer) {
        List<SolutionItemRender> renderItems = new LinkedList<>();
        DimenUtil.dp(10);

        SolutionHeaderRender solutionHeaderRender = new SolutionHeaderRender(activity, solution, myAnswer, scrollView);
        // Header padding is 20dp on the left and right and 15dp on the top and bottom.
        solutionHeaderRender.setViewInitializer(viewItem -> ViewUtils.setPadding(viewItem,  DimenUtil.dp(20), DimenUtil.dp(15), DimenUtil.dp(20), DimenUtil.dp(15)));
        renderItems.add(solutionHeaderRender);

        if (AccessoryRender.shouldShow(solution.getType(), solution.getAccessories())){
            // The header switches to compact mode only when an accessory block follows it.
            solutionHeaderRender.setCompact(true);
            AccessoryRender accessoryRender = new AccessoryRender(activity, solution.type, solution.accessories, myAnswer, solution.correctAnswer);
            // Keeps the view's existing padding and only extends the bottom by 14dp.
            accessoryRender.setViewInitializer(viewItem -> viewItem.setPadding(viewItem.getPaddingLeft(), viewItem.getPaddingTop(), viewItem.getPaddingRight(), viewItem.getPaddingBottom() +  DimenUtil.dp(14)));
            renderItems.add(accessoryRender);
        }

        return renderItems;
    }

    /**
     * Returns the sections in insertion order. solutionRenders is an output list that also
     * receives every member, video and Txy render created here. object serves both as an optional
     * report time and as input to SolutionRenderUtils.addRenders.
     */
    public static List<SolutionItemRender> createSolutionRenders(final PageContext pageContext,
                                                                 final AppCompatActivity activity,
                                                                 final String tiCourse,
                                                                 Solution solution,
                                                                 final ScrollView scrollView,
                                                                 final List<RenderItem> solutionRenders,
                                                                 final List<Integer> solutionFlags,
                                                                 boolean showZjRender,
                                                                 boolean isMemberVideoActivityEnable,
                                                                 Object object) {
        long mSolutionId = solution.getId();

        List<SolutionItemRender> renderItems = new LinkedList<>();
        //解析类型
        int solutionType = getSolutionType(tiCourse);
        boolean isZJMnms = false;
        // Question types 301 to 350 inclusive count as ZJ items, but only when showZjRender is
        // set.
        if (showZjRender && solution.type >= 301 && solution.type <= 350) {
            isZJMnms = true;
        }
        boolean enableZJMnms = false;
        // With the ZJ switch on, showZjRender alone enables the render; with it off, the type must
        // also be in range. Example: showZjRender true with type 400 enables the render only when
        // the switch is on.
        if (FeatureSwitch.isZjEnabled()) {
            enableZJMnms = showZjRender;
        } else {
            enableZJMnms = isZJMnms;
        }
        // Both branches add the same three kinds of item. The electronic type puts the ZJ render
        // first and the audio reading last, and every other type reverses that order.
        if (solutionType == 3) {
            if (enableZJMnms) {
                // Defaults to 15 minutes (900000 ms), unless object is a Long, which then replaces
                // it.
                long reportTime = 15 * 60 * 1000;
                if (object instanceof Long) {
                    reportTime = (long) object;
                }
                renderItems.add(new ZJMnmsRender(pageContext, (FbActivity) activity, tiCourse, mSolutionId, reportTime));
            }

            TranslationAccessory translationAccessory = AccessoryUtils.findTranslation(solution.material);
            if (translationAccessory != null) {
                // Each section gets its own mark key, made of the solution id plus a suffix. For
                // example, id 42 gives 42_ckyw, so marks are stored per section.
                UbbMarkProcessor ubbMarkProcessor = new UbbMarkProcessor(activity, new UbbMarkProcessor.MarkKey(String.format("%s_ckyw", solution.getId())));
                UbbContentRender accessRender = new UbbContentRender(activity, translationAccessory.getTranslation(), ubbMarkProcessor, scrollView);
                renderItems.add(new SectionRender(activity, "参考译文", accessRender, new SectionRender.Style(), true, true));
            }

            YpdtRender mYpdtRender = new YpdtRender(activity, pageContext, tiCourse, mSolutionId);
            renderItems.add(new SectionItemFactory.SectionItem(activity, "音频读题", mYpdtRender));
        } else {
            YpdtRender mYpdtRender = new YpdtRender(activity, pageContext, tiCourse, mSolutionId);
            renderItems.add(new SectionItemFactory.SectionItem(activity, "音频读题", mYpdtRender));

            TranslationAccessory translationAccessory = AccessoryUtils.findTranslation(solution.material);
            if (translationAccessory != null) {
                UbbMarkProcessor ubbMarkProcessor = new UbbMarkProcessor(activity, new UbbMarkProcessor.MarkKey(String.format("%s_ckyw", solution.getId())));
                UbbContentRender accessRender = new UbbContentRender(activity, translationAccessory.getTranslation(), ubbMarkProcessor, scrollView);
                renderItems.add(new SectionRender(activity, "参考译文", accessRender, new SectionRender.Style(), true, true));
            }
            if (enableZJMnms) {
                long reportTime = 15 * 60 * 1000;
                if (object instanceof Long) {
                    reportTime = (long) object;
                }
                renderItems.add(new ZJMnmsRender(pageContext, (FbActivity) activity, tiCourse, mSolutionId, reportTime));
            }
        }
        //答案
        final Answer myAnswer = solution.correctAnswer;
        // The answer section needs a completed correct answer of type 203 or 204. Any other Answer
        // subclass leaves answerStr null before isEmptyUbb checks it.
        if (myAnswer != null && myAnswer.isDone()) {
            if (203 == solution.correctAnswer.getType() ||
                    204 == solution.correctAnswer.getType()) {
                String answerStr = null;
                if (solution.correctAnswer instanceof RichTextAnswer) {
                    answerStr = ((RichTextAnswer) solution.correctAnswer).getAnswer();
                } else if (solution.correctAnswer instanceof WritingAnswer) {
                    answerStr = ((WritingAnswer) solution.correctAnswer).getAnswer();
                }
                boolean isEmpty = Solution.isEmptyUbb(answerStr);
                // Even non-empty answer text is shown only for the electronic solution type.
                if (!isEmpty && solutionType == SOLUTION_TYPE_ELECTRONIC) {
                    UbbMarkProcessor ubbMarkProcessor = new UbbMarkProcessor(activity, new UbbMarkProcessor.MarkKey(String.format("%s_answer", solution.getId())));
                    UbbContentRender answerRender = new UbbContentRender(activity, answerStr, ubbMarkProcessor, scrollView);
                    renderItems.add(new SectionRender(activity, "答案", answerRender));
                }
            }
        }

       //解析
        boolean isEmpty = Solution.isEmptyUbb(solution.solution);
        if (!isEmpty) {
            // Likewise, the written solution text is added only for the electronic type.
            if (solutionType == SOLUTION_TYPE_ELECTRONIC) {
                UbbMarkProcessor ubbProcessor = new UbbMarkProcessor(activity, new UbbMarkProcessor.MarkKey(String.format("%s_solution", solution.getId())));
                UbbContentRender solutionRender = new UbbContentRender(activity, solution.solution, ubbProcessor, scrollView);
                renderItems.add(new SectionRender(activity, "解析", solutionRender));
            }
        }

        // The 1-on-1 section is added only for users who are not logged in.
        if (!UserSession.getInstance().isLogin()) {
            OneOnOneRender oneOnOneRender = new OneOnOneRender(activity, pageContext, tiCourse, solution.id);
            renderItems.add(new SectionItemFactory.SectionItem(activity, "1对1", oneOnOneRender));
        }
        if (FeatureSwitch.isMemberVideoEnabled()) {
            // For the electronic type the order is member render, analysis video, then the
            // optional Txy video. Other types put the videos first and the member render last, and
            // the special type gives the videos a different title. Every render created here also
            // goes into solutionRenders.
            if (solutionType == SOLUTION_TYPE_ELECTRONIC) {
                SolutionMemberRender memberRender = new SolutionMemberRender(activity, pageContext, solution.solutionAccessories, tiCourse, solution.id, scrollView, solutionType);
                solutionRenders.add(memberRender);
                renderItems.add(new ItemRender(activity, memberRender));
                MemberVideoRender videoRender = new MemberVideoRender(activity, pageContext, solution.id);
                solutionRenders.add(videoRender);
                renderItems.add(new SectionItemFactory.SectionItem(activity, "解析视频", videoRender));
                if (isMemberVideoActivityEnable) {
                    TxyVideoRender txyRender = new TxyVideoRender(activity, pageContext,tiCourse, solution.id);
                    renderItems.add(new SectionItemFactory.SectionItem(activity, "解析视频", txyRender, new SectionRender.Style(), true, false));
                    solutionRenders.add(txyRender);
                }
            } else {
                String title = "解析视频";
                if (solutionType == SOLUTION_TYPE_SPECIAL) {
                    title = "题本分析";
                }

                MemberVideoRender videoRender = new MemberVideoRender(activity, pageContext, solution.id);
                solutionRenders.add(videoRender);
                renderItems.add(new SectionItemFactory.SectionItem(activity, title, videoRender));

                if (isMemberVideoActivityEnable) {
                    TxyVideoRender txyRender = new TxyVideoRender(activity, pageContext, tiCourse, solution.id);
                    renderItems.add(new SectionItemFactory.SectionItem(activity, title, txyRender, new SectionRender.Style(), true, false));
                    solutionRenders.add(txyRender);
                }

                SolutionMemberRender memberRender = new SolutionMemberRender(activity, pageContext, solution.solutionAccessories, tiCourse, solution.id, scrollView, solutionType);
                solutionRenders.add(memberRender);
                renderItems.add(new ItemRender(activity, memberRender));
            }
        }

        LabelContentAccessory accessory = AccessoryUtils.findLabel(solution.solutionAccessories, "sfdt");
        if (accessory != null) {
            // The sfdt accessory is added even when its content is empty, unlike the labels below,
            // and it uses the alternate section style.
            String title = "星辰示例";
            if (solutionType == SOLUTION_TYPE_SPECIAL) {
                title = "星辰逐字稿";
            }
            UbbMarkProcessor ubbProcessor = new UbbMarkProcessor(activity, new UbbMarkProcessor.MarkKey(String.format("%s_fbsl", solution.getId())));
            UbbContentRender ubbContentRender = new UbbContentRender(activity, accessory.getContent(), ubbProcessor, scrollView);
            renderItems.add(new SectionRender(activity, title, ubbContentRender, new SectionRender.AltStyle(), true, true));

        }

        // Fixed order of labelled accessories. Each label becomes a section only if its accessory
        // exists and has non-empty content.
        String[] sections = new String[]{
                "translate", "expand", "explain", "quickSolution", "thought",
                "process", "reference", "materialExplain", "transcript",
                "wjlj", "dtld", "sdjd", "jjjl", "slzj", "zsqy", "tzys", "xgzt"};

        for (String label : sections) {
            String title;
            // Only under the special type is the tzys label retitled; every other case uses the
            // standard label name.
            if (solutionType == SOLUTION_TYPE_SPECIAL && label == "tzys") {
                title = "答辩";
            } else {
                title = LabelContentAccessory.getLabelName(label);
            }
            accessory = AccessoryUtils.findLabel(solution.solutionAccessories, label);
            if (accessory != null && !EmptyChecker.isEmptyText(accessory.getContent())) {
                // Mark keys combine the solution id with the accessory's own label, so each label
                // keeps separate marks.
                UbbMarkProcessor ubbProcessor = new UbbMarkProcessor(activity, new UbbMarkProcessor.MarkKey(String.format("%s_%s", solution.getId(), accessory.getLabel())));
                UbbContentRender ubbContentRender = new UbbContentRender(activity, accessory.getContent(), ubbProcessor, scrollView);
                renderItems.add(new SectionRender(activity, title, ubbContentRender));
            }
        }

        // Composite that gathers the trailing detail sections (kcnl, keypoints, law, explanation
        // and trick). It is appended to the list as a single item.
        CompositeRender detailInfoRender = new DividerRender(activity, ResourceUtils.getDrawable(activity.getResources(), R.drawable.member_container_divider, null));
        LabelContentAccessory kcnl = AccessoryUtils.findLabel(solution.solutionAccessories, "kcnl");
        if (kcnl != null) {
            UbbMarkProcessor ubbProcessor = new UbbMarkProcessor(activity, new UbbMarkProcessor.MarkKey(String.format("%s_kcnl", solution.getId())));
            UbbContentRender ubbContentRender = new UbbContentRender(activity, kcnl.getContent(), ubbProcessor, scrollView);
            detailInfoRender.add(new SectionRender(activity, LabelContentAccessory.getLabelName("kcnl"), ubbContentRender));
        }

        // This runs before the detail composite is added, so anything it places in renderItems
        // comes before that composite.
        SolutionRenderUtils.addRenders(activity, object, renderItems);

        if (!EmptyChecker.isEmpty(solution.keypoints)) {
            // A keypoint with status 0 opens a KeypointFragment over the content view. Status 12
            // opens the router path /course/keypoint/analysis/id, and any other status ignores the
            // tap.
            KeypointRender keypointRender = new KeypointRender(activity, solution.keypoints, keypoint -> {
                switch (keypoint.getStatus()) {
                    case 0:
                        KeypointFragment keypointFragment = KeypointFragment.newInstance(tiCourse, keypoint.getId());
                        FragmentUtils.addFragment(activity.getSupportFragmentManager(), keypointFragment, android.R.id.content, 0, false);
                        break;
                    case 12:
                        Router.get().open(activity, String.format("/%s/keypoint/analysis/%s", tiCourse, keypoint.getId()));
                        break;
                    default:
                        break;

                }
            }, solution.source);
            detailInfoRender.add(keypointRender);
        }

        // Accessory type 183 is cast to LawAccessory. Only the first primary law is listed, but
        // tapping it opens LawFragment with the whole accessory.
        LawAccessory lawAccessory = (LawAccessory) AccessoryUtils.findAccessory(solution.solutionAccessories, 183);
        if (lawAccessory != null) {
            if (!EmptyChecker.isEmpty(lawAccessory.getPrimary())) {
                IdName[] laws = new IdName[]{
                        Law.toIdName(lawAccessory.getPrimary()[0])
                };
                detailInfoRender.add(new SectionRender(activity, "法条", new LawRender(activity, laws, idName -> {
                    LawFragment lawFragment = LawFragment.newInstance(tiCourse, lawAccessory);
                    FragmentUtils.addFragment(activity.getSupportFragmentManager(), lawFragment, android.R.id.content, 0, false);
                })));

            }
        }


        // The explanation section is always added, built from the joined names of solution.flags.
        detailInfoRender.add(new SectionRender(activity, "说明", new ExplainRender(activity, QuestionTypeUtils.joinNames(solution.flags))));
        accessory = AccessoryUtils.findLabel(solution.solutionAccessories, "trick");
        if (accessory != null) {
            UbbMarkProcessor ubbProcessor = new UbbMarkProcessor(activity, new UbbMarkProcessor.MarkKey(String.format("%s_trick", solution.getId())));
            UbbContentRender ubbContentRender = new UbbContentRender(activity, accessory.getContent(), ubbProcessor, scrollView);
            detailInfoRender.add(new SectionRender(activity, LabelContentAccessory.getLabelName("trick"), ubbContentRender));
        }
        renderItems.add(detailInfoRender);
        // Feedback is shown when solutionFlags is null or does not contain 4.
        if (solutionFlags == null || !solutionFlags.contains(4)) {
            renderItems.add(new ItemRender(activity, new FeedbackRender(activity, pageContext, tiCourse, solution.id)));
        }
        return renderItems;
    }
    /**
     * Reads a JSON config list from preferences. Each entry's comma-separated coursePrefixes are
     * compared with tiCourse as whole names, ignoring case, and the first match returns that
     * entry's type. Names are not trimmed, so an entry written as "a, b" does not match "b". If
     * the config is missing or nothing matches, the electronic type is returned.
     */
    public static int getSolutionType(String tiCourse) {
        List<ZJSolutionTypeConfigBean> configList = (List<ZJSolutionTypeConfigBean>) PrefUtils.getValue("sp_name_zhaojiao", "sp_zj_solution_type", new TypeToken<List<ZJSolutionTypeConfigBean>>() {}.getType());
        if (CollectionUtils.isEmpty(configList)) {
            return SolutionRenderFactory.SOLUTION_TYPE_ELECTRONIC;
        }
        for (ZJSolutionTypeConfigBean config : configList) {
            String[] split = config.coursePrefixes.split(",");
            for (String name : split) {
                if (name.equalsIgnoreCase(tiCourse)) {
                    return config.type;
                }
            }
        }
        return SolutionRenderFactory.SOLUTION_TYPE_ELECTRONIC;
    }

    /**
     * Solution type codes returned by getSolutionType. The config can also supply other values,
     * and those take the non-electronic branches.
     */
    public static final int SOLUTION_TYPE_ELECTRONIC = 3;
    public static final int SOLUTION_TYPE_SPECIAL = 1;
}
