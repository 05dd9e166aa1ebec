package com.zalratec.vmnovel.a0b923820dcc509adata.entity

/**
 * It has no fields, and two instances are never equal under equals.
 */
class UpgradeFailEvent {
}
