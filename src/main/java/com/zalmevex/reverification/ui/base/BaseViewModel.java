/*
 * Gives screens one observable stream of ViewState values that the owning activity reacts to.
 * Helper methods publish loading, success and error states, and two response handlers turn a
 * ResponseResource into either a published state or a call to the caller's callbacks. In both
 * handlers a code of 401 publishes SESSION_EXPIRED, other errors either publish ERROR or invoke
 * the error callback, and any non-error result hands its non-null data to the success callback.
 */
package com.zalmevex.reverification.ui.base;

import androidx.lifecycle.ViewModel;

import com.zalmevex.reverification.data.BaseResponse;
import com.zalmevex.reverification.data.Status;
import com.zalmevex.reverification.network.base.ResponseResource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ResultLiveData;

public class BaseViewModel extends ViewModel {
    /**
     * Most helpers use postValue, which may be called from any thread, but setLoadingState uses
     * setValue, so showLoading must run on the main thread.
     */
    private final ResultLiveData<ViewState> stateLiveData = new ResultLiveData();

    public enum ViewStateType {
        SUCCESS,
        LOADING,
        ERROR,
        SESSION_EXPIRED;
    }

    public static final class ViewState {
        private final String message;
        private final ViewStateType viewStateType;
        private final Integer code;
        public ViewState(ViewStateType viewStateType, String message,Integer code) {
            Intrinsics.checkNotNullParameter(viewStateType, "viewStateType");
            this.viewStateType = viewStateType;
            this.message = message;
            this.code = code;
        }

        /**
         * Mask constructor. Bit 2 nulls message and bit 4 nulls code. Bit 1 is never checked
         * because viewStateType is always required. For example, mask=4 keeps the message and drops
         * the code.
         */
        public ViewState( ViewStateType viewStateType,String message,  Integer code,int mask, DefaultConstructorMarker marker) {
            // For example, mask 6 keeps only the state type and sets both message and code to
            // null.
            this(viewStateType,(mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : code);
        }

        public final Integer getCode() {
            return this.code;
        }

        public final String getMessage() {
            return this.message;
        }

        public final ViewStateType getViewStateType() {
            return this.viewStateType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ViewState)) {
                return false;
            }
            ViewState state = (ViewState) other;
            if (this.viewStateType != state.viewStateType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, state.message)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.code, state.code)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes type, message and code with the multiplier 31 and uses 0 for a null field, so
            // states that are equal under equals hash alike.
            int result = this.viewStateType.hashCode() * 31;
            result = (result + (this.message == null ? 0 : this.message.hashCode())) * 31;
            return result + (this.code != null ? this.code.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "ViewState(viewStateType=" + this.viewStateType + ", message=" + this.message + ", code=" + this.code + ")";
        }
    }

    public final ResultLiveData<ViewState> getStateLiveData() {
        return this.stateLiveData;
    }


    protected final void postError(String message) {
        // Mask 4 drops the code, so the activity receives the message with a null code.
        this.stateLiveData.postValue(new ViewState(ViewStateType.ERROR,message,null,4,null));
    }


    protected final void showLoading() {
        setLoadingState("Loading...");
    }

    protected final void showSuccess() {
        // Success states published here carry an empty message, not null.
        setSuccessState("");
    }


    private final void setLoadingState(String message) {
        this.stateLiveData.setValue(new ViewState(ViewStateType.LOADING, message, null,4,null));
    }


    private final void setSuccessState(String message) {
        this.stateLiveData.postValue(new ViewState(ViewStateType.SUCCESS, message, null,4,null));
    }


    public <T> void handleResponse(ResponseResource<BaseResponse<T>> response, Function1<? super BaseResponse<T>, Unit> onNextChild, Function1<? super Throwable, Unit> onErrorChild) {
        Status status;
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(onNextChild, "onNextChild");
        Intrinsics.checkNotNullParameter(onErrorChild, "onErrorChild");
        // For ERROR, a code of 401 publishes SESSION_EXPIRED. Any other code, null included,
        // checks the body's status code: exactly "1" publishes ERROR with the response message and
        // code, while a missing body, a missing status or any other value calls onErrorChild with
        // a generic retry message. For example, code 500 with status "1" shows an error state, and
        // code 500 with no body calls onErrorChild.
        switch (response.getStatus()) {
            case ERROR:
                Integer code = response.getCode();
                if (code == null || code.intValue() != 401) {
                    BaseResponse<T> data = response.getData();
                    String statusCode;
                    if (data == null || (status = data.getStatus()) == null) {
                        statusCode = null;
                    } else {
                        statusCode = status.getCode();
                    }
                    // Case-sensitive comparison that returns false rather than throwing when
                    // statusCode is null.
                    if (StringsKt.equals(statusCode, "1", false)) {
                        this.stateLiveData.postValue(new ViewState(ViewStateType.ERROR, response.getMessage(),response.getCode()));
                        return;
                    } else {
                        onErrorChild.invoke(new Throwable("Something unexpected happened, please retry."));
                        return;
                    }
                }
                this.stateLiveData.postValue(new ViewState(ViewStateType.SESSION_EXPIRED, response.getMessage(),response.getCode()));
                return;
            case SESSION_EXPIRED:
            // Every status other than ERROR lands here, SESSION_EXPIRED included: non-null data
            // goes to onNextChild, and null data is dropped with no state change.
            default:
                BaseResponse<T> body = response.getData();
                if (body != null) {
                    onNextChild.invoke(body);
                    return;
                }
                return;
        }
    }
    public <T> void handleResponseData(ResponseResource<T> response, Function1<? super T, Unit> onNextChild, Function1<? super Throwable, Unit> onErrorChild) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(onNextChild, "onNextChild");
        Intrinsics.checkNotNullParameter(onErrorChild, "onErrorChild");
        switch (response.getStatus()) {
            case ERROR:
                Integer code = response.getCode();
                // Only codes 401 and 400 publish a state: 401 gives SESSION_EXPIRED, and 400 gives
                // ERROR with the response message. Any other code, or a null one, calls
                // onErrorChild instead, so for example code 404 publishes nothing to the stream.
                if (code == null || code.intValue() != 401) {
                    if (code == null || code.intValue() != 400) {
                        onErrorChild.invoke(new Throwable("Something unexpected happened, please retry."));
                        return;
                    } else{
                        stateLiveData.postValue(new ViewState(ViewStateType.ERROR, response.getMessage(), response.getCode()));
                        return;
                    }

                }
                stateLiveData.postValue(new ViewState(ViewStateType.SESSION_EXPIRED, response.getMessage(), response.getCode()));
                return;
            case SESSION_EXPIRED:
            default:
                // As in handleResponse, non-error results pass non-null data on and drop null data
                // with no state change.
                T data = response.getData();
                if (data != null) {
                    onNextChild.invoke(data);
                    return;
                }
                return;
        }
    }


}
