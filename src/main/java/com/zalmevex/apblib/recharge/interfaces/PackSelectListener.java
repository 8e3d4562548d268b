/*
 * Callback that reports which pack was chosen, identified by its position.
 */
package com.zalmevex.apblib.recharge.interfaces;

public interface PackSelectListener {
    void onPackSelected(Integer position);
}
