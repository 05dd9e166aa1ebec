/*
 * Receives a reply typed as BaseBean and keeps the parent subscriber's default handling.
 */
package com.zalratec.vmnovel.ui.activity.detail

import com.zalratec.vmnovel.data.rxjava.SimpleEasySubscriber
import com.zalratec.vmnovel.data.entity.BaseBean

class CatalogUpdate : SimpleEasySubscriber<BaseBean>() {
    override fun getClassType(): Class<BaseBean> = BaseBean::class.java
}
