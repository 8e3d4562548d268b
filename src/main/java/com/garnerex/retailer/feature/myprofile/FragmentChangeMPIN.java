/*
 * Collects the current mPIN and a new one entered twice, validates them locally, then submits an
 * MPINChangeTask on the default executor behind a loading dialog. The outcome arrives as an
 * MPINChangeEvent on the Otto bus and is shown in a DialogGeneric; the changed flag set there
 * tells the dialog's OK button whether to leave the screen. A link swaps in FragmentRegenerateMPIN
 * instead.
 */
package com.garnerex.retailer.feature.myprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.databinding.FragMpinChangeBinding;
import com.zalmevex.apblib.dialog.DialogGeneric;
import com.zalmevex.apblib.dto.MPINChangeDTO;
import com.zalmevex.apblib.event.MPINChangeEvent;
import com.zalmevex.apblib.fragment.FragmentRegenerateMPIN;
import com.zalmevex.apblib.response.MPINChangeResponse;
import com.zalmevex.apblib.task.MPINChangeTask;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.myprofile.model.response.MPinResponseDTO;

/**
 * Changes the retailer's mPIN: the current mPIN, the new one twice, then an MPINChangeTask. The
 * "forgot mPIN" link opens FragmentRegenerateMPIN. Callers may pass "mPin" = 5 when the current
 * mPIN has just been regenerated and sent by SMS.
 */
public class FragmentChangeMPIN extends Fragment implements View.OnClickListener,
        DialogGeneric.GenericDialogCallBack {

    /**
     * The error texts in validate() say "4 digit" literally, so they do not follow a change here.
     */
    static final int MPIN_LENGTH = 4;

    private FragMpinChangeBinding binding;
    /**
     * Written by onMPINChangeResponse and read by oneFirstButtonClick; false until a reply reports
     * success.
     */
    private boolean changed;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragMpinChangeBinding.inflate(inflater, container, false);
        BusProvider.getInstance().register(this);
        binding.tvFragResetMpinTitle.setText("Change mPIN");
        // Bundle.getInt returns 0 for a missing key, so only an explicit 5 changes the hint.
        if (getArguments() != null && getArguments().getInt("mPin") == 5) {
            binding.inputLayoutResetMpinCurrent.setHint("mPIN received by SMS");
        }
        binding.btnResetMpinSubmit.setOnClickListener(this);
        binding.tvResetMpinForgetMpin.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
        binding = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_resetMpin_submit) {
            submit();
        } else if (v.getId() == R.id.tv_reset_mpin_forget_mpin) {
            // Added under the back stack name "Forget mPIN", so back returns to this screen.
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .addToBackStack("Forget mPIN")
                    .replace(R.id.frag_container, new FragmentRegenerateMPIN())
                    .commit();
        }
    }

    /**
     * The error of the three entries, or null when they may be sent: each must be four digits,
     * the new one must differ from the current one and match its confirmation.
     */
    static String validate(String current, String newMpin, String confirm) {
        // Checks run in order and the first failure wins: ("12", "5678", "5678") fails on the
        // current mPIN, ("1234", "1234", "1234") on the new one being unchanged, ("1234", "5678",
        // "5679") on the mismatch.
        if (!isMpin(current)) {
            return "Enter your current 4 digit mPIN";
        }
        if (!isMpin(newMpin)) {
            return "Enter a new 4 digit mPIN";
        }
        if (newMpin.equals(current)) {
            return "The new mPIN must differ from the current one";
        }
        if (!newMpin.equals(confirm)) {
            return "The mPINs entered do not match";
        }
        return null;
    }

    private static boolean isMpin(String text) {
        // The length test plus a whole-string digit match: "1234" passes, "12a4" and "12345" fail;
        // \d matches only ASCII 0 to 9 without the Unicode flag.
        return text != null && text.length() == MPIN_LENGTH && text.matches("\\d+");
    }

    private void submit() {
        String current = Util.getInputLayoutText(binding.inputLayoutResetMpinCurrent);
        String newMpin = Util.getInputLayoutText(binding.inputLayoutResetMpinNew);
        String confirm = Util.getInputLayoutText(binding.inputLayoutResetMpinConfirm);
        TextInputLayout[] layouts = {binding.inputLayoutResetMpinCurrent,
                binding.inputLayoutResetMpinNew, binding.inputLayoutResetMpinConfirm};
        // Errors from an earlier attempt are cleared first so only the current fault is marked.
        for (TextInputLayout layout : layouts) {
            layout.setError(null);
        }
        String error = validate(current, newMpin, confirm);
        if (error != null) {
            // Repeats validate()'s order to pick the field: a bad current mPIN marks the first
            // layout, a bad or unchanged new one the second, and a mismatch the third; keep both
            // in step when editing either.
            TextInputLayout target = !isMpin(current) ? layouts[0]
                    : !isMpin(newMpin) || newMpin.equals(current) ? layouts[1] : layouts[2];
            Util.setInputLayoutError(target, error);
            return;
        }
        MPINChangeDTO dto = new MPINChangeDTO();
        dto.setFeSessionId(Util.sessionId());
        dto.setLangId("001");
        dto.setVer(Constants.DEFAULT_VERSION);
        dto.setChannel("RAPP");
        dto.setOldMpin(current);
        dto.setNewMpin(newMpin);
        Util.hideSoftKeyPad(getActivity());
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new MPINChangeTask(dto));
    }

    @Subscribe
    public void onMPINChangeResponse(MPINChangeEvent event) {
        // Dismissed before the activity check so the dialog closes even after the fragment has
        // detached.
        DialogUtil.dismissLoadingDialog();
        if (getActivity() == null) {
            return;
        }
        MPINChangeResponse response = event.getResponse();
        MPinResponseDTO dto = response.getResponseDTO();
        // Success needs both the outer code 0 and an inner response code of "0"; either alone
        // counts as a failure.
        changed = response.getCode() == 0 && dto != null && "0".equalsIgnoreCase(dto.getCode());
        // On failure the server's message is shown when present, otherwise a generic one.
        String message = changed ? "mPIN changed successfully."
                : response.getMessageText() != null ? response.getMessageText() : "Something Went Wrong.\n";
        DialogGeneric dialog = new DialogGeneric();
        dialog.config(message, "OK", "", false,
                getResources().getColor(changed ? R.color.normal_dialog_textcolor : R.color.error_dialog_textcolor),
                getResources().getColor(changed ? R.color.normal_dialog_bgcolor : R.color.error_dialog_bgcolor), this);
        dialog.show(getActivity().getSupportFragmentManager(), "Change mPIN Complete");
    }

    @Override
    public void oneFirstButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
        if (changed && getActivity() != null) {
            // Pops every entry down to and including the one named "Change mPIN"; if no entry has
            // that name, nothing is popped and the screen stays.
            getActivity().getSupportFragmentManager().popBackStack("Change mPIN",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onSecondButtonClick(DialogGeneric dialog) {
        dialog.dismiss();
    }
}
