/*
 * Lists papers for a course, optionally narrowed to one category, and opens them as exercises. The
 * category id goes into the arguments bundle in loadPage and is read back in onCreate. Every
 * override then branches on it: a positive id routes listing, fetching and exercise creation
 * through category-aware requests, and any other value falls back to the unfiltered base
 * behaviour.
 */
package com.vallenix.android.uni.activity.paper;

import android.os.Bundle;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.uni.api.question.CreateExerciseApi;
import com.vallenix.android.uni.data.paper.Paper;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ApiCallback;
import unnamed.GetPaperApi;
import unnamed.ListPaperApi;

public class RecommendPapersFragment extends BasePapersFragment {

    /**
     * Stays -1 when no arguments are set. loadPage(0) also gives an unfiltered list, because only
     * values above zero count as a category.
     */
    private int categoryId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getInt("category_id", -1);
        }
    }

    @Override
    protected final void openPaperById(int paperId) {
        if (categoryId > 0) {
            // With a category, the paper is fetched with that category and appended to the adapter
            // instead of going through the base lookup. selectedPaperId is reset to 0 once the
            // paper arrives.
            new GetPaperApi(getCourseId(), paperId, categoryId) {
                @Override
                protected final void onSuccess(Object rsp) {
                    selectedPaperId = 0;
                    adapter.addPaper((Paper) rsp);
                }
            }.call((FbActivity) getActivity());
        } else {
            super.openPaperById(paperId);
        }
    }

    @Override
    protected final void openPaper(Paper paper) {
        // An existing unsubmitted exercise is resumed. Otherwise a new paper exercise is created,
        // carrying the category when one is set.
        if (paper.getExercise() != null && !paper.getExercise().isSubmitted()) {
            ActivityNavigator.toExercise(getActivity(), getCourseId(), paper.getExercise().getId(), -1);
        } else {
            if (categoryId > 0) {
                ActivityNavigator.toCreateExercise(
                        getActivity(), getCourseId(), CreateExerciseApi.CreateExerciseForm.genPaperForm(paper.getId(), categoryId));
            } else {
                ActivityNavigator.toCreateExercise(getActivity(), getCourseId(), CreateExerciseApi.CreateExerciseForm.genPaperForm(paper.getId()));
            }
        }
    }

    @Override
    protected final ListPaperApi createListRequest(int count, ApiCallback<List<Paper>> callback) {
        // A positive category adds a "categoryId" filter to the list request; otherwise only the
        // course and count are sent.
        return categoryId > 0 ?
                new ListPaperApi(getCourseId(), "categoryId", categoryId, count, callback) {
                } :
                new ListPaperApi(getCourseId(), count, callback) {
                };
    }

    public static RecommendPapersFragment loadPage(int categoryId) {
        RecommendPapersFragment fragment = new RecommendPapersFragment();

        Bundle args = new Bundle();
        args.putInt("category_id", categoryId);
        fragment.setArguments(args);

        return fragment;
    }
}
