package unnamed;

import android.os.Bundle;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The postpaid summary's tariff dialog: it takes the postpaid ResponseTariffDetails under
 * "tariff_plans" and shows it with the eCaf tariff dialog, whose bean has the same fields.
 */
public class TariffPlanDetailsDialog extends TariffPlanDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Serializable details = arguments == null ? null : arguments.getSerializable("tariff_plans");
        if (details instanceof com.android.postpaid_jk.beans.ResponseTariffDetails) {
            Gson gson = new Gson();
            arguments.putSerializable("tariff_plans", gson.fromJson(gson.toJsonTree(details),
                    com.zalmevex.agilelab.eactivation.beans.ResponseTariffDetails.class));
        }
        super.onCreate(savedInstanceState);
    }
}
