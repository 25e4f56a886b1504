/*
 * Shows the home "more" menu as a dialog: a four-column grid of the card's user menu items. The
 * grid slides down from above while an SVGA animation plays, and on a tap it slides back up and
 * closes. onCreate reads the card and menu type from arguments, and createDialog builds the view,
 * sizes two status-bar spacers, binds views and fills the grid. menuType 0 picks the "top" in and
 * out animations, and any other value picks the "middle" ones. Item taps go through ZJMenuRouter,
 * and MoreMenuClosedEvent is posted on RxBus once the slide-out ends.
 */
package com.vallenix.android.zjhome.zjhome.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.module.home.menu.MenuInfo;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.zjhome.R;
import com.vallenix.android.zjhome.zjhome.ZJMenuRouter;
import com.vallenix.android.zjhome.zjhome.ZJTiHomeMenuView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.AppContext;
import unnamed.CollectionHelper;
import unnamed.DensityUtils;
import unnamed.DialogUtils;
import unnamed.MoreMenuClosedEvent;
import unnamed.MoreMenuOutCallback;
import unnamed.RxBus;
import unnamed.StatusBarUtils;

public class ZJHomeMoreMenuFragment extends FbDialogFragment {
    /**
     * Both this and menuType are set in onCreate, which runs before createDialog reads them.
     */
    public Card card;
    public int menuType;
    public ZJMenuRouter menuRouter = new ZJMenuRouter();

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.viewMoreDesAnim)
    public SVGAImageView viewMoreDesAnim;
    @BindView(R.id.viewMoreMenu)
    public ImageView viewMoreMenu;
    @BindView(R.id.viewBg)
    public View viewBg;
    /**
     * The panel that slides in and out. It is set in createDialog before showMenuItems makes it
     * visible.
     */
    public View contentView;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        DialogUtils.configure(getActivity(), dialog, false);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog createDialog(@Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent because its root becomes the dialog's content view
        // below.
        Dialog dialog = new Dialog(getHostActivity(), R.style.ZJHome_Theme_LightMode);
        LayoutInflater inflater = LayoutInflater.from(getHostActivity());
        View view = inflater.inflate(R.layout.zjhome_more_menu_dialog, null);
        View statusView = view.findViewById(R.id.viewStatusBar);
        ConstraintLayout.LayoutParams params =  (ConstraintLayout.LayoutParams)statusView.getLayoutParams();
        // Both spacers take the status bar height, so the content and its position marker start
        // below the status bar.
        params.height = StatusBarUtils.getStatusBarHeight(getContext());
        statusView.setLayoutParams(params);

        View statusViewPos = view.findViewById(R.id.viewStatusBarPos);
        ConstraintLayout.LayoutParams paramsPos =  (ConstraintLayout.LayoutParams)statusViewPos.getLayoutParams();
        paramsPos.height = StatusBarUtils.getStatusBarHeight(getContext());
        statusViewPos.setLayoutParams(paramsPos);

        contentView = view.findViewById(R.id.viewContent);

        dialog.setContentView(view);
        // Back presses and outside touches do not dismiss the dialog. In this class it closes only
        // after the slide-out started by the animation view's tap.
        dialog.setCancelable(false);

        // Looked up on the dialog, so this must follow setContentView. Tapping starts the out
        // animation and the slide; MoreMenuClosedEvent is posted only when the slide ends.
        dialog.findViewById(R.id.viewMoreDesAnim).setOnClickListener(v -> {
            String animName = "home_more_top_out_ani.svga";
            if (menuType != 0){
                animName = "home_more_middle_top_out.svga";
            }
            playSvgaAnimation(animName, new MoreMenuOutCallback(this));
            viewBg.setVisibility(View.INVISIBLE);
            slideOutContent(contentView);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Must run before showMenuItems, which uses recyclerView, viewBg, viewMoreMenu and
        // viewMoreDesAnim.
        ButterKnife.bind(this, view);
        // A missing card, missing menuInfo or empty user list gives an empty grid. The
        // in-animation and slide-in still run.
        if (card != null && card.menuInfo != null && !CollectionHelper.isEmpty(card.menuInfo.users)){
            showMenuItems(card.menuInfo.users);
        }else {
            showMenuItems(null);
        }
        return dialog;
    }

    /**
     * Logs the click with the flag true whether or not the router opened the item, and returns
     * whether it did.
     */
    public final boolean routeMenuItem(MenuInfo.MenuItem item, Card card) {
        if (menuRouter.tryOpenMenu(getHostActivity(), item, card)) {
            menuRouter.logMenuClick(card, item, true);
            return true;
        } else {
            menuRouter.logMenuClick(card, item, true);
            return false;
        }
    }

    public final void showMenuItems(List<MenuInfo.MenuItem> items){
        // Four columns, so eight items fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                // A null list yields zero items instead of failing.
                if (items == null){
                    return 0;
                }
                return items.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MenuInfo.MenuItem menuItem = items.get(position);
                ImageView iconView = holder.itemView.findViewById(R.id.ti_home_menu_item_icon);
                // The icon is set only for types found in exerciseMenuIcons, and u_report below
                // overrides it.
                if (ZJTiHomeMenuView.exerciseMenuIcons.containsKey(menuItem.type)) {
                    iconView.setImageResource(ZJTiHomeMenuView.exerciseMenuIcons.get(menuItem.type));
                }
                TextView textView = holder.itemView.findViewById(R.id.ti_home_menu_item_text);
                textView.setText(menuItem.name);
                holder.itemView.setOnClickListener(v -> {
                    // When routing fails, a toast asks the user to upgrade the client.
                    if (!routeMenuItem(menuItem, card)) {
                        ToastUtils.showShort("不支持的类型，请升级客户端版本");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                if (TextUtils.equals("u_report", menuItem.type)) {
                    iconView.setImageResource(R.drawable.home_menu_report_unknown_more);
                }
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.ti_home_menu_item, parent, false)) {
                };
            }
        });
        String animName = "home_more_top_in_ani.svga";
        if (menuType != 0){
            animName = "home_more_middle_in_ani.svga";
        }
        playSvgaAnimation(animName, new SVGACallback() {
            @Override
            public void onFinished() {
                // When the in-animation ends, the static menu image is hidden and the animation
                // view stays visible as the close button.
                viewMoreMenu.setVisibility(View.INVISIBLE);
                viewMoreDesAnim.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStep(int i, double v) {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }
        });
        // The background and panel are made visible before the slide so the panel enters from its
        // off-screen start.
        viewBg.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        slideInContent(contentView);
    }

    /**
     * 从 assets 加载并播放 SVGA 动画
     *
     * @param assetsFileStr assets 中的动画文件名
     */
    public final void playSvgaAnimation(String assetsFileStr, final SVGACallback animationCallback) {
        // Failures are silent: onError is empty, and exceptions while starting the parse are only
        // printed. On success the drawable plays once, the static image is hidden, and the
        // callback is attached after playback starts.
        try {
            SVGAParser svgaParser = new SVGAParser(AppContext.get());
            svgaParser.decodeFromAssets(assetsFileStr,
                    new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                            viewMoreDesAnim.setImageDrawable(svgaDrawable);
                            viewMoreDesAnim.setLoops(1);
                            viewMoreDesAnim.startAnimation();
                            viewMoreDesAnim.setVisibility(View.VISIBLE);
                            viewMoreMenu.setVisibility(View.INVISIBLE);
                            viewMoreDesAnim.setCallback(animationCallback);
                        }

                        @Override
                        public void onError() {
                        }
                    }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must hold the card under Card's class name. A missing "type" gives 0 and so
        // the "top" animations.
        card = getArguments().getParcelable(Card.class.getName());
        menuType = getArguments().getInt("type");
    }

    public final void slideInContent(View view){

        // Starts the panel above its place by the status bar height plus 256 dp and moves it to 0
        // over 300 ms. Example: a 72 px status bar at density 3 gives 72 + 768 = 840, so the panel
        // starts at -840 px.
        int menuViewHeight = StatusBarUtils.getStatusBarHeight(getContext()) + DensityUtils.dpToPx(256);
        ObjectAnimator.ofFloat(view, "translationY", -menuViewHeight, 0).setDuration(300).start();
    }
    /**
     * Slides up by the view's current height over 500 ms. Only when that ends is the animation
     * view hidden, the dialog dismissed and MoreMenuClosedEvent posted. A view of height 0 does not move, but the animation
     * still ends.
     */
    public final void slideOutContent(View view){

        int height = view.getHeight();
        ObjectAnimator translationAnim = ObjectAnimator.ofFloat(view, "translationY", 0, -height).setDuration(500);
        translationAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewMoreDesAnim.setVisibility(View.INVISIBLE);
                viewMoreDesAnim.stopAnimation();
                // Allowing state loss lets the dismiss succeed even if the animation ends after
                // the host has saved its state.
                dismissAllowingStateLoss();
                RxBus.getInstance().post(new MoreMenuClosedEvent());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        translationAnim.start();

    }
}
