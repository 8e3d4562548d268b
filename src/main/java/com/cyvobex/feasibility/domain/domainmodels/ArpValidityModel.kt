/*
 * Only name takes part in equality; isSelected, declared in the body, is mutable and left out.
 */
package com.cyvobex.feasibility.domain.domainmodels

data class ArpValidityModel(val name: String){
    var isSelected = false
}
