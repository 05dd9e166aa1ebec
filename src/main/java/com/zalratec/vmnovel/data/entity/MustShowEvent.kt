/*
 * Wraps one mutable nullable Boolean, isShow, which is true when omitted but can be passed or set
 * to null.
 */
package com.zalratec.vmnovel.data.entity

class MustShowEvent (var isShow: Boolean? = true){
}
