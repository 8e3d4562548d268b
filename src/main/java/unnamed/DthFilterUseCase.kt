/*
 * Builds the three-part DTH filter configuration (language, genre, picture quality), resets the
 * user's selections on it, and applies the chosen values to lists of add-on packs.
 * buildFilterConfig creates the types with titles and ids 1 to 3. filterAddOnPacks later looks
 * them up by building equal keys, so titles and ids must stay in step between the two.
 * keepSelectedFilters trims a config to its selected types and values. filterAddOnPacks narrows
 * packs by genre, then narrows each pack's bundles by language and picture quality through
 * filterBundles and checkBundle, dropping packs left with no bundles.
 */
package unnamed

import com.cyvobex.cart.data.models.dth_models_new.DTHAddOnPacksBundle
import com.cyvobex.cart.data.models.dth_models_new.DTHAddOnPacksData
import com.cyvobex.cart.data.models.dth_models_new.DTHFilterConfig
import com.cyvobex.cart.data.models.dth_models_new.DTHFilterTypeData
import com.cyvobex.cart.data.models.dth_models_new.DTHFilterValueData
import com.cyvobex.cart.data.models.dth_models_new.DTHLangPrefResponse
import com.cyvobex.utility.intersectList

class DthFilterUseCase {
    /**
     * Without language filters, keeps the bundles that pass the picture check. Otherwise bundles
     * are matched through intersectList, where a bundle matches a language value only if the first
     * language of its tariff has that id and the bundle also passes the picture check. A bundle
     * listing languages [A, B] is not matched when only B is selected.
     */
    private fun filterBundles(
        data:DTHAddOnPacksData,
        pictureFilters:ArrayList<DTHFilterValueData>?,
        languageFilters:ArrayList<DTHFilterValueData>?):List<DTHAddOnPacksBundle>
    {
        return if (languageFilters.isNullOrEmpty()) {

            data.bundles.filter { bundle -> checkBundle(bundle, pictureFilters) }

        } else {

            data.bundles.intersectList(languageFilters) { bundle, lang ->

                val firstLang = bundle.tariff.languages?.firstOrNull()
                val langId = firstLang?.langId

                if(langId == lang.id){
                    checkBundle(bundle, pictureFilters)
                } else {
                    false
                }
            }
        }
    }

    /**
     * A restriction applies only when the list is non-empty and its size is not 2. Two values, HD
     * and SD as built in buildFilterConfig, mean no restriction, and a null or empty list accepts
     * every bundle. With HD among the values, a bundle needs hdChannelCount > 0, otherwise
     * sdChannelCount > 0. For example, [SD] with hd 5 and sd 0 rejects the bundle.
     */
    private fun checkBundle(
        bundle: DTHAddOnPacksBundle,
        pictureFilters:ArrayList<DTHFilterValueData>?
    ):Boolean{
        if (!pictureFilters.isNullOrEmpty() && pictureFilters.size != 2) {

            val isHD = pictureFilters.any { it.id == "HD" }

            val count = if (isHD)
                bundle.tariff.hdChannelCount
            else
                bundle.tariff.sdChannelCount

            if (count <= 0) return false
        }
        return true
    }

    /**
     * Returns a new config holding only the types whose selectedValueCount is positive, each
     * mapped to a fresh list of just its selected values; the input config is not modified. The
     * config, its filterTypeList, and a filterMap entry for each counted type must be non-null, or
     * the !! calls throw. A type counted as 3 but with no isSelected values still appears, with an
     * empty list.
     */
    fun keepSelectedFilters(config:DTHFilterConfig?) : DTHFilterConfig{


        // Step 1: Filter to keep only selected filter types
        val updatedFilterTypeList = arrayListOf<DTHFilterTypeData>()

        // Step 2: Filter values inside each filter type
        val updatedFilterMap = hashMapOf<DTHFilterTypeData,ArrayList<DTHFilterValueData>>()

        config?.filterTypeList!!.forEach { filterType ->
            if (filterType.selectedValueCount > 0) {
                val filteredValues =
                    config!!.filterMap[filterType]!!.filter { it.isSelected }

                updatedFilterTypeList.add(filterType)
                updatedFilterMap[filterType] = ArrayList(filteredValues)
            }
        }

        return DTHFilterConfig(updatedFilterTypeList, updatedFilterMap)
    }

