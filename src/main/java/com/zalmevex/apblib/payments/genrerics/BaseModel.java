package com.zalmevex.apblib.payments.genrerics;

import java.util.Comparator;

/**
 * One payment option of the payment list: the text that the list's search matches, the order of
 * the options, and the payment mode that picks the row's layout.
 */
public abstract class BaseModel<T> implements Comparator<T> {

    public abstract String getAttributeToSearch();

    public abstract int getPayMode();
}
