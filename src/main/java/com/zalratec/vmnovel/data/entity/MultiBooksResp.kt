/*
 * Reply carrying a list of books, null when the reply has none.
 */
package com.zalratec.vmnovel.data.entity

class MultiBooksResp(var result: List<BookBean>? = null) : BaseBean()
