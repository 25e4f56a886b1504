/*
 * Renders one node of a keypoint tree. init inflates the row layout and binds its child views, and
 * callers then call bind for each node with its depth and expansion flags. bind styles the title
 * by depth and picks between a capacity and answer-count layout or a question-count layout from
 * the keypoint's request type. It also wires a click listener whose action goes to the Delegate.
 * The Delegate both supplies data (showAnswerCount) and receives the clicks, so it must be set
 * before bind runs.
 */
package com.vallenix.android.zjhome.zjhome.keypoint;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.uni.data.Keypoint;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zjhome.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.ResourceText;

/**
 * 知识点目录树中单个节点对应的view，根据层级不同，文字显示不同
 */
public class SubjectItemView extends FbLinearLayout {
    /**
     * Callback supplied by the hosting screen: bind reads showAnswerCount from it, and the row's
     * click listener forwards to either onKeypointClick or onPractiseClick.
     */
    public static abstract class Delegate {
        public abstract boolean containsKeypoint(Keypoint keypoint);
        public abstract void onKeypointClick(Keypoint keypoint, boolean isOutsideKeypoint);
        public abstract void onPractiseClick(Keypoint keypoint, boolean isOutsideKeypoint);
        public abstract boolean showAnswerCount();
    }

    @BindView(R.id.viewIndicatorContainer)
    public View viewIndicatorContainer;
    @BindView(R.id.tree_level_indicator)
    public ImageView indicator;
    @BindView(R.id.text_title)
    public TextView textTitle;
    @BindView(R.id.continue_practise)
    public TextView continuePractiseBtn;
    @BindView(R.id.text_giants_only)
    public TextView giantsOnlyView;
    @BindView(R.id.text_choice_only)
    public TextView choiceOnlyView;
    @BindView(R.id.text_giant_question_count)
    public TextView giantQuestionCountView;

