package com.vallenix.android.business.tiku;

public final class R {
    public static final class anim {
    /**
     * For example, 0x7F010000 is entry 0 of type 0x01, and 0x7F01000B is entry 11. The numbering
     * skips values, so neighbouring fields need not differ by one.
     */
    public static final int abc_fade_in = 0x7F010000;
    public static final int abc_fade_out = 0x7F010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7F010002;
    public static final int abc_popup_enter = 0x7F010003;
    public static final int abc_popup_exit = 0x7F010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7F010005;
    public static final int abc_slide_in_bottom = 0x7F010006;
    public static final int abc_slide_in_top = 0x7F010007;
    public static final int abc_slide_out_bottom = 0x7F010008;
    public static final int abc_slide_out_top = 0x7F010009;
    public static final int abc_tooltip_enter = 0x7F01000A;
    public static final int abc_tooltip_exit = 0x7F01000B;
    public static final int activity_enter = 0x7F01000E;
    public static final int activity_exit = 0x7F01000F;
    public static final int activity_in = 0x7F010010;
    public static final int activity_in_bottom_up = 0x7F010011;
    public static final int activity_out = 0x7F010012;
    public static final int activity_out_top_down = 0x7F010013;
    public static final int activity_reteener = 0x7F010014;
    public static final int activity_return = 0x7F010015;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7F010017;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7F010018;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7F010019;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7F01001A;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7F01001B;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7F01001C;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7F01001D;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7F01001E;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7F01001F;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7F010020;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7F010021;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7F010022;
    public static final int button_scale = 0x7F010023;
    public static final int design_bottom_sheet_slide_in = 0x7F010024;
    public static final int design_bottom_sheet_slide_out = 0x7F010025;
    public static final int design_snackbar_in = 0x7F010026;
    public static final int design_snackbar_out = 0x7F010027;
    public static final int fragment_fast_out_extra_slow_in = 0x7F010028;
    public static final int hold = 0x7F010029;
    public static final int moment_indicator = 0x7F010032;
    public static final int mtrl_bottom_sheet_slide_in = 0x7F010033;
    public static final int mtrl_bottom_sheet_slide_out = 0x7F010034;
    public static final int mtrl_card_lowers_interpolator = 0x7F010035;
    public static final int pop_in_bottom_up = 0x7F010039;
    public static final int pop_out_up_down = 0x7F01003A;
    public static final int view_in_alpha = 0x7F010042;
    public static final int view_in_bottom_up = 0x7F010043;
    public static final int view_in_top_down = 0x7F010044;
    public static final int view_out_alpha = 0x7F010045;
    public static final int view_out_bottom_up = 0x7F010046;
    public static final int view_out_top_down = 0x7F010047;
    }
}
