/*
 * Each function hands its receiver and the selected id unchanged to the DataMapperKt function of
 * the same name and returns that result.
 */
package com.cyvobex.tasklist.domain

import com.cyvobex.cart_common.domain.TasksData
import com.cyvobex.cart_common.domain.TasksResponse
import com.cyvobex.cart_common.domain.sharedmodels.AddressListResponse
import com.cyvobex.cart_common.domain.sharedmodels.UserAddress

/** The receiver forms of DataMapperKt's mappers. */
fun TasksResponse.mapToDomain(selectedCartSubItemId: String): TasksData =
    DataMapperKt.mapToDomain(this, selectedCartSubItemId)

/**
 * Kotlin picks this overload by the receiver type.
 */
fun AddressListResponse.mapToDomain(selectedId: String): UserAddress =
    DataMapperKt.mapToDomain(this, selectedId)
