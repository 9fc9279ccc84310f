/*
 * Captures Response<SignInResult> as a runtime generic type for SignInDeserializer.
 */
package fm.mumo.music.infra.api

import com.google.gson.reflect.TypeToken
import fm.mumo.music.infra.api.graphql.Response

class SignInTypeToken : TypeToken<Response<SignInResult>>()
