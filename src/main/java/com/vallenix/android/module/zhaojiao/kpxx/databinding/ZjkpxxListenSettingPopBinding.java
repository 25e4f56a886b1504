/*
 * Wraps the zjkpxx_listen_setting_pop layout, a ConstraintLayout root with thirty-two required
 * children, in one object of final, non-null fields. Most children fall into three groups with the
 * prefixes repeat, speed and time. Each group has a ConstraintLayout container, a background View,
 * option TextViews and divider Views. The rest are setting TextViews, a bottom ConstraintLayout
 * and a close ImageView. inflate builds the tree and passes its root to bind, which looks up every
 * child in alphabetical order of the ID names. bind throws with the first absent ID's resource
 * name, or otherwise casts the root and calls the constructor.
 */
package com.vallenix.android.module.zhaojiao.kpxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.zhaojiao.kpxx.R;

import unnamed.RootViewProvider;

public final class ZjkpxxListenSettingPopBinding implements RootViewProvider {

    /**
     * Bound from R.id.viewIconClose, whose word order differs from the field name; it is the only
     * ImageView in this binding.
     */
    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView repeatAllBookText;

    /**
     * Each group has exactly one background View and one container; repeatBg and repeatContainer
     * form this group's pair.
     */
    @NonNull
    public final View repeatBg;

    @NonNull
    public final ConstraintLayout repeatContainer;

    /**
     * Bound from R.id.viewRepeatSingleBook, while the card option comes from
     * R.id.viewRepeatSignleCard; each field depends on its layout ID exactly as written.
     */
    @NonNull
    public final TextView repeatSingleBookText;

    /**
     * Every option TextView has a matching divider View except one in each group:
     * repeatAllBookText, speed2xText and time60Text have none.
     */
    @NonNull
    public final View repeatSingleBookDivider;

    /**
     * Filled from R.id.viewRepeatSignleCard. It is passed to the constructor before the
     * single-book pair because bind follows ID name order.
     */
    @NonNull
    public final TextView repeatSingleCardText;

    @NonNull
    public final View repeatSingleCardDivider;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The only ConstraintLayout that is neither the root nor a group container; it is bound from
     * R.id.viewSettingBottom.
     */
    @NonNull
    public final ConstraintLayout settingBottomLayout;

    /**
     * The four setting TextViews come from IDs under viewSetting. In the constructor they sit
     * together between settingBottomLayout and speed1_5xText.
     */
    @NonNull
    public final TextView settingRepeatText;

    @NonNull
    public final TextView settingSaveText;

    @NonNull
    public final TextView settingSpeedText;

    @NonNull
    public final TextView settingTitleText;

    /**
     * Filled from R.id.viewSpped1_5xDivider as spelled. In bind and the constructor it comes after
     * speedContainer, not beside speed1_5xText, because that ID name sorts after
     * viewSpeedContainer ('p' follows 'e').
     */
    @NonNull
    public final View speed1_5xDivider;

    /**
     * R.id.viewSpeed1_5x sorts ahead of R.id.viewSpeed1x because '_' (95) precedes 'x' (120) in
     * character order, so this view is fetched before speed1xText.
     */
    @NonNull
    public final TextView speed1_5xText;

    @NonNull
    public final View speed1xDivider;

    @NonNull
    public final TextView speed1xText;

    @NonNull
    public final TextView speed2xText;

    /**
     * Typed only as View, like repeatBg and timeBg, so callers get only View methods from it.
     */
    @NonNull
    public final View speedBg;

    @NonNull
    public final ConstraintLayout speedContainer;

    @NonNull
    public final View time10Divider;

    @NonNull
    public final TextView time10Text;

    @NonNull
    public final View time15Divider;

    @NonNull
    public final TextView time15Text;

    @NonNull
    public final View time30Divider;

    @NonNull
    public final TextView time30Text;

    @NonNull
    public final TextView time60Text;

    @NonNull
    public final View timeBg;

    /**
     * One of three group containers, together with repeatContainer and speedContainer, that share
     * a type and differ only in ID.
     */
    @NonNull
    public final ConstraintLayout timeContainer;

    @NonNull
    public final View timeNoneDivider;

    /**
     * Bound from R.id.viewTimeNone. That ID sorts after viewTimeBg and viewTimeContainer, so it is
     * fetched after all the numbered time options.
     */
    @NonNull
    public final TextView timeNoneText;

