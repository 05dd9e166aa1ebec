/*
 * Holds one mutable non-null String, video_msg, which must be supplied at construction and can be
 * reassigned.
 */
package com.zalratec.vmnovel.data.entity

class ShowChapterAdEvent(var video_msg : String) {
}
