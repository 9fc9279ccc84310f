/*
 * Turns a Fuel response body into Response<CheckCouponResult>. deserialize reads the whole Reader
 * into a String and logs it at debug level under tag RESPONSE. It then parses the text with the
 * injected Gson against the type from CheckCouponTypeToken. FuelAuthApi.checkCoupon uses it.
 */
package fm.mumo.music.infra.api

import android.util.Log
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.salomonbrys.kotson.isWildcard
import com.github.salomonbrys.kotson.removeTypeWildcards
import com.google.gson.Gson
import fm.mumo.music.infra.api.graphql.Response
import java.io.Reader
import java.lang.reflect.ParameterizedType
import kotlin.io.readText

class CheckCouponDeserializer(private val gson: Gson) :
    ResponseDeserializable<Response<CheckCouponResult>> {
    override fun deserialize(reader: Reader): Response<CheckCouponResult> {
        val json = reader.readText()
        Log.d("RESPONSE", json)
        val type = CheckCouponTypeToken().type
        // Wildcard-only generics resolve to their raw type, others lose their wildcards
        val rawType = if (type is ParameterizedType && type.isWildcard()) {
            type.rawType
        } else {
            removeTypeWildcards(type)
        }
        return gson.fromJson(json, rawType)
    }
}
