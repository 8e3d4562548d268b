/*
 * Walks through one decision-tree scenario step by step. init reads the scenario ID and headers
 * from the arguments and sends a ScenarioTask, and the tree arrives as a ScenerioEvent on the Otto
 * bus. The list on screen is the breadcrumb itemsTraversed, made of header strings, chosen answers
 * and the current Module. A choice opens the case-creation form, jumps to a linked screen, or
 * replaces the current Module with its answer text and appends the next Module. previousList
 * stacks the replaced Modules so doBack can undo one step at a time.
 */
package com.garnerex.retailer.feature.helpsupport.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.activity.APBActivity;
import com.zalmevex.apblib.constants.Constants;
import com.zalmevex.apblib.customer.fragment.FragmentCustomerMPINResetTab;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LogUtils;
import com.zalmevex.apblib.util.ThreadUtils;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.cashdeposit.FragmentDeposit;
import com.garnerex.retailer.feature.cashwithdrawal.FragmentWithdrawal;
import com.garnerex.retailer.feature.helpsupport.adapter.TraverseScenarioAdapter;
import com.garnerex.retailer.feature.helpsupport.dto.ScenarioRequestDTO;
import com.garnerex.retailer.feature.helpsupport.dto.ScenarioResponseDTO;
import com.garnerex.retailer.feature.helpsupport.event.ScenerioEvent;
import com.garnerex.retailer.feature.helpsupport.response.ScenarioResponse;
import com.garnerex.retailer.feature.helpsupport.sr.fragment.FragmentCreateCase;
import com.garnerex.retailer.feature.helpsupport.task.ScenarioTask;
import com.garnerex.retailer.feature.myprofile.FragmentChangeMPIN;
import com.garnerex.retailer.feature.myprofile.FragmentMyProfile;

import java.util.ArrayList;
import java.util.Map;

import androidx.lifecycle.viewmodel.CreationExtras;
import com.squareup.otto.Subscribe;

/**
 * class to show all decision tree subcategories in a recycler view
 */
public class FragmentScenario extends Fragment implements TraverseScenarioAdapter.TraverseItemListenerClickListener, APBActivity.OnBackPressedListener {


    public static final String TAG = FragmentScenario.class.getSimpleName();
    ArrayList<Object> items;

    private View mView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private ScenarioResponseDTO.DecisionTree tree;
    private String mScenerioHeader = "";
    private String mSearchHeader;
    private String tabName;
    /**
     * Breadcrumb handed to the adapter: the optional search header, the scenario header, then the
     * chosen answer strings, ending with the current Module when a next step exists.
     */
    private ArrayList<Object> itemsTraversed;
    /**
     * Modules that were replaced by an answer, newest last; its size is the number of steps doBack
     * can still undo.
     */
    private ArrayList<Object> previousList;
    /**
     * The Type argument (1 for customer, 0 otherwise), passed on to the case form; it is -1 until
     * init runs.
     */
    private int pos = -1;
    private Bundle bundle;


    /**
     * The lists are created here so that they exist before init and the bus callback use them.
     */
    public FragmentScenario() {
        items = new ArrayList<>();
        itemsTraversed = new ArrayList<>();
        previousList = new ArrayList<>();
    }


    /**
     * Looks up a Module by its nextStep key; returns null when the tree has no such key.
     */
    private ScenarioResponseDTO.Module getNextModule(String key) {
        return tree.getChoiceLists().get(key);
    }

    private void init() {

        mRecyclerView = mView.findViewById(R.id.list_help);
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        ((APBActivity) getActivity()).setScenerioBackPressedListener(this);

        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Reads the Type, SearchDTHeader, tabName, scenarioHeader and scenarioID arguments. This
        // same Bundle is later extended and handed to the screens opened from here.
        bundle = getArguments();
        pos = bundle.getInt("Type");
        mSearchHeader = bundle.getString("SearchDTHeader");
        tabName = bundle.getString("tabName");

        // A null search header, or one equal to "NOT AVAILABLE" in any case, is left out of the
        // breadcrumb.
        if (mSearchHeader != null && !mSearchHeader.equalsIgnoreCase("NOT AVAILABLE")) {
            itemsTraversed.add(mSearchHeader);

        }

        mScenerioHeader = bundle.getString("scenarioHeader");
        itemsTraversed.add(mScenerioHeader);
        makeScenerioRequest(getArguments().getString("scenarioID"));
    }

    /**
     * The response is handled in onScenarioResponseReceived, which also dismisses the loading
     * dialog.
     */
    private void makeScenerioRequest(String id) {

        ScenarioRequestDTO request = new ScenarioRequestDTO();
        request.setFeSessionId(Util.sessionId());
        request.setId(id);
        request.setActorType("RET");
        request.setChannel("RAPP");
        request.setTabName(tabName);
        request.setVer(Constants.DEFAULT_VERSION);
        DialogUtil.showLoadingDialog(getActivity());
        ThreadUtils.getDefaultExecutorService().submit(new ScenarioTask(request));
    }

