/*
 * Holds one group row of a list: a status image, a nested list of KYC items and a proceed button,
 * each looked up once in the constructor, plus the group's position.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class KycStatusViewHolder extends RecyclerView.ViewHolder {
    private final ImageView statusImage;
    private final RecyclerView kycItemsList;
    private final Button proceedButton;
    /**
     * Stays -1 until setGroupPosition is called, so a holder that has not been bound reports -1.
     */
    private int position = -1;

    public KycStatusViewHolder(View groupView) {
        super(groupView);
        // Each cast throws ClassCastException if the layout's view for that id has another type.
        View view = groupView.findViewById(ViewIds5.ivStatus);
        statusImage = (ImageView)view;
        view = groupView.findViewById(ViewIds5.rvKycItems);
        kycItemsList = (RecyclerView)view;
        view = groupView.findViewById(ViewIds5.btnProceed);
        proceedButton = (Button)view;
    }

    public final Button getProceedButton() {
        return proceedButton;
    }

    public final int getGroupPosition() {
        return position;
    }

    public final RecyclerView getKycItemsList() {
        return kycItemsList;
    }

    public final void setGroupPosition(int position) {
        this.position = position;
    }
}
