/*
 * Each public request method subscribes once to a repository Single and routes the unwrapped
 * result into a MutableLiveData that the screen reads through a LiveData getter. Every observer
 * checks isSuccessful and non-null data before posting, and sends the error message to a paired
 * error live data otherwise, whether the failure arrives as a wrapped value or through onError.
 * Every subscription goes into one CompositeDisposable, which onCleared empties. Commission
 * history and filters share the generic subscribe helper, while total commissions and the
 * transaction summary use their own observers, for the tag and for the choice of rows.
 */
package com.garnerex.retailer.feature.myearnings.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.myearnings.dto.CommisionHistoryBody;
import com.garnerex.retailer.feature.myearnings.dto.FiltersResponse;
import com.garnerex.retailer.feature.myearnings.dto.TotalCommisionBody;
import com.garnerex.retailer.feature.myearnings.dto.TransactionSummaryBody;
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.CommisionHistoryResponse;
import com.garnerex.retailer.feature.myearnings.dto.summary.TransactionSummary;
import com.garnerex.retailer.feature.myearnings.dto.summary.TransactionSummaryResponse;
import com.garnerex.retailer.feature.myearnings.dto.totalcommision.TotalCommisionsResponse;
import com.garnerex.retailer.feature.myearnings.repository.MyEarningsRepository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;

/**
 * Feeds the my-earnings screens from MyEarningsRepository: the earnings of today, yesterday, the
 * week and the month and the week's graph, the commission history (with or without filters), the
 * list of categories to filter by, and the transaction summary of a period.
 */
public class MyEarningsViewModel extends AndroidViewModel {

    private final MyEarningsRepository mRepository = new MyEarningsRepository();
    /**
     * Collects each subscription in onSubscribe, so that onCleared can dispose of the requests
     * still running when the screen goes away.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private final MutableLiveData<CommisionHistoryResponse.DataDTO> commisionHistoryResponse = new MutableLiveData<>();
    private final MutableLiveData<String> commisionHistoryErrorLiveData = new MutableLiveData<>();
    /**
     * The plain and the filtered history post to separate live data pairs, although both call the
     * same repository method, so observers of one never see pages meant for the other.
     */
    private final MutableLiveData<CommisionHistoryResponse.DataDTO> commisionHistoryWithFilterResponse = new MutableLiveData<>();
    private final MutableLiveData<String> commisionHistoryWithFilterErrorLiveData = new MutableLiveData<>();
    /**
     * Has no error counterpart: getFiltersList passes null as the error target, so a failed
     * filters request posts nothing at all.
     */
    private final MutableLiveData<FiltersResponse.DataDTO> filtersResponse = new MutableLiveData<>();

    /**
     * One live data per period; totalCommisionTarget picks among these five by the request tag, so
     * results for different periods requested side by side do not overwrite one another.
     */
    private final MutableLiveData<TotalCommisionsResponse.DataDTO> todaysCommisionResponse = new MutableLiveData<>();
    private final MutableLiveData<TotalCommisionsResponse.DataDTO> yesterdaysCommisionResponse = new MutableLiveData<>();
    private final MutableLiveData<TotalCommisionsResponse.DataDTO> weeksCommisionResponse = new MutableLiveData<>();
    private final MutableLiveData<TotalCommisionsResponse.DataDTO> monthsCommisionResponse = new MutableLiveData<>();
    private final MutableLiveData<TotalCommisionsResponse.DataDTO> graphDataCommisionResponse = new MutableLiveData<>();
    /**
     * The error message and the tag of the request that failed.
     */
    private final MutableLiveData<Pair<String, String>> totalCommisionsErrorLiveData = new MutableLiveData<>();

    /**
     * The rows to show and whether their up/down evaluation strip is shown.
     */
    private final MutableLiveData<Pair<ArrayList<TransactionSummary>, Boolean>> transactionSummaryResponse = new MutableLiveData<>();
    private final MutableLiveData<String> transactionSummaryErrorLiveData = new MutableLiveData<>();

    public MyEarningsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * pageNo and pageSize pass through unchanged; each posted page replaces the previous value, so
     * keeping a growing list is up to the observer.
     */
    public void getCommisionsHistory(CommisionHistoryBody body, int pageNo, int pageSize) {
        subscribe(mRepository.getCommisionHistory(body, pageNo, pageSize), commisionHistoryResponse, commisionHistoryErrorLiveData);
    }

    public void getCommisionsHistoryWithFilter(CommisionHistoryBody body, int pageNo, int pageSize) {
        subscribe(mRepository.getCommisionHistory(body, pageNo, pageSize), commisionHistoryWithFilterResponse, commisionHistoryWithFilterErrorLiveData);
    }

    public void getFiltersList() {
        subscribe(mRepository.getFiltersList(), filtersResponse, null);
    }

