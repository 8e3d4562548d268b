/*
 * Tracks how many UPS units, and how many mesh units per category, a broadband cart item should
 * carry, and writes that choice back to the cart. convertSubItem must run first. It parses the
 * plan's scheme list into upsSchemes and meshSchemesByCategory and restores the item's existing
 * children as starting counts. The screen then changes counts through setSelectedUpsCount and
 * setCategorySelectedCount and observes them through upsCountLiveData and getCategoryLiveData.
 * updateSubItem rebuilds the child items from those counts plus the restored selection of the
 * other sub-type, then sends the item to the repository in a background job.
 */
package com.cyvobex.cart.viewmodel

import com.cyvobex.cart.view.addconnection.viewmodel.AddConnectionViewModel
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.PlanItem
import com.cyvobex.cart_common.domain.sharedmodels.SchemeData
import com.cyvobex.cart_common.domain.sharedmodels.CartSubItemKt
import com.cyvobex.utility.ServiceSubType
import com.cyvobex.utility.ServiceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.AddConnectionUseCase
import unnamed.AddonCoipCheckFeasibilityUseCase
import unnamed.AgentCartData
import unnamed.ChangePlanPreviewBuilder
import unnamed.DTHRemoveExistingHomePlanUseCase
import unnamed.DTHGTMLiveStatusUseCase
import unnamed.FreeAddonUseCase
import unnamed.HomeDthUpgradeEligibleBoxesUseCase
import unnamed.HomesCancellationUseCase
import unnamed.ObservableLiveData
import unnamed.OtpRequestService
import unnamed.FeasibilityUseCases

