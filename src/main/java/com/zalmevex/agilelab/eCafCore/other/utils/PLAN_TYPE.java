/*
 * Three fixed plan kinds, distinguished as type-safe enum constants.
 */
package com.zalmevex.agilelab.eCafCore.other.utils;

public enum PLAN_TYPE {
    IS_NORMAL_PLAN,
    IS_JK_10,
    IS_BUDGET_POSTPAID
}
