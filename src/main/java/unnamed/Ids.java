/*
 * Holds int view-id constants for the catalogue rows and the business-account dialog; ids ending
 * in AddOn sit beside plain ones such as cl and clAddOn. The class cannot be instantiated.
 */
package unnamed;

/**
 * View ids of the catalogue rows and the business-account dialog.
 */
public final class Ids {

    public static final int addIvAddOn = 2131361920;
    public static final int cl = 2131362834;
    public static final int clAddOn = 2131362835;
    /**
     * Same value as close_dilog in IdResourceIds, so both names refer to one view id.
     */
    public static final int close_dilog = 2131362864;
    public static final int cv = 2131363147;
    public static final int cvAddOn = 2131363148;
    public static final int label1Tv = 2131365085;
    public static final int label1TvAddOn = 2131365086;
    public static final int label2Tv = 2131365087;
    public static final int label2TvAddOn = 2131365088;
    public static final int optionIv = 2131365920;
    public static final int optionIvAddOn = 2131365921;
    /**
     * The txtInpLay_ba_ ids are the business-account dialog's input fields.
     */
    public static final int txtInpLay_ba_bill_frequency = 2131369349;
    public static final int txtInpLay_ba_bill_language = 2131369350;
    public static final int txtInpLay_ba_bill_mode = 2131369351;
    public static final int txtInpLay_ba_bill_payment_methos = 2131369352;
    public static final int txtInpLay_ba_bill_type = 2131369353;
    public static final int txtInpLay_ba_dnd = 2131369361;
    public static final int txtInpLay_ba_end_date = 2131369364;
    public static final int txtInpLay_ba_product_type = 2131369376;
    public static final int txtInpLay_ba_start_date = 2131369378;
    public static final int txtInpLay_ba_tax_exemption = 2131369385;
    public static final int txtInpLay_ba_tax_exemption_reason = 2131369386;
    /**
     * txt_save and xsafeLl are listed here with the row and dialog ids.
     */
    public static final int txt_save = 2131369533;
    public static final int xsafeLl = 2131369747;

    private Ids() {
    }
}
