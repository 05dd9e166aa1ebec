/*
 * One book as id and name, both empty by default.
 */
package com.zalratec.vmnovel.data.entity

class BookBean(var id: String = "", var name: String = "")
