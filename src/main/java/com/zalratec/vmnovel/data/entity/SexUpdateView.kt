/*
 * Empty class with no members, so an instance holds no state beyond its type.
 */
package com.zalratec.vmnovel.data.entity

class SexUpdateView {
}
