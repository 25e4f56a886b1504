/*
 * Vertical container for the home menu, plus two shared lookup tables that map menu item type
 * strings to drawable icons: one for the home menu and one for the exercise menu. The nested
 * TopMenuView stacks a ViewPager above an IndicatorView. The outer view reports the pager's
 * current page through its topMenu field. IndicatorView and ExerciseMenuView only fix orientation,
 * gravity or background in their init overrides. Each init override calls super.init before adding
 * its own setup.
 */
package com.vallenix.android.zjhome.zjhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.zjhome.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.DensityUtils;

public class ZJTiHomeMenuView extends FbLinearLayout {
    /**
     * Keys are item type strings, several of which ZJMenuRouter also switches on ("pk", "paper",
     * "zj_zixi"). Values are drawable resource ids. The map is static, public and mutable, so
     * every instance shares it, and a type absent here gets null from get.
     */
    public static Map<String, Integer> homeMenuIcons = new HashMap<String, Integer>() {
        {
            put("u_report", R.drawable.home_menu_report);
            put("giant", R.drawable.home_menu_dtck);
            put("etRule", R.drawable.home_menu_erule);
            put("pian_duan", R.drawable.home_menu_pdpg);
            put("danti_count", R.drawable.home_menu_danti);
            put("teacher_reviews", R.drawable.home_menu_mianshi_teacher_reviews);
            put("one_by_one_system", R.drawable.home_menu_one_to_one_system);
            put("interview_counsel", R.drawable.home_menu_msfd);
            put("vip_perfect", R.drawable.home_menu_vip_lecture);
            // "home_work" and "interview_history" also appear in exerciseMenuIcons with different
            // drawables, so the map a caller reads decides which icon is shown.
            put("home_work", R.drawable.home_menu_mianshi_homework_top);
            put("interview_history", R.drawable.home_menu_mianshi_history_top);
            put("daily", R.drawable.home_menu_vip_cram);
            put("study_room", R.drawable.home_menu_study_room);
            put("exercise_king", R.drawable.home_icon_shuatiban);
            put("u_mini_jam", R.drawable.home_meun_mini_jam);
            put("jam_analysis", R.drawable.home_menu_jam_analysis);
            put("manual_rule", R.drawable.home_menu_prime_manual);
            put("hszg_jam", R.drawable.home_menu_mkds);
            put("interview_jam", R.drawable.home_menu_interview_jam);
            put("keypoint_recite", R.drawable.home_menu_recite);
            put("offline_study_room", R.drawable.home_menu_offline_study_room);
            put("free_information", R.drawable.home_menu_free_infomation);
            put("instant", R.drawable.zjhome_icon_predict);
            put("pk", R.drawable.zjhome_icon_pk);
            put("paper", R.drawable.zjhome_icon_lnzt);
            put("template", R.drawable.zjhome_icon_znzj);
            put("jam", R.drawable.zjhome_icon_mkds);
            put("forecast", R.drawable.zjhome_icon_gufen);
            put("vip", R.drawable.zjhome_icon_vip);
            put("my_teacher", R.drawable.zjhome_icon_mianshi_teacher);
            put("one_by_one", R.drawable.zjhome_icon_one_to_one);
            put("jixian_exercise", R.drawable.zjhome_icon_xstx);
            put("high_quality_server", R.drawable.zjhome_icon_jpfw);
            put("high_quality_class", R.drawable.zjhome_icon_jpb);
            put("interview_skills", R.drawable.zjhome_icon_mianshi_skill);
            put("zj_zixi", R.drawable.zjhome_icon_zixi);
            put("zj_xsrm", R.drawable.zjhome_icon_fresher);
            put("teacher_counsellor", R.drawable.zjhome_icon_nbzl);
            put("jiaoshi_challenge", R.drawable.zjhome_icon_challenge);
            put("one_to_end", R.drawable.zjhome_icon_fight);
            put("write_train", R.drawable.zjhome_icon_material);
            put("teacher_study_room", R.drawable.zjhome_icon_zjstudyroom);
            put("zjMandarin",R.drawable.zjhome_icon_mandarin);
            put("zj_special",R.drawable.zjhome_icon_special);
            put("class_group",R.drawable.zjhome_icon_class_group);
        }
    };
    /**
     * Uses the same key scheme for the exercise menu and maps mostly "u_"-prefixed entries.
     * "u_collect" here is also a type ZJMenuRouter routes.
     */
    public static Map<String, Integer> exerciseMenuIcons = new HashMap<String, Integer>() {
        {
            put("left_count", R.drawable.home_menu_left_count);
            put("week", R.drawable.home_menu_weekly_report);
            put("u_error", R.drawable.home_menu_exercise_error);
            put("u_collect", R.drawable.home_menu_exercise_collect);
            put("u_note", R.drawable.home_menu_exercise_note);
            put("u_history", R.drawable.home_menu_exercise_history);
            put("u_paper_cache", R.drawable.home_menu_exercise_pdf);
            put("home_work", R.drawable.home_menu_mianshi_homework);
            put("interview_history", R.drawable.home_menu_mianshi_history);
            put("u_one_by_one", R.drawable.home_menu_u_one_to_one);
            put("u_one_by_one_system", R.drawable.home_menu_u_one_to_one_system);
        }
    };
    /**
     * Must hold a TopMenuView before getTopMenuCurrPage runs, because that method dereferences it
     * directly.
     */
    public TopMenuView topMenu;

