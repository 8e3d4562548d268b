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
import com.cyvobex.utility.di.ViewModelFactory
import com.zalmevex.cocp.data.model.GlobalState
import com.zalmevex.cocp.data.model.State

/**
 * Base of the COCP journey's screens (company, billing, numbers, documents, declaration): it
 * inflates the screen's layout, follows the loading and error states that the screen's view models
 * post, and then hands the view to afterViewCreated. appConfig and viewModelFactory are set by
 * BaseFragment3MembersInjector.
 */
abstract class BaseFragment3 : Fragment() {

    @JvmField
    var appConfig: AppConfig? = null

    lateinit var viewModelFactory: ViewModelFactory

    private var progress: ProgressDialog? = null

    abstract fun getFragLayoutId(): Int

    /** The global states that the screen's view models post; none unless the screen names some. */
    open fun getGlobalStateLiveDatum(): ArrayList<ObservableLiveData<GlobalState>> = ArrayList()

    abstract fun afterViewCreated(view: View, savedInstanceState: Bundle?)

    /** Drops the screen's cached view lookups (the screens that cache them override it). */
    open fun `_$_clearFindViewByIdCache`() {
    }

    /** Called by the hosting activity on back; the screen decides what back means. */
    open fun onBackPressed() {
    }

    /** Dagger fills the members (app configuration, view model factory) before the fragment attaches. */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getFragLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for (liveData in getGlobalStateLiveDatum()) {
            liveData.observe(viewLifecycleOwner) { onGlobalState(it) }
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

    /** The progress dialog that the screens show around their requests. */
    fun showProgress() {
        showProgress(State.LOADING.message)
    }

    fun dismissProgress() {
        hideProgress()
    }

    /** The agent's profile (LAPU number, POS code and name) as the injected app configuration holds it. */
    fun retailerProfile(): AppConfig = appConfig!!

    private fun showProgress(message: String) {
        val context = context ?: return
        if (progress == null) {
            progress = ProgressDialog(context).apply { setCancelable(false) }
        }
        progress?.setMessage(message)
        progress?.show()
    }

    private fun hideProgress() {
        progress?.dismiss()
    }
}
