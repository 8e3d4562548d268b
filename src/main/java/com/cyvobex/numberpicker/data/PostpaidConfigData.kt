/*
 * Holds postpaid configuration: circle and operator lists plus optional master value lists keyed
 * by string. Each Gson-mapped field also accepts one alternate JSON key. Circle and operator
 * override equality so that one can also be compared with a plain String.
 */
package com.cyvobex.numberpicker.data

import com.cyvobex.cart_common.domain.sharedmodels.CommonData
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList

data class PostpaidConfigData(
    @SerializedName(value = "circleLov", alternate = ["circleList"])
    val circleLov: LinkedList<CircleData>,
    @SerializedName(value = "operatorLov", alternate = ["operatorList"])
    val operatorLov: ArrayList<OperatorData>,
    val siebelMasterLOvs: HashMap<String, ArrayList<CommonData>>?
) {
    data class CircleData(
        @SerializedName(value = "id", alternate = ["circleCode"])
        val id: String,
        @SerializedName(value = "name", alternate = ["circleName"])
        val name: String,
        @SerializedName(value = "upcCircleCode", alternate = ["upcPrefix"])
        val upcCircleCode: String? = ""
    ) {
        /**
         * Circles are equal when either id or name matches. A String is equal when it matches the
         * name ignoring case, so "delhi" equals a circle named "Delhi".
         */
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is CircleData -> other.id == this.id || other.name == this.name
                is String -> other.contentEquals(other = this.name, ignoreCase = true)
                else -> false
            }
        }

        /**
         * The hash is the same for every circle, since circles match on id or on name alone.
         */
        override fun hashCode(): Int {
            return 0
        }

        /**
         * Printing a circle yields its id, not its name.
         */
        override fun toString(): String {
            return this.id
        }
    }

    data class OperatorData(
        val operatorName: String,
        val operatorId: String,
        val upcCodePrefix: String
    ) {
        /**
         * Two operators need both the same id and a matching name. A String is equal when it
         * starts with the operator name ignoring case, so "Abc Mobile" equals operator "ABC".
         */
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is OperatorData -> other.operatorId == this.operatorId && other.operatorName.contentEquals(
                    this.operatorName,
                    true
                )
                is String -> other.startsWith(this.operatorName, true)
                else -> false
            }
        }

        /**
         * Hashing by id alone agrees with operator equality, which always requires equal ids.
         */
        override fun hashCode(): Int {
            return operatorId.hashCode()
        }

        override fun toString(): String {
            return this.operatorName
        }
    }
}
