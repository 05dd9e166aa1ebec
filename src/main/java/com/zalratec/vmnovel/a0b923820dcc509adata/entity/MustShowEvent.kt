package com.zalratec.vmnovel.a0b923820dcc509adata.entity

/**
 * Omitting the argument gives true, but callers may still pass or assign null.
 */
class MustShowEvent (var isShow: Boolean? = true){
}
