/*
 * Starts the uncropped image save in GlobalScope and returns its Job. The work is not tied to the
 * receiver scope, so it is not cancelled with that scope.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UncroppedLaunchJob(private val directory: File, private val imageData: String, private val viewModel: KycViewModel) {

    suspend operator fun CoroutineScope.invoke() = GlobalScope.launch {
        UncroppedSaveJob(directory, imageData, viewModel)()
    }

}
