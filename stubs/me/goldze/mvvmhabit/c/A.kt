// Stand-in for the mvvmhabit library's settings store, under its shrunk names: the app's SharedPreferences.
package me.goldze.mvvmhabit.c

import android.content.Context
import android.content.SharedPreferences

class A private constructor(private val sp: SharedPreferences) {
    fun g(key: String): String = sp.getString(key, "") ?: ""

    fun e(key: String): Int = sp.getInt(key, -1)

    fun put(key: String, value: Any) =
        sp.edit().apply { if (value is Int) putInt(key, value) else putString(key, value.toString()) }.apply()

    fun all(): Map<String, *> = sp.all

    companion object {
        private lateinit var instance: A

        fun init(context: Context) {
            instance = A(context.getSharedPreferences("mvvmhabit", Context.MODE_PRIVATE))
        }

        fun c() = instance
    }
}
