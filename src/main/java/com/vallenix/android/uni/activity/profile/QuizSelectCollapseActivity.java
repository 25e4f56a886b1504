/*
 * A quiz picker that shows quizzes grouped under headers in an animated expandable list. initData
 * starts a cached loader that fetches the groups through ListCollapseQuizApi and stores them in
 * collapseQuizzes, then preselects the quiz whose id matches the stored quiz id, or the first
 * child of the first group when no id is stored. The selection is a (selectedGroup, selectedChild)
 * pair that child clicks write and getSelectedQuiz reads, and the static helpers read the same
 * list and selection from outside through an activity reference. expandedGroups tracks which
 * groups are open via the expand and collapse listeners. The group click handler uses it to choose
 * between animated expansion and an animated or immediate collapse.
 */
package com.vallenix.android.uni.activity.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.uni.api.profile.ListCollapseQuizApi;
import com.vallenix.android.uni.data.profile.Quiz;
import com.vallenix.android.uni.ui.list.AnimatedExpandableListView;
import com.vallenix.android.zhaojiao.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimatedListAdapter;
import unnamed.ApiException;
import unnamed.CachedLoadTask;
import unnamed.DialogManager;
import unnamed.NetworkException;
import unnamed.QuizSelectAdapter;
import unnamed.UserPrefs;

public class QuizSelectCollapseActivity extends QuizSelectBaseActivity {
    /**
     * applyData replaces this list wholesale, and getCachedData treats it as holding data only
     * when it is non-empty.
     */
    public List<ListCollapseQuizApi.CollapseQuiz> collapseQuizzes = new ArrayList<ListCollapseQuizApi.CollapseQuiz>();
    AnimatedExpandableListView listView;
    QuizSelectAdapter adapter;
    /**
     * -1 in either index means nothing is selected, and getSelectedQuiz then returns null.
     */
    int selectedGroup = -1;
    int selectedChild = -1;
    public List<Integer> expandedGroups = new ArrayList<Integer>();


    /**
     * Has no bounds check, so positions outside the loaded groups or their quizzes throw
     * IndexOutOfBoundsException.
     */
    public static Quiz getQuiz(QuizSelectCollapseActivity currentActivity, int groupPosition, int childPosition) {
        return currentActivity.collapseQuizzes.get(groupPosition).getQuizzes().get(childPosition);
    }

    /**
     * Negative positions never count as selected, so the initial (-1, -1) state matches nothing
     * even though the fields equal the arguments.
     */
    public static boolean isSelected(QuizSelectCollapseActivity currentActivity, int groupPosition, int childPosition) {
        return groupPosition >= 0 && childPosition >= 0 &&
                currentActivity.selectedGroup == groupPosition &&
                currentActivity.selectedChild == childPosition;
    }

