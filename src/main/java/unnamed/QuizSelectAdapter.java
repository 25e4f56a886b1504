/*
 * Feeds an expandable list straight from the activity's collapseQuizzes: each group is one entry
 * of that list, with the entry's quizzes as its children. The adapter keeps no list of its own.
 * Every count, row and check mark is read from the activity at the moment the list asks, so after
 * the activity changes collapseQuizzes, the next redraw shows the new contents.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.vallenix.android.uni.activity.profile.QuizSelectCollapseActivity;
import com.vallenix.android.uni.data.profile.Quiz;

/**
 * The groups of quizzes as headers and their quizzes as checkable rows, the selected one checked.
 */
public class QuizSelectAdapter extends AnimatedListAdapter {
    /**
     * The screen that owns the data; every count, group, child and check state goes through it.
     */
    private final QuizSelectCollapseActivity activity;

    public QuizSelectAdapter(QuizSelectCollapseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return activity.collapseQuizzes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // List.get rejects a group position outside collapseQuizzes, so callers may only ask for
        // positions below getGroupCount.
        return activity.collapseQuizzes.get(groupPosition).getQuizzes().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return activity.collapseQuizzes.get(groupPosition);
    }

    @Override
    public Quiz getChild(int groupPosition, int childPosition) {
        return QuizSelectCollapseActivity.getQuiz(activity, groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions, so they change if groups are reordered; child ids below
        // are the quizzes' own ids.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list not to rely on the ids above to match rows across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused without re-inflating; the cast relies on convertView having
        // been made by this method from the platform's single-TextView layout.
        TextView view = (TextView) (convertView != null ? convertView
                : activity.getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        view.setText(activity.collapseQuizzes.get(groupPosition).getName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                : activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_single_choice, parent, false));
        view.setText(getChild(groupPosition, childPosition).getName());
        // The check is set on every bind, true or false, because a recycled row may still be
        // checked from the quiz it showed before.
        view.setChecked(QuizSelectCollapseActivity.isSelected(activity, groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every quiz row accepts taps so the list reports child clicks.
        return true;
    }
}
