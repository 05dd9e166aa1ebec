package com.zalratec.vmnovel.a0b923820dcc509adata.entity

/**
 * One type covers both directions, and isLogin cannot change after construction.
 */
class LoginInOrOutEvent(val isLogin: Boolean) {
}
