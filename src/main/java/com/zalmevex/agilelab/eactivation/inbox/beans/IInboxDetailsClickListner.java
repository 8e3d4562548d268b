/*
 * Callback contract whose three handlers each take only an int position.
 */
package com.zalmevex.agilelab.eactivation.inbox.beans;

public interface IInboxDetailsClickListner {
    void onCafNUmberClick(int position);

    void onCancelBulk(int position);

    void onInboxClick(int position);
}
