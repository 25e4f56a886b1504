/*
 * Builds the member-only solution header for one question. fillSectionKeys lists the label keys.
 * addLabelSections turns each key that has matching accessory content into a section, and
 * addDemonstrateSection adds the demonstration section. bindHeader runs these in an order chosen
 * by variant and stacks the section views with spacing. The head view is set only when at least
 * one view was added. Locked content gets a preview instead of the full text, and marks only when
 * paid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.render.MemberGroupRender;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.view.UbbMarkProcessor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 会员解析
 */
public class SolutionMemberRender extends MemberGroupRender {

    /**
     * Picks the section order and some titles: 1 renames titles, 2 swaps two labels, 3 puts the
     * demonstration section first.
     */
    public int variant;

    public SolutionMemberRender(FragmentActivity activity, PageContext pageContext,
                                Accessory[] accessories, String memberKey, long questionId,
                                ScrollView parent, int variant) {
        super(activity, pageContext, accessories, memberKey, questionId, parent);
        this.variant = variant;
    }

    public final void addLabelSections(List<String> labels, List<SolutionItemRender> sections, boolean paid, boolean free) {
        for (String label : labels) {
            // Labels with no matching content are skipped. This covers demonstrate, which is
            // handled by addDemonstrateSection.
            LabelContentAccessory la = AccessoryUtils.findLabelContent(accessories, label);
            if (la != null) {
                String labelName = (variant == 1 && label == "swdt") ? "青禾教案" : LabelContentAccessory.getLabelName(label);
                SolutionItemRender sir;
                UbbMarkProcessor markProcessor = new UbbMarkProcessor(activity,
                        new UbbMarkProcessor.MarkKey(String.format("member_%s_%s", label, questionId)));
                // Existing marks are bound before the processor is handed to any section.
                UbbMarkProcessor.bindMarks(activity, memberKey, questionId, markProcessor);
                if (label == "swdt") {
                    sir = new SectionItem(activity,
                            labelName,
                            new UbbContentRender(activity, la.getContent(), paid ? markProcessor : null, container),
                            new SectionRender.MindMapStyle(),
                            paid || free,
                            true);
                } else {
                    sir = new SectionItem(activity,
                            labelName,
                            new UbbContentRender(activity,
                                    paid || free ? la.getContent() : previewContent(la.getContent()),
                                    paid ? markProcessor : null,
                                    container),
                            new SectionRender.TextStyle(),
                            paid || free,
                            true);
                }
                sections.add(sir);
            }
        }
    }

    public final void addDemonstrateSection(Episode episode, MediaMeta meta,
                                            List<SolutionItemRender> sections,
                                            boolean paid) {
        // Skipped when episode is the EPISODE_SFZD instance.
        if (episode != EPISODE_SFZD) {
            String title = variant == 1 ? "青禾示范课" : "示范作答";
            // Stored in the inherited sfzdRender field as well as added as a section.
            sfzdRender = new SfzdRender(activity,
                    pageContext,
                    episode,
                    meta,
                    sourceType,
                    paid,
                    memberKey);
            sections.add(new SectionItem(activity, title, sfzdRender));
        }
    }

    @Override
    public void fillSectionKeys(List<String> labels) {
        labels.add("dphy");
        labels.add("grcs");
        labels.add("zytl");
        // Variant 2 lists stzd before swdt. Every other variant lists swdt first.
        if (variant == 2) {
            labels.add("stzd");
            labels.add("swdt");
        } else {
            labels.add("swdt");
            labels.add("stzd");
        }
        labels.add("demonstrate");
    }

    @Override
    public void bindHeader(boolean paid, Episode episode, MediaMeta meta, boolean free) {
        // The head view is inflated only once and reused, so its container is cleared below before
        // refilling.
        if (headView == null) {
            headView = LayoutInflater.from(activity).inflate(R.layout.solution_member_group_head_view, null);
        }
        ViewHolderHelper holder = new ViewHolderHelper(headView);
        holder.setImageResource(R.id.pay_member, paid ? R.drawable.solution_member_paid : R.drawable.solution_member_pay);
        holder.setOnClickListener(R.id.pay_member, v -> openMemberPage(v.getContext(), memberKey));
        LinearLayout container = (LinearLayout) holder.findView(R.id.container);
        container.removeAllViews();
        List<SolutionItemRender> sections = new LinkedList<>();
        // Content counts as unlocked when the user paid or the episode grants permission. The
        // separate free flag is passed on only to label sections.
        boolean paidOrFree = paid || (episode != null && episode.isHasPermission());
        List<String> labels = new ArrayList<>();
        // Variant 3 adds the demonstration section ahead of the label sections. Every other
        // variant adds it last.
        if (variant == 3) {
            addDemonstrateSection(episode, meta, sections, paidOrFree);
            fillSectionKeys(labels);
            addLabelSections(labels, sections, paidOrFree, free);
        } else {
            fillSectionKeys(labels);
            addLabelSections(labels, sections, paidOrFree, free);
            addDemonstrateSection(episode, meta, sections, paidOrFree);
        }
        // No sections at all means no head view.
        if (EmptyChecker.isEmpty(sections)) {
            setHeadView(null);
            return;
        }
        for (int i = 0; i < sections.size(); i++) {
            View v = sections.get(i).getView();
            if (v != null) {
                ViewUtils.addView(container, v);
                // Margins are 8dp between neighbours and 0 at the outer edges. With three
                // sections: first 0 top and 8 bottom, middle 8 and 8, last 8 and 0. A single
                // section gets 0 and 0.
                ViewUtils.setMargins(v, 0, i == 0 ? 0 : DensityUtils.dp2px(8), 0, i == (sections.size() - 1) ? 0 : DensityUtils.dp2px(8));
            }
        }
        // Sections whose getView returned null add nothing. If all of them did, the header is
        // removed even though sections was not empty.
        if (container.getChildCount() > 0) {
            setHeadView(headView);
        } else {
            setHeadView(null);
        }
    }
}
