// Stand-in for the click action interface of the mvvmhabit library, under its shrunk name.
package me.goldze.mvvmhabit.a.a

interface a_2 {
    fun call()
}
