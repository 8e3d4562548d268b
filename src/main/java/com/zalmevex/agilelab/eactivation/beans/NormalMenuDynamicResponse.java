package com.zalmevex.agilelab.eactivation.beans;

/**
 * Holder of the role entries that the login returns (DSLLoginBean.authorities).
 */
public class NormalMenuDynamicResponse {

    public static class Authorities {
    }
}
