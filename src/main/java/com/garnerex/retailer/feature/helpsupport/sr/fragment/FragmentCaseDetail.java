package com.garnerex.retailer.feature.helpsupport.sr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.databinding.FragCaseDetailBinding;

/**
 * One service request of the case list: its number and title, as FragmentCasesList passes them
 * ("caseID", "caseIDNumber", "srtitleName"). Close goes back to the list.
 */
public class FragmentCaseDetail extends Fragment {

    private FragCaseDetailBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragCaseDetailBinding.inflate(inflater, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        binding.tvCaseDetailCaseNumberTitle.setText("Case number");
        binding.tvCaseDetailCaseNumber.setText(args.getString("caseIDNumber", ""));
        binding.tvCaseDetailSubjectTitle.setText("Subject");
        binding.tvCaseDetailSubject.setText(args.getString("srtitleName", ""));
        binding.btnCaseDetailReopen.setVisibility(View.GONE);
        binding.btnCaseDetailClose.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Back inside the case detail: true when this screen handled it itself. It has no inner
     * screens, so the list pops it.
     */
    public boolean doBack() {
        return false;
    }
}
