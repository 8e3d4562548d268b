/*
 * Lists the languages served at the customer's pincode as a single-choice radio list and sends the
 * chosen one to DthPacksViewModel when Next is tapped. The fragment owns the language list; each
 * change of choice is marked on its items and reported through onLangListUpdated, and the view
 * model's answer on langSelectedLive enables or disables Next.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvobex.cart.data.models.dth_models_new.DTHLangPrefResponse
import com.cyvobex.ui_components.AirtelButton
import com.cyvobex.utility.GlobalState

/**
 * The first step of the new DTH plans screen (DTHPlansActivityNew, BackTarget): the customer's
 * preferred language, from the languages served at the pincode (DthPacksViewModel
 * fetchDTHPrefLangList, the one the customer already has marked). One language is chosen; Next
 * hands it to the view model (onLangSelected), which opens the plan choice.
 */
class DthRootFragment : BaseFragment2() {

    private var viewModel: DthPacksViewModel? = null
    /**
     * Returned to the base fragment through getGlobalStateLiveDatum; afterViewCreated adds the
     * view model's global state to it.
     */
    private val globalStateData = arrayListOf<ObservableLiveData<GlobalState>>()
    private val languages = arrayListOf<DTHLangPrefResponse>()
    private val languageAdapter = LanguageAdapter()

    override fun getFragLayoutId() = LayoutIds4.fragment_lang_preference

    override fun getGlobalStateLiveDatum() = globalStateData

    @SuppressLint("NotifyDataSetChanged")
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so the choice is shared with the other steps of the plans
        // screen.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[DthPacksViewModel::class.java]
        viewModel?.globalStateData?.let { globalStateData.add(it) }
        findViewById<RecyclerView>(ViewIds3.rv_lang_pref).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = languageAdapter
        }
        val next = findViewById<AirtelButton>(ViewIds3.bt_next)
        // Starts from the items already marked, so a recreated view keeps Next enabled for a kept
        // choice.
        next.isEnabled = languages.any { it.isSelected }
        // Sends the first selected language, or null if none is marked.
        next.setOnClickListener { viewModel?.onLangSelected(languages.firstOrNull { it.isSelected }) }
        viewModel?.langPrefDataLive?.observe(viewLifecycleOwner) {
            languages.clear()
            languages.addAll(it.language)
            languageAdapter.notifyDataSetChanged()
            viewModel?.onLangListUpdated(languages)
        }
        viewModel?.langSelectedLive?.observe(viewLifecycleOwner) { next.isEnabled = it }
        // The list is a fragment field and survives a view rebuild, so the fetch runs only while
        // it is still empty.
        if (languages.isEmpty()) viewModel?.fetchDTHPrefLangList()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onLanguageChosen(position: Int) {
        // Single choice: the tapped item is marked and every other item is cleared.
        languages.forEachIndexed { index, language -> language.isSelected = index == position }
        languageAdapter.notifyDataSetChanged()
        viewModel?.onLangListUpdated(languages)
    }

    private inner class LanguageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds4.row_lang_pref, parent, false)
            val holder = object : RecyclerView.ViewHolder(view) {}
            view.findViewById<RadioButton>(ViewIds3.rb_lang_pref).setOnClickListener {
                // Clicks on a row that is being removed or not yet laid out have no position and
                // are ignored.
                if (holder.adapterPosition != RecyclerView.NO_POSITION) onLanguageChosen(holder.adapterPosition)
            }
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder.itemView.findViewById<RadioButton>(ViewIds3.rb_lang_pref).apply {
                text = languages[position].langName
                isChecked = languages[position].isSelected
            }
        }

        override fun getItemCount() = languages.size
    }
}
