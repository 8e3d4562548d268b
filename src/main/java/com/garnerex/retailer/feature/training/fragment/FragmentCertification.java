/*
 * Shows the training items the user's role may open and lets the user view a training certificate
 * as an image overlay. init builds the list from the app-wide training map, keeping only products
 * the user is authorized for, and hands it to the adapter with this fragment as the
 * view-certificate callback. A view click shows the cached Base64 certificate if there is one.
 * Otherwise it checks location, then starts a download whose result arrives on the Otto bus in
 * onCertificateDownloaded, which caches the string and decodes it. The fragment is registered on
 * the bus from onCreateView until onDestroyView, so the handlers only run while a view exists.
 */
package com.garnerex.retailer.feature.training.fragment;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.apblib.APBLibApp;
import com.zalmevex.apblib.FragmentAPBBase;
import com.zalmevex.apblib.MainListDataLoader;
import com.zalmevex.apblib.R;
import com.zalmevex.apblib.analytics.firebase.FirebaseEventType;
import com.zalmevex.apblib.analytics.firebase.FirebaseJourneyName;
import com.zalmevex.apblib.analytics.firebase.FirebaseScreenName;
import com.zalmevex.apblib.model.MainScreenFeatureItemModel;
import com.zalmevex.apblib.response.APBCommonResponse;
import com.zalmevex.apblib.util.BusProvider;
import com.zalmevex.apblib.util.DialogUtil;
import com.zalmevex.apblib.util.LocationUtil;
import com.zalmevex.apblib.util.PermissionUtil;
import com.zalmevex.apblib.util.Util;
import com.garnerex.retailer.feature.training.adapter.TrainingCertificationAdapter;
import com.garnerex.retailer.feature.training.dto.DownloadCertificateResponseDto;
import com.garnerex.retailer.feature.training.dto.FetchTrainingFlagResponseDto;
import com.garnerex.retailer.feature.training.event.DownloadCertificateEvent;
import com.garnerex.retailer.feature.training.event.RetailerCertificateEmailEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.squareup.otto.Subscribe;

public class FragmentCertification extends FragmentAPBBase implements View.OnClickListener, TrainingCertificationAdapter.ViewCertificateInterface {

    /**
     * Root of the inflated layout, set in onCreateView; init and viewCertificate find their child
     * views through it, so both must run after inflation.
     */
    private View view;
    private FrameLayout certificateImageLayout;
    private RecyclerView recyclerView;
    /**
     * Certificate cached after the first successful download and kept for the life of the fragment
     * instance, not just its view; while non-null, view clicks skip the location checks and the
     * network call.
     */
    private String imageStringEncodedBase64;
    /**
     * The same list object is handed to the adapter, so it must be filled before the adapter is
     * built and only changed in place afterwards.
     */
    private ArrayList<FetchTrainingFlagResponseDto.TrainingFlagItem> trainingFlagItemArrayList = new ArrayList<>();

    /**
     * Clears the list first so a second view creation does not duplicate rows. It then walks the
     * filtered product map in its iteration order. Example: with products A (authorized) and B
     * (not), and training entries for both, only A's item is added. A null training map leaves the
     * list empty.
     */
    private void getTrainingListWithRoleAccess() {
        trainingFlagItemArrayList.clear();
        HashMap<String, FetchTrainingFlagResponseDto.TrainingFlagItem> trainingHashMap = APBLibApp.getInstance()
                .getTrainingNetworkProvider().getTrainingHashMap();
        Map<String, MainScreenFeatureItemModel> filteredProductItemHashMap = MainListDataLoader.getFilteredProductMap();
        for (Map.Entry<String, MainScreenFeatureItemModel> entry : filteredProductItemHashMap.entrySet()) {
            com.zalmevex.apblib.model.MainScreenFeatureItemModel mainScreenFeatureItemModel = entry.getValue();
            if (mainScreenFeatureItemModel.isAuthorizedToAccessFeature()) {
                if (trainingHashMap != null && trainingHashMap.containsKey(mainScreenFeatureItemModel.getProductKey())) {
                    trainingFlagItemArrayList.add(trainingHashMap.get(mainScreenFeatureItemModel.getProductKey()));
                }
            }
        }
    }

