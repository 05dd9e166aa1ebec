/*
 * Carries one read-only Boolean, isLogin, which is fixed at construction and cannot change
 * afterwards.
 */
package com.zalratec.vmnovel.data.entity

class LoginInOrOutEvent(val isLogin: Boolean) {
}
