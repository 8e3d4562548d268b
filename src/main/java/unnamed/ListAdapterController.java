/*
 * Gets and swaps Resource2 values by CacheKey2, with position, reset and result-callback hooks.
 */
package unnamed;

interface ListAdapterController {

  Resource2<?> getItem(CacheKey2 cacheKey);

  void onPosition(int position);

  Resource2<?> swapItem(CacheKey2 cacheKey,Resource2<?> value);

  interface ResultCallback {
    void onResult(Resource2<?> value);
  }

  void setCallback(ResultCallback aCallback);

  void onReset();
}
