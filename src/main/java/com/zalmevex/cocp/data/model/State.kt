package com.zalmevex.cocp.data.model

/**
 * The state that a COCP view model posts in its GlobalState. code is the HTTP-like code that an
 * api result is compared with (an error carrying SESSION_EXPIRED's code ends the session).
 */
enum class State(val code: Int, val message: String) {
    LOADING(1000, "Please wait a moment."),
    SUCCESS(200, "Success"),
    ERROR(500, "Something went wrong. Please try again."),
    SESSION_EXPIRED(401, "SESSION EXPIRED")
}
