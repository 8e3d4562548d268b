/*
 * Exposes five earnings-related network calls as lazy RxJava Singles. Each public getter
 * null-checks its input, then wraps a static helper in Single.create. On subscription the helper
 * builds a validate task from the inputs and a response handler bound to that subscription's
 * emitter, then calls request() on it. The handler later completes the Single with a wrapped
 * response holding either the server data or the network error. The repository keeps no state, so
 * the calls may be made in any order.
 */
package com.garnerex.retailer.feature.myearnings.repository;

import com.zalmevex.apblib.network.BaseVolleyResponseListener;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.myearnings.dto.CommisionHistoryBody;
import com.garnerex.retailer.feature.myearnings.dto.FiltersResponse;
import com.garnerex.retailer.feature.myearnings.dto.TotalCommisionBody;
import com.garnerex.retailer.feature.myearnings.dto.TransactionSummaryBody;
import com.garnerex.retailer.feature.myearnings.dto.commisionhistory.CommisionHistoryResponse;
import com.garnerex.retailer.feature.myearnings.dto.summary.TransactionSummaryResponse;
import com.garnerex.retailer.feature.myearnings.dto.totalcommision.TotalCommisionsResponse;
import com.garnerex.retailer.feature.myearnings.task.ValidateCommisionHistoryTask;
import com.garnerex.retailer.feature.myearnings.task.ValidateFiltersTask;
import com.garnerex.retailer.feature.myearnings.task.ValidateTotalCommisionTask;
import com.garnerex.retailer.feature.myearnings.task.ValidateTransactionEvaluationTask;
import com.garnerex.retailer.feature.myearnings.task.ValidateTransactionSummaryTask;

import io.reactivex.Single;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.SingleEmitter;

public final class MyEarningsRepository {
    /**
     * Creates the commission-history listener, with a new handler per call so no two subscriptions
     * share one. The four factories below follow the same pattern for their own response types.
     */
    private final BaseVolleyResponseListener<CommisionHistoryResponse> verifyCommisionHistoryResponseHandler(SingleEmitter<APBCommonRestResponse<CommisionHistoryResponse.DataDTO>> singleEmitter) {
        return new CommisionHistoryResponseHandler(singleEmitter);
    }

    private final BaseVolleyResponseListener<FiltersResponse> verifyFiltersResponseHandler(SingleEmitter<APBCommonRestResponse<FiltersResponse.DataDTO>> singleEmitter) {
        return new FiltersResponseHandler(singleEmitter);
    }

    private final BaseVolleyResponseListener<TotalCommisionsResponse> verifyTotalCommisionResponseHandler(SingleEmitter<APBCommonRestResponse<TotalCommisionsResponse.DataDTO>> singleEmitter) {
        return new TotalCommisionResponseHandler(singleEmitter);
    }

    /**
     * Evaluation and summary share TransactionSummaryResponse, but each has its own handler class
     * and, further down, its own task.
     */
    private final BaseVolleyResponseListener<TransactionSummaryResponse> verifyTransactionEvaluationHandler(SingleEmitter<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> singleEmitter) {
        return new TransactionEvaluationHandler(singleEmitter);
    }

    private final BaseVolleyResponseListener<TransactionSummaryResponse> verifyTransactionSummaryResponseHandler(SingleEmitter<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> singleEmitter) {
        return new TransactionSummaryResponseHandler(singleEmitter);
    }

    /**
     * Returns a Single for one page of commission history. pageNumber and pageSize pass unchanged
     * to the task, with no range check here, and nothing is sent until the Single is subscribed.
     */
    public final Single<APBCommonRestResponse<CommisionHistoryResponse.DataDTO>> getCommisionHistory(CommisionHistoryBody commisionHistoryBody, final int pageNumber, final int pageSize) {
        // A null body throws here at call time, before any Single exists, rather than reaching
        // subscribers as an error.
        Intrinsics.checkNotNullParameter(commisionHistoryBody, "dto");
        final MyEarningsRepository myEarningsRepository = this;
        // Single.create runs this lambda for every subscriber, so subscribing twice sends two
        // requests, each with its own handler and emitter.
        Single<APBCommonRestResponse<CommisionHistoryResponse.DataDTO>> single = Single.create(singleEmitter -> requestCommisionHistory(commisionHistoryBody, myEarningsRepository, pageNumber, pageSize, singleEmitter));
        // Kotlin null check on the created Single; its message is used only if the check fails.
        Intrinsics.checkNotNullExpressionValue(single, "create { singleEmitter -…ter)).request()\n        }");
        return single;
    }

    /**
     * Body of the create lambda. The repository is passed in explicitly because the method is
     * static, and it is needed only to reach the private handler factory.
     */
    private static final void requestCommisionHistory(CommisionHistoryBody commisionHistoryBody, MyEarningsRepository myEarningsRepository, int pageNumber, int pageSize, SingleEmitter singleEmitter) {
        Intrinsics.checkNotNullParameter(commisionHistoryBody, "$dto");
        Intrinsics.checkNotNullParameter(myEarningsRepository, "this$0");
        Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
        // The handler is built first because the task takes it as its listener. The Single
        // completes only when that handler calls onSuccess, not when request() returns.
        new ValidateCommisionHistoryTask(commisionHistoryBody, pageNumber, pageSize, myEarningsRepository.verifyCommisionHistoryResponseHandler(singleEmitter)).request();
    }

