package com.cyvobex.tasklist.presentation.view.tasks

/**
 * Lets a plain action be passed where a (Boolean) -> Unit callback is expected.
 */
class ActionOnBooleanResult(private val action: () -> Unit) : (Boolean) -> Unit {
    // The result is ignored; the action runs either way.
    override fun invoke(confirmed: Boolean) = action.invoke()
}
