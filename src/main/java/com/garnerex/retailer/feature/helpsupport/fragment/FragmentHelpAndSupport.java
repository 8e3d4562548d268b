/*
 * Builds the help-and-support screen as tabs. The decision-tree category list comes either from a
 * copy cached in shared preferences for the current day or from a SearchTextTask run on a
 * background executor, and both paths end in a SearchTextEvent on the Otto bus. onSearchTextResult
 * keeps the result and builds one FragmentDT page per category, followed by a FragmentPastQueries
 * page. Back presses and activity results go to whichever page is showing, so nothing is forwarded
 * until the tabs exist.
 */
package com.garnerex.retailer.feature.helpsupport.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.adapter.ViewPagerAdapter;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.util.APBSharedPrefrenceUtil;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.helpsupport.dto.SearchTextRequestDTO;
import com.garnerex.retailer.feature.helpsupport.dto.SearchTextResponseDTO;
import com.garnerex.retailer.feature.helpsupport.event.SearchTextEvent;
import com.garnerex.retailer.feature.helpsupport.response.SearchTextResponse;
import com.garnerex.retailer.feature.helpsupport.task.SearchTextTask;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

/**
 * Help and Support
 * main fragment having all decision tree tabs inside viewpager
 * In one tab all type of decision tree list is present and past queries in another tab
 */

public class FragmentHelpAndSupport extends FragmentAPBBase {

    private View mView;
    private ViewPagerAdapter adapter;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Last accepted search result; stays null until onSearchTextResult receives a successful
     * response.
     */
    private SearchTextResponseDTO responeDTO;

    public FragmentHelpAndSupport() {
    }

    /**
     * Must run after the view is inflated and after this fragment has registered on the bus,
     * because the cached branch posts its event at once.
     */
    private void init() {

        Typeface tfLabel = Util.getTondoBoldTypeFace(getContext());
        TextView tvTitle = mView.findViewById(R.id.tv_frag_help_and_support_title);
        tvTitle.setTypeface(tfLabel);
        tvTitle.setText("Help & Support");

        viewPager = mView.findViewById(R.id.view_pager_help_and_support);
        tabLayout = mView.findViewById(R.id.tablayout_help_and_support);

        //call API if not fetched on the current day, else get from SharedPreferences
        //fetch data from server or SharedPreferences depends on condition
        if (APBSharedPrefrenceUtil.getInteger("day", -1) != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            // The stored "day" is compared with today's day of year (1 to 366), so the year plays
            // no part; the -1 default never matches, so a first run goes to the server. Example:
            // stored 45 and today 46 gives a new request.
            makeDtSearchRequest();// fetch data from server
        } else {
            String jsonSearchDT = APBSharedPrefrenceUtil.getString("dtdearchresponse", "");
            // A missing or empty cached string also goes to the server, even when the day matches.
            if (jsonSearchDT == null || jsonSearchDT.isEmpty()) {
                makeDtSearchRequest();
            } else { // fetch data from saved preferences
                try {
                    // The cached JSON becomes the same SearchTextEvent the network task produces,
                    // so onSearchTextResult handles both sources alike; Otto delivers it
                    // synchronously on this thread.
                    JSONObject jsonObject = new JSONObject(jsonSearchDT);
                    SearchTextEvent searchTextEvent = new SearchTextEvent(new SearchTextResponse(jsonObject));
                    BusProvider.getInstance().post(searchTextEvent);
                } catch (Exception e) {
                    // Any failure while parsing or wrapping the cached copy falls back to a fresh
                    // request.
                    makeDtSearchRequest();
                }
            }
        }
    }


    /**
     * Sends a search request with fixed actor and channel values through SearchTextTask on the
     * shared executor; the result comes back later as a SearchTextEvent.
     */
    private void makeDtSearchRequest() {

        SearchTextRequestDTO request = new SearchTextRequestDTO();
        request.setFeSessionId(Util.sessionId());
        request.setActorType("RET");
        request.setChannel("RAPP");
        request.setChannelsName("callcenter");
        request.setVer(Constants.DEFAULT_VERSION);


        // The loading dialog is dismissed in onSearchTextResult.
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new SearchTextTask(request));
    }

    /**
     * Tab i and adapter page i come from the same category, so the tabs follow the response's
     * category order and the past-queries page comes last.
     */
    private void setTabLayout(List<SearchTextResponseDTO.Category> listCategories) {

        adapter = new ViewPagerAdapter(getChildFragmentManager());

        for (int i = 0; i < listCategories.size(); i++) {
            SearchTextResponseDTO.Category category = listCategories.get(i);

            tabLayout.addTab(tabLayout.newTab().setText(category.getCategoryName()));
            Fragment fragment = new FragmentDT();
            Bundle bundle = new Bundle();

            // Type 1 marks a customer category, found by a case-insensitive substring match:
            // "Customer Issues" gives 1 and "My Account" gives 0.
            if (category.getCategoryName().toLowerCase().contains("customer")) {
                bundle.putInt("Type", 1);

            } else {
                bundle.putInt("Type", 0);

            }

            bundle.putString("tabName", category.getCategoryName());

            fragment.setArguments(bundle);

            adapter.addFrag(fragment, category.getCategoryName());
        }


        // past queries fragment added
        tabLayout.addTab(tabLayout.newTab().setText("Past queries"));
        adapter.addFrag(new FragmentPastQueries(), "Past queries");

        // The adapter is attached only after every page has been added.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Returns true when the visible page consumed the back press. Returns false when the tabs are
     * not built yet or the page is of another type, which leaves the press to the caller.
     */
    public boolean doBack() {

        if (adapter != null) {
            Fragment current_frag = adapter.getItem(viewPager.getCurrentItem());

            if (current_frag != null && current_frag instanceof FragmentDT) {
                return ((FragmentDT) current_frag).doBack();
            } else if (current_frag != null && current_frag instanceof FragmentPastQueries) {
                return ((FragmentPastQueries) current_frag).doBack();
            }
        }

        return false;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (adapter == null) {
            return;
        }
        // Only the page that is showing receives the result.
        Fragment frag = adapter.getItem(viewPager.getCurrentItem());

        if (frag != null) {
            frag.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while this
        // screen is open.
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_help_and_support, null);

        // Registration comes before init because the cached path posts its event during init;
        // onDestroyView unregisters.
        BusProvider.getInstance().register(this);

        init();

        super.initiateLocation(true);

        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onSearchTextResult(SearchTextEvent searchTextEvent) {
        DialogUtil.dismissLoadingDialog();
        SearchTextResponse responseToAnalyze = searchTextEvent.getResponse();

        if (responseToAnalyze != null) {
            // Code 0 with a body is the only success case. The DTO is kept here and also published
            // through SearchTextResponseDTO.setInstance before the tabs are built.
            if (responseToAnalyze.getCode() == 0 && responseToAnalyze.getResponseDTO() != null) {
                responeDTO = responseToAnalyze.getResponseDTO();
                SearchTextResponseDTO.setInstance(responeDTO);
                setTabLayout(responeDTO.getCategories());

            } else {
                Toast.makeText(getContext(), "Error in data", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getContext(), "Error of not receiveing Data", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    public SearchTextResponseDTO getResponeDTO() {
        return responeDTO;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }
}
