/*
 * Groups three mutable nullable strings; with no defaults, every constructor call must pass all
 * three.
 */
package com.zalmevex.reverification.data.bean

data class MessageTemplateFillers
(
        var customerName:String?,
        var storeId:String?,
        var activationMsisdn:String?
        )
