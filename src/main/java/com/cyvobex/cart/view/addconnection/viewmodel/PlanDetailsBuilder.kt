package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.utility.ServiceType

internal class PlanDetailsBuilder(
    private val item: CartSubItem,
    private val model: AddConnectionViewModel,
) {

  /**
   * Builds label/value rows in display order; returns an empty list when no field applies.
   */
  fun build(): ArrayList<CatalogPlanDetails> {
    val arrayList = arrayListOf<CatalogPlanDetails>()

    // Null or blank values are skipped, so the following !! cannot throw.
    if (!item.existingNumber.isNullOrBlank()) {
      arrayList.add(
          CatalogPlanDetails(
              name = "Number",
              value = item.existingNumber!!
          )
      )
    }

    if (!item.connectionType.isNullOrBlank()) {
      arrayList.add(
          CatalogPlanDetails(
              name = "Connection Type",
              value = item.connectionType!!
          )
      )
    }
    when {
      // Case-insensitive match; DTH takes priority, so DTH items never use planDetails or the plan
      // name fallback.
      item.serviceName.equals(ServiceType.DTH.serviceType, true) -> {
        item.plan?.also { plan ->
          if (!plan.prodType.isNullOrBlank()) {
            arrayList.add(
                CatalogPlanDetails(
                    name = "Product Type",
                    value = plan.prodType!!
                )
            )
          }
          // Unlike the rows above, these seven rows are always added when resourcesMap exists,
          // with missing charges shown as empty strings.
          plan.resourcesMap?.also { res ->

            arrayList.add(
                CatalogPlanDetails(
                    name = "Activation Charge",
                    value = res.activationCharge ?: ""
                )
            )

            arrayList.add(
                CatalogPlanDetails(
                    name = "Bundle Charge",
                    value = res.bundleCharge ?: ""
                )
            )

            arrayList.add(
                CatalogPlanDetails(
                    name = "Installation Charge",
                    value = res.installationCharge ?: ""
                )
            )

            arrayList.add(
                CatalogPlanDetails(
                    name = "Ncf Offer Charge",
                    value = res.ncfOfferCharge ?: ""
                )
            )

            arrayList.add(
                CatalogPlanDetails(
                    name = "Set Top BoxCharge",
                    value = res.setTopBoxCharge ?: ""
                )
            )

            arrayList.add(
                CatalogPlanDetails(
                    name = "STB Code",
                    value = res.stbCode ?: ""
                )
            )

            arrayList.add(
                CatalogPlanDetails(
                    name = "Total Price",
                    value = res.totalPrice ?: ""
                )
            )
          }
        }
      }

      // The model appends its rows after the number and connection type rows already in the list.
      item.planDetails != null -> {
        item.planDetails?.let { details ->
          model.flattenPlanDetails(arrayList, details)
        }
      }

      else -> {
        // Reached only for non-DTH items without planDetails; each row is skipped when null or
        // blank.
        if (!item.planName.isNullOrBlank()) {
          arrayList.add(
              CatalogPlanDetails(
                  name = "Plan",
                  value = item.planName!!
              )
          )
        }
        if (!item.planDescription.isNullOrBlank()) {
          arrayList.add(
              CatalogPlanDetails(
                  name = "Plan Details",
                  value = item.planDescription!!
              )
          )
        }
        if (!item.subServiceName.isNullOrBlank()) {
          arrayList.add(
              CatalogPlanDetails(
                  name = "Sub Service Type",
                  value = item.subServiceName!!
              )
          )
        }
      }
    }
    return arrayList
  }
}
