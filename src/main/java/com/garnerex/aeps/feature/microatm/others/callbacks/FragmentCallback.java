package com.garnerex.aeps.feature.microatm.others.callbacks;

/**
 * Asked by the activity before it lets the back key leave the shown fragment.
 */
public interface FragmentCallback {
    boolean canGoBack();
}
