package app.network

import com.google.gson.Gson
import java.lang.reflect.Type

/** Gson for the stored menu lists; unreadable JSON reads as null. */
object MenuListJson {
    private val gson = Gson()

    fun <T> fromJson(json: String, type: Type): T? = try {
        gson.fromJson<T>(json, type)
    } catch (e: RuntimeException) {
        null
    }

    fun toJson(value: Any?): String? = gson.toJson(value)
}
