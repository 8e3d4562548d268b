/*
 * Lists the document kinds a capture can target; only four of them get their own frame ratio in
 * the camera screen.
 */
package com.library.applicationcontroller.constants;

public enum TypeCard {

    AADHAAR_CARD,
    VOTER_CARD,
    PAN_CARD,
    PASSPORT,
    DRIVING_LICENSE,
    OTHER
}
