/*
 * Holds one named field with its label, value, and nullable visibility and editability flags.
 */
package com.zalmevex.agilelab.ekyc.repo.model

data class Attributes(val name: String?,
                      val label: String?,
                      val value: String?,
                      val visible: Boolean?,
                      val editable: Boolean?)
