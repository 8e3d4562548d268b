/*
 * Builds the eKYC step of reverification from one layout: a language picker that drives a
 * declaration text, a consent checkbox, an Aadhaar number field and a tap-to-scan widget.
 * onFinishInflate binds the views and attaches the listeners. The framework calls it after XML
 * inflation, and the one-argument constructor calls it directly. Language choice, consent changes
 * and scan results are passed to the EkycCallback set by the host, so setCallback has to run
 * before consent is toggled or a scan ends. A finished scan locks the inputs and replaces the
 * Aadhaar text with a masked form.
 */
package com.zalmevex.reverification.ui.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmevex.agilelab.ekyc.repo.model.EkycResponseData;
import com.zalmevex.reverification.model.ClickToSelectStringItem;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

import unnamed.AppUtils4;
import unnamed.ColorResources2;
import unnamed.LayoutIds3;
import unnamed.NumberMasker;
import unnamed.ReverificationSession;
import unnamed.ResourceIds3;

public class EkycAuthViewReverification extends RelativeLayout implements TapToScanView.ScanCallback2 {

    private CheckBox confirmCheckBox;
    private TextView declarationView;
    private TapToScanView tapToScanView;
    /**
     * Host receiver for language, consent and scan events; it stays null until setCallback runs.
     */
    private EkycCallback callback;

    private EditText aadharEditText;
    private TextInputLayout aadharContainer;
    private ClickToSelectEditTextReverification<ClickToSelectStringItem> languageSelector;

    private Context context;

    private Button nextButton;
    /**
     * Set by lockInput when a scan finishes and never cleared in this class; callers read it
     * through isLocked.
     */
    private boolean locked = false;
    /**
     * Maps each language label to its declaration HTML. setLanguages fills it and the language
     * listener reads it, so setLanguages must run before any selection.
     */
    private HashMap<String, String> languageMap;
    private TextInputLayout languageContainer;

    public EkycAuthViewReverification(Context context) {
        super(context);
        init(context);
        // Views built in code are not inflated from XML, so the framework does not call
        // onFinishInflate for them; calling it here binds the views and attaches the listeners.
        onFinishInflate();
    }

