/*
 * Lists the goods of one course. onViewCreated reads the prefix from the arguments, builds the
 * adapter and view model through overridable factories, binds the view model's goods to the
 * adapter, then starts the load. A row click opens the lecture's SPU page and its action opens the
 * pay page, both under the same prefix. productViewType is passed through to these handlers but
 * not used here, so subclasses can act on it.
 */
package com.vallenix.android.ke.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.data.Lecture;
import com.vallenix.android.zhaojiao.R;

import unnamed.GoodsAdapter;
import unnamed.Router;

/**
 * The goods list of one lecture course: the lectures on sale from its view model, each opening its
 * SPU page, its action its pay page. Subclasses give their own view model and adapter.
 */
public class GoodsFragment extends FbFragment {

    /** The views of R.layout.ke_goods_fragment. */
    public static final class Binding {
        public final ConstraintLayout root;
        public final RecyclerView goodsList;
        public final ImageView entranceView;

        Binding(View view) {
            // The layout's root must be a ConstraintLayout, or this cast throws.
            root = (ConstraintLayout) view;
            goodsList = view.findViewById(R.id.goods_list);
            entranceView = view.findViewById(R.id.entrance_view);
        }

        public ConstraintLayout getRoot() {
            return root;
        }
    }

    public Binding binding;
    public GoodsAdapter adapter;
    public GoodsViewModel viewModel;

    public GoodsViewModel createViewModel(String prefix) {
        return new GoodsViewModel(prefix);
    }

    /**
     * Both handlers close over prefix and productViewType, so a row click reaches onGoodsClick and
     * its action reaches onGoodsActionClick with the values read in onViewCreated.
     */
    public GoodsAdapter createAdapter(String prefix, String productViewType) {
        return new GoodsAdapter(goods -> onGoodsClick(prefix, goods, productViewType),
                goods -> onGoodsActionClick(prefix, goods, productViewType));
    }

    /**
     * Uses the SPU id: prefix abc and spuId 7 open /abc/lecturespus/detail/7.
     */
    public void onGoodsClick(String prefix, Lecture goods, String productViewType) {
        Router.getInstance().openUrl(this, "/" + prefix + "/lecturespus/detail/" + goods.getSpuId());
    }

    /**
     * Uses the lecture id instead: prefix abc and id 12 open /abc/lecture/pay/12.
     */
    public void onGoodsActionClick(String prefix, Lecture goods, String productViewType) {
        Router.getInstance().openUrl(this, "/" + prefix + "/lecture/pay/" + goods.getId());
    }

    /** The floating entrance shown over the list; none here. */
    public void loadAssistantEntrance() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.ke_goods_fragment, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The course is keyed by its class name. Without it, the "from" string serves as the
        // prefix, so prefix and productViewType then hold the same value; with no arguments at
        // all, both are null.
        LectureCourse course = getArguments() == null ? null : getArguments().getParcelable(LectureCourse.class.getName());
        String prefix = course != null ? course.getPrefix() : getArguments() == null ? null : getArguments().getString("from");
        String productViewType = getArguments() == null ? null : getArguments().getString("from");
        adapter = createAdapter(prefix, productViewType);
        binding.goodsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.goodsList.setAdapter(adapter);
        viewModel = createViewModel(prefix);
        // The observer is registered before load and tied to the view's lifecycle, so the first
        // result reaches this adapter and updates stop once the view is destroyed.
        viewModel.goods.observe(getViewLifecycleOwner(), adapter::setGoods);
        viewModel.load();
        loadAssistantEntrance();
    }
}
