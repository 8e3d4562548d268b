/*
 * Lets ViewModelProvider build a ReverificationViewModel2 around the repository given at
 * construction; a request for any other class throws.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.reverification.data.repo.ReverificationRepository

/**
 * Builds the re-verification screens' view model on the repository it is given.
 */
class ReverificationViewModelFactory(private val repository: ReverificationRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Also matches when modelClass is a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ReverificationViewModel2::class.java)) {
            return ReverificationViewModel2(repository) as T
        }
        throw IllegalArgumentException("ViewModel Not Found")
    }
}