    private void init() {
        certificateImageLayout = view.findViewById(R.id.frame_training_certificate_image);
        view.findViewById(R.id.btn_training_certificate_close).setOnClickListener(this);

        recyclerView = view.findViewById(R.id.recycler_view);

        getTrainingListWithRoleAccess();

        // this fragment receives the adapter's view-certificate callbacks through
        // onViewCertificateButtonClicked.
        TrainingCertificationAdapter trainingCertificationAdapter = new TrainingCertificationAdapter(requireActivity(), trainingFlagItemArrayList, this);

        recyclerView.setAdapter(trainingCertificationAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Closing only hides the overlay; the cached string stays, so the next view click shows it
        // again without downloading.
        if (view.getId() == R.id.btn_training_certificate_close) {
            eventClick(FirebaseEventType.CLOSE.name());
            certificateImageLayout.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_certification, null);
        // Registered here and unregistered in onDestroyView, so bus events posted while no view
        // exists do not reach this fragment.
        BusProvider.getInstance().register(this);
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Decodes Base64 to bytes and then to a bitmap. Input that is not valid Base64 makes
     * Base64.decode throw IllegalArgumentException. Bytes that are not an image give a null
     * bitmap, in which case the overlay stays hidden and no message is shown.
     */
    private void viewCertificate(String imageStringEncodedBase64) {
        byte[] decodedString = Base64.decode(imageStringEncodedBase64, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        if (decodedByte != null) {
            ((ImageView) view.findViewById(R.id.img_training_certificate)).setImageBitmap(decodedByte);

            certificateImageLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCertificateButtonClicked() {
        eventClick(FirebaseEventType.VIEW.name());
        if (null != imageStringEncodedBase64) {
            viewCertificate(imageStringEncodedBase64);
        } else {

            // Missing fine-location permission or location services turned off both route to
            // initiateLocation(true); this click then starts no download.
            if (!PermissionUtil.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) || !Util.isLocationEnabled(requireActivity())) {
                initiateLocation(true);
            } else {
                // The download starts only when both LocationUtil checks return true; otherwise
                // the latlon_not_match alert is shown. The loading dialog opened here is closed in
                // onCertificateDownloaded.
                if (LocationUtil.isLatLongNegative() && LocationUtil.isLatLongOutOfRangeIndia()) {
                    DialogUtil.showLoadingDialog(requireActivity());
                    APBLibApp.getInstance().getTrainingNetworkProvider().downloadCertificate();
                } else {
                    Util.showErrorAlert(getContext(), getString(R.string.latlon_not_match));
                }
            }
        }
    }

    @Subscribe
    public void onCertificateDownloaded(DownloadCertificateEvent event) {
        // The dialog is dismissed before any branch, so it closes on success, on failure and on a
        // null response alike.
        DialogUtil.dismissLoadingDialog();

        APBCommonResponse apbCommonResponse = event.getResponse();
        if (null != apbCommonResponse) {

            if (apbCommonResponse.isSuccessful()) {

                // The response data is cast to DataDTO; its certificate string is cached first so
                // later view clicks reuse it, then shown.
                DownloadCertificateResponseDto.DataDTO downloadCertificateResponseDto = (DownloadCertificateResponseDto.DataDTO) apbCommonResponse.getData();
                imageStringEncodedBase64 = downloadCertificateResponseDto.getCertificateBytes();
                viewCertificate(imageStringEncodedBase64);
            } else {
                Toast.makeText(getContext(), apbCommonResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null response gives the generic error_occured toast instead of a server message.
            Toast.makeText(getContext(), getString(com.zalmevex.apblib.R.string.error_occured), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onCertificateMailed(RetailerCertificateEmailEvent event) {
        // Handles the result of a certificate email request: closes the loading dialog, records an
        // EMAIL click, then toasts the success message, the error message or the generic error.
        DialogUtil.dismissLoadingDialog();
        eventClick(FirebaseEventType.EMAIL.name());

        APBCommonResponse apbCommonResponse = event.getResponse();
        if (null != apbCommonResponse) {

            if (apbCommonResponse.isSuccessful()) {
                Toast.makeText(getContext(), apbCommonResponse.getSuccessMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), apbCommonResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), getString(com.zalmevex.apblib.R.string.error_occured), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports TRAINING as the analytics journey and CERTIFICATE as the screen for this fragment's
     * events.
     */
    @Override
    public FirebaseJourneyName getEventJourneyName() {
        return FirebaseJourneyName.TRAINING;
    }

    @Override
    public FirebaseScreenName getEventScreenName() {
        return FirebaseScreenName.CERTIFICATE;
    }
}
