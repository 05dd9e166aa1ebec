package com.zalratec.vmnovel.a0b923820dcc509adata.entity

/**
 * video_msg is never null, but it may be empty and stays mutable.
 */
class ShowChapterAdEvent(var video_msg : String) {
}
