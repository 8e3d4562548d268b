package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.cyvobex.cart_common.presentation.basemvvm.BaseMvvmFragment
import com.cyvobex.utility.AppRouter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The cart screens' base fragment: the MVVM base (layout, global state, view model factory) plus
 * the app router that Dagger injects, through which the screens open other modules' screens.
 */
abstract class BaseFragment2 : BaseMvvmFragment() {

    @Inject
    lateinit var appRouter: AppRouter

    /** Dagger fills the members (view model factory, router ...) before the fragment attaches. */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /** The activity the fragment is attached to, or null once detached. */
    fun hostActivity(): FragmentActivity? = activity

    /** A view of this fragment's layout by id; the view must have been created. */
    fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)
}
