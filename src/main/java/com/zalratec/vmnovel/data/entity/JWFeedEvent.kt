/*
 * Holds one mutable String, adPosition, which is given at construction and can be reassigned
 * later.
 */
package com.zalratec.vmnovel.data.entity

class JWFeedEvent(var adPosition: String)
