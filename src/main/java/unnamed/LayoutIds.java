/*
 * Holds layout resource ids as static final int constants. Because each value is a compile-time
 * constant, Java copies it into every class that reads it. A changed value here therefore reaches
 * a caller only after that caller is compiled again. Each number has to equal the id that the
 * app's generated resources give the same layout. A wrong value inflates some other layout or
 * fails with Resources.NotFoundException.
 */
package unnamed;

/**
 * Layout ids of the screens that name their layouts through LayoutIds. A layout that another
 * id-holder class numbers keeps that number here too.
 */
public final class LayoutIds {

  public static final int activation_journey_selection_reverification_view_layout = 2131558436;

  public static final int activity_base_cart = 2131558445;

  public static final int activity_feasibility_address = 2131558472;

  public static final int activity_feasibility_plans = 2131558474;

  public static final int activity_homes_web = 2131558478;

  public static final int activity_layout_boosters_v2 = 2131558483;

  public static final int activity_webview = 2131558518;

  public static final int activity_xsafe_feasibility = 2131558520;

  public static final int actvity_layout_boosters = 2131558521;

  /**
   * From here the values jump to a higher block while neighbouring names keep lower ones, so the
   * numbers do not follow the alphabetical order of the names.
   */
  public static final int adapter_radio_button = 2131560192;

  public static final int adapter_reserve_detail_number = 2131560193;

  public static final int adapter_reserve_number = 2131560194;

  public static final int adapter_reserve_number_filter = 2131560195;

  public static final int add_view_layout = 2131560196;

  public static final int address_custom_view = 2131560197;

  public static final int address_details_ba_custom_view = 2131560198;

  public static final int address_details_ba_dialog = 2131560199;

  public static final int authentication_custom_toast_butterfly = 2131558556;

  public static final int billing_account_list_dialog = 2131560200;

  public static final int bmd_device_info = 2131558567;

  public static final int bmd_fragment_device_details = 2131558569;

  public static final int bottom_sheet_ups = 2131558604;

  public static final int bottomsheet_lob_selection = 2131558611;

  public static final int cart_list_layout = 2131560202;

  public static final int container_cocp_fetch_fragment = 2131560203;

  public static final int custom_item_view = 2131560204;

  public static final int customview_form_customer_details_btr = 2131558704;

  public static final int customview_form_declaration_btr = 2131558707;

  public static final int cutsom_layout = 2131560205;

  public static final int declaration_custom_view = 2131560206;

  public static final int declaration_fragment = 2131560207;

  public static final int declaration_otp_layout_prepaid_reverification = 2131558736;

  public static final int dialog_kyc_submit = 2131558784;

  public static final int dialog_progress_ecaf = 2131558804;

  public static final int dialog_repush = 2131560208;

  public static final int dkyc_upload_cocp_dialog = 2131560209;

  public static final int document_custom_view = 2131560210;

  public static final int excel_adapter = 2131560211;

  public static final int family_details_view_reverification = 2131558853;

  public static final int family_details_wrapper_view_btr = 2131558855;

  public static final int feedback_cocp_dialog = 2131560212;

  public static final int fincome_details_view_btr = 2131558866;

  public static final int fragment_bmd_device_registration = 2131559042;

  public static final int fragment_bulk_uplod = 2131560213;

  public static final int fragment_company_account = 2131560214;

  public static final int fragment_d_k_y_c_cocp = 2131560215;

  public static final int fragment_dsl_photo_kyc = 2131559098;

  public static final int fragment_dth_filter = 2131559104;

  public static final int fragment_generic_card_list = 2131559118;

  public static final int fragment_kyc_dsl_summary = 2131559134;

  public static final int fragment_new_my_plan_recommend_butterfly = 2131559156;

  public static final int fragment_reserved_number_detail = 2131560216;

  public static final int image_preview = 2131560217;

  public static final int image_view_mnp_dialog = 2131560218;

  public static final int include_address_details = 2131560219;

  public static final int item_bundle_offer = 2131559290;

  public static final int item_freebie = 2131559335;

  public static final int kyc_doc_adapter_layout = 2131560221;

  public static final int layout_additional_details = 2131559383;

  public static final int layout_end_user_declaration_view = 2131559409;

  public static final int layout_live_photo = 2131559430;

  public static final int layout_local_correspondence_address = 2131559433;

  public static final int number_summary_fragment = 2131560222;

  public static final int operator_detail_custom_view = 2131560223;

  public static final int perview_excel_dialog = 2131560224;

  public static final int reverification_controller_activity_reverification = 2131559637;

  public static final int row_dth_remove = 2131559651;

  public static final int row_item_existing_connections = 2131559680;

  public static final int row_item_slot_selection = 2131559710;

  public static final int row_item_summary_homes_dth_bb = 2131559720;

  public static final int row_item_summary_homes_postpaid = 2131559721;

  public static final int show_preview_dialog_b2b_fragment_layout = 2131559772;

  public static final int signatory_detail_ba_dialog = 2131560226;

  public static final int signatory_detail_dkyc_dialog = 2131560227;

  public static final int signatory_details_ba_custom_view = 2131560228;

  public static final int signatory_details_custom_view = 2131560229;

  public static final int sim_scanning_dialog = 2131560230;

  public static final int update_choice_layout = 2131560231;

  public static final int update_gstin_dialog = 2131560232;

  public static final int upload_gst_document_images = 2131560233;

  public static final int validation_layout = 2131560234;

  /**
   * The entries above run in alphabetical order by name down to validation_layout; this one is
   * placed after them.
   */
  public static final int dkyc_adapter_layout = 2131560235;

  /**
   * Private and empty, so the class cannot be instantiated and only holds constants.
   */
  private LayoutIds() {
  }
}