    public ZJTiHomeMenuView(Context context) {
        super(context);
    }


    public ZJTiHomeMenuView(Context context, AttributeSet attr) {
        super(context, attr);
    }


    public ZJTiHomeMenuView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }


    /**
     * Vertical orientation stacks the child menu sections top to bottom.
     */
    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, DensityUtils.dp2px(10));
        setOrientation(VERTICAL);
    }

    public void setMenuItemListener(MenuItemListener menuItemListener) {

    }

    /**
     * Delegates to the top menu's pager and returns its zero-based current item index.
     */
    public int getTopMenuCurrPage() {
        return topMenu.getCurrentPage();
    }

    /**
     * Declares no methods.
     */
    public interface MenuItemListener {
    }

    /**
     * A centred horizontal row. TopMenuView places it under its pager at a fixed 16dp height.
     */
    public static class IndicatorView extends FbLinearLayout {

        public IndicatorView(Context context) {
            super(context);
        }


        @Override
        public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
            super.init(context, inflater, attrs);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            int iconWidth = DensityUtils.dp2px(5);
            int iconPadding = DensityUtils.dp2px(2);
        }
    }

    /**
     * A vertical block with the white_default background colour applied in init.
     */
    public static class ExerciseMenuView extends FbLinearLayout {

        public ExerciseMenuView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
        }

        public ExerciseMenuView(Context context, AttributeSet attributeSet, int defStyleAttr) {
            super(context, attributeSet, defStyleAttr);
        }

        @Override
        public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
            super.init(context, inflater, attrs);
            setOrientation(VERTICAL);
            setBackgroundColor(getResources().getColor(R.color.white_default));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, DensityUtils.dp2px(88));
        }
    }

    /**
     * A blue_default block that stacks a 100dp pager over a page indicator, both centred.
     */
    public static class TopMenuView extends FbLinearLayout {

        /**
         * Both fields are created in init and stay null until it has run.
         */
        public ViewPager viewPager;
        public IndicatorView indicator;

        public TopMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            getResources().getColor(R.color.white_default);
            DensityUtils.dp2px(30);
        }

        public TopMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            getResources().getColor(R.color.white_default);
            DensityUtils.dp2px(30);
        }


        @Override
        public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
            super.init(context, inflater, attrs);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            setBackgroundColor(getResources().getColor(R.color.blue_default));
            // Full parent width and wrapped height, so the block's height comes from its children:
            // the 100dp pager plus the 16dp indicator.
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            this.viewPager = new ViewPager(context);
            LinearLayout.LayoutParams viewPagerLayoutParams = new LinearLayout.LayoutParams(-1, DensityUtils.dp2px(100));
            // The pager is added before the indicator, so in this vertical layout the indicator
            // sits below it.
            addView(viewPager, viewPagerLayoutParams);
            this.indicator = new IndicatorView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DensityUtils.dp2px(16));
            addView(indicator, layoutParams);
        }

        /**
         * Zero-based, as ViewPager numbers its pages.
         */
        public int getCurrentPage() {
            return viewPager.getCurrentItem();
        }


    }
}
