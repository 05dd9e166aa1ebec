package com.zalratec.vmnovel.a0b923820dcc509adata.entity

open class BaseBean(var code: Int = 0, var msg: String? = null)
