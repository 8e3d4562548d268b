/*
 * Holds screen state for visitor registration: each of four load methods takes a Single from
 * BCAjentVisitorRepo, subscribes to it and routes the outcome into LiveData the UI observes. Data
 * is posted only when a response is successful and its auth status is 200. A successful response
 * with another auth status posts a fixed auth-mismatch message, an unsuccessful one posts its own
 * error message, and a stream error posts the throwable's message. All four calls share one error
 * LiveData, so whichever fails last sets what observers see, and every subscription goes into one
 * CompositeDisposable that onCleared disposes.
 */
package com.garnerex.retailer.feature.bcagent.viewmodel;

import android.app.Application;
import android.content.Context;

import com.zalmevex.apblib.R;
import com.zalmevex.apblib.response.APBCommonRestResponse;
import com.garnerex.retailer.feature.bcagent.model.AgentVisitorRequest;
import com.garnerex.retailer.feature.bcagent.model.BCAgentSubmitResponse;
import com.garnerex.retailer.feature.bcagent.model.BCAgentVisitorResponseDTO;
import com.garnerex.retailer.feature.bcagent.model.BCAjentDesignationDTO;
import com.garnerex.retailer.feature.bcagent.model.BCAjentOrganizationDTO;
import com.garnerex.retailer.feature.bcagent.repository.BCAjentVisitorRepo;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

public final class BCAgentVisitorViewModel extends AndroidViewModel {
    /**
     * Source of every Single used below; if it returns null for a call, that call subscribes to
     * nothing and posts neither data nor an error.
     */
    private BCAjentVisitorRepo bcAjentRepo = new BCAjentVisitorRepo();
    /**
     * The application context rather than an Activity, so it can outlive any screen; it is used
     * only to look up the auth-mismatch string.
     */
    private final Context context;
    /**
     * Collects the Disposable of each subscription through onSubscribe, so onCleared can cancel
     * requests still in flight.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Shared by all four load methods; holds the latest error text, which may be null when a
     * throwable carries no message.
     */
    private MutableLiveData<String> errorMutableData;
    private MutableLiveData<BCAgentVisitorResponseDTO.DataDTO> visitorListResponseData;
    private MutableLiveData<BCAjentDesignationDTO.DataDTO> visitorDestinationResponseData;
    private MutableLiveData<BCAjentOrganizationDTO.DataDTO> visitorOrganozationResponseData;
    /**
     * Receives the response status as text after a successful submit, not the response body.
     */
    private MutableLiveData<String> visitorSubmitResponseData;

