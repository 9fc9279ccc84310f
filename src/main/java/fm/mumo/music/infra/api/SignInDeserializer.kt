/*
 * Turns a Fuel response body into Response<SignInResult>. Unlike most sibling deserializers it
 * does not log the body before parsing. It reads the Reader fully and parses with the injected
 * Gson against SignInTypeToken's type. FuelAuthApi.queryAuthenticate uses it.
 */
package fm.mumo.music.infra.api

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.salomonbrys.kotson.isWildcard
import com.github.salomonbrys.kotson.removeTypeWildcards
import com.google.gson.Gson
import fm.mumo.music.infra.api.graphql.Response
import java.io.Reader
import java.lang.reflect.ParameterizedType
import kotlin.io.readText

class SignInDeserializer(private val gson: Gson) :
    ResponseDeserializable<Response<SignInResult>> {
    override fun deserialize(reader: Reader): Response<SignInResult> {
        val json = reader.readText()
        val type = SignInTypeToken().type
        // Wildcard-only generics resolve to their raw type, others lose their wildcards
        val rawType = if (type is ParameterizedType && type.isWildcard()) {
            type.rawType
        } else {
            removeTypeWildcards(type)
        }
        return gson.fromJson(json, rawType)
    }
}
