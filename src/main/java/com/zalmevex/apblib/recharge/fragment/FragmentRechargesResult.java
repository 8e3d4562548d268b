/*
 * Shows the outcome of a recharge from a RechargeBlock parcelled under the "rechargeBlock"
 * argument. onCreateView inflates the view binding, and onViewCreated reads the argument, fills
 * the views through showResult if it is present, then wires the home button. The status takes one
 * of three looks from isSuccess and isTimeOut. The fee row appears only for a fee above zero, and
 * onDestroyView drops the binding.
 */
package com.zalmevex.apblib.recharge.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.databinding.FragRechargesResultBinding;
import com.zalmevex.apblib.recharge.dto.RechargeBlock;
import com.zalmevex.apblib.util.NumberUtils;

/**
 * The result of a mobile or DTH recharge, from the "rechargeBlock" argument: success, processing
 * (timed out) or failure with its message, the operator, the number, the amount and convenience
 * fee, and the transaction id and time. Home closes the journey.
 */
public class FragmentRechargesResult extends Fragment implements View.OnClickListener {

    /**
     * Valid only between onCreateView and onDestroyView and null outside that span, so view code
     * must run only while the view exists.
     */
    private FragRechargesResultBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragRechargesResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments bundle or key gives null, and the views keep their layout defaults;
        // the home button is still wired below so the user can leave.
        RechargeBlock block = getArguments() == null ? null : getArguments().getParcelable("rechargeBlock");
        if (block != null) {
            showResult(block);
        }
        binding.btnRechargeResultHome.setOnClickListener(this);
    }

    private void showResult(RechargeBlock block) {
        // isSuccess takes precedence over isTimeOut, so a block with both set shows success.
        // Otherwise isTimeOut selects the processing look and anything else shows failure; both
        // non-success looks hide the result image and show errMsg.
        if (block.isSuccess) {
            binding.tvRechargeResultStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.normal_dialog_textcolor));
            binding.tvRechargeResultStatus.setText(R.string.apb_payment_success);
            binding.tvRechargeResultErrMsg.setVisibility(View.GONE);
        } else {
            binding.imgRechargeResult.setVisibility(View.GONE);
            if (block.isTimeOut) {
                binding.tvRechargeResultStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_btn_light_blue_main));
                binding.tvRechargeResultStatus.setText(R.string.payment_processing);
            } else {
                binding.tvRechargeResultStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.error_dialog_textcolor));
                binding.tvRechargeResultStatus.setText(R.string.apb_payment_fail);
            }
            binding.tvRechargeResultErrMsg.setVisibility(View.VISIBLE);
            binding.tvRechargeResultErrMsg.setText(block.errMsg);
        }
        // Calling equalsIgnoreCase on the literal accepts a null isBBPS, which hides the row; both
        // "TRUE" and "true" show it.
        binding.rlImgRechargeBbpsResult.setVisibility("true".equalsIgnoreCase(block.isBBPS) ? View.VISIBLE : View.GONE);
        binding.tvRechargeResultBillerName.setText(block.operatorName);
        binding.tvRechargeResultType.setText(block.subcategory);
        binding.tvRechargeResultName.setText(block.beneficiaryNumber);
        // Example: an amount of "199" is shown as the rupee symbol, a space, then 199.
        binding.tvRechargeResultAmount.setText(getString(R.string.rupee_symbol) + " " + block.amount);
        // The emptiness check runs first, so an empty fee hides the row and its divider without
        // being parsed; a fee whose value is not above zero hides them too. Example: a ccf of "10"
        // shows the row, formatted through the convenience_charge string.
        if (!TextUtils.isEmpty(block.ccf) && NumberUtils.toDouble(block.ccf) > 0) {
            binding.llRechargeResultCcf.setVisibility(View.VISIBLE);
            binding.viewCcf.setVisibility(View.VISIBLE);
            binding.tvRechargeResultCcfValue.setText(getString(R.string.convenience_charge, block.ccf));
        } else {
            binding.llRechargeResultCcf.setVisibility(View.GONE);
            binding.viewCcf.setVisibility(View.GONE);
        }
        binding.tvRechargeResultTxnidTitle.setText(R.string.result_txn_id);
        binding.tvRechargeResultTxnid.setText(block.txnRefId);
        binding.tvRechargeResultTxndateTitle.setText(R.string.result_txn_time);
        binding.tvRechargeResultTxndate.setText(block.billDateAndTime);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_recharge_result_home) {
            // Home ends the whole hosting activity, not just this fragment.
            requireActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here to release the old
        // view hierarchy.
        binding = null;
    }
}
