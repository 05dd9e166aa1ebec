/*
 * Receives a request's reply typed as BaseBean; success goes to the parent handler unchanged.
 */
package com.zalratec.vmnovel.ui.activity.detail

import com.zalratec.vmnovel.data.rxjava.SimpleEasySubscriber
import com.zalratec.vmnovel.data.entity.BaseBean

/**
 * 书籍曝光
 */
class ApiBookExpose : SimpleEasySubscriber<BaseBean>() {
    override fun getClassType(): Class<BaseBean> = BaseBean::class.java

    override fun onSuccess(t: BaseBean) {
        super.onSuccess(t)
    }
}