    @Override
    protected final void initContentView() {
        getLayoutInflater().inflate(R.layout.profile_activity_quiz_select_expandable_list, contentContainer);
        listView = (AnimatedExpandableListView) contentContainer.findViewById(R.id.quiz_select_list);
        // A null indicator removes the default expand arrow from group headers.
        listView.setGroupIndicator(null);
        adapter = new QuizSelectAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // Integer.valueOf forces remove(Object), so the group number is removed as a value
                // instead of being used as a list index.
                expandedGroups.remove(Integer.valueOf(groupPosition));
            }
        });
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                expandedGroups.add(groupPosition);
            }
        });
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // An open group goes down the collapse path, and a closed one is expanded with
                // animation.
                if (expandedGroups.contains(groupPosition)) {
                    // collapse at once when the group header is not fully visible, otherwise animate
                    int flatListPosition = listView.getFlatListPosition(AnimatedExpandableListView.getPackedPositionForGroup(groupPosition));
                    if (flatListPosition != -1) {
                        // Converts the header's flat position into an index among the on-screen
                        // child views. For example, a header at flat position 12 with first
                        // visible position 10 gives index 2. An index outside [0, childCount)
                        // means the header is off screen, so the group collapses without
                        // animation.
                        int childIndex = flatListPosition - listView.getFirstVisiblePosition();
                        if (childIndex < 0 || childIndex >= listView.getChildCount()) {
                            listView.collapseGroup(groupPosition);
                            return true;
                        }
                        // A header whose bottom reaches the list's bottom edge is only partly
                        // visible, so the group also collapses at once.
                        if (listView.getChildAt(childIndex).getBottom() >= listView.getBottom()) {
                            listView.collapseGroup(groupPosition);
                            return true;
                        }
                    }
                    long expandableListPosition = listView.getExpandableListPosition(listView.getFirstVisiblePosition());
                    int packedPositionChild = AnimatedExpandableListView.getPackedPositionChild(expandableListPosition);
                    int packedPositionGroup = AnimatedExpandableListView.getPackedPositionGroup(expandableListPosition);
                    // The animation starts from the child showing at the top of the list when that
                    // row belongs to this group. For example, if the top row is child 5 of the
                    // clicked group 2, it starts at 5. If the top row is a header (child -1) or
                    // belongs to another group, it starts at 0.
                    int firstChildPosition = packedPositionChild == -1 || packedPositionGroup != groupPosition ? 0 : packedPositionChild;
                    AnimatedListAdapter.startCollapseAnimation(listView.adapter, groupPosition, firstChildPosition);
                    listView.adapter.notifyDataSetChanged();
                    listView.isGroupExpanded(groupPosition);
                } else {
                    listView.expandGroupAnimated(groupPosition);
                }
                // Returning true consumes the click, so the list's built-in expand or collapse
                // does not also run.
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A child click only records and redraws the selection; the base class's confirm
                // button sends it.
                selectedGroup = groupPosition;
                selectedChild = childPosition;
                adapter.notifyDataSetChanged();
                return true;
            }
        });

    }

    @Override
    protected final void initData(Bundle savedInstanceState) {
        // initLoader reuses an existing loader with this id, so a recreated activity reattaches to
        // it instead of starting a new fetch.
        getSupportLoaderManager().initLoader(18, savedInstanceState,
                new CachedLoadTask<List<ListCollapseQuizApi.CollapseQuiz>>() {
                    @Override
                    protected List<ListCollapseQuizApi.CollapseQuiz> loadData() throws ApiException, NetworkException {
                        return new ListCollapseQuizApi().syncCall(QuizSelectCollapseActivity.this);
                    }

                    @Override
                    protected void applyData(List<ListCollapseQuizApi.CollapseQuiz> data) {
                        collapseQuizzes = data;
                    }

                    @Override
                    protected DialogManager getDialogManager() {
                        return dialogNavigator;
                    }

                    @Override
                    protected Class<? extends FbProgressDialogFragment> getProgressDialogClass() {
                        return LoadingQuizDialog.class;
                    }

                    @Override
                    protected List<ListCollapseQuizApi.CollapseQuiz> getCachedData() {
                        // Returns null rather than an empty list.
                        return collapseQuizzes.size() == 0 ? null : collapseQuizzes;
                    }

                    @Override
                    protected void onDataApplied() {
                        adapter.notifyDataSetChanged();
                        int quizId = UserPrefs.getInstance().getQuizId();
                        // The labelled break leaves both loops at the first quiz with a matching
                        // id. If a positive stored id matches nothing, the selection is left
                        // unchanged.
                        if (quizId > 0) {
                            int g = -1, c = -1;
                            outter:
                            for (int i = 0; i < collapseQuizzes.size(); i++) {
                                List<Quiz> quizzes = collapseQuizzes.get(i).getQuizzes();
                                for (int j = 0; j < quizzes.size(); j++) {
                                    if (quizzes.get(j).getId() == quizId) {
                                        g = i;
                                        c = j;
                                        break outter;
                                    }
                                }
                            }
                            if (g != -1 && c != -1) {
                                setSelection(g, c);
                            }
                        } else {
                            // With no stored quiz id, the first child of the first group is
                            // selected.
                            setSelection(0, 0);
                        }
                    }
                });
    }

    /**
     * The base class calls this on a 400 response, which moves the selection back to the first
     * quiz of the first group.
     */
    @Override
    protected final void resetSelection() {
        setSelection(0, 0);
    }

    /**
     * Expanding the selected group keeps the selected child visible, and the expansion also
     * reaches expandedGroups through the expand listener.
     */
    private void setSelection(int groupPosition, int childPosition) {
        selectedGroup = groupPosition;
        selectedChild = childPosition;
        adapter.notifyDataSetChanged();
        listView.expandGroupAnimated(selectedGroup);
    }

    @Override
    protected final Quiz getSelectedQuiz() {
        return selectedChild == -1 || selectedGroup == -1 ? null : collapseQuizzes.get(selectedGroup).getQuizzes().get(selectedChild);
    }

}
