package unnamed

/**
 * In-memory cache of the location fixes of this run; the last one saved is the cached fix.
 */
object CacheManager {

    @JvmField
    val instance: CacheManager = this

    private val locationList: MutableList<LocationFix> = mutableListOf()

    fun getLocationList(): MutableList<LocationFix> = locationList

    fun getCache(): MutableList<LocationFix> = locationList

    fun getCachedFix(): LocationFix? = locationList.lastOrNull()

    fun getCachedLocation(): LocationFix? = getCachedFix()

    fun save(fix: LocationFix) {
        locationList.add(fix)
    }
}
