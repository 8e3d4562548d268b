/*
 * Field-only marker annotation retained at runtime, so reflection-based exclusion can find it on a
 * field.
 */
package com.cyvobex.networking.helpers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface JsonSkip {
}