    /**
     * Returns 60% of the display width in pixels, for example 648 for a 1080-pixel-wide screen.
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    private int getInputWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double deviceWidth = displayMetrics.widthPixels;
        return (int) (0.6 * deviceWidth);
    }

    private void init(Context context) {

        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this view as root makes the layout's children children of this
        // RelativeLayout, so findViewById in bindViews can reach them.
        inflater.inflate(LayoutIds3.ekyc_auth_layout_reverification, this);
    }

    private void bindViews() {
        languageContainer = findViewById(ResourceIds3.select_language_container);
        languageSelector = findViewById(ResourceIds3.select_language);
        confirmCheckBox = findViewById(ResourceIds3.is_confirmed);
        declarationView = findViewById(ResourceIds3.declaration_tv);
        aadharContainer = findViewById(ResourceIds3.aadhaar_number_container);
        aadharEditText = findViewById(ResourceIds3.aadhaar_number);
        tapToScanView = findViewById(ResourceIds3.tap_to_scan_layout);
        nextButton = findViewById(ResourceIds3.btn_next);
        languageContainer.setHint("Select Language");
        // Registers this view as the scan widget's ScanCallback2, which gives the widget the
        // Aadhaar number, language, read-only mode and alerts through the overrides below.
        tapToScanView.setCallback(this);
        aadharEditText.setWidth(getInputWidth());
        languageSelector.setWidth(getInputWidth());
    }

    private void lockInput() {
        locked = true;
        // The overridden setEnabled disables every child but then re-enables nextButton, so the
        // button stays usable after locking.
        this.setEnabled(false);
        nextButton.setBackgroundColor(getResources().getColor(ColorResources2.btnLoppingColor));
    }

    private void showDeclaration(String text) {
        try {
            if (text != null) {
                // Fills the placeholder with the session's customer number before the HTML is
                // parsed.
                text = text.replace("{reverification_number}", ReverificationSession.getMsisdn());
                declarationView.setText(Html.fromHtml(text));
                declarationView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // A null declaration clears the view rather than leaving the previous language's
                // text.
                declarationView.setText("");
            }

        } catch (Exception e) {
            // Any failure while replacing or parsing the text is printed and swallowed, so it
            // never reaches the caller.
            e.printStackTrace();
        }
    }

    public void resetScan() {
        if (tapToScanView != null) {
            tapToScanView.dismissScanFragment();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();

        languageSelector.setOnItemSelectedListener((item, index, isSelected) -> {

            String key = item.getLabel();
            // English shows only its own declaration. Any other label shows the English text, two
            // line breaks, then that language's entry after unescapeJava turns Unicode escape
            // sequences into characters. For example, picking "Hindi" displays map["english"] + "
            // <br> <br> " + unescaped map["Hindi"]. Lookups use the label exactly as given.
            if (key.equalsIgnoreCase("english")) {
                showDeclaration(languageMap.get(key));
            } else {
                showDeclaration(languageMap.get("english") + " <br> <br> " + StringEscapeUtils.unescapeJava(languageMap.get(key)));
            }
            if (callback != null) {
                callback.onLanguageSelected(item.getLabel());
            }
        });


        confirmCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
                // Every change goes to the callback first and is then passed to the scan widget as
                // resident consent; only a tick also raises onConsentGiven.
                callback.onConsentChanged(isSelected, compoundButton);
                tapToScanView.setResidentConsent(isSelected);
                if (isSelected && callback != null) {
                    callback.onConsentGiven();
                }
            }
        });

        tapToScanView.setOnScanFinished(new TapToScanView.ScanFinishListener() {
            @Override
            public void onEKycScanFinish(EkycResponseData ekycResponseData) {
                lockInput();

                // The success toast appears only in biometric mode, and only when the status
                // message equals "Success", ignoring case.
                if (isReadOnlyMode() && ekycResponseData.getStatus().getMessage() != null && "Success".equalsIgnoreCase(ekycResponseData.getStatus().getMessage())) {
                    AppUtils4.showLongToast("Biometric data matched successfully");
                }

                if (callback != null) {
                    Boolean aBoolean = ekycResponseData.getResult().getOutstation();
                    // A null outstation flag in the result is reported as false.
                    callback.onEkycSuccess(aBoolean != null ? aBoolean.booleanValue() : false,
                            getSelectedLanguage(),
                            getAadharNumber(),
                            ekycResponseData.getResult());
                }
                // The callback above gets the full number. The field is masked only after it
                // returns, so later getAadharNumber calls return the masked text.
                aadharEditText.setText(NumberMasker.mask(getAadharNumber()));
            }

            @Override
            public void onScanCancelled() {
                callback.onScanCancelled();
            }

            @Override
            public void onAuthScanFinish() {
                // An auth-only scan locks the inputs without notifying the callback.
                lockInput();
            }
        });
    }

    @Override
    public boolean isReadOnlyMode() {
        // Read-only mode is the callback's biometric flag, so a callback must already be set when
        // this is asked.
        return callback.isBiometricEnabled() ;
    }

    @Override
    public String getAadharNumber() {
        return aadharEditText.getText().toString();
    }

    public String getDeclaration() {
        return declarationView.getText().toString();
    }

    public String getLanguage() {
        return languageSelector.getText().toString().trim();
    }

    @Override
    public String getSelectedLanguage() {
        return getLanguage();
    }

    @Override
    public String getUidToken() {
        // This view supplies no UID token and always returns null.
        return null;
    }

    public void startScan(String workFlowId, String customerId, String simNumber, String isolation, String availableSimCount) {
        // The third argument is fixed as "A" and the sixth as true; the other values pass through
        // from the caller unchanged.
        tapToScanView.setInputData(workFlowId, customerId, "A", simNumber, isolation, true, availableSimCount);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setAadharHint(String text) {
        aadharContainer.setHint(text);

    }

    public void setCallback(EkycCallback callback) {
        this.callback = callback;
    }

    public void setCustomerNameForScan(String customerNameForScan) {
        tapToScanView.setCustomerNameForScan(customerNameForScan);
    }

    @Override
    public void showAlert(String message) {
        if (callback != null)
            callback.showAlert(message);
    }

    public interface EkycCallback {

        void onLanguageSelected(String selectedLanguage);

        void onConsentGiven();

        void onConsentChanged(boolean isSelected, CompoundButton compoundButton);

        boolean isBiometricEnabled();

        void onEkycSuccess(boolean outstation, String selectedLanguage, String aadharNumber, EkycResponseData.Result result);

        void onScanCancelled();

        void showAlert(String message);
    }

    public void setLanguages(List<ClickToSelectStringItem> languages, HashMap<String, String> declarationMap, String position) {
        // All three inputs must be non-empty. Otherwise nothing changes and a generic error toast
        // is shown.
        if (languages != null && !languages.isEmpty()
                && declarationMap != null && !declarationMap.isEmpty()
                && !TextUtils.isEmpty(position)) {
            languageSelector.setItems(languages);
            languageMap = declarationMap;
            // indexOf depends on ClickToSelectStringItem equality to find the entry matching
            // position, and gives -1 when none matches.
            int index = languages.indexOf(new ClickToSelectStringItem(position));
            languageSelector.selectItemAtIndex(index);
        } else {
            AppUtils4.showLongToast("Something went wrong. Please try again");
        }
    }

    public void setAadharNumber(String aadharNumber, boolean editable, boolean isEditable) {
        // editable decides only whether the container is shown, while isEditable decides whether
        // the length filter is replaced.
        if (editable) {
            aadharContainer.setVisibility(VISIBLE);
        } else {
            aadharContainer.setVisibility(GONE);
        }

        if (isEditable) {
            // Replaces every existing filter on the field with one length filter of
            // Integer.MAX_VALUE, which lifts any earlier length cap. When isEditable is false the
            // current filters stay.
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(Integer.MAX_VALUE);
            aadharEditText.setFilters(FilterArray);
        }
        aadharEditText.setText(aadharNumber);
    }

    @Override
    public void setEnabled(boolean enabled) {
        AppUtils4.setChildrenEnabled(this, enabled);
        // Children follow the flag, but nextButton is always re-enabled afterwards, including when
        // lockInput disables the view.
        nextButton.setEnabled(true);
    }

    public void setLanguageSelection(boolean enabled) {
       languageSelector.setEnabled(enabled);
    }

    public void setSimswapEkyc() {
        tapToScanView.setSimswapEkyc();
    }

    public EkycAuthViewReverification(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML-inflated instances get onFinishInflate from the framework after inflation, so this
        // constructor only inflates the layout.
        init(context);
    }

    public EkycAuthViewReverification(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

}
