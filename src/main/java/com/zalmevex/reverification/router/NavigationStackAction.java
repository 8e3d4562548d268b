package com.zalmevex.reverification.router;

/**
 * Defines the way we'd like to add the new fragment while navigating.
 */
public enum NavigationStackAction {
    ADD_TO_TOP,

    ADD_TO_ORIGIN,

    REPLACE_CURRENT,

    REPLACE_TARGET,

    POP,

    POP_TILL

}