    /**
     * Filters take no input, so this getter has no parameters and no null check. Otherwise it
     * follows the same deferred pattern.
     */
    public final Single<APBCommonRestResponse<FiltersResponse.DataDTO>> getFiltersList() {
        final MyEarningsRepository myEarningsRepository = this;
        Single<APBCommonRestResponse<FiltersResponse.DataDTO>> single = Single.create(singleEmitter -> requestFiltersList(myEarningsRepository, singleEmitter));
        Intrinsics.checkNotNullExpressionValue(single, "create { singleEmitter -…ter)).request()\n        }");
        return single;
    }

    private static final void requestFiltersList(MyEarningsRepository myEarningsRepository, SingleEmitter singleEmitter) {
        Intrinsics.checkNotNullParameter(myEarningsRepository, "this$0");
        Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
        // Each subscription gets a fresh filters handler and task.
        new ValidateFiltersTask(myEarningsRepository.verifyFiltersResponseHandler(singleEmitter)).request();
    }

    /**
     * Same deferred pattern as the commission history call, but the body carries no paging values.
     */
    public final Single<APBCommonRestResponse<TotalCommisionsResponse.DataDTO>> getTotalCommision(TotalCommisionBody totalCommisionBody) {
        Intrinsics.checkNotNullParameter(totalCommisionBody, "dto");
        final MyEarningsRepository myEarningsRepository = this;
        Single<APBCommonRestResponse<TotalCommisionsResponse.DataDTO>> single = Single.create(singleEmitter -> requestTotalCommision(totalCommisionBody, myEarningsRepository, singleEmitter));
        Intrinsics.checkNotNullExpressionValue(single, "create { singleEmitter -…ter)).request()\n        }");
        return single;
    }

    private static final void requestTotalCommision(TotalCommisionBody totalCommisionBody, MyEarningsRepository myEarningsRepository, SingleEmitter singleEmitter) {
        Intrinsics.checkNotNullParameter(totalCommisionBody, "$dto");
        Intrinsics.checkNotNullParameter(myEarningsRepository, "this$0");
        Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
        new ValidateTotalCommisionTask(totalCommisionBody, myEarningsRepository.verifyTotalCommisionResponseHandler(singleEmitter)).request();
    }

    /**
     * Same body and result types as getTransactionSummaryList. The two differ only in the task
     * that sends the request and the handler class that receives the reply.
     */
    public final Single<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> getTransactionEvaluation(TransactionSummaryBody transactionSummaryBody) {
        Intrinsics.checkNotNullParameter(transactionSummaryBody, "dto");
        final MyEarningsRepository myEarningsRepository = this;
        Single<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> single = Single.create(singleEmitter -> requestTransactionEvaluation(transactionSummaryBody, myEarningsRepository, singleEmitter));
        Intrinsics.checkNotNullExpressionValue(single, "create { singleEmitter -…ter)).request()\n        }");
        return single;
    }

    private static final void requestTransactionEvaluation(TransactionSummaryBody transactionSummaryBody, MyEarningsRepository myEarningsRepository, SingleEmitter singleEmitter) {
        Intrinsics.checkNotNullParameter(transactionSummaryBody, "$dto");
        Intrinsics.checkNotNullParameter(myEarningsRepository, "this$0");
        Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
        new ValidateTransactionEvaluationTask(transactionSummaryBody, myEarningsRepository.verifyTransactionEvaluationHandler(singleEmitter)).request();
    }

    /**
     * The body's null check runs now, while the request itself waits for subscription.
     */
    public final Single<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> getTransactionSummaryList(TransactionSummaryBody transactionSummaryBody) {
        Intrinsics.checkNotNullParameter(transactionSummaryBody, "dto");
        final MyEarningsRepository myEarningsRepository = this;
        Single<APBCommonRestResponse<TransactionSummaryResponse.DataDTO>> single = Single.create(singleEmitter -> requestTransactionSummaryList(transactionSummaryBody, myEarningsRepository, singleEmitter));
        Intrinsics.checkNotNullExpressionValue(single, "create { singleEmitter -…ter)).request()\n        }");
        return single;
    }

    private static final void requestTransactionSummaryList(TransactionSummaryBody transactionSummaryBody, MyEarningsRepository myEarningsRepository, SingleEmitter singleEmitter) {
        Intrinsics.checkNotNullParameter(transactionSummaryBody, "$dto");
        Intrinsics.checkNotNullParameter(myEarningsRepository, "this$0");
        Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
        // Returns right after starting the request; completion is left to the summary handler's
        // callbacks.
        new ValidateTransactionSummaryTask(transactionSummaryBody, myEarningsRepository.verifyTransactionSummaryResponseHandler(singleEmitter)).request();
    }
}
