/*
 * Handles a tap on a transaction-ID cell: it sets the fragment's transactionId from the cell tag,
 * then shows a confirmation dialog whose OK button runs ConfirmDialogListener with this row.
 */
package unnamed;

import android.view.View;

import com.zalmevex.agilelab.eactivation.inbox.beans.CTInboxDataBean;

class TxnIdClickListener implements View.OnClickListener {

    final CtInboxFragment fragment;
    final CTInboxDataBean bean;

    TxnIdClickListener(CtInboxFragment fragment, CTInboxDataBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The tag is the StringBuilder set in buildTable. Text before the first '/' becomes
        // transactionId, which fetchDraftDetails later sends.
        String tag = v.getTag().toString();
        String[] stringArray = tag.split("/");
        if (stringArray.length > 0) {
            fragment.transactionId = stringArray[0];
        } else {
            fragment.transactionId = "";
        }
        String confirmMsg = "Hi,\n\nPlease confirm your Transaction Id " + fragment.transactionId + ".";
        // Cancel has no listener, so dismissing the dialog leaves the fragment as it is, apart
        // from the transactionId already set.
        new AlertDialogBuilder(fragment.getActivity())
                .setMessage(confirmMsg)
                .setPositiveButton("Ok", new ConfirmDialogListener(this))
                .setNegativeButton("Cancel", null).setCancelable(false).create().show();


    }
}
