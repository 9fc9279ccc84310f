/*
 * Implements AuthApi against a GraphQL endpoint by POSTing to "/" with Fuel and exposing the
 * results as RxJava types. Each call builds a query string with GraphTree and Graph and pairs it
 * with a variables object. It decodes the reply through a Response-typed deserializer, pulls one
 * value out with mapResponseBy and passes errors through wrapsIfErrorIsGraphQlException. Most
 * calls then narrow to a Single with singleOrError, but getUserByPhone stays an Observable and
 * logout becomes a Completable. Inputs combine AccountAuthData with device details from Build,
 * Locale, TimeZone and ANDROID_ID. Apart from reading AppCache.accessToken in authentication, no
 * state is shared between calls.
 */
package fm.mumo.music.infra.api

import android.content.ContentResolver
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.github.salomonbrys.kotson.isWildcard
import com.github.salomonbrys.kotson.removeTypeWildcards
import com.google.gson.Gson
import fm.mumo.music.domain.workers.AccountAuthData
import fm.mumo.music.domain.workers.AuthApi
import fm.mumo.music.entities.User
import fm.mumo.music.infra.api.graphql.Body
import fm.mumo.music.infra.api.graphql.Graph
import fm.mumo.music.infra.api.graphql.GraphTree
import fm.mumo.music.infra.api.graphql.RequestType
import fm.mumo.music.infra.api.graphql.Response
import fm.mumo.music.infra.persistence.AppCache
import fm.mumo.music.utils.extensions.body
import fm.mumo.music.utils.extensions.mapResponseBy
import fm.mumo.music.utils.extensions.getPlatform
import fm.mumo.music.utils.extensions.rx2_response
import fm.mumo.music.utils.extensions.wrapsIfErrorIsGraphQlException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.Reader
import java.lang.reflect.ParameterizedType
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.io.readText

/**
 * context is used only to obtain the platform through getPlatform, and contentResolver only to
 * read ANDROID_ID in getUuid.
 */
