package com.zalmevex.apblib.dialog;

import com.zalmevex.apblib.dto.WithdrawalDTO;

/**
 * The OTP step of a cash withdrawal. The screen that asked for it gets the withdrawal back through
 * FromWithdrawalDialogCallback, with the customer's verification filled in, and completes the
 * amount, customer and type before sending it.
 */
public class EnterOTPDialogWithdrawal {

    public interface FromWithdrawalDialogCallback {
        void doTrancWork(WithdrawalDTO withdrawalDTO);
    }
}
