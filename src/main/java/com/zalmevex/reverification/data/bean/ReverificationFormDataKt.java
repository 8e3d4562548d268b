package com.zalmevex.reverification.data.bean;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ReverificationSession;

public final class ReverificationFormDataKt
{
    public static final String getLoginId() {
        ReverificationSession.Companion companion = ReverificationSession.Companion;
        String loginId;
        // The app name picks which session field gives the login id; a
        // null id from either source returns an empty string, never null.
        if (Intrinsics.areEqual(companion.getAppName(), "Mitra-App"))
        {
            loginId = ReverificationSession.loginAgentId;
            if (loginId == null) {
                return "";
            }
        }
        else
        {
            loginId = companion.getFlowRefId();
            if (loginId == null) {
                return "";
            }
        }
        return loginId;
    }
}
