package com.cyvobex.utility.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.ValueProvider

/**
 * ViewModelFactory class is responsible for creating instances of ViewModel classes
 * dynamically based on the provided creators map.
 *
 * @property creators a map containing ViewModel class types as keys and their corresponding
 * creators (providers) as values.
 */
class ViewModelFactory(private val creators: Map<Class<out ViewModel?>, @JvmSuppressWildcards ValueProvider<ViewModel?>>) : ViewModelProvider.Factory {
  /**
   * Create a new instance of the Model class.
   *
   * @param T the type of the Model class.
   * @param modelClass the class of the Model.
   * @return an instance of the Model class.
   * @throws IllegalArgumentException if the modelClass is unknown.
   * @throws RuntimeException if there is an exception during model creation.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // An exact key match is tried first.
    var creator: ValueProvider<ViewModel?>? = creators[modelClass]
    if (creator == null) {
      for ((key, value) in creators) {
        // If there is no exact match, the first registered subtype of modelClass is used. When
        // several match, the map's iteration order decides.
        if (modelClass.isAssignableFrom(key)) {
          creator = value
          break
        }
      }
    }
    // An unregistered class fails here with IllegalArgumentException, before any provider runs.
    requireNotNull(creator) { "unknown model class $modelClass" }

    try {
      return creator.get() as T
    } catch (e: Exception) {
      throw RuntimeException(e)
    }
  }
}