    public BCAgentVisitorViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        // All five LiveData start empty, so observers get nothing until a load method posts a
        // value.
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        this.visitorSubmitResponseData = mutableLiveData;
        this.visitorListResponseData = new MutableLiveData<>();
        this.visitorOrganozationResponseData = new MutableLiveData<>();
        this.visitorDestinationResponseData = new MutableLiveData<>();
        this.errorMutableData = new MutableLiveData<>();
        Context applicationContext = getApplication().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        this.context = applicationContext;
    }

    public final MutableLiveData<String> getErrorMutableData() {
        return this.errorMutableData;
    }

    public final MutableLiveData<BCAjentDesignationDTO.DataDTO> getVisitorDestinationResponseData() {
        return this.visitorDestinationResponseData;
    }

    public final MutableLiveData<BCAgentVisitorResponseDTO.DataDTO> getVisitorListResponseData() {
        return this.visitorListResponseData;
    }

    public final MutableLiveData<BCAjentOrganizationDTO.DataDTO> getVisitorOrganozationResponseData() {
        return this.visitorOrganozationResponseData;
    }

    public final MutableLiveData<String> getVisitorSubmitResponseData() {
        return this.visitorSubmitResponseData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After dispose, a CompositeDisposable disposes anything added to it at once, so a load
        // method called after this point cancels its own request as soon as it subscribes.
        this.mCompositeDisposable.dispose();
    }

    /**
     * Replaces the LiveData itself: observers on the old instance stop getting updates, while
     * callbacks still in flight read the field through its getter when they finish and post to the
     * new one.
     */
    public final void setErrorMutableData(MutableLiveData<String> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.errorMutableData = mutableLiveData;
    }

    public final void setVisitorDestinationResponseData(MutableLiveData<BCAjentDesignationDTO.DataDTO> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.visitorDestinationResponseData = mutableLiveData;
    }

    public final void setVisitorListResponseData(MutableLiveData<BCAgentVisitorResponseDTO.DataDTO> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.visitorListResponseData = mutableLiveData;
    }

    public final void setVisitorOrganozationResponseData(MutableLiveData<BCAjentOrganizationDTO.DataDTO> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.visitorOrganozationResponseData = mutableLiveData;
    }

    /**
     * Like the other setters, null is rejected and the swap affects only posts made after it.
     */
    public final void setVisitorSubmitResponseData(MutableLiveData<String> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.visitorSubmitResponseData = mutableLiveData;
    }

    /**
     * Submits the visit and, on success with auth status 200, posts the response status; postValue
     * is used so the callbacks work from any thread, and if several posts land before the main
     * thread runs, only the last is delivered.
     */
    public final void postAgentVisitorsData(AgentVisitorRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        Single<APBCommonRestResponse<BCAgentSubmitResponse>> postData = this.bcAjentRepo.postBCAjentVisitorData(request);
        if (postData != null) {
            postData.subscribe(new SingleObserver<APBCommonRestResponse<BCAgentSubmitResponse>>() {
                @Override
                public void onSuccess(APBCommonRestResponse<BCAgentSubmitResponse> response) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (response.isSuccessful()) {
                        // The auth status is checked apart from isSuccessful: a successful
                        // response with auth status 401 is reported as an auth mismatch, not as a
                        // result.
                        if (response.getAuthStatus() == 200) {
                            MutableLiveData<String> visitorSubmitResponseData = BCAgentVisitorViewModel.this.getVisitorSubmitResponseData();
                            if (visitorSubmitResponseData != null) {
                                // A status of 200 is posted as the text "200".
                                visitorSubmitResponseData.postValue(String.valueOf(response.getStatus()));
                            }
                        } else {
                            MutableLiveData<String> errorMutableData = BCAgentVisitorViewModel.this.getErrorMutableData();
                            if (errorMutableData != null) {
                                // The message comes from the library's string resources through
                                // the application context, so it follows the device's language
                                // resources.
                                errorMutableData.postValue(BCAgentVisitorViewModel.this.context.getResources()
                                        .getString(R.string.auth_code_mismatch));
                            }
                        }
                    } else {
                        // Covers responses that isSuccessful rejects; the text comes from the
                        // response itself, not from the resources.
                        MutableLiveData<String> errorMutableData = BCAgentVisitorViewModel.this.getErrorMutableData();
                        if (errorMutableData != null) {
                            errorMutableData.postValue(response.getErrorMessage());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    MutableLiveData<String> errorMutableData = BCAgentVisitorViewModel.this.getErrorMutableData();
                    if (errorMutableData != null) {
                        errorMutableData.postValue(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    Intrinsics.checkNotNullParameter(d, "d");
                    CompositeDisposable disposables = BCAgentVisitorViewModel.this.mCompositeDisposable;
                    Intrinsics.checkNotNull(disposables);
                    disposables.add(d);
                }
            });
        }
    }

    /**
     * page and pageSize go to the repository unchanged and unchecked; each success replaces the
     * list LiveData's value with that page's data rather than adding to earlier pages.
     */
    public final void getAgentVisitorsList(int page, int pageSize) {
        Single<APBCommonRestResponse<BCAgentVisitorResponseDTO.DataDTO>> bcAjentVisitorList = this.bcAjentRepo.getBCAjentVisitorList(page, pageSize);
        if (bcAjentVisitorList != null) {
            bcAjentVisitorList.subscribe(new SingleObserver<APBCommonRestResponse<BCAgentVisitorResponseDTO.DataDTO>>() {
                @Override
                public void onSuccess(APBCommonRestResponse<BCAgentVisitorResponseDTO.DataDTO> response) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (response.isSuccessful()) {
                        if (response.getAuthStatus() == 200) {
                            MutableLiveData<BCAgentVisitorResponseDTO.DataDTO> visitorListResponseData = BCAgentVisitorViewModel.this.getVisitorListResponseData();
                            if (visitorListResponseData != null) {
                                // Whatever getData returns is posted without a null check.
                                visitorListResponseData.postValue(response.getData());
                            }
                        } else {
                            MutableLiveData<String> errorMutableData = BCAgentVisitorViewModel.this.getErrorMutableData();
                            if (errorMutableData != null) {
                                errorMutableData.postValue(BCAgentVisitorViewModel.this.context.getResources()
                                        .getString(R.string.auth_code_mismatch));
                            }
                        }
                    } else {
                        MutableLiveData<String> errorMutableData = BCAgentVisitorViewModel.this.getErrorMutableData();
                        if (errorMutableData != null) {
                            // Same routing as the submit call: a rejected response posts its own
                            // error message to the shared error LiveData.
                            errorMutableData.postValue(response.getErrorMessage());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    MutableLiveData<String> errorMutableData = BCAgentVisitorViewModel.this.getErrorMutableData();
                    if (errorMutableData != null) {
                        errorMutableData.postValue(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    Intrinsics.checkNotNullParameter(d, "d");
                    CompositeDisposable disposables = BCAgentVisitorViewModel.this.mCompositeDisposable;
                    Intrinsics.checkNotNull(disposables);
                    disposables.add(d);
                }
            });
        }
    }

    /**
     * Takes no arguments, so calling it again repeats the same request and overwrites the
     * organisation LiveData with the newest result.
     */
    public final void getAjentVisitorsOrg() {
        Single<APBCommonRestResponse<BCAjentOrganizationDTO.DataDTO>> bcAjentVisitorOrganizer = this.bcAjentRepo.getBCAjentVisitorOrganizer();
        if (bcAjentVisitorOrganizer != null) {
            bcAjentVisitorOrganizer.subscribe(new SingleObserver<APBCommonRestResponse<BCAjentOrganizationDTO.DataDTO>>() {
                @Override
                public void onSuccess(APBCommonRestResponse<BCAjentOrganizationDTO.DataDTO> response) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (response.isSuccessful()) {
                        if (response.getAuthStatus() == 200) {
                            MutableLiveData<BCAjentOrganizationDTO.DataDTO> visitorOrganozationResponseData = BCAgentVisitorViewModel.this.getVisitorOrganozationResponseData();
                            if (visitorOrganozationResponseData != null) {
                                visitorOrganozationResponseData.postValue(response.getData());
                            }
                        } else {
                            MutableLiveData<String> errorMutableData = BCAgentVisitorViewModel.this.getErrorMutableData();
                            if (errorMutableData != null) {
                                errorMutableData.postValue(BCAgentVisitorViewModel.this.context.getResources()
                                        .getString(R.string.auth_code_mismatch));
                            }
                        }
                    } else {
                        MutableLiveData<String> errorMutableData = BCAgentVisitorViewModel.this.getErrorMutableData();
                        if (errorMutableData != null) {
                            // Rejected organisation responses post the response's own error
                            // message, not the resource string.
                            errorMutableData.postValue(response.getErrorMessage());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    MutableLiveData<String> errorMutableData = BCAgentVisitorViewModel.this.getErrorMutableData();
                    if (errorMutableData != null) {
                        // Posts the throwable's message, which can be null, to the shared error
                        // LiveData.
                        errorMutableData.postValue(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    Intrinsics.checkNotNullParameter(d, "d");
                    CompositeDisposable disposables = BCAgentVisitorViewModel.this.mCompositeDisposable;
                    Intrinsics.checkNotNull(disposables);
                    disposables.add(d);
                }
            });
        }
    }

    /**
     * The input goes to the repository unchanged; a null input throws here before any request is
     * made.
     */
    public final void getAgentVisitorsDestination(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Single<APBCommonRestResponse<BCAjentDesignationDTO.DataDTO>> bcAjentVisitorDestination = this.bcAjentRepo.getBCAjentVisitorDestination(input);
        if (bcAjentVisitorDestination != null) {
            bcAjentVisitorDestination.subscribe(new SingleObserver<APBCommonRestResponse<BCAjentDesignationDTO.DataDTO>>() {
                @Override
                public void onSuccess(APBCommonRestResponse<BCAjentDesignationDTO.DataDTO> response) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    if (response.isSuccessful()) {
                        if (response.getAuthStatus() == 200) {
                            MutableLiveData<BCAjentDesignationDTO.DataDTO> visitorDestinationResponseData = BCAgentVisitorViewModel.this.getVisitorDestinationResponseData();
                            if (visitorDestinationResponseData != null) {
                                // Only a successful response with auth status 200 reaches this
                                // LiveData; every other outcome goes to the shared error LiveData.
                                visitorDestinationResponseData.postValue(response.getData());
                            }
                        } else {
                            MutableLiveData<String> errorMutableData = BCAgentVisitorViewModel.this.getErrorMutableData();
                            if (errorMutableData != null) {
                                errorMutableData.postValue(BCAgentVisitorViewModel.this.context.getResources()
                                        .getString(R.string.auth_code_mismatch));
                            }
                        }
                    } else {
                        MutableLiveData<String> errorMutableData = BCAgentVisitorViewModel.this.getErrorMutableData();
                        if (errorMutableData != null) {
                            errorMutableData.postValue(response.getErrorMessage());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkNotNullParameter(e, "e");
                    MutableLiveData<String> errorMutableData = BCAgentVisitorViewModel.this.getErrorMutableData();
                    if (errorMutableData != null) {
                        errorMutableData.postValue(e.getMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    Intrinsics.checkNotNullParameter(d, "d");
                    CompositeDisposable disposables = BCAgentVisitorViewModel.this.mCompositeDisposable;
                    Intrinsics.checkNotNull(disposables);
                    // Added to the same CompositeDisposable as the other three calls, so onCleared
                    // cancels all of them together.
                    disposables.add(d);
                }
            });
        }
    }
}
