/*
 * Full-screen search sheet in which each edit of the search field is passed as text to
 * searchChanged, and the caller answers through updateSearchResults. selectedListener is handed to
 * the result adapter. The result list starts empty and is replaced as a whole on each update.
 * Views come from the bts_search_list layout returned by getLayoutId.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvobex.ui_components.CyvoBexToolbar

import kotlinx.android.synthetic.main.bts_search_list.*

class SearchBottomSheet(private val actcontext: Activity,private val title : String, private val selectedListener: (Int) -> Unit,  private val searchChanged : (String) -> Unit) : BaseBottomSheet(
    actcontext, R.style.XBottomSheetTheme_FullScreen){
    private lateinit var searchAdapter : SearchResultAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupSearch()
    }

    private fun setupToolbar() {
        toolbar.apply {
            hideLogo()
            setNavigationIcon(R.drawable.ic_close_black)
            // Only the back event closes the sheet; other navigation events are ignored.
            setOnNavigationClickListener { if (it == CyvoBexToolbar.getBackEvent()) dismiss() }
        }
    }

    private fun setupSearch(){
        tilSearchView.hint = title
        rvSearchList.layoutManager = LinearLayoutManager(actcontext, LinearLayoutManager.VERTICAL, false)
        rvSearchList.addItemDecoration(
            DividerItemDecoration(
                actcontext,
                LinearLayoutManager.VERTICAL
            )
        )
        searchAdapter = SearchResultAdapter(arrayListOf(), selectedListener, true)
        rvSearchList.adapter = searchAdapter
        edSearch.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Fires on every change with the full current text, without debouncing; a null
                // Editable arrives as the string "null".
                searchChanged.invoke(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    // searchAdapter is set in onCreate, so calling this before the sheet is created throws.
    fun updateSearchResults(searchResults: List<CommonItem>) {
        searchAdapter.replaceItems(searchResults)
    }

    override fun getLayoutId(): Int {
        return R.layout.bts_search_list
    }

    override fun isFullScreen(): Boolean = true
}