class MeshUpsViewModel constructor(
    pAddConnectionUseCase: AddConnectionUseCase,
    pAddonCoipCheckFeasibilityUseCase: AddonCoipCheckFeasibilityUseCase,
    pHomesCancellationUseCase: HomesCancellationUseCase,
    pHomeDthUpgradeEligibleBoxesUseCase: HomeDthUpgradeEligibleBoxesUseCase,
    changePlanUseCase: ChangePlanPreviewBuilder,
    otpUseCase: OtpRequestService,
    pFreeAddonUsecase: FreeAddonUseCase,
    pCartData: AgentCartData,
    feasibilityUseCases: FeasibilityUseCases,
    pGson: Gson,
    dthGtmLiveStatusUseCase: DTHGTMLiveStatusUseCase,
    dthRemoveExistingHomePlanUseCase: DTHRemoveExistingHomePlanUseCase
) : AddConnectionViewModel(pAddConnectionUseCase, pAddonCoipCheckFeasibilityUseCase, pHomesCancellationUseCase, pFreeAddonUsecase, pHomeDthUpgradeEligibleBoxesUseCase, changePlanUseCase, otpUseCase, pCartData, feasibilityUseCases, pGson, dthGtmLiveStatusUseCase, dthRemoveExistingHomePlanUseCase) {
    /**
     * Same Gson instance given to the parent; it converts loosely typed plan details into
     * SchemeData.
     */
    private val gson = pGson
    /**
     * Offered UPS schemes in plan order; a UPS count of n selects the first n entries.
     */
    var upsSchemes: ArrayList<SchemeData> = arrayListOf()
        private set
    /**
     * Offered mesh schemes grouped by their "Category" attribute, kept in plan order within each
     * group.
     */
    var meshSchemesByCategory: HashMap<String, ArrayList<SchemeData>> = hashMapOf()
        private set

    /**
     * Children found on the cart item by convertSubItem. updateSubItem re-adds them for whichever
     * sub-type is not being edited.
     */
    private var selectedUpsSchemes: ArrayList<SchemeData> = arrayListOf()
    private var selectedMeshSchemes: ArrayList<SchemeData> = arrayListOf()

    /**
     * Created on first access, so every getter and setter shares one instance.
     */
    private val selectedUpsCountLiveData = lazy { ObservableLiveData<Int>() }
    private fun requireUpsCountLiveData() = selectedUpsCountLiveData.value

    /**
     * postValue delivers on the main thread later, so value may still hold the old count right
     * after this call.
     */
    fun setSelectedUpsCount(selectedUpsCount: Int) {
        requireUpsCountLiveData().postValue(selectedUpsCount)
    }

    /**
     * Maps each mesh category to one representative scheme whose selectedCount holds that
     * category's chosen quantity.
     */
    private val selectedCategoryLiveData = lazy { ObservableLiveData<HashMap<String, SchemeData>>() }
    private fun requireCategoryLiveData() = selectedCategoryLiveData.value

    /**
     * Category names are compared ignoring case, and the result is false while no map has been
     * posted. Example: with {"A": 2, "B": 0}, passing "a" gives false and passing "B" gives true.
     */
    fun hasSelectionOutsideCategory(category: String): Boolean {
        return requireCategoryLiveData().value?.any { entry ->
            !entry.key.equals(category, ignoreCase = true) && entry.value.selectedCount > 0
        } ?: false
    }

    val upsCountLiveData
        get() = requireUpsCountLiveData()

    fun getCategoryLiveData(): ObservableLiveData<HashMap<String, SchemeData>> = requireCategoryLiveData()

    /**
     * The posted map is the same instance that was read and changed. For a category with no entry
     * yet, the first scheme of that category in meshSchemesByCategory becomes the representative.
     * The category must exist there, or the non-null assertion throws. That scheme may be the same
     * object held in meshSchemesByCategory, so its selectedCount changes there too.
     */
    fun setCategorySelectedCount(selectedCount: Int, category: String) {
        val value = requireCategoryLiveData().value ?: hashMapOf()
        if (value.containsKey(category)) {
            val scheme = value[category]
            scheme?.selectedCount = selectedCount
            value[category] = scheme!!
            requireCategoryLiveData().postValue(value)
        } else {
            val scheme = meshSchemesByCategory[category]?.get(0)
            scheme?.selectedCount = selectedCount
            value[category] = scheme!!
            requireCategoryLiveData().postValue(value)
        }
    }

    /**
     * Child items are rebuilt from scratch on each call. For UPS, the restored mesh selection is
     * kept as it was and UPS items come from the current UPS count. For MESH, the restored UPS
     * selection is kept and mesh items come from the per-category counts. Any other sub-type ends
     * with no children.
     */
    fun updateSubItem(cartSubItem: CartSubItem, serviceSubType: ServiceSubType) {
        cartSubItem.childCartSubItems = arrayListOf()
        if (serviceSubType == ServiceSubType.UPS) {
            if (selectedMeshSchemes.isNotEmpty()) {
                for (scheme in selectedMeshSchemes) {
                    cartSubItem.childCartSubItems!!.add(
                        CartSubItemKt.getCartSubItem(
                            PlanItem(
                                uniquePlanId = scheme.productSerialNumber,
                                price = scheme.offeringPrice,
                                scheme = scheme,
                                serviceType = ServiceType.BROADBAND.serviceType,
                                serviceSubType = ServiceSubType.MESH.serviceSubType,
                            )
                        )
                    )
                }
            }

            // Takes the first count UPS schemes: a count of 2 adds upsSchemes[0] and
            // upsSchemes[1]. The count must not exceed the size of upsSchemes.
            val selUpsCount = requireUpsCountLiveData().value ?: 0
            if (selUpsCount > 0) {
                for (i in 0..<requireUpsCountLiveData().value!!) {
                    cartSubItem.childCartSubItems!!.add(
                        CartSubItemKt.getCartSubItem(
                            PlanItem(
                                uniquePlanId = upsSchemes[i].productSerialNumber,
                                price = upsSchemes[i].offeringPrice,
                                scheme = upsSchemes[i],
                                serviceType = ServiceType.BROADBAND.serviceType,
                                serviceSubType = ServiceSubType.UPS.serviceSubType,
                            )
                        )
                    )
                }
            }

        } else if (serviceSubType == ServiceSubType.MESH) {
            if (selectedUpsSchemes.isNotEmpty()) {
                for (scheme in selectedUpsSchemes) {
                    cartSubItem.childCartSubItems!!.add(
                        CartSubItemKt.getCartSubItem(
                            PlanItem(
                                uniquePlanId = scheme.productSerialNumber,
                                price = scheme.offeringPrice,
                                scheme = scheme,
                                serviceType = ServiceType.BROADBAND.serviceType,
                                serviceSubType = ServiceSubType.UPS.serviceSubType,
                            )
                        )
                    )
                }
            }
            // For each category with count n, adds that category's first n mesh schemes; for
            // example {"A": 2} adds the first two "A" schemes. If meshSchemesByCategory has no
            // such category, the item is built with a null id, price and scheme.
            val categoryList = requireCategoryLiveData().value
            if (categoryList?.isNotEmpty() == true) {
                for (mList in categoryList) {
                    if (mList.value.selectedCount > 0) {
                        for (i in 0..<mList.value.selectedCount) {
                            cartSubItem.childCartSubItems!!.add(
                                CartSubItemKt.getCartSubItem(
                                    PlanItem(
                                        uniquePlanId = meshSchemesByCategory[mList.key]?.get(i)?.productSerialNumber,
                                        price = meshSchemesByCategory[mList.key]?.get(i)?.offeringPrice,
                                        scheme = meshSchemesByCategory[mList.key]?.get(i),
                                        serviceType = ServiceType.BROADBAND.serviceType,
                                        serviceSubType = ServiceSubType.MESH.serviceSubType,
                                    )
                                )
                            )
                        }
                    }
                }
            }
        }

        // The tag sent with the update depends on the sub-type and is null for any other. A
        // Boolean true response posts a success message to messageEvent; any other response goes
        // through handleError.
        startBackgroundJob(
            { adapterRepository().updateSubItem(cartSubItem,
                when (serviceSubType) {
                    ServiceSubType.UPS -> "UPS_DISCOVERY"
                    ServiceSubType.MESH -> "MESH_DISCOVERY"
                    else -> null
            }) },
            { response ->
                if (response is Boolean && response) {
                    messageEvent.value = "Your Order is Successfully updated"
                } else {
                    handleError(RuntimeException("Your Order could not be updated, Please try again"))
                }
            }
        )
    }

    // Splits the plan's schemes into UPS and mesh schemes and restores the current selection from the child items
    fun convertSubItem(cartSubItem: List<CartSubItem>) {
        // The TypeToken keeps the generic element type, so Gson builds SchemeData objects rather
        // than maps.
        val type = object : TypeToken<ArrayList<SchemeData>>() {}.type
        val selectedCategoryList: HashMap<String, SchemeData> = hashMapOf()
        var previousUpsCount = 0
        // Only the first cart sub-item is read, so the list must not be empty. Schemes are
        // appended to upsSchemes and meshSchemesByCategory without clearing them first.
        cartSubItem[0].planDetails?.let {
            // Round-tripping through JSON turns the untyped schemeList value into typed
            // SchemeData.
            val listOfSchemes: ArrayList<SchemeData>? =
                gson.fromJson(gson.toJson(it["schemeList"]), type)
            listOfSchemes?.let {
                for (scheme in listOfSchemes) {
                    if (scheme.type.equals(ServiceSubType.UPS.serviceSubType, ignoreCase = true)) {
                        upsSchemes.add(scheme)
                    } else if (scheme.type.equals(ServiceSubType.MESH.serviceSubType, ignoreCase = true)) {
                        // Mesh schemes without a "Category" attribute are skipped, and schemes of
                        // any other type are ignored.
                        val category: String? = scheme.attributes?.get("Category") as String?
                        category?.let{
                            // The first mesh scheme met in each category seeds the selection map
                            // with a count of zero. Every offered category therefore appears even
                            // when nothing in it is selected.
                            if (!selectedCategoryList.containsKey(category)) {
                                scheme.selectedCount = 0
                                selectedCategoryList[category] = scheme
                            }
                            if (meshSchemesByCategory.containsKey(category)) {
                                meshSchemesByCategory[category]?.add(scheme)
                            } else {
                                meshSchemesByCategory[category] = arrayListOf(scheme)
                            }
                        }
                    }
                }
            }
        }
        // Each existing child raises its type's count. UPS children add to the UPS total, and mesh
        // children add one to their category's representative. Example: the plan offers A1 and A2
        // in category A and the item has two A children, so A1 ends with selectedCount 2. A child
        // whose category the plan does not offer becomes that category's representative with count
        // 1.
        cartSubItem[0].childCartSubItems?.let {
            for (item in cartSubItem[0].childCartSubItems!!) {
                val scheme: SchemeData = gson.fromJson(gson.toJson(item.planDetails?.get("scheme")), SchemeData::class.java)
                if (scheme.type.equals(ServiceSubType.UPS.serviceSubType, ignoreCase = true)) {
                    selectedUpsSchemes.add(scheme)
                    previousUpsCount++
                } else if (scheme.type.equals(ServiceSubType.MESH.serviceSubType, ignoreCase = true)) {
                    selectedMeshSchemes.add(scheme)
                    val category = scheme.attributes?.get("Category") as String?
                    category?.let {
                        if (selectedCategoryList.containsKey(category)) {
                            // Increments the representative in place; after the first loop it is
                            // the same object held in meshSchemesByCategory.
                            selectedCategoryList[category] = selectedCategoryList[category]!!.apply {
                                selectedCount += 1
                            }
                        } else {
                            scheme.selectedCount = 1
                            selectedCategoryList[category] = scheme
                        }
                    }

                }
            }
        }
        // Both counts are published through postValue and become the starting state the screen
        // observes.
        requireUpsCountLiveData().postValue(previousUpsCount)
        requireCategoryLiveData().postValue(selectedCategoryList)
    }
}