    fun filterAddOnPacks(
        addOnPacksList: ArrayList<DTHAddOnPacksData>,
        filterConfig: DTHFilterConfig
    ): List<DTHAddOnPacksData> {
        val updatedAddOnPacksList = mutableListOf<DTHAddOnPacksData>()

        // These lookups build new keys and rely on them equaling the keys made in
        // buildFilterConfig. If a title or id differs on either side, the lookup returns null and
        // that filter is skipped.
        val genres = filterConfig.filterMap[DTHFilterTypeData("Genre",2)]
        val languages = filterConfig.filterMap[DTHFilterTypeData("Language",1)]
        val pictures = filterConfig.filterMap[DTHFilterTypeData("Picture quality",3)]
        // Genre narrows whole packs: a pack is matched by comparing its bundleId with the selected
        // genre value ids through intersectList. With no genres selected, every pack passes.
        if (!genres.isNullOrEmpty()) {
            updatedAddOnPacksList += addOnPacksList.intersectList(
                genres
            ) { addOnPacks, selectedFilterValue ->
                addOnPacks.bundleId == selectedFilterValue.id
            }
        } else {
            updatedAddOnPacksList += addOnPacksList
        }

        // Packs left with no bundles are dropped. Surviving packs are copies, so the caller's pack
        // objects keep their original bundle lists.
        val finalList = updatedAddOnPacksList.mapNotNull { addOn ->

            val updatedBundles = filterBundles(addOn, pictures, languages)

            if (updatedBundles.isEmpty()) {
                null
            } else {
                addOn.copy(bundles = ArrayList(updatedBundles))
            }
        }
        // The list is refilled rather than replaced. One extra DTHAddOnPacksData with empty
        // strings and no bundles is always appended last, even when nothing matched, so the result
        // is never empty.
        updatedAddOnPacksList.clear()
        updatedAddOnPacksList.addAll(finalList)
        updatedAddOnPacksList.add(DTHAddOnPacksData("","",ArrayList(),true))
        return updatedAddOnPacksList
    }

    /**
     * Builds a fresh config whose filterTypeList is Language (1), Genre (2), Picture quality (3),
     * in that order.
     */
    fun buildFilterConfig(
        langList: ArrayList<DTHLangPrefResponse>,
        genreFilterValueList: ArrayList<DTHFilterValueData>
    ):DTHFilterConfig{

        val filterTypeList = arrayListOf<DTHFilterTypeData>()
        val filterMap = hashMapOf<DTHFilterTypeData,ArrayList<DTHFilterValueData>>()

        // 🔹 Language (id = 1)
        val langFilterType = DTHFilterTypeData(
            title = "Language",
            id = 1
        )
        filterTypeList.add(langFilterType)

        val langFilterValues = arrayListOf<DTHFilterValueData>()
        langFilterValues.add(
            DTHFilterValueData(
                title = "All",
                id = "ALL"
            )
        )
        // Languages already marked selected in langList are left out, so the list offers "All"
        // plus the rest. For example, A (selected) and B give [All, B].
        langList.forEach {
            if(!it.isSelected) {
                langFilterValues.add(
                    DTHFilterValueData(
                        title = it.langName,
                        id = it.langId
                    )
                )
            }
        }
        filterMap[langFilterType] = langFilterValues


        // 🔹 Genre (id = 2)
        val genreFilterType = DTHFilterTypeData(
            title = "Genre",
            id = 2
        )
        filterTypeList.add(genreFilterType)

        val genreFilterValues = arrayListOf<DTHFilterValueData>()
        // Clears isSelected on the caller's genre objects themselves, which are then shared into
        // this config rather than copied.
        genreFilterValueList.forEach {
            it.isSelected = false
        }
        genreFilterValues.addAll(genreFilterValueList)

        filterMap[genreFilterType] = genreFilterValues


        // 🔹 Picture Quality (id = 3)
        val qualityFilterType = DTHFilterTypeData(
            title = "Picture quality",
            id = 3
        )
        filterTypeList.add(qualityFilterType)

        val qualityFilterValues = arrayListOf<DTHFilterValueData>()
        // Exactly two quality values are created, which is why checkBundle treats a two-value
        // selection as no restriction.
        qualityFilterValues.add(
            DTHFilterValueData(
                title = "HD",
                id = "HD"
            )
        )
        qualityFilterValues.add(
            DTHFilterValueData(
                title = "SD",
                id = "SD"
            )
        )
        filterMap[qualityFilterType] = qualityFilterValues

        // 🔹 Return result
        return DTHFilterConfig(
            filterTypeList = filterTypeList,
            filterMap = filterMap
        )
    }

    /**
     * Resets every mapped type's count and every value's isSelected in place; a null config or
     * filterMap does nothing.
     */
    fun clearSelections(config: DTHFilterConfig?) {
        config?.filterMap?.forEach { (filterType, values) ->
            filterType.selectedValueCount = 0
            values.forEach {
                it.isSelected = false
            }
        }
    }
}
