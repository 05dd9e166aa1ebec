/*
 * Empty class with no fields; it is not a data class, so equality is by identity.
 */
package com.zalratec.vmnovel.data.entity

class RecreateReadEvent {
}