class FuelAuthApi @Inject constructor(
    val context: Context,
    val contentResolver: ContentResolver
) : AuthApi {

    /**
     * Returns the response Observable without narrowing it to a Single. The !! inside
     * mapResponseBy throws when the decoded result or its phoneInfo is null.
     */
    override fun getUserByPhone(phoneNumber: String): Observable<PhoneInfo> {
        val gql = buildQueryGetUserByPhone()
        // defer creates the request and Gson anew for each subscription, so nothing is built until
        // something subscribes, and resubscribing repeats the request.
        return Observable.defer {
            val request = Fuel.post("/")
                .body(Body(gql, VariablePhoneNumber(phoneNumber)))
            val gson = Gson()
            // This inline deserializer follows the same steps as the standalone deserializer
            // classes, for Response<UserByPhoneResult>.
            request.rx2_response(object : ResponseDeserializable<Response<UserByPhoneResult>> {
                override fun deserialize(reader: Reader): Response<UserByPhoneResult> {
                    val json = reader.readText()
                    Log.d("RESPONSE", json)
                    val type = UserByPhoneTypeToken().type
                    // Wildcard-only generics resolve to their raw type, others lose their wildcards
                    val rawType = if (type is ParameterizedType && type.isWildcard()) {
                        type.rawType
                    } else {
                        removeTypeWildcards(type)
                    }
                    return gson.fromJson(json, rawType)
                }
            })
        }.mapResponseBy { it!!.phoneInfo!! }
            .wrapsIfErrorIsGraphQlException()
    }

    /**
     * Sends the carriers query with null variables and emits the carriers list. The request is
     * created when this method is called, not per subscription. singleOrError errors if the chain
     * completes with no item or emits more than one.
     */
    override fun getCarriers(): Single<List<Carrier>> {
        return Fuel.post("/")
            .body(buildLoadCarrierInput(), null)
            .rx2_response(CarriersDeserializer(Gson()))
            .mapResponseBy { it!!.carriers }
            .wrapsIfErrorIsGraphQlException()
            .singleOrError()
    }

    override fun authenticateWithPhone(accountAuthData: AccountAuthData): Single<User> {
        // A missing phone, token or carrier key becomes an empty string, while coupon is passed on
        // unchanged and may stay null.
        val phone = accountAuthData.phone ?: ""
        val token = accountAuthData.authToken ?: ""
        val key = accountAuthData.carrierKey ?: ""
        return queryAuthenticate(
            buildUserInputPhone(phone, token, key, accountAuthData.coupon)
        )
    }

    override fun authenticateWithAny(accountAuthData: AccountAuthData): Single<User> {
        val username = accountAuthData.username ?: ""
        val password = accountAuthData.password ?: ""
        val key = accountAuthData.carrierKey ?: ""
        val token = accountAuthData.authToken ?: ""
        val phone = accountAuthData.phone ?: ""
        // The apply keeps the device from getDeviceInput but overwrites its appVersion with 2.7.0
        // instead of 2.12.1; the safe call skips this when device is null.
        return queryAuthenticate(
            buildUserInputAny(
                username, password, key, token,
                phone
            ).apply { device?.appVersion = "2.7.0" }
        )
    }

    /**
     * Every null field is replaced by an empty string before the input is built.
     */
    override fun authorization(accountAuthData: AccountAuthData): Single<AuthorizationResponse> {
        val key = accountAuthData.carrierKey ?: ""
        val token = accountAuthData.authToken ?: ""
        val username = accountAuthData.username ?: ""
        val password = accountAuthData.password ?: ""
        val phone = accountAuthData.phone ?: ""

        return queryAuthorization(
            buildAuthorizationInput(
                key, token, username,
                password, phone
            )
        )
    }

    override fun authentication(accountAuthData: AccountAuthData): Single<AuthenticationResponse> {
        val gql = buildAuthenticationQuery()
        // Unlike the other calls, phone and authToken are passed without defaults and may be null.
        // AppCache.accessToken is read at the moment this method runs.
        val input = AuthenticationInput(
            accountAuthData.phone,
            accountAuthData.authToken,
            AppCache.accessToken
        )
        return Fuel.post("/")
            .body(gql, VariableAuthentication(input))
            .rx2_response(AuthenticationDeserializer(Gson()))
            .mapResponseBy { it!!.authenticationResponse!! }
            .wrapsIfErrorIsGraphQlException()
            .singleOrError()
    }

    //  Auth Mutations

    private fun queryAuthenticate(
        userInput: UserInput
    ): Single<User> {
        // Shared by both sign-in paths, this posts the signIn mutation with the UserInput as the
        // userInput variable and emits the result's user. it?.user!! throws if either the result
        // or its user is null.
        val gql = buildAuthQuery()

        return Fuel.post("/")
            .body(gql, VariableSignIn(userInput))
            .rx2_response(SignInDeserializer(Gson()))
            .mapResponseBy { it?.user!! }
            .wrapsIfErrorIsGraphQlException()
            .singleOrError()
    }

    /**
     * Emits the whole decoded payload, because this deserializer's payload type is
     * AuthorizationResponse itself.
     */
    private fun queryAuthorization(
        authorizationInput: AuthorizationInput
    ): Single<AuthorizationResponse> {
        val gql = buildAuthorizationQuery()
        return Fuel.post("/")
            .body(Body(gql, VariableAuthorization(authorizationInput)))
            .rx2_response(AuthorizationDeserializer(Gson()))
            .mapResponseBy { it!! }
            .wrapsIfErrorIsGraphQlException()
            .singleOrError()
    }

    /**
     * Completes after the logout response has passed through mapResponseBy and the GraphQL error
     * wrapping. The decoded LogoutResult is discarded, and errors from the chain reach the
     * Completable through flatMapCompletable.
     */
    override fun logout(): Completable {
        return Completable.defer {
            val gql = GraphTree(RequestType.MUTATION, "logout")
                .addField("logout")
            // The mutation has no variables, so null goes alongside the serialized query.
            val request = Fuel.post("/")
                .body(gql.serialize(), null)
            val gson = Gson()
            request.rx2_response(object : ResponseDeserializable<Response<LogoutResult>> {
                override fun deserialize(reader: Reader): Response<LogoutResult> {
                    val json = reader.readText()
                    Log.d("RESPONSE", json)
                    val type = LogoutTypeToken().type
                    // Wildcard-only generics resolve to their raw type, others lose their wildcards
                    val rawType = if (type is ParameterizedType && type.isWildcard()) {
                        type.rawType
                    } else {
                        removeTypeWildcards(type)
                    }
                    return gson.fromJson(json, rawType)
                }
            })
                .mapResponseBy { it }
                .wrapsIfErrorIsGraphQlException()
                .flatMapCompletable {
                    // Every emission maps to an already completed Completable, so completion
                    // depends only on the upstream finishing.
                    Completable.complete()
                }
        }
    }

    /**
     * The coupon string becomes the coupon variable, and the whole CheckCouponResult is emitted.
     */
    override fun checkCoupon(coupon: String): Single<CheckCouponResult> {
        return Fuel.post("/")
            .body(checkCouponQuery(), VariableCheckCoupon(coupon))
            .rx2_response(CheckCouponDeserializer(Gson()))
            .mapResponseBy { it!! }
            .wrapsIfErrorIsGraphQlException()
            .singleOrError()
    }

    //  Parametro Builders
    private fun buildUserInputPhone(
        phone: String,
        thirdPartyToken: String,
        key: String,
        coupon: String?
    ): UserInput {
        // Sets phone, token, coupon, device, platform and providerKey only; username and password
        // keep whatever UserInput's constructor gives them.
        return UserInput().apply {
            this.phone = phone
            this.thirdPartyAccessToken = thirdPartyToken
            this.coupon = coupon
            this.device = getDeviceInput()
            this.platform = context.getPlatform()
            this.providerKey = key
        }
    }

    /**
     * Fills the same fields as buildUserInputPhone plus username and password, but leaves coupon
     * unset.
     */
    private fun buildUserInputAny(
        username: String,
        password: String,
        key: String,
        thirdPartyToken: String,
        phone: String
    ): UserInput {
        return UserInput().apply {
            this.phone = phone
            this.username = username
            this.password = password
            this.providerKey = key
            this.thirdPartyAccessToken = thirdPartyToken
            this.device = getDeviceInput()
            this.platform = context.getPlatform()
        }
    }

    /**
     * key is written to both carrier and providerKey, so this input carries the same value in
     * both.
     */
    private fun buildAuthorizationInput(
        key: String,
        token: String,
        username: String,
        password: String,
        phone: String
    ): AuthorizationInput {

        return AuthorizationInput().apply {
            this.carrier = key
            this.phone = phone
            this.device = getDeviceInput()
            this.platform = context.getPlatform()
            this.username = username
            this.password = password
            this.token = token
            this.providerKey = key
        }
    }

    /**
     * Builds a fresh DeviceInput from the running device on each call. The fixed appVersion here
     * is overwritten later by authenticateWithAny.
     */
    private fun getDeviceInput(): DeviceInput {
        return DeviceInput().apply {
            appVersion = "2.12.1"
            // displayLanguage is the language's name localized to the default locale, such as
            // English or español, not a code such as en.
            language = Locale.getDefault().displayLanguage
            manufacturer = Build.MANUFACTURER
            model = Build.MODEL
            // On a device reporting release 13 at API level 33, systemName becomes "Android 13"
            // and systemVersion becomes "33".
            systemName = "Android ${Build.VERSION.RELEASE}"
            systemVersion = "${Build.VERSION.SDK_INT}"
            timezone = TimeZone.getDefault().id
            uuid = getUuid()
        }
    }

    private fun getUuid(): String? {
        // ANDROID_ID can come back null, and that null goes into DeviceInput.uuid unchanged.
        return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    //  GraphQl Query Builders
    private fun buildAuthorizationQuery(): String {
        // The backslash stops Kotlin interpolation, so the sent text contains the GraphQL
        // reference $input; only phone and carrier are selected.
        return GraphTree(RequestType.MUTATION, "authorization")
            .addVariable("input", AuthorizationInput::class.java)
            .addField(
                Graph("authorization(input: \$input)", "AuthorizationResponse")
                    .addField("phone")
                    .addField("carrier")
            )
            .serialize()
    }

    /**
     * Requests only accessToken. authenticationResponse is the same name that authentication reads
     * from the decoded result.
     */
    private fun buildAuthenticationQuery(): String {
        return GraphTree(RequestType.MUTATION, "authentication")
            .addVariable("input", AuthenticationInput::class.java)
            .addField(
                Graph("authentication(input: \$input)", "authenticationResponse").addField(
                    "accessToken"
                )
            )
            .serialize()
    }

    /**
     * Here the input is attached with addVariableArgument instead of inline argument text. The
     * name user matches the property queryAuthenticate reads.
     */
    private fun buildAuthQuery(): String {
        return GraphTree(RequestType.MUTATION, "signIn")
            .addVariable("userInput", UserInput::class.java)
            .addField(
                Graph("auth", "user")
                    .addVariableArgument("input", "userInput")
                    .addField("name")
                    .addField(
                        Graph("auth")
                            .addField("access_token", "accessToken")
                            .addField("facebook_token", "thirdPartyToken")
                    )
                    .addField(
                        Graph("carrier")
                            .addField("hasTheme")
                            .addField(Graph("theme").addField("primary"))
                    )
            ).serialize()
    }

    /**
     * Declares coupon as a required String, passes it as withKey and selects only is_valid.
     */
    private fun checkCouponQuery(): String {
        return GraphTree(RequestType.QUERY, "coupon")
            .addVariable("coupon", "String!")
            .addField(
                Graph("checkCoupon(withKey: \$coupon)")
                    .addField("is_valid")
            ).serialize()
    }

    /**
     * Takes no variables. The same carrier field list is repeated inside buildQueryGetUserByPhone,
     * so editing only one makes the two selections differ.
     */
    private fun buildLoadCarrierInput(): String {
        return GraphTree(RequestType.QUERY, "carriers")
            .addField(
                Graph("carriers")
                    .addField("name")
                    .addField("key")
                    .addField("artPath")
                    .addField("darkArtPath")
                    .addField("loginType")
                    .addField("order")
                    .addField("hasTheme")
                    .addField(Graph("theme").addField("primary"))
            )
            .serialize()
    }

    /**
     * phone is a required String variable, and phoneInfo is the same name getUserByPhone extracts
     * from the result.
     */
    private fun buildQueryGetUserByPhone(): String {
        return GraphTree(RequestType.QUERY, "getUser")
            .addVariable("phone", "String!")
            .addField(
                Graph("getUserByPhone(phone: \$phone)", "phoneInfo")
                    .addField("phone")
                    .addField(
                        Graph("carrier")
                            .addField("name")
                            .addField("key")
                            .addField("artPath")
                            .addField("darkArtPath")
                            .addField("loginType")
                            .addField("order")
                            .addField("hasTheme")
                            .addField(Graph("theme").addField("primary"))
                    )
            )
            .serialize()
    }
}
