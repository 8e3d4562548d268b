/*
 * Base fragment for screens backed by a BaseViewModel subtype. onCreateView asks the subclass for
 * its content view, then sets up the dialog helper and router, creates the view model and starts
 * observing its state; onViewCreated later hands the view to initView. State changes drive the
 * shared progress and error dialogs held in dialogUtils. uploadImage validates a captured image,
 * picks an endpoint from the image type and session flags, and posts a multipart request whose
 * outcome reaches the caller through UploadImageCallback. fetchDeclaration wraps the eKYC SDK
 * language lookup with the same progress dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalmevex.agilelab.ekyc.repo.model.DeclarationResponseData;
import com.zalmevex.reverification.model.UploadImageResponse;
import com.zalmevex.reverification.router.AppRouter;
import com.zalmevex.reverification.model.UploadImageWrapper;
import com.zalmevex.reverification.ui.base.BaseViewModel;
import com.androidnetworking.common.Priority;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import okhttp3.OkHttpClient;

import com.androidnetworking.AndroidNetworking;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public abstract class BaseDialogFragment3 <T extends BaseViewModel> extends Fragment {
    public DialogHelper dialogUtils;
    public T viewModel;
    public AppRouter appRouter;
    /**
     * Receives the result of uploadImage, either from the local checks that stop before any
     * request or from UploadImageCallback once the request finishes.
     */
    public interface UploadListener<U> {
        void onSuccess(UploadImageResponse response);
        void onFailure(String message);
    }

    //	upload image...
    public void uploadImage(UploadImageWrapper wrapper, String interactionId, String operation, final UploadListener<UploadImageResponse> listener){
        // Checks run in a fixed order, and each one reports through onFailure and returns. The
        // file named by getImageName must exist, even when isSame is set and the placeholder is
        // sent instead. The device must be online. An image without isSame must pass
        // isImageFileValid.
        String url;
        if (!new File(wrapper.getImageName()).exists()) {
            listener.onFailure("Please Retake "+wrapper.getImageType());
            return;
        }
        if (!AppUtils4.isNetworkConnected()) {
            listener.onFailure("Please check your internet connection & take image again.");
            return;
        }
        if (!wrapper.isSame() && !AppUtils4.isImageFileValid(wrapper.getImageName())) {
            AppUtils4.logDebug("Please Retake "+wrapper.getImageType());
            // On an invalid capture the preview is reset to the upload placeholder with disk
            // caching off, so the user sees that the image must be retaken before the failure is
            // reported.
            Glide.with(this).load(DrawableIds.fn_upload)
                    .apply(new RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(wrapper.getImageView().getImageView());
            listener.onFailure("Please Retake "+wrapper.getImageType());
            return;
        } else if (wrapper.isSame()) {
            // ✅ Ensure empty_file.jpg exists
            AppUtils4.ensureEmptyImageFile();
        }
        // Each upload builds its own client with a 30 second connect timeout and 60 second read
        // and write timeouts, passed to the request through setOkHttpClient.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        // Stays empty unless the face-match endpoint is chosen, yet it is sent as the
        // matchFaceWithImage part either way.
        String matchFaceStr="";
        // Image types compare ignoring case. For example, type "USER_IMAGE" with isEkyc true goes
        // to the face-match endpoint, and "pos_image" with the flow not started goes to the
        // reverification host. A type not named in these branches always goes to the commons
        // upload path.
        if(StringsKt.equals("user_image", wrapper.getImageType(), true)
                && wrapper.isEkyc()) {
            url = ReverificationSession.companion.getCommonsHost() + "/api/v2/image/upload/facematch";
            matchFaceStr="user_uidai_image";
        }else if(StringsKt.equals("user_image", wrapper.getImageType(), true)||
                StringsKt.equals("uncropped_user_image", wrapper.getImageType(), true) ||
                StringsKt.equals("pos_image", wrapper.getImageType(), true))  {
            if (ReverificationSession.companion.getFlowStarted()) {
                url = ReverificationSession.companion.getCommonsHost() + "/api/v2/image/upload-image";
            } else {
                url = ReverificationSession.companion.getReverificationHost() + "/nonaadhaar/image/operation/multipart/v3";
            }
        } else {
            url = ReverificationSession.companion.getCommonsHost() + "/api/v2/image/upload-image";
        }

        // Logging failures are swallowed, so building the debug strings cannot stop the upload.
        // The request below sends empty_file.jpg from the app's files directory when isSame is set
        // and the captured file otherwise. It sends blank latitude and longitude when there is no
        // location, repeats docType under two part names, and stamps captureTime with the current
        // epoch millis when the request is built.
        try {
            AppUtils4.logDebug("url: "+url);
            AppUtils4.logDebug("wrapper: "+wrapper);
            AppUtils4.logDebug("operation: "+operation);
            AppUtils4.logDebug("interactionId: "+interactionId);
        } catch (Exception ignore) {}



        // Create request body

        AndroidNetworking.upload(url)
                .addMultipartFile("imageValue", wrapper.isSame() ? new File(ReverificationSession.companion.getApplication().getFilesDir(), "empty_file.jpg") : new File(wrapper.getImageName()))
                .addMultipartParameter("interactionId", interactionId)
                .addMultipartParameter("imageType", wrapper.getImageType())
                .addMultipartParameter("latitude", wrapper.getLocation() == null ? "" : "" + AppUtils4.formatThreeDecimals(wrapper.getLocation().getLatitude()))
                .addMultipartParameter("longitude", wrapper.getLocation() == null ? "" : "" + AppUtils4.formatThreeDecimals(wrapper.getLocation().getLongitude()))
                .addMultipartParameter("imageSameAsPoa", wrapper.isSame() + "")
                .addMultipartParameter("operation", operation)
                .addMultipartParameter("lob", "prepaid")
                .addMultipartParameter("docType", wrapper.getDocType())
                .addMultipartParameter("documentType", wrapper.getDocType())
                .addMultipartParameter("captureTime", ""+System.currentTimeMillis())
                .addMultipartParameter("matchFaceWithImage", matchFaceStr)
                .addMultipartParameter("isSimSwap", wrapper.isSimSwap()+"")
                .addMultipartParameter("appVersion", ReverificationSession.companion.getAppVersion())
                .addMultipartParameter("requesterNumber", ReverificationSession.companion.getLapuKey())
                .addHeaders(ApiHeaders.INSTANCE.buildHeaders(null))
                .addHeaders("Content-Type", "multipart/form-data")
                .doNotCacheResponse()
                .setPriority(Priority.IMMEDIATE)
                .setOkHttpClient(okHttpClient)
                .build()
                .getAsObject(UploadImageResponse.class, new UploadImageCallback(listener));
    }

    /**
     * Called from onCreateView after dialogUtils and appRouter are set, so implementations may use
     * both.
     */
    protected abstract T createViewModel();

    /**
     * Runs from onViewCreated, after the view model exists and is being observed.
     */
    protected abstract void initView(View rootView);

    /**
     * Called first in onCreateView; its result becomes the fragment's view.
     */
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createContentView(inflater, container);
        setDialogUtils(new DialogHelper(requireContext()));
        // The cast requires the host to be an AppCompatActivity; any other FragmentActivity throws
        // ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        setAppRouter(new AppRouter(activity));

        // Must come before observeViewModel, which reads the view model through getViewModel and
        // would fail on null.
        setViewModel(createViewModel());
        observeViewModel();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void observeViewModel() {
        // Observing with the view lifecycle owner ties updates to this fragment's view, so they
        // stop once the view is destroyed. A null state, a null state type or any type not listed
        // below is ignored.
        getViewModel().getStateLiveData().observe(getViewLifecycleOwner(), viewState -> {
            BaseViewModel.ViewStateType viewStateType = (viewState!=null)?viewState.getViewStateType():null;
            if (viewStateType!=null) {
                switch (viewStateType){
                    case LOADING:{
                        showLoadingMessage(viewState.getMessage());
                        break;
                    }
                    case SUCCESS:{
                        hideProgress();
                        break;
                    }
                    case ERROR:{
                        hideProgress();
                        // The state's code is passed into the overload's drawableResId parameter,
                        // and the title is fixed as "Error occurred.".
                        showErrorMessage(viewState.getMessage(), viewState.getCode());
                        break;
                    }
                    case SESSION_EXPIRED:{
                        hideProgress();
                        // showToast does not show a toast; it passes the message and the host
                        // activity to the session communicator's onSessionExpired.
                        showToast(viewState.getMessage());
                        break;
                    }
                }
            }
        });
    }

    /**
     * Shows the flow-titled loader, then asks the eKYC SDK for declarations for the given lob.
     * Both outcomes dismiss the loader. Only success reaches the listener; a failure is shown as a
     * long toast and the listener is never called.
     */
    public void fetchDeclaration(DeclarationListener listener, String lob){
        showLoader2();

        // SDK declaration fetch
        EkycSdk.getInstance().getLanguages(lob, new EkycSdk.LanguageCallback() {

            @Override
            public void onSuccess(final DeclarationResponseData.Result result) {
                getDialogUtils().dismissProgress();
                listener.onDeclarationLoaded(result);
            }

            @Override
            public void onFail(String errorMsg) {
                getDialogUtils().dismissProgress();
                AppUtils4.showLongToast(errorMsg);
            }
        });
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is no longer attached when the
     * expired state arrives.
     */
    private void showToast(String message) {
        ReverificationSession.companion.getCommunicator().onSessionExpired(requireActivity(), message);
    }

    public void hideProgress() {
        getDialogUtils().dismissProgress();
    }

    public void showAlert(String message) {
        getDialogUtils().showFlowMessage(message);
    }

    public void showErrorMessage(String message, Integer code) {
        showErrorMessage("Error occurred.", message, code, getActivity());
    }

    public void showLoadingMessage(String title) {
        showLoadingMessage(title, null);
    }

    public void showErrorMessage(String title, String message, Integer drawableResId, FragmentActivity activity) {
        getDialogUtils().showAlertWithBackOnOk(title, message, drawableResId, activity);
    }

    /**
     * Uses the dialog helper's current flow title with a fixed "Loading..." message.
     */
    public void showLoader2(){
        getDialogUtils().showProgress(getDialogUtils().getFlowTitle(), "Loading...");
    }

    public void showLoadingMessage(String title, String message) {
        getDialogUtils().showProgress(title, message);
    }

    public final AppRouter getAppRouter() {
        return appRouter;
    }

    public final void setAppRouter(AppRouter appRouter) {
        this.appRouter = appRouter;
    }

    public final DialogHelper getDialogUtils() {
        return dialogUtils;
    }

    public final void setDialogUtils(DialogHelper dialogUtils) {
        this.dialogUtils = dialogUtils;
    }

    /**
     * Has the same effect as hideProgress; both dismiss the dialog helper's progress.
     */
    public final void hideLoader() {
        getDialogUtils().dismissProgress();
    }

    public final T getViewModel() {
        return viewModel;
    }

    public final void setViewModel(T viewModel) {
        this.viewModel = viewModel;
    }

    /** The activity hosting this screen, or null when the fragment is not attached. */
    public androidx.fragment.app.FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** The context hosting this screen, or null when the fragment is not attached. */
    public android.content.Context getHostContext() {
        return getContext();
    }
}
