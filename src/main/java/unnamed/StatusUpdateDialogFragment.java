/*
 * Non-cancelable dialog that shows a CAF number and date from a COCPStatusUpdateResponse, plus a
 * paged list of MSISDN entries that can be searched by status or MSISDN. The fragment never
 * fetches data itself: the fetch button and scrolling to the end of the list call the listener's
 * fetchMsisdns, and the host returns results through showMsisdns. pageNumber and loadingMore keep
 * paging in step. Every view lookup goes through _$_findCachedViewById, which needs the inflated
 * view.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.agilelab.eactivation.R;
import com.zalmevex.agilelab.eactivation.inbox.beans.COCPStatusUpdateResponse;
import com.zalmevex.agilelab.eactivation.inbox.beans.MsisdnList;
import com.zalmevex.agilelab.eactivation.inbox.beans.SuccessResponse;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StatusUpdateDialogFragment extends DialogFragment {
    /**
     * The initial response given at construction; it is bound once the view exists.
     */
    private final COCPStatusUpdateResponse cocpResponse;
    private final StatusUpdateListener listener;
    private MsisdnListAdapter adapter;
    /**
     * Holds "Status" or "MSISDN" from the spinner, "Select" for any other choice, and "" before
     * any selection is reported. It is sent with every fetch and decides how the input is
     * validated.
     */
    private String searchCriteria;
    private LinearLayoutManager layoutManager;
    /**
     * True from a page request (a scroll or startLoading) until showMsisdns delivers items; while
     * it is true, scrolling requests no further page.
     */
    private boolean loadingMore;
    /**
     * 1-based page of the last request. Binding and the fetch button reset it to 1, and it is
     * incremented before each scroll request.
     */
    private int pageNumber;
    /**
     * Maps a view id to its view; _$_findCachedViewById fills it lazily.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    /**
     * The host implements this. onCloseRequested runs just before the dialog dismisses itself.
     * fetchMsisdns receives the CAF number, criteria, search text, page, page size and whether the
     * request is for a following page.
     */
    public interface StatusUpdateListener {
        void onCloseRequested();

        void fetchMsisdns(String caf, String criteria, String searchValue,
                         int pgNo, int size, boolean isNext);
    }

    public StatusUpdateDialogFragment(COCPStatusUpdateResponse response,
                                      StatusUpdateListener listener) {
        Intrinsics.checkNotNullParameter(response, "cocpStatusUpdateResponse");
        Intrinsics.checkNotNullParameter(listener, "clickListner");
        this.cocpResponse = response;
        this.listener = listener;
        this.searchCriteria = "";
        this.pageNumber = 1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_status_update_dialog,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the dialog takes the full width and
                // a height that fits its content.
                window.setLayout(-1, -2);
            }
            // Back presses and outside taps do not dismiss the dialog; only the close icon does,
            // and it also notifies the listener.
            dialog.setCancelable(false);
        }
        ((AppCompatImageView) _$_findCachedViewById(ViewIds10.ivClose))
                .setOnClickListener(v -> onCloseClicked(this, v));
        // Must run after the view exists, because every lookup in bindStatusResponse reads from
        // getView().
        bindStatusResponse(cocpResponse);
    }

    public final void bindStatusResponse(COCPStatusUpdateResponse response) {
        // Rebinding starts paging over, so the next scroll request asks for page 2.
        pageNumber = 1;
        if (response != null) {
            SuccessResponse successResponse = response.getSuccessResponse();
            if (successResponse != null) {
                ((AppCompatTextView) _$_findCachedViewById(ViewIds10.tvCafNumber))
                        .setText(successResponse.getCafNumber());
                ((AppCompatTextView) _$_findCachedViewById(ViewIds10.tvDate))
                        .setText(successResponse.getCafGenratedDate());
            }
        }

        ((Spinner) _$_findCachedViewById(ViewIds10.search_criteria_spinner))
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // With no adapter the selection becomes the string "null", which falls
                        // into the last branch.
                        Object selectedItem = (parent != null && parent.getAdapter() != null)
                                ? parent.getAdapter().getItem(position) : null;
                        String selectedItemString = String.valueOf(selectedItem);
                        if (Intrinsics.areEqual(selectedItemString, "Status")) {
                            ((EditText) _$_findCachedViewById(ViewIds10.searchByCaf_Num))
                                    .setVisibility(View.VISIBLE);
                            ((EditText) _$_findCachedViewById(ViewIds10.searchByCaf_Num))
                                    .setText("");
                            ((Button) _$_findCachedViewById(ViewIds10.fetchBtn))
                                    .setVisibility(View.VISIBLE);
                            ((EditText) _$_findCachedViewById(ViewIds10.searchByCaf_Num))
                                    .setHint("Enter status");
                            searchCriteria = selectedItemString;
                        } else if (Intrinsics.areEqual(selectedItemString, "MSISDN")) {
                            ((EditText) _$_findCachedViewById(ViewIds10.searchByCaf_Num))
                                    .setVisibility(View.VISIBLE);
                            ((Button) _$_findCachedViewById(ViewIds10.fetchBtn))
                                    .setVisibility(View.VISIBLE);
                            ((EditText) _$_findCachedViewById(ViewIds10.searchByCaf_Num))
                                    .setText("");
                            ((EditText) _$_findCachedViewById(ViewIds10.searchByCaf_Num))
                                    .setHint("Enter Mobile num");
                            searchCriteria = selectedItemString;
                        } else {
                            ((EditText) _$_findCachedViewById(ViewIds10.searchByCaf_Num))
                                    .setVisibility(View.GONE);
                            ((Button) _$_findCachedViewById(ViewIds10.fetchBtn))
                                    .setVisibility(View.GONE);
                            // Any other entry hides the input and the fetch button, so no fetch
                            // click is possible until Status or MSISDN is chosen again.
                            searchCriteria = "Select";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {}
                });
        // A fresh adapter and layout manager replace any from an earlier bind. The scroll listener
        // reads layoutManager through the field, so it always uses the current one.
        adapter = new MsisdnListAdapter();
        layoutManager = new LinearLayoutManager(getContext());
        ((RecyclerView) _$_findCachedViewById(ViewIds10.rvStatus))
                .setLayoutManager(layoutManager);
        ((RecyclerView) _$_findCachedViewById(ViewIds10.rvStatus))
                .setAdapter(adapter);
        ((RecyclerView) _$_findCachedViewById(ViewIds10.rvStatus))
                .addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int childCount = layoutManager.getChildCount();
                    int itemCount = layoutManager.getItemCount();
                    // The last item is visible when the first visible position plus the visible
                    // child count reaches the item count. With 10 items, first visible 4 and 6
                    // children, 4 + 6 = 10 triggers a next-page request. A first position of -1
                    // (RecyclerView.NO_POSITION, nothing visible) is excluded.
                    if (!loadingMore &&
                            childCount + layoutManager.findFirstVisibleItemPosition()
                                    >= itemCount
                            && layoutManager.findFirstVisibleItemPosition() >= 0) {
                        // The page advances before the request, so the first scroll request after
                        // a bind asks for page 2 with 10 items and isNext true. The CAF number and
                        // search text are read from the views at that moment.
                        pageNumber++;
                        listener.fetchMsisdns(((AppCompatTextView) _$_findCachedViewById(ViewIds10.tvCafNumber))
                                .getText().toString(),
                                searchCriteria,
                                ((EditText) _$_findCachedViewById(ViewIds10.searchByCaf_Num))
                                        .getText().toString(),
                                pageNumber,
                                10,
                                true);
                        // Set after the request, so further scroll events cannot send another
                        // request until showMsisdns clears it.
                        loadingMore = true;
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Items from the initial response are shown only when the list is non-empty. They are
        // passed with false, while pages from showMsisdns are passed with true.
        if (response != null) {
            SuccessResponse successResponse = response.getSuccessResponse();
            if (successResponse != null &&
                    successResponse.getMsisdnList() != null &&
                    successResponse.getMsisdnList().size() > 0) {
                adapter.updateItems(response.getSuccessResponse()
                        .getMsisdnList(), false);
            }
        }

        ((Button) _$_findCachedViewById(ViewIds10.fetchBtn))
                .setOnClickListener(v -> onFetchClicked(this, v));
    }

    public final void showMsisdns(List<? extends MsisdnList> msisdns) {
        Intrinsics.checkNotNullParameter(msisdns, "msisdnList");
        // Clearing the flag lets scrolling request the next page again.
        loadingMore = false;
        adapter.updateItems(msisdns, true);
    }

    public final void startLoading() {
        // Lets the host block scroll paging until showMsisdns next runs.
        loadingMore = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed view hierarchy; clearing the cache makes
        // lookups for a new view find fresh views.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        this.cachedViews.clear();
    }

    /**
     * Returns the cached view, else looks it up in getView() and caches it. Returns null without
     * caching when there is no view yet or the id is absent, so a later call tries again.
     */
    public View _$_findCachedViewById(int i) {
        View view = this.cachedViews.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null || (view = view2.findViewById(i)) == null) {
                return null;
            }
            this.cachedViews.put(i, view);
        }
        return view;
    }

    private static final void onCloseClicked(StatusUpdateDialogFragment statusUpdateDialogFragment,
                                             View view) {
        Intrinsics.checkNotNullParameter(statusUpdateDialogFragment, "this$0");
        // The listener is told before the dialog dismisses.
        statusUpdateDialogFragment.listener.onCloseRequested();
        statusUpdateDialogFragment.dismiss();
    }

    private static final void onFetchClicked(StatusUpdateDialogFragment statusUpdateDialogFragment,
                                             View view) {
        Intrinsics.checkNotNullParameter(statusUpdateDialogFragment, "this$0");
        // Accepted input is criteria "Status" with at least 3 characters, or "MSISDN" with exactly
        // 10, 13 or 15 characters. Anything else shows a short toast naming the criteria, such as
        // "Please enter correct MSISDN" for 12 characters or "Please enter correct Status" for 2.
        if (!statusUpdateDialogFragment.searchCriteria.equals("Status") ||
                ((EditText) statusUpdateDialogFragment._$_findCachedViewById(
                        ViewIds10.searchByCaf_Num)).length() < 3) {
            if (statusUpdateDialogFragment.searchCriteria.equals("MSISDN")) {
                int msisdn = ((EditText) statusUpdateDialogFragment._$_findCachedViewById(
                        ViewIds10.searchByCaf_Num)).length();
                if (msisdn == 10 ||
                        ((EditText) statusUpdateDialogFragment._$_findCachedViewById(
                                ViewIds10.searchByCaf_Num)).length() == 13 ||
                        ((EditText) statusUpdateDialogFragment._$_findCachedViewById(
                                ViewIds10.searchByCaf_Num)).length() == 15) {
                    // A new search restarts paging: the flag is cleared and the request asks for
                    // page 1 with isNext false.
                    statusUpdateDialogFragment.loadingMore = false;
                    statusUpdateDialogFragment.pageNumber = 1;
                    statusUpdateDialogFragment.listener.fetchMsisdns(
                            ((AppCompatTextView) statusUpdateDialogFragment._$_findCachedViewById(
                                    ViewIds10.tvCafNumber))
                                    .getText().toString(),
                            statusUpdateDialogFragment.searchCriteria,
                            ((EditText) statusUpdateDialogFragment._$_findCachedViewById(
                                    ViewIds10.searchByCaf_Num)).getText().toString(), 1, 10, false
                    );
                    return;
                }
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(statusUpdateDialogFragment.getContext(),
                    "Please enter correct " + statusUpdateDialogFragment.searchCriteria, 0)
                    .show();
            return;
        }
        // A Status search with 3 or more characters gets the same reset and page 1 request as the
        // MSISDN path.
        statusUpdateDialogFragment.loadingMore = false;
        statusUpdateDialogFragment.pageNumber = 1;
        statusUpdateDialogFragment.listener.fetchMsisdns(
                ((AppCompatTextView) statusUpdateDialogFragment._$_findCachedViewById(
                        ViewIds10.tvCafNumber))
                        .getText().toString(),
                statusUpdateDialogFragment.searchCriteria,
                ((EditText) statusUpdateDialogFragment._$_findCachedViewById(
                        ViewIds10.searchByCaf_Num)).getText().toString(), 1, 10, false
        );
    }
}
