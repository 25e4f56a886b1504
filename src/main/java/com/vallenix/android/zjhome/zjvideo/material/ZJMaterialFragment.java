/*
 * Shows the material home page: a list whose content and VIP flag come from two separate requests,
 * plus a floating audio player tied to this fragment's lifecycle. onActivityCreated reads the
 * arguments, builds the list, adapter and audio view, starts both requests, and then sets the item
 * click handler. The adapter is the shared state: the request callbacks fill it and the click
 * handler reads it. A "sync.member.status" broadcast repeats both requests.
 */
package com.vallenix.android.zjhome.zjvideo.material;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.moment.auido.FloatingAudioView;
import com.vallenix.android.business.moment.auido.FloatingAudioViewManager;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.vip.article.ArticleHelper;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.zhaojiao.common.observer.ApiObserverCommon;
import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjmaterial.ui.home.bean.MaterialHomeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.MaterialAdapter;
import unnamed.MaterialService;
import unnamed.MainScheduler;
import unnamed.Router;
import unnamed.eye;

public class ZJMaterialFragment extends FbFragment {
    @BindView(R.id.floating_audio_view)
    public FloatingAudioView floatingAudioView;
    @BindView(R.id.viewHomeContent)
    public RecyclerView viewHomeContent;
    @BindView(R.id.viewMaterialSmart)
    public SmartRefreshLayout viewMaterialSmart;
    public FloatingAudioViewManager audioViewManager;
    public MaterialAdapter adapter;
    /**
     * May be replaced by the current course prefix when it is empty; the replacement persists for
     * later reloads.
     */
    public String tikuPrefix;
    public int memberType;

    public ZJMaterialFragment() {
    }

    public static ZJMaterialFragment newInstance(String tikuPrefix, int memberType) {
        ZJMaterialFragment fragment = new ZJMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tikuPrefix", tikuPrefix);
        bundle.putInt("memberType", memberType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zjhome_fragment_material, container, false);
    }

    public final void initAudioView() {
        audioViewManager = new FloatingAudioViewManager();
        // Gives the manager the host activity, this fragment's lifecycle and the bound player
        // view, so floatingAudioView must already be bound.
        audioViewManager.attach(getFbActivity(), getLifecycle(), floatingAudioView);
    }

    public final void initRecyclerView() {
        viewHomeContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MaterialAdapter(tikuPrefix, 1);
        viewHomeContent.setAdapter(adapter);
        // Pull-down refresh is off; content changes only through loadData calls.
        viewMaterialSmart.setEnableRefresh(false);
        initAudioView();
    }

    public final void loadData() {
        if (TextUtils.isEmpty(tikuPrefix)) {
            tikuPrefix = CourseManager.getInstance().getCurrentPrefix();
        }
        // Both requests go out together with no order between their replies; each callback runs on
        // the main thread and updates only its own adapter fields.
        MaterialService.getInstance().fetchHome(tikuPrefix)
                .subscribeOn(eye.b())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<MaterialHomeBean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<MaterialHomeBean> materialHomeBeanBaseRsp) {
                        adapter.home = materialHomeBeanBaseRsp.getData();
                        // Home data and themes are replaced together, then every row is redrawn.
                        adapter.themes = materialHomeBeanBaseRsp.getData().themes;
                        adapter.notifyDataSetChanged();
                    }
                });
        MaterialService.getInstance().fetchMemberStatus(tikuPrefix, 1)
                .subscribeOn(eye.b())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverCommon<BaseRsp<Boolean>>(this) {
                    @Override
                    public void onSuccess(BaseRsp<Boolean> booleanBaseRsp) {
                        adapter.vip = booleanBaseRsp.getData().booleanValue();
                        // Only row 0 is redrawn, since the VIP flag is the only value this reply
                        // changes.
                        adapter.notifyItemChanged(0);
                    }
                });
    }

    public final void initItemClickListener() {
        adapter.itemClickListener = (v -> {
            MaterialHomeBean home = adapter.home;
            // Clicks before the home data has arrived do nothing.
            if (home == null)
                return;
            if (!TextUtils.isEmpty(home.productUrl)) {
                Router.getInstance().open(ZJMaterialFragment.this, adapter.home.productUrl);
            } else {
                // Without a product URL, the article page opens instead; for memberType 3 the last
                // argument is "dailyreading_index_3".
                ArticleHelper.launch(getContext(), memberType, "dailyreading_index_" + memberType);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance or be given the same arguments some other way.
        tikuPrefix = getArguments().getString("tikuPrefix");
        memberType = getArguments().getInt("memberType");
        initRecyclerView();
        loadData();
        initItemClickListener();
    }

    @Override
    public void onBroadcast(Intent intent) {
        // Any other broadcast action is ignored; this one re-fetches both the home data and the
        // member status.
        if (intent.getAction().equals("sync.member.status")) {
            loadData();
        }
    }

    @Override
    public String getPageName() {
        return "tc_freecourse_article";
    }
}