    /**
     * Bound from R.id.viewTimeSetting, the last ID in bind's chain. Its name sorts under viewTime
     * rather than viewSetting, so it is not grouped with the four setting texts.
     */
    @NonNull
    public final TextView timeSettingText;

    /**
     * Takes the root and then the thirty-two children in exactly the order bind passes them, which
     * is not the field declaration order. Many neighbouring parameters are both TextView or both
     * View, so a swapped argument compiles and silently binds views to the wrong fields.
     */
    public ZjkpxxListenSettingPopBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView closeIcon, @NonNull TextView repeatAllBookText,
            @NonNull View repeatBg, @NonNull ConstraintLayout repeatContainer,
            @NonNull TextView repeatSingleCardText, @NonNull View repeatSingleCardDivider,
            @NonNull TextView repeatSingleBookText, @NonNull View repeatSingleBookDivider,
            @NonNull ConstraintLayout settingBottomLayout, @NonNull TextView settingRepeatText,
            @NonNull TextView settingSaveText, @NonNull TextView settingSpeedText,
            @NonNull TextView settingTitleText, @NonNull TextView speed1_5xText,
            @NonNull TextView speed1xText, @NonNull View speed1xDivider,
            @NonNull TextView speed2xText, @NonNull View speedBg,
            @NonNull ConstraintLayout speedContainer, @NonNull View speed1_5xDivider,
            @NonNull TextView time10Text, @NonNull View time10Divider,
            @NonNull TextView time15Text, @NonNull View time15Divider,
            @NonNull TextView time30Text, @NonNull View time30Divider,
            @NonNull TextView time60Text, @NonNull View timeBg,
            @NonNull ConstraintLayout timeContainer, @NonNull TextView timeNoneText,
            @NonNull View timeNoneDivider, @NonNull TextView timeSettingText) {
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.repeatAllBookText = repeatAllBookText;
        this.repeatBg = repeatBg;
        this.repeatContainer = repeatContainer;
        this.repeatSingleCardText = repeatSingleCardText;
        this.repeatSingleCardDivider = repeatSingleCardDivider;
        this.repeatSingleBookText = repeatSingleBookText;
        this.repeatSingleBookDivider = repeatSingleBookDivider;
        this.settingBottomLayout = settingBottomLayout;
        this.settingRepeatText = settingRepeatText;
        this.settingSaveText = settingSaveText;
        this.settingSpeedText = settingSpeedText;
        this.settingTitleText = settingTitleText;
        this.speed1_5xText = speed1_5xText;
        this.speed1xText = speed1xText;
        this.speed1xDivider = speed1xDivider;
        this.speed2xText = speed2xText;
        this.speedBg = speedBg;
        this.speedContainer = speedContainer;
        this.speed1_5xDivider = speed1_5xDivider;
        this.time10Text = time10Text;
        this.time10Divider = time10Divider;
        this.time15Text = time15Text;
        this.time15Divider = time15Divider;
        this.time30Text = time30Text;
        this.time30Divider = time30Divider;
        this.time60Text = time60Text;
        this.timeBg = timeBg;
        this.timeContainer = timeContainer;
        this.timeNoneText = timeNoneText;
        this.timeNoneDivider = timeNoneDivider;
        this.timeSettingText = timeSettingText;
    }

    @NonNull
    public static ZjkpxxListenSettingPopBinding bind(@NonNull View rootView) {
        // Set before every lookup so that, when a lookup fails, it still names the view that was
        // just tried.
        int id;
        // A failed check drops out of its if and falls through to the break, skipping the return.
        // Java lets the local declared after the block reuse the label's name.
        missingId:
        {
            // The chain is alphabetical by ID name, and the constructor's parameters follow the
            // same order, so a new view has to be placed consistently in both.
            id = R.id.viewIconClose;
            ImageView viewIconClose = rootView.findViewById(id);
            if (viewIconClose != null) {
                id = R.id.viewRepeatAllBook;
                TextView viewRepeatAllBook = rootView.findViewById(id);
                if (viewRepeatAllBook != null) {
                    id = R.id.viewRepeatBg;
                    View viewRepeatBg = rootView.findViewById(id);
                    if (viewRepeatBg != null) {
                        id = R.id.viewRepeatContainer;
                        ConstraintLayout viewRepeatContainer = rootView
                                .findViewById(id);
                        if (viewRepeatContainer != null) {
                            // R.id.viewRepeatSignleCard sorts before R.id.viewRepeatSingleBook
                            // because, at the third letter of Signle and Single, 'g' precedes 'n'.
                            id = R.id.viewRepeatSignleCard;
                            TextView viewRepeatSignleCard = rootView
                                    .findViewById(id);
                            if (viewRepeatSignleCard != null) {
                                // The card divider comes right after its text because
                                // viewRepeatSignleCard is a prefix of viewRepeatSignleCardDivider,
                                // and a prefix sorts first.
                                id = R.id.viewRepeatSignleCardDivider;
                                View viewRepeatSignleCardDivider = rootView.findViewById(id);
                                if (viewRepeatSignleCardDivider != null) {
                                    id = R.id.viewRepeatSingleBook;
                                    TextView viewRepeatSingleBook = rootView
                                            .findViewById(id);
                                    if (viewRepeatSingleBook != null) {
                                        id = R.id.viewRepeatSingleBookDivider;
                                        View viewRepeatSingleBookDivider = rootView.findViewById(id);
                                        if (viewRepeatSingleBookDivider != null) {
                                            id = R.id.viewSettingBottom;
                                            ConstraintLayout viewSettingBottom = rootView
                                                    .findViewById(id);
                                            if (viewSettingBottom != null) {
                                                id = R.id.viewSettingRepeat;
                                                TextView viewSettingRepeat = rootView
                                                        .findViewById(id);
                                                if (viewSettingRepeat != null) {
                                                    id = R.id.viewSettingSave;
                                                    TextView viewSettingSave = rootView
                                                            .findViewById(id);
                                                    if (viewSettingSave != null) {
                                                        id = R.id.viewSettingSpeed;
                                                        TextView viewSettingSpeed = rootView
                                                                .findViewById(id);
                                                        if (viewSettingSpeed != null) {
                                                            id = R.id.viewSettingTitle;
                                                            TextView viewSettingTitle = rootView
                                                                    .findViewById(id);
                                                            if (viewSettingTitle != null) {
                                                                // This starts the speed IDs: viewSpeed1_5x,
                                                                // viewSpeed1x, viewSpeed1xDivider, viewSpeed2x,
                                                                // viewSpeedBg, viewSpeedContainer, then
                                                                // viewSpped1_5xDivider.
                                                                id = R.id.viewSpeed1_5x;
                                                                TextView viewSpeed1_5x = rootView
                                                                        .findViewById(id);
                                                                if (viewSpeed1_5x != null) {
                                                                    id = R.id.viewSpeed1x;
                                                                    TextView viewSpeed1x = rootView
                                                                            .findViewById(id);
                                                                    if (viewSpeed1x != null) {
                                                                        id = R.id.viewSpeed1xDivider;
                                                                        View viewSpeed1xDivider = rootView.findViewById(id);
                                                                        if (viewSpeed1xDivider != null) {
                                                                            id = R.id.viewSpeed2x;
                                                                            TextView viewSpeed2x = rootView
                                                                                    .findViewById(id);
                                                                            if (viewSpeed2x != null) {
                                                                                // Digits sort before capitals ('2' is 50, 'B' is
                                                                                // 66), so viewSpeed2x is fetched ahead of
                                                                                // viewSpeedBg and viewSpeedContainer.
                                                                                id = R.id.viewSpeedBg;
                                                                                View viewSpeedBg = rootView.findViewById(id);
                                                                                if (viewSpeedBg != null) {
                                                                                    id = R.id.viewSpeedContainer;
                                                                                    ConstraintLayout viewSpeedContainer = rootView
                                                                                            .findViewById(id);
                                                                                    if (viewSpeedContainer != null) {
                                                                                        // The ID is used as spelled,
                                                                                        // R.id.viewSpped1_5xDivider; its result becomes the
                                                                                        // speed1_5xDivider field.
                                                                                        id = R.id.viewSpped1_5xDivider;
                                                                                        View viewSpped1_5xDivider = rootView.findViewById(id);
                                                                                        if (viewSpped1_5xDivider != null) {
                                                                                            // The time IDs run viewTime10 to viewTime60 with
                                                                                            // their dividers, then viewTimeBg,
                                                                                            // viewTimeContainer, viewTimeNone,
                                                                                            // viewTimeNoneDivider and viewTimeSetting.
                                                                                            id = R.id.viewTime10;
                                                                                            TextView viewTime10 = rootView
                                                                                                    .findViewById(id);
                                                                                            if (viewTime10 != null) {
                                                                                                id = R.id.viewTime10Divider;
                                                                                                View viewTime10Divider = rootView.findViewById(id);
                                                                                                if (viewTime10Divider != null) {
                                                                                                    id = R.id.viewTime15;
                                                                                                    TextView viewTime15 = rootView
                                                                                                            .findViewById(id);
                                                                                                    if (viewTime15 != null) {
                                                                                                        id = R.id.viewTime15Divider;
                                                                                                        View viewTime15Divider = rootView.findViewById(id);
                                                                                                        if (viewTime15Divider != null) {
                                                                                                            id = R.id.viewTime30;
                                                                                                            TextView viewTime30 = rootView
                                                                                                                    .findViewById(id);
                                                                                                            if (viewTime30 != null) {
                                                                                                                id = R.id.viewTime30Divider;
                                                                                                                View viewTime30Divider = rootView.findViewById(id);
                                                                                                                if (viewTime30Divider != null) {
                                                                                                                    id = R.id.viewTime60;
                                                                                                                    TextView viewTime60 = rootView
                                                                                                                            .findViewById(id);
                                                                                                                    if (viewTime60 != null) {
                                                                                                                        id = R.id.viewTimeBg;
                                                                                                                        View viewTimeBg = rootView.findViewById(id);
                                                                                                                        if (viewTimeBg != null) {
                                                                                                                            id = R.id.viewTimeContainer;
                                                                                                                            ConstraintLayout viewTimeContainer = rootView
                                                                                                                                    .findViewById(id);
                                                                                                                            if (viewTimeContainer != null) {
                                                                                                                                id = R.id.viewTimeNone;
                                                                                                                                TextView viewTimeNone = rootView.findViewById(id);
                                                                                                                                if (viewTimeNone != null) {
                                                                                                                                    id = R.id.viewTimeNoneDivider;
                                                                                                                                    View viewTimeNoneDivider = rootView.findViewById(id);
                                                                                                                                    if (viewTimeNoneDivider != null) {
                                                                                                                                        id = R.id.viewTimeSetting;
                                                                                                                                        TextView viewTimeSetting = rootView.findViewById(id);
                                                                                                                                        if (viewTimeSetting != null) {
                                                                                                                                            // Runs only when all thirty-two lookups are
                                                                                                                                            // non-null. Only then is the root cast to
                                                                                                                                            // ConstraintLayout, so a root of another class fails
                                                                                                                                            // with ClassCastException rather than with the
                                                                                                                                            // missing-view error.
                                                                                                                                            return new ZjkpxxListenSettingPopBinding((ConstraintLayout) rootView, viewIconClose, viewRepeatAllBook, viewRepeatBg, viewRepeatContainer, viewRepeatSignleCard, viewRepeatSignleCardDivider, viewRepeatSingleBook, viewRepeatSingleBookDivider, viewSettingBottom, viewSettingRepeat, viewSettingSave, viewSettingSpeed, viewSettingTitle, viewSpeed1_5x, viewSpeed1x, viewSpeed1xDivider, viewSpeed2x, viewSpeedBg, viewSpeedContainer, viewSpped1_5xDivider, viewTime10, viewTime10Divider, viewTime15, viewTime15Divider, viewTime30, viewTime30Divider, viewTime60, viewTimeBg, viewTimeContainer, viewTimeNone, viewTimeNoneDivider, viewTimeSetting);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached whenever any lookup in the chain returns null; nothing after the first
            // failure is checked.
            break missingId;
        }
        // Example: if viewTime30 and viewTimeBg are both absent, only viewTime30 is reported,
        // because the chain stops at the first null and id still holds R.id.viewTime30.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ZjkpxxListenSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind received, typed narrowly so callers need no
        // cast.
        return this.rootLayout;
    }

    @NonNull
    public static ZjkpxxListenSettingPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the inflated root, not parent, while parent still
        // supplies layout params for it.
        View root = inflater.inflate(R.layout.zjkpxx_listen_setting_pop, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind then throws, the view stays added to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }
}