    private void openSRView(ScenarioResponseDTO.ChoiceList dt) {

        if (dt.getCrmCode().equalsIgnoreCase("SR")) {

            // The title uses the search header when it is non-empty, otherwise the scenario
            // header.
            if (mSearchHeader != null && !mSearchHeader.isEmpty()) {
                bundle.putString("srtitle", mSearchHeader);
            } else {
                bundle.putString("srtitle", mScenerioHeader);
            }

            // The case form is added on top of the tree in this fragment's child container instead
            // of replacing it, using "createsr" as both tag and back-stack name.
            Fragment fragment = new FragmentCreateCase();
            bundle.putInt("Type", pos);
            bundle.putString("tabName", tabName);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.addToBackStack("createsr");
            transaction.add(R.id.frag_container_scenerio, fragment, "createsr");
            ((APBActivity) getActivity()).setScenerioBackPressedListener(null);
            transaction.commit();

        }
    }

    /**
     * Known link strings open the matching in-app screen, and any other link opens FragmentWebView
     * with the link under "url". The chosen title is both the back-stack name and the tag.
     */
    private boolean openedLinkedView(String url) {

        String title = null;
        Fragment fragment = null;
        if (url.equalsIgnoreCase("https://assisted.paymentsbank.example/home?module=cashdeposit")) {
            fragment = new FragmentDeposit();
            title = "Cash Deposit";
        } else if (url.equalsIgnoreCase("https://assisted.paymentsbank.example/home?module=cashwithdrawal")) {
            fragment = new FragmentWithdrawal();
            title = "Cash Withdrawal";
        } else if (url.equalsIgnoreCase("https://assisted.paymentsbank.example/home?module=mpinchange")) {
            fragment = new FragmentChangeMPIN();
            title = "Change mPIN";
        } else if (url.equalsIgnoreCase("https://assisted.paymentsbank.example/home?module=mpincustomerreset")) {
            fragment = new FragmentCustomerMPINResetTab();
            // These flags are written into the shared arguments Bundle that is handed to the reset
            // screen.
            bundle.putBoolean("linking", true);
            bundle.putInt("linkingWhich", 0);
            title = "mPIN Reset Customer";
        } else if (url.equalsIgnoreCase("https://assisted.paymentsbank.example/home?module=myprofile")) {
            fragment = new FragmentMyProfile();
            title = "My Profile";
        } else if (url.equalsIgnoreCase("https://assisted.paymentsbank.example/home?module=onboarding")) {
            ((APBActivity) getActivity()).setIsOnBoarding(true);
            fragment = Util.instantiateOnboardingFragment("SBA", bundle);
            title = "ONBOARD CUSTOMER";
        } else { //External link
            fragment = new FragmentWebView();
            bundle.putString("url", url);
            fragment.setArguments(bundle);
            title = FragmentWebView.class.getSimpleName();
        }

        if (fragment != null) {
            fragment.setArguments(bundle);
            ((APBActivity) getActivity()).setIsDT(false);
            FragmentManager fm = getActivity().getSupportFragmentManager();
            // Flag 1 is POP_BACK_STACK_INCLUSIVE. With a null name it pops the activity's whole
            // back stack before the new screen replaces the main container.
            fm.popBackStack(null, 1);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.addToBackStack(title);
            transaction.replace(R.id.frag_container, fragment, title);
            transaction.commit();
            return true;
        }

        return false;
    }

