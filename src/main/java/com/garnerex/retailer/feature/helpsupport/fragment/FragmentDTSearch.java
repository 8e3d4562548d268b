/*
 * Runs one help search for the text in its arguments and lists the results. doSearchWork builds
 * the request, shows a loading dialog, sets searchPending and submits a SearchTask to a shared
 * executor. The answer arrives as a SearchEvent on the Otto bus, and onSearchResults accepts it
 * only while searchPending is set; the fragment stays registered on the bus from onCreateView
 * until onDestroyView. Tapping a result opens a FragmentScenario and a new query opens a nested
 * FragmentDTSearch, both in this fragment's own child container, where openFragment keeps at most
 * one back stack entry. Back presses and activity results go to the "searchScenerio" child.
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
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.adapter.SearchListAdapter;
import com.garnerex.retailer.feature.helpsupport.dto.SearchRequestDTO;
import com.garnerex.retailer.feature.helpsupport.dto.SearchResponseDTO;
import com.garnerex.retailer.feature.helpsupport.event.SearchEvent;
import com.garnerex.retailer.feature.helpsupport.response.SearchResponse;
import com.garnerex.retailer.feature.helpsupport.task.SearchTask;

import java.util.List;

import com.squareup.otto.Subscribe;

public class FragmentDTSearch extends Fragment implements SearchListAdapter.SearchItemListenerClickListener, SwipeRefreshLayout.OnRefreshListener {

    private View mView;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    /**
     * This fragment's own arguments object; onSearchItemClickListener writes scenario keys into it
     * and passes that same object to the child.
     */
    private Bundle bundle;
    // need this tabName from previous class
    private String tabName;
    private final int LIMIT = 3;
    /**
     * Category index from the "Type" argument; it is not part of the search request, only copied
     * into child arguments.
     */
    private int pos = -1; // initialize it with a number not repeated
    /**
     * Null until a successful answer arrives; onSearchItemClickListener reads it with an offset of
     * one.
     */
    private List<SearchResponseDTO.Result> results;
    private EditText searchEt;
    private TextView searchTv;
    /**
     * Header from "SearchDTHeader", handed to the result adapter.
     */
    private String selectedItemTitle;
    private SwipeRefreshLayout swipeLayout;
    // True while this instance's own search request has not yet been answered.
    private boolean searchPending;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_dt_search, null);

        // Register for the particular instance of the event bus.
        BusProvider.getInstance().register(this);
        // Bus registration comes before init because init starts the search, and the answer may be
        // posted as soon as the task runs.
        init();
        return mView;
    }


    private void init() {

        mRecyclerView = mView.findViewById(R.id.rv_dt2);
        mRecyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(requireActivity());
        ((LinearLayoutManager) mLayoutManager).setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        bundle = getArguments();
        // Without arguments no search is made and the list stays empty.
        if (bundle != null) {
            selectedItemTitle = bundle.getString("SearchDTHeader");
            String search = bundle.getString("Search");
            tabName = bundle.getString("tabName");
            pos = bundle.getInt("Type");
            // Starts the search before the rest of init runs; the result is handled later in
            // onSearchResults.
            doSearchWork(search);
        } else {
            Toast.makeText(getContext(), "FragmentDTSearch Bundle Null", Toast.LENGTH_SHORT).show();
        }

        swipeLayout = mView.findViewById(R.id.swipe_container);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeLayout.setProgressBackgroundColorSchemeColor(Color.TRANSPARENT);
        // As in FragmentDT, both offsets are negative, so the spinner stays above the top edge.
        swipeLayout.setProgressViewOffset(false, -120, -100);
        swipeLayout.setEnabled(true);
        swipeLayout.setRefreshing(false);

        searchEt = mView.findViewById(R.id.et_drag_dt_search);
        searchTv = mView.findViewById(R.id.tv_frag_dt_search);

        // Set textWatcher on Search edittext
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same icon swap as in FragmentDT: delete icon with text, search icon when empty,
                // kept in slot 2 for the touch listener.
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
                    if (searchEt.getCompoundDrawables()[2] != null) {
                        // A tap within the last icon-width of the box counts as on the icon: a 600
                        // px box with a 48 px icon needs X >= 552.
                        if (event.getX() >= (searchEt.getRight() - searchEt.getLeft() - searchEt.getCompoundDrawables()[2].getBounds().width())) {
                            searchEt.setText("");
                            searchEt.setVisibility(View.GONE);
                            searchTv.setVisibility(View.VISIBLE);
                        }
                    }

                }
                return false;
            }
        });


        // Enter Press Listener on searchET
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch(); // Perfom Search Action
                    return true;
                }
                return false;
            }
        });

    }


    private void doSearchWork(String search) {
        SearchRequestDTO requestDTO = new SearchRequestDTO();
        // Each request carries the current session ID, the query, this tab's name and fixed
        // channel and actor-type values.
        requestDTO.setFeSessionId(Util.sessionId());
        requestDTO.setSearchString(search);
        requestDTO.setChannel("RAPP");
        requestDTO.setVer(Constants.DEFAULT_VERSION);
        requestDTO.setTabName(tabName);
        requestDTO.setActorType("RET");
        // The loading dialog stays up until onSearchResults runs for this request.
        DialogUtil.showLoadingDialog(requireActivity());
        // The flag is set before the task is submitted, so an answer that arrives quickly is not
        // dropped as belonging to another instance.
        searchPending = true;
        // The returned Future is discarded; the answer reaches this fragment only through
        // onSearchResults.
        ThreadUtils.getDefaultExecutorService().submit(new SearchTask(requestDTO));

    }


    // allows clicks events to be caught
    @Override
    public void onSearchItemClickListener(int position) {
        Fragment fragment = null;
        String tag = "";
        // Position 0 does not map to a result, so position n reads results index n - 1: position 1
        // gives the first result, and position 0 only shows a toast.
        int currentItemPos = position - 1;
        if (currentItemPos >= 0) {
            SearchResponseDTO.Result result = results.get(currentItemPos);
            // These keys go into this fragment's own arguments bundle, which openFragment then
            // gives to the new child, so both share one bundle and the keys are overwritten on
            // each tap.
            bundle.putString("scenarioID", result.getId());
            bundle.putString("scenarioHeader", result.getName());
            fragment = new FragmentScenario();
            tag = "searchScenerio";
            openFragment(fragment, bundle, tag);
        } else {
            Toast.makeText(getContext(), "Position = " + position, Toast.LENGTH_SHORT).show();
        }
    }

    // Opens the given fragment in the child container, replacing the last back stack entry
    private void openFragment(Fragment fragment, Bundle bundle, String tag) {
        bundle.putString("tabName", tabName);
        bundle.putInt("Type", pos);
        fragment.setArguments(bundle);
        FragmentManager fm = getChildFragmentManager();
        // Popping the top entry first makes each new child replace the previous one, scenario or
        // nested search, so the child back stack holds at most one entry; on an empty stack the
        // pop does nothing.
        fm.popBackStackImmediate();
        FragmentTransaction ft = fm.beginTransaction();
        ft.addToBackStack(tag);
        // Uses this layout's frag_container_dt_text, which is separate from the parent's
        // frag_container_dt.
        ft.add(R.id.frag_container_dt_text, fragment,tag);
        ft.commit();
    }


    /**
     * Performs Search Action
     **/
    private void performSearch() {
        // retreive the string to search
        String searchFor = searchEt.getText().toString();

        // check if its length is atleast 3 characters
        if (searchFor.trim().length() >= 3) {
            // The nested search opens in this fragment's child container and replaces any open
            // child; it has its own searchPending flag, so this instance ignores the answer to
            // that query.
            FragmentDTSearch fragmentDTSearch = new FragmentDTSearch();
            Bundle bundle = new Bundle();
            bundle.putString("SearchDTHeader", searchFor);
            bundle.putString("Search", searchFor);
            openFragment(fragmentDTSearch, bundle, "searchResults");

            // After the child opens, the box is cleared and swapped back to the label.
            searchEt.setText("");
            searchEt.setVisibility(View.GONE);
            searchTv.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(getContext(), "Search keyword cannot be less than " + 3 + " characters", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Handles back navigation inside the nested scenario screen.
     *
     * @return true if the back press was consumed here
     */
    public boolean doBack() {
        boolean doBack = false;
        FragmentManager fm = getChildFragmentManager();
        // Only the "searchScenerio" child is asked; a nested search opened by performSearch is not
        // looked up, so with only that child open this returns false and the caller handles back.
        Fragment fragmentScenerio = fm.findFragmentByTag("searchScenerio");

        if (fragmentScenerio != null && (fragmentScenerio instanceof FragmentScenario)) {
            doBack = ((FragmentScenario) fragmentScenerio).doScenerioBack();
            if (!doBack) {
                // When the scenario declines, it is popped and the press still counts as consumed.
                fm.popBackStackImmediate();
                return true;
            } else {
                return doBack;
            }
        }
        return false;
    }


    // This method will be called when a response event is posted
    @Subscribe
    public void onSearchResults(final SearchEvent searchEvent) {
        // Events answering a search made by another instance, such as a nested one, are ignored.
        if (!searchPending) {
            return;
        }
        // Cleared at once, so any further SearchEvent is ignored until the next doSearchWork.
        searchPending = false;
        // The loader is dismissed before the response checks, so it also closes on an error or a
        // null response.
        DialogUtil.dismissLoadingDialog();  // dismiss loader

        SearchResponse searchResponse = searchEvent.getResponse();

        // A non-null response with code 0 is treated as success; anything else shows its message
        // text, or "Response NULL" when there is no response.
        if (searchResponse != null && searchResponse.getCode() == 0) {
            SearchResponseDTO requestDTO = searchResponse.getResponseDTO();
            // A success code with no DTO or no result list still ends in an error toast.
            if (requestDTO != null && requestDTO.getResult() != null) {
                results = requestDTO.getResult();
                // A fresh adapter is built for each answer from the results and the header; its
                // click listener is attached right after.
                mAdapter = new SearchListAdapter(requireActivity(), results, selectedItemTitle);
                // set adapter to RecyclerView
                mRecyclerView.setAdapter(mAdapter);

                // set SearchItemClickListener to Search Adapter
                ((SearchListAdapter) mAdapter).setScenarioItemClickListener(this);
            } else {
                Toast.makeText(getContext(), "Error : " + searchResponse.getMessageText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "Error : " + (searchResponse == null ? "Response NULL" : searchResponse.getMessageText()), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE goes on the host activity's window and stays there after this fragment is
        // gone; nothing here clears it.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

    }

    @Override
    public void onDestroyView() {
        // Unregistering pairs with the registration in onCreateView; after this, an answer still
        // on its way is not delivered and searchPending stays set.
        super.onDestroyView();
        // Unregister for the particular instance of the event bus
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.errorLog("", "FragmentDTSearch RESULT");
        // Results go only to the "searchScenerio" child; a nested search child does not receive
        // them.
        Fragment fragmentScenerio = getChildFragmentManager().findFragmentByTag("searchScenerio");
        if (fragmentScenerio != null) {
            fragmentScenerio.onActivityResult(requestCode, resultCode, data);
        } else {
            LogUtils.errorLog("", "FragmentScenario NULL");
        }
    }

    @Override
    public void onRefresh() {
        // The pull gesture reloads nothing: it stops the spinner and shows an empty search box in
        // place of the label.
        if (swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
        searchEt.setText("");
        searchEt.setVisibility(View.VISIBLE);
        searchTv.setVisibility(View.GONE);
    }
}
