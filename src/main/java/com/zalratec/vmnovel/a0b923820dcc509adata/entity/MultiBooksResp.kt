package com.zalratec.vmnovel.a0b923820dcc509adata.entity

class MultiBooksResp(var result: List<BookBean>? = null) : BaseBean()
