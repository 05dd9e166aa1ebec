package com.zalratec.vmnovel.a0b923820dcc509adata.entity

/**
 * adPosition stays mutable, and equality is by identity rather than by value.
 */
class TTSSPFeedEvent(var adPosition: String)
