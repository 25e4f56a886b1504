/*
 * Shows a user's followers as a pull-to-refresh list. ListController supplies the view and wires
 * the view model's pages into a FollowListAdapter. The adapter's callbacks load further pages,
 * toggle a follow relation through RelationHelper and open a user's home page. The list is redrawn
 * when a relation change completes and when a return carries request code 2002.
 */
package com.vallenix.android.moment.post.homepage.fans;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.homepage.follow.UserFollowsViewHolder;
import com.vallenix.android.moment.post.homepage.follow.data.FollowItem;
import com.vallenix.android.moment.user.data.UserRelation;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.Analytics;
import unnamed.PullToRefreshSupport;
import unnamed.FollowListAdapter;
import unnamed.UserFansViewModel;
import unnamed.ListController;
import unnamed.RelationHelper;
import unnamed.Router;

public class UserFansFragment extends FbFragment implements PullToRefreshSupport {
    @BindView(R.id.pull_refresh_container)
    PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    RecyclerView recyclerView;

    /**
     * Creates the fragment's view in inflateView and is later bound to the view model and adapter
     * in onActivityCreated.
     */
    private ListController<FollowItem, Long, UserFollowsViewHolder> listController = new ListController<>();
    private RelationHelper relationHelper = new RelationHelper();
    private FollowListAdapter adapter;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listController.createView(inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        // The user id comes from the "user.id" argument. Bundle.getLong returns 0 when the key is
        // absent.
        long userId = arguments.getLong("user.id");
        // The provider is scoped to the activity and keyed by the string "false". Any fragment in
        // the same activity asking for UserFansViewModel under that key gets the same instance,
        // and the Factory's userId is used only when that instance is first created.
        UserFansViewModel viewModel = new ViewModelProvider(getActivity(),
                new UserFansViewModel.Factory(userId)).get(Boolean.FALSE.toString(),
                UserFansViewModel.class);
        adapter = new FollowListAdapter(viewModel::loadPage, this::onFollowClick, this::openUserHome);
        listController.bind(this, viewModel, adapter, false);
        // The first load starts only after bind, so the results reach an adapter that is already
        // attached.
        viewModel.refresh();
    }

    /**
     * Records an analytics event, then navigates to /moment/home/<userId> with request code 2002,
     * which onActivityResult uses to refresh the list.
     */
    private Boolean openUserHome(FollowItem item) {
        Analytics.track(30040512L, new Object[0]);
        // request code 2002 refreshes the list when the user page returns
        return Router.getInstance().navigate(this, "/moment/home/" + item.getUserInfo().getUserId(), 2002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2002 redraws the list, and every other code goes to the superclass. The null check
        // covers a result arriving before the adapter exists.
        switch (requestCode) {
            case 2002:
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setPullToRefreshEnabled(boolean enabled) {
        ptrFrameLayout.setEnabled(enabled);
    }

    /**
     * Hands the relation to RelationHelper with onRelationChanged as its callback. The analytics
     * event fires only when isFollow is false once updateRelation returns. Always returns true.
     */
    private boolean onFollowClick(FollowItem item) {
        UserRelation userRelation = item.getUserRelation();
        relationHelper.updateRelation(this, userRelation, this::onRelationChanged);
        if (!userRelation.isFollow()) {
            Analytics.track(30040511L, new Object[0]);
        }
        return true;
    }

    /**
     * The previous value is ignored, and every row is redrawn after any relation change.
     */
    private Boolean onRelationChanged(Boolean prevValue) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        return true;
    }
}
