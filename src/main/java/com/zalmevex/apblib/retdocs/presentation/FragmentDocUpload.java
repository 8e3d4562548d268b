/*
 * Hosts the document upload screen: a tab pager with pending and uploaded document lists, a
 * Skip/Done button, an error view with retry, and storage permission handling. onCreate builds the
 * list view model directly and starts the list fetch and location. onCreateView then wires the
 * views and observers to that same model. The child tab fragments reach the model only through the
 * fetcher and upload handler methods implemented here, so list data and uploads both flow through
 * mDocListVM. The arguments decide forced mode, in which back presses are claimed, storage denials
 * re-prompt and the Skip button is shown.
 */
package com.zalmevex.apblib.retdocs.presentation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.adapter.ViewPagerAdapter;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.base.BackPressHandler;
import com.zalmevex.apblib.retdocs.domain.model.RetDocDetailModel;
import com.zalmevex.apblib.retdocs.domain.usecase.RetDocsUseCase;
import com.zalmevex.apblib.retdocs.repository.RetDocsRemoteRepository;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.List;

import androidx.lifecycle.viewmodel.CreationExtras;
import unnamed.ObservableLiveData;

public class FragmentDocUpload extends FragmentAPBBase implements FragmentPendingDoc.PendingListFetcher,
        FragmentDocUploadBase.DocUploadHandler,
        FragmentUploadedDoc.UploadedListFetcher, BackPressHandler {

    private ViewPagerAdapter mAdapter;

    private TextView mPageTitle;
    private TabLayout mTabLayout;
    private Button mButton;
    private ViewPager mViewPager;
    private View mView;
    private View mErrorView;
    private TextView mErrorMessage;
    private View mGroupDocView;

    /**
     * Built in onCreate without a ViewModelProvider, so it belongs to this fragment instance
     * alone; the getters below return null only before onCreate has run.
     */
    private RetDocListViewModel mDocListVM;

    /**
     * Read from the "fromForceUpload" argument and false when there are no arguments. True shows
     * the Skip button, makes onBackPress return true and turns a storage denial into a repeated
     * request instead of closing the activity.
     */
    private boolean mNeedToForce;
    /**
     * Read from the "skipCount" argument and 0 when absent; a Skip tap calls the view model only
     * while this is above 0.
     */
    private int mSkipsCount;

    public FragmentDocUpload() {
    }

    public static FragmentDocUpload newInstance() {
        return new FragmentDocUpload();
    }

    /**
     * In forced mode the button is shown (0 is View.VISIBLE) as Skip; otherwise it is hidden with
     * 8 (View.GONE), and nothing later in this class makes it visible again.
     */
    private void handleButtonVisibility(Button button, boolean needToForce) {
        if (needToForce) {
            button.setVisibility(0);
            button.setText(getString(R.string.btn_skip));
            button.setOnClickListener(getSkipOnClickListener());
            return;
        }
        button.setVisibility(8);
    }

    /**
     * The document group goes INVISIBLE rather than GONE, so it keeps its layout space while the
     * error is shown; clearing the message on the way back leaves no stale text.
     */
    private void handleErrorVisibility(boolean value, String errorMessage) {
        if (value) {
            mGroupDocView.setVisibility(View.INVISIBLE);
            mErrorView.setVisibility(View.VISIBLE);
            mErrorMessage.setText(errorMessage);
            return;
        }
        mGroupDocView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        mErrorMessage.setText("");
    }

    /**
     * Called with false from onAllMandatoryUploaded to turn Skip into Done; it changes only the
     * text and listener, so in non-forced mode the button stays hidden.
     */
    private void handleSkipDoneBtnState(boolean isSkipVisible) {
        if (isSkipVisible) {
            mButton.setText(getString(R.string.btn_skip));
            mButton.setOnClickListener(getSkipOnClickListener());
            return;
        }
        mButton.setText(getString(R.string.done));
        mButton.setOnClickListener(getDoneClickListener());
    }

    /**
     * The hasObservers check on the skip result registers both observers at most once. skipCount
     * is the count before this skip, so with 3 the toast reports 2 left. Success closes the
     * activity, while an error only shows its message.
     */
    private void handleSkipResult(final int skipCount) {
        // The observers stay for the view's lifetime, so later taps reuse them.
        if (mDocListVM.getSkipResultLive().hasObservers()) {
            return;
        }
        mDocListVM.getSkipResultLive().observe(getViewLifecycleOwner(), stringBaseResponse -> {
            DialogUtil.dismissLoadingDialog();
            requireActivity().finish();
            Util.showToastS(getString(R.string.skip_left_for_doc_upload, skipCount - 1));
        });

        mDocListVM.getSkipErrortLive().observe(getViewLifecycleOwner(), s -> {
            DialogUtil.dismissLoadingDialog();
            Util.showToastS(s);
        });
    }

    /**
     * Needs mView already inflated; it looks up every view, wires retry, sets the button for
     * forced mode and builds the tabs.
     */
    private void init() {
        Typeface typeface = Util.getTondoBoldTypeFace(getContext());
        mPageTitle = mView.findViewById(R.id.tv_doc_upload_title);
        mPageTitle.setTypeface(typeface);
        mPageTitle.setText(R.string.doc_upload_title);
        mTabLayout = mView.findViewById(R.id.tablayout_docs_upload);
        mViewPager = mView.findViewById(R.id.viewpager_doc_upload);
        mButton = mView.findViewById(R.id.doc_done_skip_button);
        mErrorView = mView.findViewById(R.id.upload_error_view);
        mErrorMessage = mView.findViewById(R.id.tv_error_message);
        mGroupDocView = mView.findViewById(R.id.group_doc_upload);

        // Retry hides the error view and re-runs the same fetch started in onCreate; its outcome
        // arrives through the observers registered in initObserver.
        mView.findViewById(R.id.btn_retry).setOnClickListener(view -> {
            handleErrorVisibility(false, "");
            DialogUtil.showLoadingDialog(getContext());
            mDocListVM.startDocListFetch();
        });

        handleButtonVisibility(mButton, mNeedToForce);

        setTabLayout();
    }

    /**
     * Both observers end the loading dialog shown by onCreate or by retry; only the error path
     * changes the layout, while list contents reach the child fragments through the fetcher
     * getters.
     */
    private void initObserver() {
        if (mDocListVM != null) {
            mDocListVM.getFetchDocsErrorLive().observe(getViewLifecycleOwner(), errorMessage -> {
                DialogUtil.dismissLoadingDialog();
                handleErrorVisibility(true, errorMessage);
            });

            mDocListVM.getDocsCompleteListLive().observe(getViewLifecycleOwner(), docListBaseResponse -> {
                DialogUtil.dismissLoadingDialog();
            });
        }
    }

    /**
     * Tabs and adapter pages are added in the same order, pending first, so tab i matches page i;
     * this fragment is passed twice to each child's factory.
     */
    private void setTabLayout() {
        mAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.text_pending_docs));
        mAdapter.addFrag(FragmentPendingDoc.newInstance(this, this),
                getString(R.string.text_pending_docs));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.text_uploaded_docs));
        mAdapter.addFrag(FragmentUploadedDoc.newInstance(this, this),
                getString(R.string.text_uploaded_docs));
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public ObservableLiveData<List<RetDocDetailModel>> getPendingList() {
        return mDocListVM != null ? mDocListVM.getPendingListLive() : null;
    }

    @Override
    public ObservableLiveData<UploadResultItem> getUploadResultLive() {
        return mDocListVM != null ? mDocListVM.getUploadResultLive() : null;
    }

    @Override
    public ObservableLiveData<List<RetDocDetailModel>> getUploadedList() {
        return mDocListVM != null ? mDocListVM.getUploadedListLive() : null;
    }

    /**
     * Reached through DocUploadHandler when the upload fragment's adapter reports that every
     * mandatory document is uploaded.
     */
    @Override
    public void onAllMandatoryUploaded() {
        handleSkipDoneBtnState(false);
    }

    /**
     * Reads the arguments, creates the view model and starts the fetch before any view exists, so
     * the loading dialog is already up; initiateLocation here is undone by disposeLocation in
     * onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mNeedToForce = getArguments().getBoolean("fromForceUpload");
            mSkipsCount = getArguments().getInt("skipCount");
        }

        mDocListVM = new RetDocListViewModel(new RetDocsUseCase(new RetDocsRemoteRepository()));
        DialogUtil.showLoadingDialog(getContext());
        mDocListVM.startDocListFetch();

        initiateLocation(true);

        trackDeepLinkEvent("UPDOC", FirebaseEventType.DEEPLINK_DOCUMENT_UPLOAD.toString());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater,
                             @Nullable ViewGroup viewGroup,
                             @Nullable Bundle bundle) {
        // init runs before initObserver, so every view the observers touch, such as mErrorView, is
        // looked up before a result can arrive.
        mView = layoutInflater.inflate(R.layout.fragment_docs_upload, null);

        init();
        initObserver();

        return mView;
    }

    @Override
    public void onDestroy() { disposeLocation(); super.onDestroy(); }

    /**
     * Handles only code 105, with the same SDK split as checkPermission. A denial re-prompts in
     * forced mode and closes the activity otherwise, and a grant does nothing. An empty result
     * array rechecks and asks again if the permission is still missing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 105 is the storage permission request code
        if (requestCode == 105) {
            if (grantResults.length > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                            if (mNeedToForce) {
                                PermissionUtil.getPermission(this, Manifest.permission.READ_MEDIA_IMAGES, getString(R.string.explain_storage_permission), 105);
                            } else {
                                requireActivity().finish();
                            }
                        }
                    } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        if (mNeedToForce) {
                            PermissionUtil.getPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.explain_storage_permission), 105);
                        } else {
                            requireActivity().finish();
                        }
                    }
                } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (mNeedToForce) {
                        PermissionUtil.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.explain_storage_permission), 105);
                    } else {
                        requireActivity().finish();
                    }
                }
            } else if (!checkPermission()) {
                requestPermission();
            }
        }
    }

    /**
     * Asks for storage permission as soon as the view exists if checkPermission fails; the answer
     * comes back to onRequestPermissionsResult.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!checkPermission()) {
            requestPermission();
        }
    }

    /**
     * Part of DocUploadHandler: forwards the files and document id, with the current latitude and
     * longitude strings, to the view model, whose result reaches the child through
     * getUploadResultLive.
     */
    @Override
    public void uploadDoc(List<File> fileList, String documentId) {
        if (mDocListVM != null) {
            mDocListVM.uploadDocument(documentId, fileList, getLatitudeString(), getLongitudeString());
        }
    }

    private View.OnClickListener getDoneClickListener() {
        return view -> {
            requireActivity().finish();
        };
    }

    /**
     * With mSkipsCount at 0 or below, a tap only shows skip_not_possible; otherwise it shows the
     * loading dialog, starts the skip and registers the observers that dismiss that dialog.
     */
    private View.OnClickListener getSkipOnClickListener() {
        return (View.OnClickListener) view -> {
            if (mSkipsCount > 0) {
                DialogUtil.showLoadingDialog(getContext());
                mDocListVM.skipDocUpload();
                handleSkipResult(mSkipsCount);
            } else {
                Util.showToastS(getString(R.string.skip_not_possible));
            }
        };
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return null;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return null;
    }

    /**
     * Chooses the permission by SDK level: READ_MEDIA_IMAGES from TIRAMISU on,
     * READ_EXTERNAL_STORAGE from R up to TIRAMISU, and WRITE_EXTERNAL_STORAGE below R; for example
     * SDK 31, between R (30) and TIRAMISU (33), checks READ_EXTERNAL_STORAGE.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            }
            return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Uses the same SDK split as checkPermission and asks through PermissionUtil with code 105
     * only when PermissionUtil also finds the permission missing.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                    PermissionUtil.getPermission(this, Manifest.permission.READ_MEDIA_IMAGES, getString(R.string.explain_storage_permission), 105);
                }
            } else if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionUtil.getPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.explain_storage_permission), 105);
            }
        } else if (!PermissionUtil.checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtil.getPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.explain_storage_permission), 105);
        }

    }

    /**
     * Returns mNeedToForce, so it returns true only in forced mode.
     */
    @Override
    public boolean onBackPress() {
        if (mNeedToForce) {
            return true;
        }
        return false;
    }
}
