package unnamed

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import androidx.lifecycle.MutableLiveData
import com.cyvobex.utility.di.ViewModelFactory
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.State

/**
 * Base of the COCP business-account screens (business account, account detail, company premises):
 * like BaseFragment3 it inflates the screen's layout, follows the global states that the screen's
 * view models post, and then hands the view to afterViewCreated. The screens keep their global
 * states in lists of MutableLiveData, so the list type is wider than BaseFragment3's.
 */
abstract class BaseFragment6 : Fragment() {

    @JvmField
    var appConfig: AppConfig? = null

    @get:JvmName("viewModelFactoryValue")
    @set:JvmName("viewModelFactoryValue")
    lateinit var viewModelFactory: ViewModelFactory

    private var progress: ProgressDialog? = null

    abstract fun getFragLayoutId(): Int

    /** The global states that the screen's view models post; none unless the screen names some. */
    open fun getGlobalStateLiveDatum(): ArrayList<out MutableLiveData<out GlobalState?>?>? = ArrayList<MutableLiveData<GlobalState?>>()

    abstract fun afterViewCreated(view: View, savedInstanceState: Bundle?)

    /** Called by the hosting activity on back; the screen decides what back means. */
    open fun onBackPressed() {
    }

    fun getViewModelFactory(): ViewModelFactory = viewModelFactory

    fun viewModelFactory(): ViewModelFactory = viewModelFactory

    /** The customer journey's data (interaction id, agent profile) as the injected app configuration holds it. */
    fun getCustomerData(): AppConfig = appConfig!!

    /** Dagger fills the members (app configuration, view model factory) before the fragment attaches. */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getFragLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getGlobalStateLiveDatum()?.forEach { liveData ->
            liveData?.observe(viewLifecycleOwner) { onGlobalState(it) }
        }
        afterViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        hideProgress()
        super.onDestroyView()
    }

    private fun onGlobalState(globalState: GlobalState?) {
        when (globalState?.state) {
            State.LOADING -> showProgress(globalState.message ?: State.LOADING.message)
            State.ERROR, State.SESSION_EXPIRED -> {
                hideProgress()
                context?.let {
                    Toast.makeText(it, globalState.message ?: globalState.state.message, Toast.LENGTH_LONG).show()
                }
            }
            else -> hideProgress()
        }
    }

    fun showProgress() {
        showProgress(State.LOADING.message)
    }

    fun dismissProgress() {
        hideProgress()
    }

    private fun showProgress(message: String) {
        val context = context ?: return
        if (progress == null) {
            progress = ProgressDialog(context).apply { setCancelable(false) }
        }
        progress?.setMessage(message)
        progress?.show()
    }

    fun hideProgress() {
        progress?.dismiss()
    }
}
