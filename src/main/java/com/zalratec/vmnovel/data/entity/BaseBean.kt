/*
 * Common reply fields: a numeric code and an optional message.
 */
package com.zalratec.vmnovel.data.entity

open class BaseBean(var code: Int = 0, var msg: String? = null)
