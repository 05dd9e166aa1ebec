package com.zalratec.vmnovel.a0b923820dcc509adata.entity

/**
 * adPosition is a var, so it can change after the event is built.
 */
class JWFeedEvent(var adPosition: String)
