/*
 * Adds JSON request bodies and RxJava Observables to Fuel requests. Bodies are serialized with
 * Gson, either as given or with a query wrapped in Body. Responses go through rx2_response, which
 * turns Fuel's callback into an Observable; rx_object parses JSON into the reified type, and
 * rx2_responseString returns plain text.
 */
package fm.mumo.music.utils.extensions

import android.util.Log
import com.github.kittinunf.fuel.core.Deserializable
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.result.Result
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import fm.mumo.music.infra.api.graphql.Body
import io.reactivex.Observable
import java.io.Reader
import java.nio.charset.Charset
import kotlin.io.readText

fun <T> Request.body(query: String, variables: T) = body(Body(query, variables))

fun <T> Request.body(body: T): Request {
    val gson = Gson()
    val stringBody = gson.toJson(body)
    return this.body(stringBody)
}

@Suppress("unused", "NOTHING_TO_INLINE")
inline fun <reified T : Any> Request.rx_object(
        gson: Gson = Gson()
): Observable<T> {
    // The whole response is read into one string, logged under the RESPONSE tag, then parsed by
    // kotson's reified fromJson.
    return rx2_response(object : ResponseDeserializable<T> {
        override fun deserialize(reader: Reader): T? {
            val data = reader.readText()
            Log.d("RESPONSE", data)
            return gson.fromJson<T>(data)
        }
    })
}

inline fun <reified T : Any> Request.rx2_response(): Observable<T> = rx_object<T>()

inline fun Request.rx2_responseString(
        charset: Charset = Charsets.UTF_8
): Observable<String> {
    return rx2_response(StringDeserializer(charset))
}

// Wraps the Fuel callback in an Observable that emits the single result, or the failure.
fun <T: Any> Request.rx2_response(
        deserializable: Deserializable<T>
): Observable<T> {
    return Observable.create {
        // The request is sent only when the Observable is subscribed, and each new subscription
        // sends it again.
        response(deserializable) { _, _, result ->
            when (result) {
                is Result.Success -> {
                    // Results arriving after the subscriber disposed are dropped.
                    if (!it.isDisposed) {
                        it.onNext(result.value)
                        it.onComplete()
                    }
                }
                is Result.Failure -> if (!it.isDisposed) it.onError(result.error)
            }
        }
    }
}
