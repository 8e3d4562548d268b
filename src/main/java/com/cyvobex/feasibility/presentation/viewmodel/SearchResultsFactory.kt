/*
 * Each call returns a new SingleLiveEvent carrying the list of matched search items.
 */
package com.cyvobex.feasibility.presentation.viewmodel

import com.cyvobex.utility.SingleLiveEvent
import unnamed.CommonItem

object SearchResultsFactory : Function0<SingleLiveEvent<List<CommonItem>>> {
  override operator fun invoke(): SingleLiveEvent<List<CommonItem>> = SingleLiveEvent()
}