    /**
     * The order of the checks matters: an SR code wins over a link, and a link that opens a screen
     * wins over moving within the tree.
     */
    private void setNextView(ScenarioResponseDTO.ChoiceList choiceList) {

        if (choiceList.getCrmCode() != null && choiceList.getCrmCode().equalsIgnoreCase("SR")) {
            openSRView(choiceList);
            return;
        }
        if (!(choiceList.getLink() == null || choiceList.getLink().isEmpty()) && openedLinkedView(choiceList.getLink())) {
            return;
        }

        // when module should open
        Object object = itemsTraversed.get(itemsTraversed.size() - 1);
        // Example: with [header, M1] and answer "A" whose nextStep is "k2", previousList becomes
        // [M1] and the breadcrumb becomes [header, "A", M2]. If the last item is not a Module,
        // nothing is replaced or saved.
        if (object instanceof ScenarioResponseDTO.Module) {
            itemsTraversed.remove(itemsTraversed.size() - 1);
            previousList.add(object);
            itemsTraversed.add(choiceList.getDisplayText());
        }

        String nextStep = choiceList.getNextStep();
        // An empty or unknown nextStep adds no Module, so the answer stays the last item and the
        // path ends there.
        if (nextStep != null && nextStep.length() > 0) {
            ScenarioResponseDTO.Module dom = getNextModule(nextStep);
            if (dom != null) {
                itemsTraversed.add(dom);
            }
        }

        // The adapter is reattached and refreshed after itemsTraversed has changed.
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Starts from the first entry that the map's iterator yields, so which Module becomes the root
     * depends on that map's ordering.
     */
    private void showTreeData() {

        Map.Entry<String, ScenarioResponseDTO.Module> entry = tree.getChoiceLists().entrySet().iterator().next();
        showTreeData(entry.getKey());

    }

    private void showTreeData(String key) {

        ScenarioResponseDTO.Module module = tree.getChoiceLists().get(key);

        // The root Module ends the breadcrumb built in init, for example [search header, scenario
        // header, M1].
        itemsTraversed.add(module);
        if (mSearchHeader != null && !mSearchHeader.equalsIgnoreCase("NOT AVAILABLE")) {
            items.add(mSearchHeader);
        }

        items.add(mScenerioHeader);
        items.add(module);

        // The adapter is built once for each tree response, over itemsTraversed, and this fragment
        // is its click listener.
        mAdapter = new TraverseScenarioAdapter(getActivity(), itemsTraversed);
        mRecyclerView.setAdapter(mAdapter);
        ((TraverseScenarioAdapter) mAdapter).setTraverseItemClickListener(this);
    }


    @Override
    public void doBack() {
        // Undoes one step by dropping the next Module (if any) and the chosen text, then restoring the
        // saved Module. Example: [header, "A", M2] with [M1] gives [header, M1].
        if (previousList.size() > 0) {
            Object object = previousList.remove(previousList.size() - 1);
            if (itemsTraversed.get(itemsTraversed.size() - 1) instanceof ScenarioResponseDTO.Module) {
                itemsTraversed.remove(itemsTraversed.size() - 1);
            }
            itemsTraversed.remove(itemsTraversed.size() - 1);
            itemsTraversed.add(object);
            mRecyclerView.setAdapter(mAdapter);
            // Scrolls to the last item so that the restored Module is in view.
            mRecyclerView.getLayoutManager().smoothScrollToPosition(mRecyclerView, null, mAdapter.getItemCount() - 1);
            mAdapter.notifyDataSetChanged();
        } else {
            ((APBActivity) getActivity()).setScenerioBackPressedListener(null);
            // The listener is cleared before the activity's own back handling runs, which leaves
            // this press to the activity.
            getActivity().onBackPressed();
        }

    }

    /**
     * Returns true when an open case form was popped and the activity's back listener is pointed
     * at this fragment again. Returns false when no form is open.
     */
    public boolean doScenerioBack() {
        FragmentManager manager = getChildFragmentManager();
        Fragment frag = manager.findFragmentByTag("createsr");
        if (frag != null && frag instanceof FragmentCreateCase) {
            manager.popBackStack();
            ((APBActivity) getActivity()).setScenerioBackPressedListener(this);
            return true;
        }

        return false;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.errorLog("", "FragmentScenario RESULT");
        FragmentManager manager = getChildFragmentManager();
        // Only the case form receives results; otherwise they are only logged.
        Fragment frag = manager.findFragmentByTag("createsr");
        if (frag != null) {
            frag.onActivityResult(requestCode, resultCode, data);
        } else {
            LogUtils.errorLog("", "FragmentCaseCreate NULL");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.frag_scenario, null);
        // Registers before init sends its request; onDestroyView unregisters.
        BusProvider.getInstance().register(this);
        init();
        return mView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener stops the activity from calling doBack on this fragment once its
        // view is gone.
        BusProvider.getInstance().unregister(this);
        ((APBActivity) getActivity()).setScenerioBackPressedListener(null);
    }

    @Subscribe
    public void onScenarioResponseReceived(ScenerioEvent scenerioEvent) {

        DialogUtil.dismissLoadingDialog();


        ScenarioResponse scenarioResponse = scenerioEvent.getResponse();
        if (scenarioResponse != null) {

            // Code 0 with a body is success, but a missing result or decision tree still shows its
            // own message and no tree is displayed.
            if (scenarioResponse.getCode() == 0 && scenarioResponse.getResponseDTO() != null) {

                ScenarioResponseDTO responseData = scenarioResponse.getResponseDTO();

                if (responseData.getResult() != null && responseData.getResult().getDecisionTree() != null) {
                    tree = responseData.getResult().getDecisionTree();
                    showTreeData();
                } else {
                    Toast.makeText(getContext(), "Decision Tree not fetched.", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getContext(), "Something went wrong. Service Down4", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onTraverseItemClickListener(ScenarioResponseDTO.ChoiceList choiceList, ScenarioResponseDTO.Module module) {
        // Each tap on an answer is handled by setNextView.
        setNextView(choiceList);
    }
}
