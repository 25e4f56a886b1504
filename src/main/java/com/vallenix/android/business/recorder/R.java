package com.vallenix.android.business.recorder;

public final class R {
    public static final class anim {

        /**
         * These are compile-time constants, so classes that use them have the number inlined;
         * changing a value here leaves already compiled callers holding the old number until they
         * are rebuilt.
         */
        public static final int abc_fade_in = 0x7f010000;
        public static final int abc_fade_out = 0x7f010001;
        public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
        public static final int abc_popup_enter = 0x7f010003;
        public static final int abc_popup_exit = 0x7f010004;
        public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
        public static final int abc_slide_in_bottom = 0x7f010006;
        public static final int abc_slide_in_top = 0x7f010007;
        public static final int abc_slide_out_bottom = 0x7f010008;
        public static final int abc_slide_out_top = 0x7f010009;
        public static final int abc_tooltip_enter = 0x7f01000a;
        public static final int abc_tooltip_exit = 0x7f01000b;
        public static final int activity_enter = 0x7f01000e;
        public static final int activity_exit = 0x7f01000f;
        public static final int activity_in = 0x7f010010;
        public static final int activity_in_bottom_up = 0x7f010011;
        public static final int activity_out = 0x7f010012;
        public static final int activity_out_top_down = 0x7f010013;
        public static final int activity_reteener = 0x7f010014;
        public static final int activity_return = 0x7f010015;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010017;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010018;
        public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010019;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01001a;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f01001b;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001c;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001d;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001e;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001f;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010020;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010021;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010022;
        /**
         * For example, 0x7f010023 splits into package 0x7f, type 0x01 and entry 0x0023, which is
         * index 35.
         */
        public static final int button_scale = 0x7f010023;
        public static final int design_bottom_sheet_slide_in = 0x7f010024;
        public static final int design_bottom_sheet_slide_out = 0x7f010025;
        public static final int design_snackbar_in = 0x7f010026;
        public static final int design_snackbar_out = 0x7f010027;
        public static final int fragment_fast_out_extra_slow_in = 0x7f010028;
        public static final int hold = 0x7f010029;
        public static final int moment_indicator = 0x7f010032;
        public static final int mtrl_bottom_sheet_slide_in = 0x7f010033;
        public static final int mtrl_bottom_sheet_slide_out = 0x7f010034;
        public static final int mtrl_card_lowers_interpolator = 0x7f010035;
        public static final int pop_in_bottom_up = 0x7f010039;
        public static final int pop_out_up_down = 0x7f01003a;
        public static final int view_in_alpha = 0x7f010042;
        public static final int view_in_bottom_up = 0x7f010043;
        public static final int view_in_top_down = 0x7f010044;
        public static final int view_out_alpha = 0x7f010045;
        public static final int view_out_bottom_up = 0x7f010046;
        public static final int view_out_top_down = 0x7f010047;
    }
}
