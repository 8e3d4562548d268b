/*
 * Lets the user pick a bank from a list that typing can narrow, and returns the chosen item to the
 * caller as the KEY_HEADER extra with RESULT_OK. onCreate reads options from the launching intent
 * and takes the list from the KEY_INTENT_LIST extra or, when set, from DataHolder; it then builds
 * the views and the adapter. The search watcher is attached in onResume and removed in onPause,
 * and each text change runs the adapter's filter. A row tap comes back through
 * onSearchItemClickListener, which sets the result and finishes.
 */
package com.zalmevex.apblib.dbt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBBaseActivity;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.dbt.adapter.BankListAdapter;
import com.zalmevex.apblib.dbt.dto.GetBankListDBTResponseDTO;
import com.zalmevex.apblib.util.Util;

import java.util.ArrayList;

public class SelectBankActivity extends APBBaseActivity implements BankListAdapter.SearchItemClickListener {

    public static final String KEY_ITEM = "key_item";
    public static final String KEY_HEADER = "key_header";
    public static final String KEY_INTENT_LIST = "key_intent_list";
    public static final String KEY_PAGE_TAG = "key_page_tag";
    public static final String KEY_SHOW_GROUP = "key_show_group";
    public static final String KEY_SHOW_KEYBOARD = "key_show_keyboard";
    public static final String KEY_ENABLE_SEARCH = "key_enable_search";
    /**
     * Default toolbar title, kept when the launching intent has no KEY_PAGE_TAG extra.
     */
    public String mPageTag = "Select Option";
    public boolean mSearchAvailable = false;
    public boolean mShouldShowIndicator = true;
    public boolean mShouldShowKeyboard = false;
    Toolbar mToolbar;
    RecyclerView mOptionListView;
    RelativeLayout mFilterContainer;
    EditText mFilterText;
    private ArrayList<GetBankListDBTResponseDTO.BankItem> mBankListInfo = new ArrayList<>();
    private BankListAdapter mBankListAdapter;
    /**
     * Each edit of the filter text re-filters the adapter on the finished text. mBankListAdapter
     * already exists by then, because the watcher is added in onResume, after onCreate has built
     * the adapter.
     */
    private TextWatcher mSearchTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int aCount, int a4) {
        }

        public void onTextChanged(CharSequence s, int start, int b, int a4) {
        }

        public void afterTextChanged(Editable s) {
            mBankListAdapter.getFilter().filter(s);
        }
    };

    /**
     * Must run after initViews, since it needs mOptionListView. The list, hidden by initViews, is
     * shown only once its adapter is attached.
     */
    private void bindViews() {
        mBankListAdapter = new BankListAdapter(mBankListInfo, this);
        mOptionListView.setAdapter(mBankListAdapter);
        mOptionListView.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        mFilterContainer = findViewById(R.id.rl_filter_container);
        mFilterText = findViewById(R.id.et_filter);
        mOptionListView = findViewById(R.id.option_list);
        mOptionListView.setLayoutManager(new LinearLayoutManager(this));
        mToolbar = findViewById(R.id.top_toolbar);
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setSubtitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(mPageTag);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.vector_back_arw_wht);
        mOptionListView.setVisibility(View.GONE);
        // mSearchAvailable is read from the intent before this runs, so the filter box appears
        // only when KEY_ENABLE_SEARCH was true.
        mFilterContainer.setVisibility(mSearchAvailable ? View.VISIBLE : View.GONE);
    }

    private void setDataAndFinish(GetBankListDBTResponseDTO.BankItem obj, int index) {
        Intent output = new Intent();
        // The chosen BankItem goes back under KEY_HEADER, which the caller reads from the result
        // intent.
        output.putExtra(KEY_HEADER, obj);
        Util.hideKeyboard(mFilterContainer);
        setResult(RESULT_OK, output);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presets the cancelled result, so leaving by back, by the up arrow or through the early
        // finish below reports RESULT_CANCELED unless a bank was picked.
        setResult(RESULT_CANCELED);

        Bundle extras = getIntent().getExtras();
        mPageTag = extras.getString(KEY_PAGE_TAG, mPageTag);
        mShouldShowIndicator = extras.getBoolean(KEY_SHOW_GROUP, true);
        mSearchAvailable = extras.getBoolean(KEY_ENABLE_SEARCH, false);
        mShouldShowKeyboard = extras.getBoolean(KEY_SHOW_KEYBOARD, false);

        try {
            mBankListInfo = extras.getParcelableArrayList(KEY_INTENT_LIST);

            // A list handed over through the holder takes precedence over the intent extra
            if (DataHolder.hasData()) {
                // getData also clears the holder, so a later launch without new holder data falls
                // back to the intent extra.
                mBankListInfo = DataHolder.getData();
            }

        } catch (Exception e) {
            // If reading the list fails, the screen closes with the preset RESULT_CANCELED and
            // returns before setContentView, so no views are built.
            finish();
            return;
        }

        if (mShouldShowKeyboard) {
            SelectBankActivity.this.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        setContentView(R.layout.activity_select_bank);
        initViews();
        bindViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume, so the watcher is attached once per visible period and is not
        // stacked on the EditText across resumes.
        mFilterText.removeTextChangedListener(mSearchTextWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFilterText.addTextChangedListener(mSearchTextWatcher);
    }

    public void finish() {
        super.finish();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The toolbar's up arrow acts like back, leaving the result as onCreate set it.
     */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onSearchItemClickListener(GetBankListDBTResponseDTO.BankItem item) {
        setDataAndFinish(item, -1);
    }

    /**
     * Holds a bank list passed outside the intent; the list is cleared once read.
     */
    public static enum DataHolder {
        INSTANCE;

        /**
         * Enum state lives for the whole process, so a caller can store a list here before
         * starting this activity and onCreate will pick it up.
         */
        private ArrayList<GetBankListDBTResponseDTO.BankItem> mBankItemHolder;

        /**
         * Returns the held list and resets the field to null, so hasData is false afterwards and
         * each stored list is handed out once.
         */
        public static ArrayList<GetBankListDBTResponseDTO.BankItem> getData() {
            ArrayList<GetBankListDBTResponseDTO.BankItem> retVal = INSTANCE.mBankItemHolder;
            INSTANCE.mBankItemHolder = null;
            return retVal;
        }

        public static void setData(ArrayList<GetBankListDBTResponseDTO.BankItem> BankItem) {
            INSTANCE.mBankItemHolder = BankItem;
        }

        public static boolean hasData() {
            return INSTANCE.mBankItemHolder != null;
        }
    }
}