    @BindView(R.id.container_capacity)
    public View capacityContainer;
    @BindView(R.id.text_answer_count)
    public TextView answerCountText;
    @BindView(R.id.capacity_progress)
    public HomeCapacityProgress progress;
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.hash_divider)
    public View hashDivider;

    @BindView(R.id.practice_sign_container)
    public ViewGroup practiceSignContainer;
    @BindView(R.id.no_question_label)
    public TextView noQuestionLabelView;

    @BindView(R.id.viewTopLine)
    public View viewTopLine;
    @BindView(R.id.viewBottomLine)
    public View viewBottomLine;

    /**
     * Node from the latest bind; the click listener reads this field when clicked, so a rebound
     * row reports the node it currently shows.
     */
    public Keypoint keypoint;

    public SubjectItemView.Delegate delegate;

    public SubjectItemView(Context context) {
        super(context);
    }

    public SubjectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubjectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated into this view itself, so the binding below has to run after it
        // to find the child ids.
        inflater.inflate(R.layout.zjhome_item_subject, this);
        ButterKnife.bind(this, this);
        // Every row gets this same fixed id, replacing any id set from XML.
        setId(R.id.adapter_subject_item);
    }

    // Picks the mind-map tree indicator drawable from whether the node has children and is expanded
    public final int getTreeIndicatorRes(boolean hasChild, boolean isExpanded) {
        int resId;
        if (!hasChild) {
            resId = R.drawable.zjmind_map_tree_none;
        } else {
            resId = isExpanded ? R.drawable.zjmind_map_tree_expand
                    : R.drawable.zjmind_map_tree_fold;
        }
        return resId;
    }

    /**
     * Each visibility below is set explicitly on every call, so a view bound again for another
     * node carries nothing over; canContinueExercise drives the continue-practice sign, and the
     * two line flags only toggle the connector lines.
     */
    public void bind(Keypoint keypoint, Keypoint parent, int treeCurrentLevel, boolean hasChild, boolean isExpanded, boolean showTopLine, boolean showBottomLine,
            boolean canContinueExercise) {
        this.keypoint = keypoint;

        updateTitle(keypoint, treeCurrentLevel);
        giantsOnlyView.setText(ResourceText.getText(getContext(), R.string.tip_keypoint_giants_only));
        choiceOnlyView.setText(ResourceText.getText(getContext(), R.string.tip_keypoint_choice_questions_only));
        hashDivider.setVisibility(View.GONE);
        boolean showClickAction = false;
        boolean isOutsideKeypoint = false;
        // Request type 1 hides the capacity UI and shows the raw question count; the row is
        // clickable only when the node is not choice-only, and that click goes to onPractiseClick.
        if (keypoint.getRequestType() == 1) {
            progress.setVisibility(View.GONE);
            capacityContainer.setVisibility(View.GONE);
            giantsOnlyView.setVisibility(View.GONE);
            choiceOnlyView.setVisibility(keypoint.isChoiceOnly() ? View.VISIBLE : View.GONE);
            isOutsideKeypoint = !keypoint.isChoiceOnly();
            giantQuestionCountView.setVisibility(View.VISIBLE);
            giantQuestionCountView.setText(getContext().getString(R.string.question_count, keypoint.getCount()));
        } else {
            progress.setVisibility(keypoint.isGiantOnly() ? View.GONE : View.VISIBLE);
            capacityContainer.setVisibility(keypoint.isGiantOnly() ? View.GONE : View.VISIBLE);
            // The delegate is dereferenced for every node outside request type 1, so it must
            // already be set.
            answerCountText.setVisibility(delegate.showAnswerCount() ? View.VISIBLE : View.GONE);
            giantsOnlyView.setVisibility(keypoint.isGiantOnly() ? View.VISIBLE : View.GONE);
            choiceOnlyView.setVisibility(View.GONE);
            showClickAction = !keypoint.isGiantOnly();
            isOutsideKeypoint = keypoint.isGiantOnly();
            giantQuestionCountView.setVisibility(View.GONE);
        }
        // The third argument becomes the second argument the delegate receives: true when the node
        // has no questions. Example: type 0, not giant-only, count 0 gives setClickAction(true,
        // false, true), and a click calls onKeypointClick(keypoint, true).
        setClickAction(showClickAction, isOutsideKeypoint, keypoint.getCount() <= 0);
        updatePracticeSign(canContinueExercise, keypoint.getCount() <= 0);
        updateAnswerCount(keypoint);
        progress.setProgress(keypoint.getCapacity());

        // Shown only for a depth-0 node that has a parent.
        divider.setVisibility(treeCurrentLevel == 0 && null != parent ? View.VISIBLE : View.GONE);
        indicator.setImageResource(getTreeIndicatorRes(hasChild, isExpanded));
        // The depth is also passed as the drawable level, which changes the image only if the
        // chosen indicator drawable reacts to levels.
        indicator.setImageLevel(treeCurrentLevel);

        viewTopLine.setVisibility(showTopLine ? View.VISIBLE : View.GONE);
        viewBottomLine.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);

    }


    /**
     * A negative count clears the label. Request type 1 shows only the count (12 gives "12"),
     * while other types show answered over total (answerCount 3 with count 20 gives "3/20").
     */
    public final void updateAnswerCount(Keypoint keypoint) {
        if (keypoint == null) {
            return;
        }
        int count = keypoint.getCount();
        if (count <0 ) {
            answerCountText.setText("");
            return;
        }
        String formatStr = keypoint.getRequestType() == 1 ? "%d" : "%d/%d";
        CharSequence text;
        if (keypoint.getRequestType() == 1) {
            text = String.format(formatStr, count);
        } else {
            text = String.format(formatStr, keypoint.getAnswerCount(), count);
        }
        answerCountText.setText(text);
    }


    /**
     * With canContinue set, the continue button shows. Otherwise, when there are no questions, the
     * whole sign container is hidden and the no-question label shows instead. In the remaining
     * case the container stays visible without the button. The first two lines reset state on each
     * call.
     */
    public final void updatePracticeSign(boolean canContinue, boolean showNoQuestion) {
        practiceSignContainer.setVisibility(View.VISIBLE);
        noQuestionLabelView.setVisibility(View.GONE);
        if (canContinue) {
            continuePractiseBtn.setVisibility(View.VISIBLE);
        } else {
            if (showNoQuestion) {
                practiceSignContainer.setVisibility(View.GONE);
                noQuestionLabelView.setVisibility(View.VISIBLE);
            } else {
                continuePractiseBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Depth 0 (or any negative depth) gets 16 bold, depth 1 gets 15 regular, and deeper nodes get
     * 14 regular; TextView.setTextSize takes these as sp.
     */
    public final void updateTitle(Keypoint keypoint, int treeCurrentLevel) {
        if (keypoint == null) {
            return;
        }

        ResourceText.setText(getContext(), textTitle, keypoint.getName());
        if (treeCurrentLevel > 1) {
            textTitle.setTextSize(14);
            textTitle.setTypeface(Typeface.DEFAULT);
        } else if (treeCurrentLevel > 0) {
            textTitle.setTextSize(15);
            textTitle.setTypeface(Typeface.DEFAULT);
        } else {
            textTitle.setTextSize(16);
            textTitle.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * The row is enabled only when exactly one action flag is true; with both or neither it is
     * disabled and no new listener is attached. The listener captures the flags and reports each
     * click to the SensorsData tracker.
     */
    public final void setClickAction(boolean showClickAction, boolean showPractiseAction, boolean showNoQuestionHint) {
        if ((showClickAction && showPractiseAction) || (!showClickAction && !showPractiseAction)) {
            setEnabled(false);
        } else {
            setEnabled(true);
            setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (showClickAction && !showPractiseAction) {
                        delegate.onKeypointClick(keypoint, showNoQuestionHint);
                    } else if(!showClickAction && showPractiseAction) {
                        delegate.onPractiseClick(keypoint, showNoQuestionHint);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public View getIndicator() {
        return viewIndicatorContainer;
    }

    public Keypoint getKeypoint() {
        return keypoint;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }
}
