/*
 * Single-callback contract for passing any object between components.
 */
package com.zalmevex.agilelabs.prepaid.utils;

public interface IActivityFragmentInteraction {

    void onData(Object object);
}
