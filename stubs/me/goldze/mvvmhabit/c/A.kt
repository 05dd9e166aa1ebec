// Stand-in for the settings store of the mvvmhabit library, under the shrunk names that the app calls:
// the app's stored settings in its SharedPreferences, one instance, set up by XsApp.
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
