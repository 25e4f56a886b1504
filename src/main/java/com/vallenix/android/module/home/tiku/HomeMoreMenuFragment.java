/*
 * Full-screen dialog that drops a grid of extra home menu entries from the top of the screen.
 * createDialog inflates the layout and sizes two status-bar spacers. It binds the views by hand,
 * then calls setupMenuItems. That method fills a four-column grid from the card's menu users,
 * plays the entry SVGA animation and slides the content panel in. Tapping the animation view plays
 * the exit animation and slides the panel up. When the slide ends, the dialog dismisses itself and
 * posts MoreMenuClosedEvent on RxBus. menuType, read from the arguments, picks between two sets of
 * animation files.
 */
package com.vallenix.android.module.home.tiku;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;
import com.vallenix.android.module.home.menu.MenuInfo;
import com.vallenix.android.module.home.tiku.cardloader.Card;
import com.vallenix.android.module.home.ui.TiHomeMenuView;
import com.vallenix.android.uni.R;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.AppHolder;
import unnamed.DialogUtils;
import unnamed.DensityUtils;
import unnamed.MenuActionHandler;
import unnamed.MoreMenuClosedEvent;
import unnamed.RxBus;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 主页点击屏幕右上角更多按钮，除科目之外要展示的item
 */

public class HomeMoreMenuFragment extends FbDialogFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.viewMoreDesAnim)
    SVGAImageView viewMoreDesAnim;
    @BindView(R.id.viewMoreMenu)
    ImageView viewMoreMenu;
    @BindView(R.id.viewBg)
    View viewBg;

    /**
     * 0 selects the "top" animation files; any other value selects the "middle" ones.
     */
    private int menuType;

    private Card card;
    private View contentView;
    private MenuActionHandler menuHandler = new MenuActionHandler();

    @Override
    public boolean bindViewsAutomatically() {
        // False because createDialog calls ButterKnife.bind itself after inflating its own layout.
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are read here, before createDialog uses card and menuType.
        card = getArguments().getParcelable(Card.class.getName());
        menuType = getArguments().getInt("type");
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getHostActivity(), R.style.Theme_LightMode);
        View details = LayoutInflater.from(getHostActivity()).inflate(R.layout.home_more_menu_dialog, null);

        View viewStatusBar = details.findViewById(R.id.viewStatusBar);

        // Both spacers get the status bar height so the content starts below the status bar; their
        // layout params must be ConstraintLayout params, or the cast throws.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        viewStatusBar.setLayoutParams(layoutParams);

        View viewStatusBarPos = details.findViewById(R.id.viewStatusBarPos);
        ConstraintLayout.LayoutParams layoutParamsOne = (ConstraintLayout.LayoutParams) viewStatusBarPos.getLayoutParams();
        layoutParamsOne.height = StatusBarUtils.getStatusBarHeight(getContext());
        viewStatusBarPos.setLayoutParams(layoutParamsOne);

        contentView = details.findViewById(R.id.viewContent);
        dialog.setContentView(details);

        // Back presses and outside taps do not close the dialog; only the animation view's click
        // does, which lets the exit animation run before the dismiss.
        dialog.setCancelable(false);

        dialog.findViewById(R.id.viewMoreDesAnim).setOnClickListener(v -> dismissWithAnimation(v));

        // Must come before setupMenuItems, which uses recyclerView, viewBg and the animation
        // views.
        ButterKnife.bind(this, details);

        // A null list gives an empty grid, because getItemCount returns 0 for null.
        if (card != null && card.menuInfo != null && !StringUtils.isEmpty(card.menuInfo.users)) {
            setupMenuItems(card.menuInfo.users);
        } else {
            setupMenuItems(null);
        }

        return dialog;
    }

    /**
     * The background hides at once and the panel slides up; dismissal waits for the slide to end,
     * not for the SVGA, whose callbacks do nothing.
     */
    private void dismissWithAnimation(View view) {
        // 退出动效
        String anima = menuType == 0 ? "home_more_top_out_ani.svga" : "home_more_middle_top_out.svga";
        playSvga(anima, new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onStep(int frame, double percentage) {
            }

            @Override
            public void onRepeat() {
            }
        });
        viewBg.setVisibility(View.INVISIBLE);
        slideOutView(contentView);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Decoding is asynchronous. Only a successful decode swaps the static icon for the animated
     * view, plays the animation once and attaches the callback. A decode error changes nothing,
     * and exceptions thrown while starting the decode are printed and ignored.
     */
    private void playSvga(String anima, SVGACallback svgaCallback) {
        try {
            SVGAParser parser = new SVGAParser(AppHolder.get().getApplication());
            parser.decodeFromAssets(anima, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable svgaDrawable = new SVGADrawable(videoItem);
                    viewMoreDesAnim.setImageDrawable(svgaDrawable);
                    viewMoreDesAnim.setLoops(1);
                    viewMoreDesAnim.startAnimation();
                    viewMoreDesAnim.setVisibility(View.VISIBLE);
                    viewMoreMenu.setVisibility(View.INVISIBLE);
                    viewMoreDesAnim.setCallback(svgaCallback);
                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void slideInView(View view) {
        // Starts above its resting place by 256dp plus the status bar height and moves to 0 over
        // 300 ms. Example: a 72px status bar and 256dp at density 3 (768px) give a start of
        // -840px.
        ObjectAnimator translateUpAnimator = ObjectAnimator.ofFloat(view, "translationY", -(DensityUtils.dp2px(256) + StatusBarUtils.getStatusBarHeight(getContext())), 0);
        translateUpAnimator.setDuration(300);
        translateUpAnimator.start();
    }

    private void slideOutView(View view) {
        // Moves up by the view's own height over 500 ms, so the panel ends just above its original
        // top edge.
        ObjectAnimator translateDownAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, -view.getHeight());
        translateDownAnimator.setDuration(500);
        translateDownAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs only when the slide completes: it stops the animation, dismisses while
                // allowing state loss and tells RxBus listeners that the menu closed.
                viewMoreDesAnim.setVisibility(View.INVISIBLE);
                viewMoreDesAnim.stopAnimation();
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
        translateDownAnimator.start();
    }

    public Dialog onCreateDialog(Bundle savedInstance) {
        Dialog dialog = super.onCreateDialog(savedInstance);
        DialogUtils.configure(getActivity(), dialog, false);
        return dialog;
    }

    private void setupMenuItems(List<MenuInfo.MenuItem> items) {
        // Four columns; the anonymous adapter reads the items list captured here.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.ti_home_menu_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final MenuInfo.MenuItem item = items.get(position);

                ImageView imageView = ((ImageView) holder.itemView.findViewById(R.id.ti_home_menu_item_icon));
                // Types with no ICON_MAP entry leave the image view as it is.
                if (TiHomeMenuView.ICON_MAP.containsKey(item.type)) {
                    imageView.setImageResource(TiHomeMenuView.ICON_MAP.get(item.type));
                }

                TextView textView = ((TextView) holder.itemView.findViewById(R.id.ti_home_menu_item_text));
                textView.setText(item.name);

                holder.itemView.setOnClickListener(v -> {
                    onItemClick(item, v);
                });

                // Runs after the map lookup, so the report entry always gets this drawable.
                if (TextUtils.equals("u_report", item.type)) {
                    imageView.setImageResource(R.drawable.home_menu_report_unknown_more);
                }
            }

            private void onItemClick(MenuInfo.MenuItem item, View v) {
                // A menu type that cannot be opened shows a fixed toast; the click is tracked
                // either way.
                if (!handleMenuItem(item, card)) {
                    ToastUtils.show("不支持的类型，请升级客户端版本");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public int getItemCount() {
                return items == null ? 0 : items.size();
            }
        });

        // 入场动效
        String anima = menuType == 0 ? "home_more_top_in_ani.svga" : "home_more_middle_in_ani.svga";
        playSvga(anima, new SVGACallback() {
            @Override
            public void onPause() {

            }

            // After the entry animation, the static icon stays hidden and the animated view stays
            // visible.
            @Override
            public void onFinished() {
                viewMoreMenu.setVisibility(View.INVISIBLE);
                viewMoreDesAnim.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStep(int frame, double percentage) {

            }

            @Override
            public void onRepeat() {
            }
        });
        viewBg.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
        slideInView(contentView);

    }

    /**
     * tryOpenMenu decides the result; the click is logged with the same flag in both branches, and
     * false makes the adapter show its toast.
     */
    private boolean handleMenuItem(MenuInfo.MenuItem menu, Card card) {
        if (menuHandler.tryOpenMenu(getHostActivity(), menu, card)) {
            menuHandler.logMenuClick(card, menu, true);
            return true;
        } else {
            menuHandler.logMenuClick(card, menu, true);
            return false;
        }
    }
}
