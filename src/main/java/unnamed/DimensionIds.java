/*
 * Holds only int constants, each public static final and set from a literal, so Java treats them
 * as compile-time constants. Classes that read them get the value copied in, the constants can
 * serve as switch case labels, and a changed value reaches only code recompiled against this
 * class. The fields are listed in ASCII order of their names, and their values are all distinct
 * and rise in that same order. The values are ten-digit numbers rather than small counts or
 * durations, whatever a name mentions, and nothing here computes or checks them.
 */
package unnamed;

public final class DimensionIds {
  /**
   * Values are not consecutive: aadhaar_father_name_length is 2131427328 and aadhaar_length is
   * 2131427330, with nothing at 2131427329, so no field can be reached by adding one to its
   * neighbour.
   */
  public static final int aadhaar_father_name_length = 2131427328;

  public static final int aadhaar_length = 2131427330;

  public static final int abc_config_activityDefaultDur = 2131427334;

  public static final int abc_config_activityShortDur = 2131427335;

  public static final int age_length = 2131427338;

  public static final int app_bar_elevation_anim_duration = 2131427343;

  public static final int bank_acc_no_length = 2131427346;

  public static final int bank_name_length = 2131427348;

  public static final int bottom_sheet_slide_duration = 2131427350;

  public static final int branch_address_length = 2131427351;

  public static final int branch_name_length = 2131427353;

  public static final int btr_custom_menu_gap_sum = 2131427355;

  public static final int btr_number_gridview_count = 2131427356;

  public static final int btr_postpaidbill_image_width = 2131427357;

  public static final int btr_toast_offset_y = 2131427358;

  public static final int calling_party_length = 2131427359;

  public static final int cancel_button_image_alpha = 2131427361;

  public static final int comp_name_length = 2131427365;

  public static final int config_tooltipAnimTime = 2131427367;

  public static final int custom_menu_gap_sum = 2131427368;

  public static final int dept_name_length = 2131427377;

  public static final int design_snackbar_text_max_lines = 2131427379;

  public static final int design_tab_indicator_anim_duration_ms = 2131427380;

  public static final int designation_length = 2131427381;

  public static final int district_length = 2131427386;

  public static final int email_length = 2131427401;

  public static final int existing_operator_length = 2131427403;

  public static final int father_first_name_length = 2131427404;

  public static final int father_last_name_length = 2131427406;

  public static final int father_middle_name_length = 2131427408;

  public static final int first_name_length = 2131427410;

  public static final int google_play_services_version = 2131427414;

  public static final int hide_password_duration = 2131427415;

  public static final int house_no_length = 2131427418;

  public static final int imsi_no_length = 2131427421;

  public static final int landmark_length = 2131427422;

  public static final int last_name_length = 2131427424;

  public static final int local_ref_address_length = 2131427427;

  public static final int local_ref_name_length = 2131427429;

  public static final int locality_length = 2131427431;

  public static final int m3_btn_anim_delay_ms = 2131427433;

  public static final int m3_btn_anim_duration_ms = 2131427434;

  public static final int m3_card_anim_delay_ms = 2131427435;

  public static final int m3_card_anim_duration_ms = 2131427436;

  public static final int m3_chip_anim_duration = 2131427437;

  /**
   * A number inside a name bears no relation to the value: m3_sys_motion_duration_100 holds
   * 2131427438 and m3_sys_motion_duration_1000 holds 2131427439, which follows name order rather
   * than numeric order.
   */
  public static final int m3_sys_motion_duration_100 = 2131427438;

  public static final int m3_sys_motion_duration_1000 = 2131427439;

  public static final int m3_sys_motion_duration_150 = 2131427440;

  public static final int m3_sys_motion_duration_200 = 2131427441;

  public static final int m3_sys_motion_duration_250 = 2131427442;

  public static final int m3_sys_motion_duration_300 = 2131427443;

  public static final int m3_sys_motion_duration_350 = 2131427444;

  public static final int m3_sys_motion_duration_400 = 2131427445;

  public static final int m3_sys_motion_duration_450 = 2131427446;

  public static final int m3_sys_motion_duration_50 = 2131427447;

  public static final int m3_sys_motion_duration_500 = 2131427448;

  public static final int m3_sys_motion_duration_550 = 2131427449;

  public static final int m3_sys_motion_duration_600 = 2131427450;

  public static final int m3_sys_motion_duration_700 = 2131427451;

  public static final int m3_sys_motion_duration_800 = 2131427452;

  public static final int m3_sys_motion_duration_900 = 2131427453;

  public static final int m3_sys_motion_path = 2131427454;

  public static final int material_motion_duration_long_1 = 2131427455;

  public static final int material_motion_duration_long_2 = 2131427456;

  public static final int material_motion_duration_medium_1 = 2131427457;

  public static final int material_motion_duration_medium_2 = 2131427458;

  public static final int material_motion_duration_short_1 = 2131427459;

  public static final int material_motion_duration_short_2 = 2131427460;

  public static final int material_motion_path = 2131427461;

  /**
   * The same holds here: maxLength_10 sorts before maxLength_9 and so gets the smaller value,
   * 2131427462 against 2131427464.
   */
  public static final int maxLength_10 = 2131427462;

  public static final int maxLength_9 = 2131427464;

  public static final int middle_name_length = 2131427478;

  public static final int mobile_no_length = 2131427484;

  public static final int mtrl_badge_max_character_count = 2131427486;

  public static final int mtrl_btn_anim_delay_ms = 2131427487;

  public static final int mtrl_btn_anim_duration_ms = 2131427488;

  public static final int mtrl_calendar_header_orientation = 2131427489;

  public static final int mtrl_calendar_selection_text_lines = 2131427490;

  public static final int mtrl_calendar_year_selector_span = 2131427491;

  public static final int mtrl_card_anim_delay_ms = 2131427492;

  public static final int mtrl_card_anim_duration_ms = 2131427493;

  public static final int mtrl_chip_anim_duration = 2131427494;

  public static final int mtrl_tab_indicator_anim_duration_ms = 2131427495;

  /**
   * These three hold 2131427496 to 2131427498, which are not the View.VISIBLE, INVISIBLE and GONE
   * values of 0, 4 and 8.
   */
  public static final int mtrl_view_gone = 2131427496;

  public static final int mtrl_view_invisible = 2131427497;

  public static final int mtrl_view_visible = 2131427498;

  public static final int number_gridview_count = 2131427503;

  public static final int parent_id_length = 2131427505;

  public static final int pin_code_length = 2131427507;

  public static final int postpaidbill_image_width = 2131427509;

  public static final int prev_circle_length = 2131427510;

  public static final int prev_op_name_length = 2131427511;

  public static final int show_password_duration = 2131427520;

  public static final int sim_no_length = 2131427521;

  public static final int status_bar_notification_info_maxnum = 2131427528;

  public static final int street_name_length = 2131427529;

  public static final int tariff_plan_length = 2131427531;

  public static final int toast_offset_y = 2131427534;

  public static final int upc_code_length = 2131427536;

  public static final int vas_length = 2131427538;

  public static final int viewfinder_border_length = 2131427539;

  public static final int viewfinder_border_width = 2131427540;
}
