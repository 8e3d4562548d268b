/*
 * Groups twenty-one named fields, each a CommonOCRModel, into one immutable record.
 */
package com.zalmevex.cocp.data.model

/**
 * No property has a default or accepts null, so every constructor call must pass all of them. The
 * data-class component functions follow this declaration order, so reordering fields changes what
 * destructuring returns.
 */
data class Attributes(
    val CareOfFirstName: CommonOCRModel,
    val CareOfLastName: CommonOCRModel,
    val CareOfMiddleName: CommonOCRModel,
    val District: CommonOCRModel,
    val Dob: CommonOCRModel,
    val Document: CommonOCRModel,
    val FatherFirstName: CommonOCRModel,
    val FatherLastName: CommonOCRModel,
    val FatherMiddleName: CommonOCRModel,
    val FirstName: CommonOCRModel,
    val FullCareOf: CommonOCRModel,
    val Gender: CommonOCRModel,
    val HouseNumber: CommonOCRModel,
    val Landmark: CommonOCRModel,
    val LastName: CommonOCRModel,
    val Locality: CommonOCRModel,
    val MiddleName: CommonOCRModel,
    val Pincode: CommonOCRModel,
    val State: CommonOCRModel,
    val StreetName: CommonOCRModel,
    val Vtc: CommonOCRModel
)
