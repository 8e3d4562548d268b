/*
 * Lists the help scenarios of one category taken from the SearchTextResponseDTO singleton; the
 * category index and tab name come from the fragment's arguments. Tapping a scenario opens a child
 * fragment in frag_container_dt: a FragmentDTSearch when the scenario carries search text,
 * otherwise a FragmentScenario. A typed query of three or more characters also opens a
 * FragmentDTSearch. openFragment adds the tab name and category index to each child's arguments so
 * the child can pass them on. Back presses reach doBack and activity results reach
 * onActivityResult, and both hand off to children found by tag.
 */
package com.garnerex.retailer.feature.helpsupport.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.util.LogUtils;
import com.garnerex.retailer.feature.helpsupport.adapter.DTSearchTextAdapter;
import com.garnerex.retailer.feature.helpsupport.dto.SearchTextResponseDTO;

import java.util.List;

public class FragmentDT extends Fragment implements DTSearchTextAdapter.HelpItemListenerClickListener, SwipeRefreshLayout.OnRefreshListener {

    private View mView;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private Bundle bundle;
    // need this tabName from previous class
    private String tabName;
    private final int LIMIT = 3;
    /**
     * Category index from the "Type" argument; it selects the scenario list in init and is copied
     * into every child's arguments.
     */
    private int pos = -1; // initialize it with a number not repeated
    /**
     * Same list instance given to the adapter, so an adapter position indexes it directly in
     * onClickHelpItemListener.
     */
    private List<SearchTextResponseDTO.Scenario> scenarios;
    private EditText searchEt;
    private TextView searchTv;
    /**
     * Serves only as a pull gesture that reveals the search box; see onRefresh.
     */
    private SwipeRefreshLayout swipeLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view; the fragment manager attaches the returned view.
        mView = inflater.inflate(R.layout.frag_dt_main, null);

