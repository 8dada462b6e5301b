/*
 * Wraps an injected SharedPreferences with typed getters and setters, where missing keys read back
 * as 0, an empty string or false, and setters write with apply.
 */
package com.mirefen.ufield.utilities

import android.content.SharedPreferences
import com.google.gson.Gson
import javax.inject.Inject

class MyPrefrenceManager @Inject constructor(private val preferences: SharedPreferences) {

    fun getInt(key: String): Int {
        return preferences.getInt(key, 0)
    }

    fun setInt(key: String, value: Int) {
        val editor = preferences.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getString(key: String): String? {
        return preferences.getString(key, "")
    }

    /**
     * Serialises obj with a new Gson instance and stores the JSON text as a plain string, so
     * getString returns the raw JSON for the caller to parse.
     */
    fun setObject(key: String, obj: Any) {
        val editor = preferences.edit()
        editor.putString(key, Gson().toJson(obj))
        editor.apply()
    }


    fun setString(key: String, value: String) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun clearSharedPrefrence() {
        // Uses commit rather than apply, so the clear is written synchronously before this
        // returns.
        preferences.edit().clear().commit()
    }

    fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    fun setBoolean(key: String, value: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }
}
