package com.cyvobex.utility.recyclerview

import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView

/**
 * Abstract base class for RecyclerView Adapter with filter functionality.
 *
 * @param T The type of the items in the adapter.
 * @param origValues The original list of items.
 */
abstract class ListFilterAdapter<T>(internal val origValues: MutableList<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder?>(), Filterable {
  /**
   * Starts as the same instance as origValues, not a copy.
   */
  protected var values: MutableList<T>
  private var onNothingFound: (() -> Unit)? = null

  /**
   * Search and filter the items in the adapter based on the provided search text.
   *
   * @param searchText The text to search for in the items.
   * @param onNothingFound Callback stored for the case that nothing is found.
   */
  fun search(searchText: String?, onNothingFound: (() -> Unit)? = null) {
    // Each search replaces the stored callback, and null clears it.
    this.onNothingFound = onNothingFound
    // Filtering is asynchronous. Filter runs performFiltering on a worker thread, then calls
    // publishResults on the main thread.
    filter.filter(searchText)
  }

  override fun getItemCount(): Int = values.size

  /**
   * Get the filter for the adapter.
   *
   * @return The filter instance.
   */
  override fun getFilter(): Filter {
    return object : Filter() {
      /**
       * One FilterResults instance is reused for every filtering pass.
       */
      private val filterResults: FilterResults = FilterResults()

      override fun performFiltering(constraint: CharSequence?): FilterResults {
        val searchText = constraint?.toString() ?: ""
        val matches: MutableList<T>
        // Empty text restores origValues itself, so later edits to that list show without
        // refiltering.
        if (searchText.isEmpty()) {
          matches = origValues
        } else {
          // Matches go into a fresh list, so origValues is never modified by a search.
          matches = ArrayList()
          matches.addAll(origValues.filter { searchCriteria(searchText, it) })
        }

        filterResults.values = matches
        return filterResults
      }

      override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        values = results?.values as ArrayList<T>
        notifyDataSetChanged()
      }
    }
  }


  /**
   * Override this method to define the search criteria.
   *
   * @param searchText The text to search for.
   * @param item The item to compare against the search criteria.
   * @return True if the item meets the search criteria, false otherwise.
   */
  protected open fun searchCriteria(searchText: String, item: T): Boolean {
    // By default every item matches, so any non-empty search keeps the whole list.
    return true
  }


  init {
    this.values = origValues
  }
}
