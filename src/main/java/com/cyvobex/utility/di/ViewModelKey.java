/*
 * Method annotation that names a ViewModel class as a key; runtime retention keeps it readable
 * through reflection after compilation.
 */
package com.cyvobex.utility.di;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Key associated with the ViewModel
 * value : Class<? extends ViewModel>
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewModelKey {
    Class<? extends ViewModel> value();
}
