/*
 * Custom LinearLayout that inflates a form of six operator number inputs, plus an expand/collapse
 * toggle for a company address section. Child views are looked up through getCachedView, which
 * memoizes findViewById results in viewCache. validateOperatorFields checks the inputs in a fixed
 * order and stops at the first empty one. getOperatorDetails copies the current texts into the
 * shared operatorDetails map under fixed lowercase keys, and setOperatorDetails writes such a map
 * back into the inputs. The constructor must finish inflating before any of these run, since every
 * lookup searches the inflated children.
 */
package com.zalmevex.cocp.view.customer.customerInfo.customview;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public final class OperatorDetailCustomView extends LinearLayout {
    /**
     * Maps a view id to its child view and is filled by getCachedView; it is created in the
     * three-argument constructor before any lookup runs.
     */
    public Map<Integer, View> viewCache;
    /**
     * A single map instance that getOperatorDetails refills and returns on every call, so earlier
     * callers see later values.
     */
    private HashMap<String, String> operatorDetails;
    private View rootView;

    public OperatorDetailCustomView(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public OperatorDetailCustomView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
    }

    /**
     * Does all the setup: creates both maps, inflates the layout into this view and wires the
     * icons. The shorter constructors reach it through the masked one.
     */
    public OperatorDetailCustomView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.operatorDetails = new HashMap<>();
        this.viewCache = new LinkedHashMap<>();
        // Attaching the layout to this view makes the inflated children findable through
        // this.findViewById, which getCachedView relies on.
        View inflate = LayoutInflater.from(this.getContext()).inflate(LayoutIds.operator_detail_custom_view, this, true);
        // With attachToRoot true, inflate returns the root it was given, so rootView refers to
        // this view.
        this.rootView = inflate;
        // Must come after both the map creation and the inflate, since listener setup looks up the
        // icons through getCachedView.
        this.setupExpandCollapse();
    }

    /**
     * Wires the two icons; each handler toggles the address section and swaps which icon is shown,
     * so only one of the two is visible after a click.
     */
    private void setupExpandCollapse() {
        this.getCachedView(ViewIds.img_expand).setOnClickListener(view -> onExpandClick(this, view));
        this.getCachedView(ViewIds.img_collapse).setOnClickListener(view -> onCollapseClick(this, view));
    }

    /**
     * Tapping the expand icon hides the company address layout and swaps to the collapse icon;
     * onCollapseClick does the exact reverse.
     */
    private static final void onExpandClick(OperatorDetailCustomView customView, View it) {
        customView.getCachedView(ViewIds.layout_company_address).setVisibility(GONE);
        customView.getCachedView(ViewIds.img_expand).setVisibility(GONE);
        customView.getCachedView(ViewIds.img_collapse).setVisibility(VISIBLE);
    }

    private static final void onCollapseClick(OperatorDetailCustomView customView, View view) {
        customView.getCachedView(ViewIds.layout_company_address).setVisibility(VISIBLE);
        customView.getCachedView(ViewIds.img_expand).setVisibility(VISIBLE);
        customView.getCachedView(ViewIds.img_collapse).setVisibility(GONE);
    }

    /**
     * Checks the inputs in the order airtel, jio, bsnl, mtnl, vodaphone, idea and stops at the
     * first empty one: it focuses that field, sets "This Field is Mandatory" on its EditText and
     * returns false. Only an empty text fails, so a single space passes, and true means all six
     * are non-empty.
     */
    public final boolean validateOperatorFields() {
        EditText editAirtel = ((TextInputLayout) this.getCachedView(ViewIds.tv_airtel_no)).getEditText();
        Editable airTelText = editAirtel != null ? editAirtel.getText() : null;
        // String.valueOf on a null Editable yields "null", so a TextInputLayout without an
        // EditText counts as filled here.
        String safeAirEditText = String.valueOf(airTelText);
        if (safeAirEditText.equals("")) {
            EditText focusInput = ((TextInputLayout) this.getCachedView(ViewIds.tv_airtel_no)).getEditText();
            if (focusInput != null) {
                focusInput.requestFocus();
            }

            EditText errorInput = ((TextInputLayout) this.getCachedView(ViewIds.tv_airtel_no)).getEditText();
            if (errorInput != null) {
                errorInput.setError("This Field is Mandatory");
            }
            return false;
        } else {
            EditText editJio = ((TextInputLayout) this.getCachedView(ViewIds.text_jio_no)).getEditText();
            Editable jioText = editJio != null ? editJio.getText() : null;
            String safeJioEditText = String.valueOf(jioText);
            if (safeJioEditText.equals("")) {
                EditText focusInput = ((TextInputLayout) this.getCachedView(ViewIds.text_jio_no)).getEditText();
                if (focusInput != null) {
                    focusInput.requestFocus();
                }

                EditText errorInput = ((TextInputLayout) this.getCachedView(ViewIds.text_jio_no)).getEditText();
                if (errorInput != null) {
                    errorInput.setError("This Field is Mandatory");
                }

                return false;
            } else {
                EditText editBsnl = ((TextInputLayout) this.getCachedView(ViewIds.text_bsnl_no)).getEditText();
                Editable bsnlText = editBsnl != null ? editBsnl.getText() : null;
                String safeBsnlEditText = String.valueOf(bsnlText);
                if (safeBsnlEditText.equals("")) {
                    EditText focusInput = ((TextInputLayout) this.getCachedView(ViewIds.text_bsnl_no)).getEditText();
                    if (focusInput != null) {
                        focusInput.requestFocus();
                    }

                    EditText errorInput = ((TextInputLayout) this.getCachedView(ViewIds.text_bsnl_no)).getEditText();
                    if (errorInput != null) {
                        errorInput.setError("This Field is Mandatory");
                    }

                    return false;
                } else {
                    EditText editMTNL = ((TextInputLayout) this.getCachedView(ViewIds.text_mtnl_no)).getEditText();
                    Editable mtnlText = editMTNL != null ? editMTNL.getText() : null;
                    String safeMTNLEditText = String.valueOf(mtnlText);
                    if (safeMTNLEditText.equals("")) {
                        EditText focusInput = ((TextInputLayout) this.getCachedView(ViewIds.text_mtnl_no)).getEditText();
                        if (focusInput != null) {
                            focusInput.requestFocus();
                        }

                        EditText errorInput = ((TextInputLayout) this.getCachedView(ViewIds.text_mtnl_no)).getEditText();
                        if (errorInput != null) {
                            errorInput.setError("This Field is Mandatory");
                        }

                        return false;
                    } else {

                        EditText editVodafone = ((TextInputLayout) this.getCachedView(ViewIds.text_vodaphone_no)).getEditText();
                        Editable vodafoneText = editVodafone != null ? editVodafone.getText() : null;
                        String safeVodafoneEditText = String.valueOf(vodafoneText);
                        if (safeVodafoneEditText.equals("")) {
                            EditText focusInput = ((TextInputLayout) this.getCachedView(ViewIds.text_vodaphone_no)).getEditText();
                            if (focusInput != null) {
                                focusInput.requestFocus();
                            }

                            EditText errorInput = ((TextInputLayout) this.getCachedView(ViewIds.text_vodaphone_no)).getEditText();
                            if (errorInput != null) {
                                errorInput.setError("This Field is Mandatory");
                            }

                            return false;
                        } else {
                            EditText editIdea = ((TextInputLayout) this.getCachedView(ViewIds.text_idea_no)).getEditText();
                            Editable ideaText = editIdea != null ? editIdea.getText() : null;
                            String safeIdeaEditText = String.valueOf(ideaText);
                            if (safeIdeaEditText.equals("")) {
                                EditText focusInput = ((TextInputLayout) this.getCachedView(ViewIds.text_idea_no)).getEditText();
                                if (focusInput != null) {
                                    focusInput.requestFocus();
                                }

                                EditText errorInput = ((TextInputLayout) this.getCachedView(ViewIds.text_idea_no)).getEditText();
                                if (errorInput != null) {
                                    errorInput.setError("This Field is Mandatory");
                                }

                                return false;
                            } else {
                                return true;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Reads all six inputs without validating them and writes each text into operatorDetails under
     * a fixed lowercase key, replacing earlier values. An empty field stores "" and a missing
     * EditText stores "null". The returned map is the field itself.
     */
    public final HashMap<String, String> getOperatorDetails() {
        EditText editAirTel = ((TextInputLayout) this.getCachedView(ViewIds.tv_airtel_no)).getEditText();
        Editable airTelText = editAirTel != null ? editAirTel.getText() : null;
        String airTelValue = String.valueOf(airTelText);

        EditText editJio = ((TextInputLayout) this.getCachedView(ViewIds.text_jio_no)).getEditText();
        Editable jioText = editJio != null ? editJio.getText() : null;
        String jioValue = String.valueOf(jioText);

        EditText editBSNL = ((TextInputLayout) this.getCachedView(ViewIds.text_bsnl_no)).getEditText();
        Editable bsnlText = editBSNL != null ? editBSNL.getText() : null;
        String bsnlValue = String.valueOf(bsnlText);

        EditText editMTNL = ((TextInputLayout) this.getCachedView(ViewIds.text_mtnl_no)).getEditText();
        Editable mtnlText = editMTNL != null ? editMTNL.getText() : null;
        String mtnlValue = String.valueOf(mtnlText);

        EditText editVodafone = ((TextInputLayout) this.getCachedView(ViewIds.text_vodaphone_no)).getEditText();
        Editable vodafoneText = editVodafone != null ? editVodafone.getText() : null;
        String vodafoneValue = String.valueOf(vodafoneText);

        EditText editIdea = ((TextInputLayout) this.getCachedView(ViewIds.text_idea_no)).getEditText();
        Editable ideaText = editIdea != null ? editIdea.getText() : null;
        String ideaValue = String.valueOf(ideaText);

        // These are the keys setOperatorDetails reads, so the returned map can be passed back to
        // restore the form, with "vodafone" tied to the text_vodaphone_no input. Example: an empty
        // jio field is stored as "" and comes back as "0" after passing through
        // setOperatorDetails.
        this.operatorDetails.put("airtel", airTelValue);
        this.operatorDetails.put("jio", jioValue);
        this.operatorDetails.put("bsnl", bsnlValue);
        this.operatorDetails.put("mtnl", mtnlValue);
        this.operatorDetails.put("vodafone", vodafoneValue);
        this.operatorDetails.put("idea", ideaValue);
        return this.operatorDetails;
    }

    /**
     * A null map changes nothing. Each field gets its map value, or "0" when the value is null or
     * fails the StringsKt.equals check against "". The keys match those written by getOperatorDetails.
     */
    public final void setOperatorDetails(HashMap<String, String> details) {
        // The given map is only read into the inputs; operatorDetails stays unchanged until the
        // next getOperatorDetails call.
        if (details != null) {
            // One variable is reused for each field's EditText, and a null EditText skips that
            // field without affecting the others.
            EditText input;
            // With ignoreCase false, StringsKt.equals is a plain case-sensitive comparison, so
            // only the exact empty string falls through to "0".
            if (details.get("jio") != null && !StringsKt.equals(details.get("jio"), "", false)) {
                input = ((TextInputLayout) this.getCachedView(ViewIds.text_jio_no)).getEditText();
                if (input != null) {
                    input.setText(details.get("jio"));
                }
            } else {
                input = ((TextInputLayout) this.getCachedView(ViewIds.text_jio_no)).getEditText();
                if (input != null) {
                    input.setText("0");
                }
            }

            if (details.get("bsnl") != null && !StringsKt.equals(details.get("bsnl"), "", false)) {
                input = ((TextInputLayout) this.getCachedView(ViewIds.text_bsnl_no)).getEditText();
                if (input != null) {
                    input.setText(details.get("bsnl"));
                }
            } else {
                input = ((TextInputLayout) this.getCachedView(ViewIds.text_bsnl_no)).getEditText();
                if (input != null) {
                    input.setText("0");
                }
            }

            if (details.get("airtel") != null && !StringsKt.equals(details.get("airtel"), "", false)) {
                input = ((TextInputLayout) this.getCachedView(ViewIds.tv_airtel_no)).getEditText();
                if (input != null) {
                    input.setText(details.get("airtel"));
                }
            } else {
                input = ((TextInputLayout) this.getCachedView(ViewIds.tv_airtel_no)).getEditText();
                if (input != null) {
                    input.setText("0");
                }
            }

            if (details.get("mtnl") != null && !StringsKt.equals(details.get("mtnl"), "", false)) {
                input = ((TextInputLayout) this.getCachedView(ViewIds.text_mtnl_no)).getEditText();
                if (input != null) {
                    input.setText(details.get("mtnl"));
                }
            } else {
                input = ((TextInputLayout) this.getCachedView(ViewIds.text_mtnl_no)).getEditText();
                if (input != null) {
                    input.setText("0");
                }
            }

            if (details.get("idea") != null && !StringsKt.equals(details.get("idea"), "", false)) {
                input = ((TextInputLayout) this.getCachedView(ViewIds.text_idea_no)).getEditText();
                if (input != null) {
                    input.setText(details.get("idea"));
                }
            } else {
                input = ((TextInputLayout) this.getCachedView(ViewIds.text_idea_no)).getEditText();
                if (input != null) {
                    input.setText("0");
                }
            }

            // Each of the six blocks touches only its own input, so the order in which they run
            // does not change the result.
            if (details.get("vodafone") != null && !StringsKt.equals(details.get("vodafone"), "", false)) {
                input = ((TextInputLayout) this.getCachedView(ViewIds.text_vodaphone_no)).getEditText();
                if (input != null) {
                    input.setText(details.get("vodafone"));
                }
            } else {
                input = ((TextInputLayout) this.getCachedView(ViewIds.text_vodaphone_no)).getEditText();
                if (input != null) {
                    input.setText("0");
                }
            }
        }

    }

    // Applies the default attribute set and style for the arguments flagged in mask.
    public OperatorDetailCustomView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker constructor) {
        // Example: the one-argument constructor passes mask 6, which has bits 2 and 4 set, giving
        // (context, null, 0); mask 4 keeps the given attributeSet and uses 0.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Returns the cached child for id, or else searches with findViewById and caches a hit. A miss
     * returns null and is not cached, so each later call for that id searches again.
     */
    public View getCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        Integer key = id;
        View view = map.get(key);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                map.put(key, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    /**
     * Returns the stored map without reading the inputs, so it reflects the last
     * getOperatorDetails or setOperatorDetailHashMap call, not the current form.
     */
    public final HashMap<String, String> getOperatorDetailHashMap() {
        return operatorDetails;
    }

    /**
     * Replaces the map that later getOperatorDetails calls fill and return; passing null makes the
     * next such call throw NullPointerException on put.
     */
    public final void setOperatorDetailHashMap(HashMap<String, String> operatorDetailHashMap) {
        operatorDetails = operatorDetailHashMap;
    }
}
