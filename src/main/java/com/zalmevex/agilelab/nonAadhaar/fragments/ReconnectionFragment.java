/*
 * Inflates a fixed layout and otherwise only holds state: a listener and an image-change flag
 * exposed through getters and setters, plus adapters, flow and plan fields, and a message
 * callback. onCreate gives allowedLobTypesList an empty list before any view exists. onCreateView
 * inflates without attaching to the container, and onViewCreated only checks its argument and
 * delegates. The nested Companion exposes the class name stored in CLASS_NAME.
 */
package com.zalmevex.agilelab.nonAadhaar.fragments;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalmevex.agilelab.eactivation.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.PlanItem2;
import unnamed.ChildFragmentListener;
import unnamed.TocSelectPlanTypeFragment;
import unnamed.ImageUploadView;
import unnamed.TocSelectionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A simple [Fragment] subclass.
 */
public final class ReconnectionFragment extends Fragment {

    public static final String TOC_DETAILS = "TOC_DETAILS";
    public static final String TOC_CAF_NUMBER = "TOC_CAF_NUMBER";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private static final String CLASS_NAME = ReconnectionFragment.class.getName();
    public static final boolean showClassLog = true;
    @Nullable
    private TocSelectionAdapter connectionAdapter;
    @Nullable
    private TocSelectionAdapter selectTypeAdapter;
    private final boolean isTocJourney = true;
    @Nullable
    private ChildFragmentListener listener;
    /**
     * Starts as "coip_new" and is marked NotNull, so it is not meant to hold null.
     */
    @NotNull
    private String flowType = "coip_new";
    @Nullable
    private String connectionType;
    @Nullable
    private String planType;
    @Nullable
    private List<PlanItem2> allowedLobTypesList;
    @Nullable
    private String parentId;
    @Nullable
    private ImageUploadView presenter;
    private boolean isAnyChangeInImages;
    private boolean isTocRepush;
    private int mLobType = -1;
    /**
     * Defaults to ignoreMessage, which returns false, so a Handler using it treats every message
     * as unhandled and falls through to its own handleMessage.
     */
    @NotNull
    private Handler.Callback handlerCallBack = ReconnectionFragment::ignoreMessage;

    @Nullable
    public final ChildFragmentListener getListener() {
        return listener;
    }

    public final void setListener(@Nullable ChildFragmentListener childFragmentListener) {
        listener = childFragmentListener;
    }

    public final boolean isAnyChangeInImages() {
        return isAnyChangeInImages;
    }

    public final void setAnyChangeInImages(boolean anyChangeInImages) {
        isAnyChangeInImages = anyChangeInImages;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        allowedLobTypesList = new ArrayList<>();
    }

    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Throws when inflater is null, naming the parameter in the message.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_toc_select_plan_type_fragment_butterfly, container, false);
    }

    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
    }

    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    /**
     * Checks the message is non-null and always reports it as not handled.
     */
    private static final boolean ignoreMessage(Message message) {
        Intrinsics.checkNotNullParameter(message, "it");
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        @NotNull
        public final String getCLASS_NAME() {
            return ReconnectionFragment.CLASS_NAME;
        }

        /**
         * A public constructor taking an unused marker that only forwards to the private one; the
         * Companion field above is created through it with null as the marker.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
