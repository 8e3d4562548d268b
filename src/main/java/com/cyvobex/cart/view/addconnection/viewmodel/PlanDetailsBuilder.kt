/*
 * Turns one cart sub-item into an ordered list of name/value rows for display. Number and
 * connection type come first when present. Then exactly one branch adds plan rows: DTH items read
 * the plan's product type and resource values, items with planDetails have the view model append
 * them, and all others fall back to plan name, description and sub-service name. Each call to
 * build starts from a new list.
 */
package com.cyvobex.cart.view.addconnection.viewmodel

import com.cyvobex.cart_common.domain.sharedmodels.CartSubItem
import com.cyvobex.cart_common.domain.sharedmodels.CatalogPlanDetails
import com.cyvobex.utility.ServiceType

internal class PlanDetailsBuilder(
    private val item: CartSubItem,
    private val model: AddConnectionViewModel,
) {

  fun build(): ArrayList<CatalogPlanDetails> {
    val rows = arrayListOf<CatalogPlanDetails>()

    // Null or blank values are skipped, so an item without a number gets no Number row. The !!
    // relies on this check, because the property is read again.
    if (!item.existingNumber.isNullOrBlank()) {
      rows.add(
          CatalogPlanDetails(
              name = "Number",
              value = item.existingNumber!!
          )
      )
    }

    if (!item.connectionType.isNullOrBlank()) {
      rows.add(
          CatalogPlanDetails(
              name = "Connection Type",
              value = item.connectionType!!
          )
      )
    }
    when {
      // Branch order matters here. A DTH item is handled in this branch even if it also has
      // planDetails, and those are then ignored. The service name matches regardless of case.
      item.serviceName.equals(ServiceType.DTH.serviceType, true) -> {
        // With no plan, a DTH item ends up with only the number and connection-type rows.
        item.plan?.also { plan ->
          if (!plan.prodType.isNullOrBlank()) {
            rows.add(
                CatalogPlanDetails(
                    name = "Product Type",
                    value = plan.prodType!!
                )
            )
          }
          // Unlike the checks above, all seven resource rows are added whenever resourcesMap
          // exists, in this fixed order. A missing value becomes an empty string instead of
          // dropping the row.
          plan.resourcesMap?.also { res ->

            rows.add(
                CatalogPlanDetails(
                    name = "Activation Charge",
                    value = res.activationCharge ?: ""
                )
            )

            rows.add(
                CatalogPlanDetails(
                    name = "Bundle Charge",
                    value = res.bundleCharge ?: ""
                )
            )

            rows.add(
                CatalogPlanDetails(
                    name = "Installation Charge",
                    value = res.installationCharge ?: ""
                )
            )

            rows.add(
                CatalogPlanDetails(
                    name = "Ncf Offer Charge",
                    value = res.ncfOfferCharge ?: ""
                )
            )

            rows.add(
                CatalogPlanDetails(
                    name = "Set Top BoxCharge",
                    value = res.setTopBoxCharge ?: ""
                )
            )

            rows.add(
                CatalogPlanDetails(
                    name = "STB Code",
                    value = res.stbCode ?: ""
                )
            )

            rows.add(
                CatalogPlanDetails(
                    name = "Total Price",
                    value = res.totalPrice ?: ""
                )
            )
          }
        }
      }

      // Reached only for non-DTH items. The view model appends its rows to this same list, so they
      // follow the number and connection-type rows.
      item.planDetails != null -> {
        item.planDetails?.let { details ->
          model.flattenPlanDetails(rows, details)
        }
      }

      else -> {
        // Each fallback row is checked on its own. For example, an item with only a description
        // yields just a Plan Details row.
        if (!item.planName.isNullOrBlank()) {
          rows.add(
              CatalogPlanDetails(
                  name = "Plan",
                  value = item.planName!!
              )
          )
        }
        if (!item.planDescription.isNullOrBlank()) {
          rows.add(
              CatalogPlanDetails(
                  name = "Plan Details",
                  value = item.planDescription!!
              )
          )
        }
        if (!item.subServiceName.isNullOrBlank()) {
          rows.add(
              CatalogPlanDetails(
                  name = "Sub Service Type",
                  value = item.subServiceName!!
              )
          )
        }
      }
    }
    return rows
  }
}
