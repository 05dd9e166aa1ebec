package com.zalratec.vmnovel.a0b923820dcc509adata.entity

/**
 * It has no fields, so the type alone is the whole message.
 */
class VIPEvent {
}
