/*
 * Handles the OK press on the transaction-ID confirmation dialog. It copies the tapped inbox row's
 * creation time and alternate number into the owning fragment, then asks that fragment to request
 * the transaction's details.
 */
package unnamed;

import android.content.DialogInterface;

import com.zalmevex.agilelab.eactivation.beans.PersonalDetailsBean;

class ConfirmDialogListener implements DialogInterface.OnClickListener {

    final TxnIdClickListener listener;

    ConfirmDialogListener(TxnIdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!AppUtils.isBlank(String.valueOf(listener.bean.getCreationTime()))) {
            listener.fragment.transactionBean.setMyPlanSelectionDate(AppUtils.formatDate(listener.bean.getCreationTime(),
                    3));
            listener.fragment.creationTime = listener.bean.getCreationTime();
        }
        // The ID comes from the fragment's transactionId, which TxnIdClickListener set from the
        // cell tag before opening this dialog.
        listener.fragment.transactionBean.setCreateTxnId(listener.fragment.transactionId);
        if (!AppUtils.isBlank(listener.bean.getAlternateMobileNo())) {
            // A fresh bean is built only when the row has an alternate number, so navigateToCreate
            // adds the personal-details extra only in that case.
            listener.fragment.personalDetails = new PersonalDetailsBean();
            PersonalDetailsResetter.clearPersonalDetails(listener.fragment.personalDetails);
            listener.fragment.personalDetails.setAlternateNumber(listener.bean.getAlternateMobileNo());
        }
        // This call must come last because fetchDraftDetails builds its request from the
        // transactionId and creationTime set above.
        listener.fragment.fetchDraftDetails();
    }
}
