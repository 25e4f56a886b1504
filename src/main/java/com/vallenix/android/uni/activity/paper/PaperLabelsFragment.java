/*
 * Loads the course's paper labels through a loader and shows them in a list; tapping a label opens
 * that label's papers through ActivityNavigator. The loader callback fetches labels from LabelApi,
 * stores them in labels and pushes them into the adapter in refreshAdapter. showLoading and
 * showContent switch visibility between the progress view and the list.
 */
package com.vallenix.android.uni.activity.paper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vallenix.android.common.annotation.ViewId;
import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;
import com.vallenix.android.common.ui.TransparentProgressView;
import com.vallenix.android.uni.data.paper.Label;
import com.vallenix.android.uni.fragment.base.BaseCourseFragment;
import com.vallenix.android.zhaojiao.R;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ApiException;
import unnamed.LabelAdapter;
import unnamed.LabelApi;
import unnamed.ListLoaderCallback;
import unnamed.LoaderHelper;
import unnamed.ServerException;
import unnamed.ToastUtil;

public class PaperLabelsFragment extends BaseCourseFragment {

    @ViewId(R.id.list_view)
    ListView listView;

    LabelAdapter adapter;

    /**
     * Last label list the loader delivered; getCachedData returns it, so it is null until the
     * first successful load.
     */
    List<Label> labels;

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.paper_fragment_paper_labels, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new LabelAdapter(this, getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Label clicked = (Label) parent.getItemAtPosition(position);
                ActivityNavigator.openLabel(getActivity(), getCourseId(), clicked);
            }
        });
        // Loader id 20 identifies this load in the fragment's loader manager, and
        // savedInstanceState is passed as the loader arguments.
        getLoaderManager().initLoader(20, savedInstanceState, new ListLoaderCallback() {
            @Override
            protected void onSuccess(List list) {
                labels = list;
            }

            @Override
            protected List getCachedData() {
                return labels;
            }

            @Override
            protected List loadData() throws ApiException, ServerException {
                // The loader's data step; the request may throw ApiException or ServerException.
                return LabelApi.getInstance().getLabels(getCourseId());
            }

            @Override
            protected LoaderHelper getLoaderHelper() {
                return loaderHelper;
            }

            @Override
            protected Class<? extends FbProgressDialogFragment> getProgressDialogClass() {
                // Returns null for the dialog class; the progress view in the layout, switched
                // below, is what shows loading.
                return null;
            }

            @Override
            protected void showContent() {
                // Both visibility methods look up the progress view on every call, so they need
                // the fragment's view to exist.
                ToastUtil.show(listView);
                ToastUtil.hide((TransparentProgressView) PaperLabelsFragment.this.getView().findViewById(R.id.progress));
            }

            @Override
            protected void showLoading(boolean reloading) {
                ToastUtil.show((TransparentProgressView) PaperLabelsFragment.this.getView().findViewById(R.id.progress));
                ToastUtil.hide(listView);
            }

            @Override
            protected void refreshAdapter() {
                // Hands the stored list to the adapter, then notifies it so the rows are redrawn.
                adapter.setLabels(labels);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