        // init looks up its views inside mView, so the layout must be inflated first.
        init();
        return mView;
    }


    private void init() {

        bundle = getArguments();
        // The caller must supply "Type" and "tabName"; a missing "Type" reads as 0, the first
        // category.
        pos = bundle.getInt("Type");
        tabName = bundle.getString("tabName");

        SearchTextResponseDTO responseDTO = SearchTextResponseDTO.getInstance();
        // Reads the singleton without loading it, so its categories must already be filled and pos
        // must be a valid index, or get(pos) throws.
        scenarios = responseDTO.getCategories().get(pos).getScenarios();


        mRecyclerView = mView.findViewById(R.id.rv_dt);
        mRecyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
        ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        swipeLayout = mView.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setProgressBackgroundColorSchemeColor(Color.TRANSPARENT);
        // Both offsets are negative pixel positions, so the spinner starts and ends above the top
        // edge and, with its transparent background, stays out of sight while the pull still fires
        // onRefresh.
        swipeLayout.setProgressViewOffset(false, -120, -100);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);

        // data to populate the RecyclerView with
        mAdapter = new DTSearchTextAdapter(requireActivity(), scenarios);
        // The click listener is attached right after this, and clicks arrive as adapter positions
        // in onClickHelpItemListener.
        mRecyclerView.setAdapter(mAdapter);
        ((DTSearchTextAdapter) mAdapter).setHelpItemClickListener(this);

        searchEt = mView.findViewById(R.id.et_drag_dt_main_search);
        searchTv = mView.findViewById(R.id.tv_frag_dt_main_search);

        // Set textWatcher on Search edittext
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The right-hand icon tracks the content: a delete icon while there is text, a
                // search icon when the box is empty. The touch listener below reads it from slot
                // 2.
                if (s.length() > 0) {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_delete), null);
                } else {
                    searchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(android.R.drawable.ic_menu_search), null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Add OnTouchListener to the search Edittext
        searchEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Slot 2 is the right drawable; it can be null when no right icon is set, so
                    // it is checked first.
                    if (searchEt.getCompoundDrawables()[2] != null) {
                        // A tap counts as on the icon when its X, measured from the view's left
                        // edge, falls within the last icon-width of the view: for a 600 px wide
                        // box and a 48 px icon, X >= 552.
                        if (event.getX() >= (searchEt.getRight() - searchEt.getLeft() - searchEt.getCompoundDrawables()[2].getBounds().width())) {
                            // Clearing the text fires the watcher, which swaps back to the search
                            // icon; the box is then hidden behind the label.
                            searchEt.setText("");
                            searchEt.setVisibility(View.GONE);
                            searchTv.setVisibility(View.VISIBLE);
                        }
                    }

                }
                // Returning false lets the EditText still handle the touch itself, such as placing
                // the cursor.
                return false;
            }
        });


        // Enter Press Listener on searchET
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search; returning false for other
                // actions keeps their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch(); // Perfom Search Action
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * Performs Search Action
     **/
    private void performSearch() {
        // retreive the string to search
        String searchFor = searchEt.getText().toString();

        // check if its length is atleast 3 characters
        if (searchFor.trim().length() >= 3) {
            // The trimmed text must be at least three characters: "ab " trims to length 2 and
            // shows the toast, while "abc" passes. The untrimmed text is what gets sent as both
            // header and query.
            FragmentDTSearch fragmentDTSearch = new FragmentDTSearch();
            Bundle bundle = new Bundle();
            bundle.putString("SearchDTHeader", searchFor);
            bundle.putString("Search", searchFor);
            openFragment(fragmentDTSearch, bundle, "searchResults");

            // After the child opens, the box is cleared and swapped back to the label, as the
            // delete icon does.
            searchEt.setText("");
            searchEt.setVisibility(View.GONE);
            searchTv.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(getContext(), "Search keyword cannot be less than " + 3 + " characters", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE is set on the host activity's window, not on this fragment's view, so it
        // blocks screenshots for the whole window; nothing here clears it.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

    }

    // allows clicks events to be caught
    @Override
    public void onClickHelpItemListener(int position) {

        Fragment fragment = null;
        String tag = "";
        // Unlike FragmentDTSearch, the adapter position is used as the list index with no offset.
        SearchTextResponseDTO.Scenario scenario = scenarios.get(position);
        Bundle bundle = new Bundle();
        // A scenario with search text opens a result list for that text; one without it opens the
        // scenario screen by ID.
        if (scenario.getSearchText() != null) {
            fragment = new FragmentDTSearch();
            // These keys go into a new bundle for each tap, which becomes the child's arguments.
            bundle.putString("SearchDTHeader", scenario.getTitle());
            bundle.putString("Search", scenario.getSearchText());
            tag = "searchResults";
        } else {
            fragment = new FragmentScenario();
            bundle.putString("SearchDTHeader", "NOT AVAILABLE");
            bundle.putString("scenarioID", scenario.getScenarioId());
            bundle.putString("scenarioHeader", scenario.getTitle());
            // These tags must match the lookups in doBack and onActivityResult, which find
            // children only by tag.
            tag = "searchScenerio";
        }
        openFragment(fragment, bundle, tag);

    }

    // Opens the given fragment in the child container
    private void openFragment(Fragment fragment, Bundle bundle, String tag) {
        // The caller's bundle is changed in place: tabName and Type are added before it becomes
        // the child's arguments.
        bundle.putString("tabName", tabName);
        bundle.putInt("Type", pos);
        fragment.setArguments(bundle);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(tag);
        // add keeps any earlier child underneath the new one; the back stack entry named by the
        // tag lets popBackStackImmediate in doBack remove it again.
        ft.add(R.id.frag_container_dt, fragment,tag);
        ft.commit();
    }


    /**
     * Handles back navigation inside the nested search results.
     *
     * @return true if the back press was consumed here
     */
    public boolean doBack() {
        boolean doBack = false;
        FragmentManager fm = getChildFragmentManager();
        Fragment fragmentDTSearch = fm.findFragmentByTag("searchResults");

        // The nested search gets the first chance at back. If it declines, the search screen
        // itself is popped. An open scenario child closes its case screen, else it is popped.
        // Returning false with no child open leaves back to the caller.
        if (fragmentDTSearch != null && (fragmentDTSearch instanceof FragmentDTSearch)) {
            doBack = ((FragmentDTSearch) fragmentDTSearch).doBack();
            if (!doBack) {
                // The pop runs immediately, so the child is already gone when true goes back to
                // the host.
                fm.popBackStackImmediate();
                return true;
            } else {
                return doBack;
            }
        }
        Fragment fragmentScenerio = fm.findFragmentByTag("searchScenerio");
        // instanceof also rules out null here.
        if (fragmentScenerio instanceof FragmentScenario) {
            if (!((FragmentScenario) fragmentScenerio).doScenerioBack()) {
                fm.popBackStackImmediate();
            }
            // Back is consumed whether the scenario handled it or was popped.
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.errorLog("", "FragmentDT Result");
        // Only a child tagged "searchResults" receives the result; a "searchScenerio" child opened
        // straight from the list is not looked up.
        Fragment fragmentDTSearch = getChildFragmentManager().findFragmentByTag("searchResults");
        if (fragmentDTSearch != null) {
            fragmentDTSearch.onActivityResult(requestCode, resultCode, data);
        } else {
            LogUtils.errorLog("", "FragmentDTSearch Null");
        }
    }

    @Override
    public void onRefresh() {
        // The pull gesture reloads nothing: it stops the spinner at once and shows an empty search
        // box in place of the label.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        searchEt.setText("");
        searchEt.setVisibility(View.VISIBLE);
        searchTv.setVisibility(View.GONE);
    }
}
