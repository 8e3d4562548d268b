/*
 * Supplies the IPOS implementation through a static factory that delegates to its Companion.
 */
package com.garnerex.aeps.feature.microatm.others.factories;

import com.garnerex.aeps.feature.microatm.acpl.ACPLPosImp;
import com.garnerex.aeps.feature.microatm.acpl.others.IPOS;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PosObject {
    public static final PosObject.Companion Companion = new PosObject.Companion((DefaultConstructorMarker) null);

    public static IPOS getPosInstance() {
        return Companion.getPosInstance();
    }

    public static final class Companion {
        /**
         * Builds a new ACPLPosImp on each call and caches nothing, so callers that need one shared
         * instance must keep the result.
         */
        public final IPOS getPosInstance() {
            return new ACPLPosImp();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
