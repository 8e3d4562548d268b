/*
 * Gson exclusion strategy that leaves out every field annotated with JsonSkip wherever Gson
 * applies it; no class is ever skipped.
 */
package com.cyvobex.networking.helpers;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public final class GsonSkipStrategy implements ExclusionStrategy {
    @Override // com.google.gson.ExclusionStrategy
    public boolean shouldSkipClass(Class<?> cls) {
        return false;
    }

    @Override // com.google.gson.ExclusionStrategy
    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
        // Null attributes give false, so the field is kept.
        return (fieldAttributes == null ? null : (JsonSkip) fieldAttributes.getAnnotation(JsonSkip.class)) != null;
    }
}
