package com.zalmevex.agilelabs.prepaid.fragment;

import android.os.Bundle;

/**
 * The CAF submission step that PrepaidContainerFragment.openSubmitFragment loads, for the tag it is
 * given. Nothing in the app opens it, and no layout of it is known, so it holds only its tag.
 */
public class SubmitCAFFragment extends BaseFragment {

    private static final String TAG_NAME = "tagName";

    public static BaseFragment get(String tagName) {
        SubmitCAFFragment fragment = new SubmitCAFFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG_NAME, tagName);
        fragment.setArguments(bundle);
        return fragment;
    }

    public String getTagName() {
        return getArguments() == null ? null : getArguments().getString(TAG_NAME);
    }
}
