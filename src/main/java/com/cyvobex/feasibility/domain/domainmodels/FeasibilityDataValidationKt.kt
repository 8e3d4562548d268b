/*
 * Validates a FinalFeasibilityData through callbacks rather than return values. In each function
 * one when chain picks the first failing check, so exactly one callback runs per call; valid
 * receives the receiver itself.
 */
@file:JvmName("FeasibilityDataValidationKt")

package com.cyvobex.feasibility.domain.domainmodels

import com.cyvobex.feasibility.domain.datamodel.response.common.NetworkElement
import com.google.gson.annotations.Expose

/**
 * A NetworkElement with all five arguments set to "Other"; both validators treat a selected
 * element with that neName as invalid.
 */
@Expose(deserialize = false, serialize = false)
@JvmField
val dummyNE = NetworkElement(
    "Other", "Other", "Other", "Other", "Other"
)
fun FinalFeasibilityData.validatAddresseOrError(
    valid: (FinalFeasibilityData) -> Unit,
    error: (String?) -> Unit
) {
    when {

        pinCode.isEmpty() -> error("Pin code should not be empty.")
        city.isEmpty() -> error("City name is missing. Please try for different pincode")
        locality.isEmpty() -> error("Locality is missing. Please enter locality")
        selectedNetworkElement.neName.equals(
            "Other",
            ignoreCase = true
        ) -> error("Invalid Network Element")

        // These checks use isBlank, so a whitespace-only value fails, whereas the isEmpty checks
        // above accept " ". The final length check sums eight fields joined without separators, so
        // 200 + 56 characters fails.
        flatNo.isBlank() -> error("House No. cannot be blank")
        streetName.isBlank() -> error("Street Name cannot be blank")

        (locality + landmark + district + city + state + flatNo + streetName + pinCode).length > 255 -> error(
            "Address length cannot exceed 255 characers"
        )

        else -> {
            valid(this)
        }
    }
}

/**
 * Passing onInvalidNetwork turns on stricter network-element checks and sends some failures to it
 * instead of error.
 */
fun FinalFeasibilityData.validateOrError(
    valid: (FinalFeasibilityData) -> Unit,
    error: (String?) -> Unit,
    onInvalidNetwork: ((String?) -> Unit)? = null
) {
    when {
        pinCode.isEmpty() -> error("Pin code should not be empty.")
        city.isEmpty() -> error("City name is missing. Please try for different pincode")
        // A missing neName or dslConfigValue, or a blank speed with speedAsInteger below 1, goes
        // to onInvalidNetwork.
        onInvalidNetwork != null -> {
            when {
                selectedNetworkElement.neName.isNullOrEmpty() -> onInvalidNetwork("Invalid Network Element")
                (selectedNetworkElement.dslConfigValue.isNullOrEmpty() || (selectedNetworkElement
                    .speed.isBlank() && selectedNetworkElement.speedAsInteger < 1)) -> onInvalidNetwork(
                    "Invalid Network Element"
                )

                else -> {
                    when {
                        // When all three fields are "Other", the failure goes to onInvalidNetwork;
                        // neName "Other" alone, e.g. with dslConfigValue "ADSL", goes to error
                        // instead.
                        selectedNetworkElement.neName.equals(
                            "Other",
                            ignoreCase = true
                        ) && selectedNetworkElement.dslConfigValue.equals(
                            "Other",
                            ignoreCase = true
                        ) && selectedNetworkElement.speed.equals(
                            "Other",
                            ignoreCase = true
                        ) -> onInvalidNetwork("Invalid Network Element")

                        selectedNetworkElement.neName.equals(
                            "Other",
                            ignoreCase = true
                        ) -> error("Invalid Network Element")

                        else -> {
                            valid(this)
                        }
                    }
                }
            }

        }

        else -> {
            // Without onInvalidNetwork, only neName "Other" is rejected; dslConfigValue and speed
            // are not checked.
            when {
                selectedNetworkElement.neName.equals(
                    "Other",
                    ignoreCase = true
                ) -> error("Invalid Network Element")

                else -> {
                    valid(this)
                }
            }
        }

    }
}
