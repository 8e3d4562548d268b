/*
 * Shows an error result screen with a message supplied at creation and a home button that finishes
 * the host activity. newInstance stores the text in the arguments, and onCreate reads it back.
 * onCreateView then inflates the shared result layout, applies the error colours and title, and
 * shows the text.
 */
package com.zalmevex.apblib.dbt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.zalmevex.apblib.R;

public class FragmentDBTError extends Fragment implements View.OnClickListener {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String DBT_ERROR_TEXT = "dbtErrorText";
    private String mDbtErrorText;
    private TextView mResultText;
    private Button mHomeButton;
    private CardView mCardView;
    private ImageView mResultIcon;
    private TextView mResultHeader;


    public FragmentDBTError() {
        // Required empty public constructor
    }

    public static FragmentDBTError newInstance(String paramDBTErrorText) {
        FragmentDBTError fragment = new FragmentDBTError();

        Bundle args = new Bundle();
        args.putString(DBT_ERROR_TEXT, paramDBTErrorText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reuses the result layout and turns it into an error screen: error card background, "error"
     * title in the error colour, and the stored message.
     */
    private void initViewData(View view){
        mCardView = view.findViewById(R.id.card_result);
        mResultHeader = view.findViewById(R.id.tv_result_title);
        mResultText = view.findViewById(R.id.tv_result_text);
        mHomeButton = view.findViewById(R.id.btn_result_home);
        mResultIcon = view.findViewById(R.id.result_icon);


        mHomeButton.setOnClickListener(this);

        mCardView.setCardBackgroundColor(getResources().getColor(R.color.error_dialog_bgcolor));

        mResultHeader.setText(getString(R.string.error));
        mResultHeader.setTextColor(getResources().getColor(R.color.error_color));

        // The message is the one read in onCreate, which runs before onCreateView.
        mResultText.setText(mDbtErrorText);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_result_home) {
            // Home closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDbtErrorText = getArguments().getString(DBT_ERROR_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag_dbt_result, container, false);
        initViewData(view);
        return view;
    }
}