    /**
     * The tag names the period (the today, yesterday, week, month or graph string) and decides
     * which live data gets the result; a failure goes to totalCommisionsErrorLiveData with the tag.
     */
    public void getTotalCommisions(TotalCommisionBody body, final String tag) {
        // Resolved from the tag before the request starts. A tag equal to none of the five strings
        // gives null; a successful result is then posted nowhere, while a failure still reaches
        // the error live data.
        final MutableLiveData<TotalCommisionsResponse.DataDTO> target = totalCommisionTarget(tag);
        mRepository.getTotalCommision(body).subscribe(new SingleObserver<APBCommonRestResponse<TotalCommisionsResponse.DataDTO>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(APBCommonRestResponse<TotalCommisionsResponse.DataDTO> response) {
                // A failed response and a successful one with null data both count as errors. The
                // pair carries the tag so the observer knows which period failed, e.g. a failed
                // week request posts (message, week tag).
                if (response.isSuccessful() && response.getData() != null) {
                    if (target != null) {
                        target.postValue(response.getData());
                    }
                } else {
                    totalCommisionsErrorLiveData.postValue(new Pair<>(response.getErrorMessage(), tag));
                }
            }

            @Override
            public void onError(Throwable e) {
                totalCommisionsErrorLiveData.postValue(new Pair<>(e.getMessage(), tag));
            }
        });
    }

    /**
     * "today" (the screen's first period) gets the plain summary; every other period is evaluated
     * against the one before it, and its rows carry the up/down strip.
     */
    public void getTransactionsSummary(TransactionSummaryBody body, String type) {
        // The comparison ignores case, so "TODAY" also gives the plain summary, and so does a null
        // type; type "week" makes isEvaluation true and calls the evaluation endpoint.
        final boolean isEvaluation = type != null && !"today".equalsIgnoreCase(type);
        Single<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> single =
                isEvaluation ? mRepository.getTransactionEvaluation(body) : mRepository.getTransactionSummaryList(body);
        single.subscribe(new SingleObserver<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(APBCommonRestResponse<TransactionSummaryResponse.DataDTO> response) {
                TransactionSummaryResponse.DataDTO data = response.getData();
                if (response.isSuccessful() && data != null) {
                    // Evaluation rows are preferred, but an evaluation reply with an empty
                    // summaryEvaluation list falls back to the plain summary rows, while the
                    // posted flag stays true.
                    List<TransactionSummary> rows = isEvaluation && !data.getSummaryEvaluation().isEmpty()
                            ? data.getSummaryEvaluation() : data.getSummary();
                    // A new ArrayList is built because the live data holds an ArrayList while the
                    // DTO hands back a List.
                    transactionSummaryResponse.postValue(new Pair<>(new ArrayList<>(rows), isEvaluation));
                } else {
                    transactionSummaryErrorLiveData.postValue(response.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                transactionSummaryErrorLiveData.postValue(e.getMessage());
            }
        });
    }

    /**
     * Each getter returns its MutableLiveData typed as LiveData, so observers can read values but
     * cannot post them.
     */
    public LiveData<CommisionHistoryResponse.DataDTO> getCommisionHistoryResponse() {
        return commisionHistoryResponse;
    }

    public LiveData<String> getCommisionHistoryErrorLiveData() {
        return commisionHistoryErrorLiveData;
    }

    public LiveData<CommisionHistoryResponse.DataDTO> getCommisionHistoryWithFilterResponse() {
        return commisionHistoryWithFilterResponse;
    }

    public LiveData<String> getCommisionHistoryWithFilterErrorLiveData() {
        return commisionHistoryWithFilterErrorLiveData;
    }

    public LiveData<FiltersResponse.DataDTO> getFiltersResponse() {
        return filtersResponse;
    }

    public LiveData<TotalCommisionsResponse.DataDTO> getTodaysCommisionResponse() {
        return todaysCommisionResponse;
    }

    public LiveData<TotalCommisionsResponse.DataDTO> getYesterdaysCommisionResponse() {
        return yesterdaysCommisionResponse;
    }

    public LiveData<TotalCommisionsResponse.DataDTO> getWeeksCommisionResponse() {
        return weeksCommisionResponse;
    }

    public LiveData<TotalCommisionsResponse.DataDTO> getMonthsCommisionResponse() {
        return monthsCommisionResponse;
    }

    public LiveData<TotalCommisionsResponse.DataDTO> getGraphDataCommisionResponse() {
        return graphDataCommisionResponse;
    }

    public LiveData<Pair<String, String>> getTotalCommisionsErrorLiveData() {
        return totalCommisionsErrorLiveData;
    }

    public LiveData<Pair<ArrayList<TransactionSummary>, Boolean>> getTransactionSummaryResponse() {
        return transactionSummaryResponse;
    }

    public LiveData<String> getTransactionSummaryErrorLiveData() {
        return transactionSummaryErrorLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every subscription added in onSubscribe, so requests still in flight stop
        // delivering to this view model; unlike dispose, it leaves the composite usable.
        mCompositeDisposable.clear();
    }

    /**
     * Compares the tag with string resources of the library's R in a fixed order. equals is
     * case-sensitive, so callers must pass exactly those strings; a null tag matches nothing and
     * returns null.
     */
    private MutableLiveData<TotalCommisionsResponse.DataDTO> totalCommisionTarget(String tag) {
        Application app = getApplication();
        if (app.getString(R.string.today_small).equals(tag)) {
            return todaysCommisionResponse;
        } else if (app.getString(R.string.yesterday_small).equals(tag)) {
            return yesterdaysCommisionResponse;
        } else if (app.getString(R.string.week_small).equals(tag)) {
            return weeksCommisionResponse;
        } else if (app.getString(R.string.month_small).equals(tag)) {
            return monthsCommisionResponse;
        } else if (app.getString(R.string.graph).equals(tag)) {
            return graphDataCommisionResponse;
        }
        return null;
    }

    /**
     * Shared by the history and filters requests. When error is null, as it is for filters, every
     * failure is dropped silently.
     */
    private <T> void subscribe(Single<APBCommonRestResponse<T>> single, final MutableLiveData<T> target,
                               final MutableLiveData<String> error) {
        single.subscribe(new SingleObserver<APBCommonRestResponse<T>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(APBCommonRestResponse<T> response) {
                if (response.isSuccessful() && response.getData() != null) {
                    // postValue works from whichever thread the Single delivers on; observers get
                    // the value on the main thread, and if two posts land before that runs, only
                    // the later one is seen.
                    target.postValue(response.getData());
                } else if (error != null) {
                    error.postValue(response.getErrorMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (error != null) {
                    error.postValue(e.getMessage());
                }
            }
        });
    }
}
