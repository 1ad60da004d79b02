/*
 * Declares the suspend Retrofit endpoints of the smartbox cloud API: user and app settings,
 * gateway events and dashboard, rules, camera streams, service packages, campaigns, geofence and
 * gateway users. ApiServiceProvider builds it from createApiRetrofit(apiUrl) and builds it again
 * in recreate(). Each call suspends until the response arrives, and functions with no return type
 * ignore the body. Paths that start with "/" resolve from the host root and drop any path in the
 * base URL. Paths without it, such as "v1/app/jwt", are appended to the base URL's path.
 */
package cz.o2.smartbox.api

import cz.o2.smartbox.api.request.api.AddMasterRequest
import cz.o2.smartbox.api.request.api.CreateRuleRequest
import cz.o2.smartbox.api.request.api.Csr
import cz.o2.smartbox.api.request.api.OrderProductRequest
import cz.o2.smartbox.api.request.api.OrderServiceRequest
import cz.o2.smartbox.api.request.api.SetGatewayIconRequest
import cz.o2.smartbox.api.request.api.SetGatewayNameRequest
import cz.o2.smartbox.api.request.api.SetGatewayStateRequest
import cz.o2.smartbox.api.request.api.SetMacRequest
import cz.o2.smartbox.api.request.api.TouchRequest
import cz.o2.smartbox.api.request.api.UpdateGeofenceRequest
import cz.o2.smartbox.api.request.api.UpdateLocaleRequest
import cz.o2.smartbox.api.request.api.UpdatePhoneNumberRequest
import cz.o2.smartbox.api.request.api.UpdateRuleNameRequest
import cz.o2.smartbox.api.request.api.UpdateTokenRequest
import cz.o2.smartbox.api.request.api.UpdateUserAliasRequest
import cz.o2.smartbox.api.request.api.UpdateVersionRequest
import cz.o2.smartbox.api.response.api.ApiRuleParam
import cz.o2.smartbox.api.response.api.BlacklistedDevices
import cz.o2.smartbox.api.response.api.CampaignResponse
import cz.o2.smartbox.api.response.api.CertificateResponse
import cz.o2.smartbox.api.response.api.DashboardResponse
import cz.o2.smartbox.api.response.api.EventsResponse
import cz.o2.smartbox.api.response.api.FirebaseTokenResponse
import cz.o2.smartbox.api.response.api.GatewayUsersResponse
import cz.o2.smartbox.api.response.api.GeofenceResponse
import cz.o2.smartbox.api.response.api.GetApiCameraKeyResponse
import cz.o2.smartbox.api.response.api.GetStreamRangesResponse
import cz.o2.smartbox.api.response.api.PairedGatewaysResponse
import cz.o2.smartbox.api.response.api.RuleResponse
import cz.o2.smartbox.api.response.api.ServiceResponse
import cz.o2.smartbox.api.response.api.TransducersResponse
import cz.o2.smartbox.api.response.api.UserAppsResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * Returns devices assigned to the active user.
     *
     * @return Paired gateways payload.
     */
    @GET("/v1/user/pairedgateways")
    suspend fun getUserGatewayList(): PairedGatewaysResponse

    /**
     * Returns gateways paired to the app via API.
     */
    @GET(value = "/v1/app/pairedgateways")
    suspend fun getAppGatewayList(): PairedGatewaysResponse

    /**
     * The number is sent as a path segment, not a body. Retrofit percent-encodes it, so a "/"
     * inside it cannot split the URL.
     */
    @POST(value = "/v1/user/secondaryphone/{phonenumber}")
    suspend fun addPhoneNumber(@Path("phonenumber") phoneNumber: String)

    /**
     * Removes the number that addPhoneNumber added, using the same path and the same encoding.
     */
    @DELETE(value = "/v1/user/secondaryphone/{phonenumber}")
    suspend fun deletePhoneNumber(@Path("phonenumber") phoneNumber: String)

    /**
     * Provides PUSH token to server.
     */
    @PATCH(value = "/v1/app/fcm_token")
    suspend fun updatePushToken(@Body body: UpdateTokenRequest)

    /**
     * Sends the version as a PATCH body and ignores the response.
     */
    @PATCH(value = "/v1/app/version")
    suspend fun updateVersion(@Body entity: UpdateVersionRequest)

    /**
     * Updates smartbox alias of active user.
     */
    @PATCH(value = "/v1/user/alias")
    suspend fun updateUserAlias(@Body request: UpdateUserAliasRequest)

    /**
     * Updates mac address of device.
     */
    @PATCH(value = "/v1/app/mac_address")
    suspend fun updateMac(@Body entity: SetMacRequest)

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path, unlike the
     * user and pairedgateways calls above.
     */
    @GET(value = "v1/app/jwt")
    suspend fun getFirebaseToken(): FirebaseTokenResponse

    /**
     * Fetches the latest events.
     */
    @GET(value = "/v2/gateway/{gatewayId}/event")
    suspend fun getEvents(@Path("gatewayId") gatewayId: String,
                                  @Query("limit") limit: Int = 45): EventsResponse

    /**
     * Fetches events older than specific timestamp
     */
    @GET(value = "/v2/gateway/{gatewayId}/event")
    suspend fun getEvents(@Path("gatewayId") gatewayId: String,
                                  @Query("before") timeStamp: Long,
                                  @Query("limit") limit: Int): EventsResponse


    /**
     * Method for getting dashboard items!
     */
    @GET(value = "/v2/gateway/{gatewayId}")
    suspend fun getGateway(@Path(value = "gatewayId") gatewayId: String): DashboardResponse

    /**
     * A PUT with no body. messageId fills the {message-id} placeholder, and Retrofit accepts the
     * hyphen in that name.
     */
    @PUT(value = "v1/app/messageconfirm/{message-id}")
    suspend fun confirmMessage(@Path(value = "message-id") messageId: String)

    /**
     * Posts a TouchRequest for one gateway and ignores the response body.
     */
    @POST(value = "/v2/gateway/{gatewayId}/touch")
    suspend fun touch(@Path(value = "gatewayId") gatewayId: String, @Body request: TouchRequest
    )

    /**
     * Returns the same BlacklistedDevices type that setBlacklistedDevices sends, so callers can
     * read the object, change it and send it back whole.
     */
    @GET(value = "/v2/gateway/{gatewayId}/blacklistDevices")
    suspend fun getBlacklistedDevices(@Path(value = "gatewayId") gatewayId: String): BlacklistedDevices

    @PUT(value = "/v2/gateway/{gateway}/blacklistDevices")
    suspend fun setBlacklistedDevices(
        @Path(value = "gateway") gatewayId: String, @Body request: BlacklistedDevices
    )

    /**
     * camera comes before ssrc in the URL, but after it in the parameter list; both are bound by
     * name. camera defaults to 9. When nextPageToken is null, Retrofit leaves the query out, so
     * the first page is requested without it.
     */
    @GET(value = "/v1/gateway/{gatewayId}/streaming/camera/{camera}/stream/{ssrc}/range")
    suspend fun getStreamRanges(
        @Path(value = "gatewayId") gatewayId: String,
        @Path(value = "ssrc") ssrc: Long,
        @Path(value = "camera") camera: Int = 9,
        @Query(value = "nextPageToken") nextPageToken: String? = null
    ): GetStreamRangesResponse

    /**
     * ssrc and session are both Long path segments that together pick one key for the gateway's
     * stream.
     */
    @GET(value = "/v1/gateway/{gatewayId}/streaming/stream/{ssrc}/session/{session}/key")
    suspend fun getStreamKey(
        @Path(value = "gatewayId") gatewayId: String,
        @Path(value = "ssrc") ssrc: Long,
        @Path(value = "session") session: Long
    ): GetApiCameraKeyResponse

    /**
     * Still on v1, while most gateway reads here use v2 or v3.
     */
    @GET(value = "/v1/gateway/{gatewayId}/transducer")
    suspend fun getTransducers(@Path(value = "gatewayId") gatewayId: String): TransducersResponse

    /**
     * A rule is addressed by gatewayId plus its Long id. The response body is ignored.
     */
    @DELETE(value = "/v2/gateway/{gatewayId}/rule/{ruleId}")
    suspend fun deleteRule(
        @Path(value = "gatewayId") gatewayId: String,
        @Path(value = "ruleId") ruleId: Long,
    )

    /**
     * API_VERSION_PARAM is concatenated at compile time, so the URL becomes
     * /v3/gateway/{gatewayId}/allAvailableRules?api-version=1. Only the path part holds a
     * placeholder.
     */
    @GET(value = "/v3/gateway/{gatewayId}/allAvailableRules?" + API_VERSION_PARAM)
    suspend fun getAllAvailableRules(@Path(value = "gatewayId") gatewayId: String): List<RuleResponse>

    /**
     * Returns the same RuleResponse list type as getAllAvailableRules and getUsedRules, so callers
     * can treat the three lists alike.
     */
    @GET(value = "/v1/gateway/{gatewayId}/recommendedRules")
    suspend fun getRecommendedRules(@Path(value = "gatewayId") gatewayId: String): List<RuleResponse>

    /**
     * Lists the rules in use on the gateway. Their ids are the ruleId values taken by deleteRule,
     * getRuleParams, updateRuleParams and updateRuleName.
     */
    @GET(value = "/v2/gateway/{gatewayId}/rule")
    suspend fun getUsedRules(@Path(value = "gatewayId") gatewayId: String): List<RuleResponse>

    /**
     * Reads the parameters of an existing rule. updateRuleParams POSTs a list of the same type
     * back to this same path.
     */
    @GET(value = "/v3/gateway/{gatewayId}/rule/{rule}/param")
    suspend fun getRuleParams(
        @Path(value = "gatewayId") gatewayId: String,
        @Path(value = "rule") ruleId: Long,
    ): List<ApiRuleParam>

    /**
     * Reads the parameters for a rule type. createRule POSTs to this same path to make a new rule
     * of that type.
     */
    @GET(value = "/v3/gateway/{gatewayId}/ruleType/{ruleType}/param")
    suspend fun getRuleTypeParams(
        @Path(value = "gatewayId") gatewayId: String,
        @Path(value = "ruleType") ruleType: Long,
    ): List<ApiRuleParam>

    /**
     * Sends the whole parameter list as the body, in the shape that getRuleParams returns.
     */
    @POST(value = "/v3/gateway/{gatewayId}/rule/{rule}/param")
    suspend fun updateRuleParams(
        @Path(value = "gatewayId") gatewayId: String,
        @Path(value = "rule") ruleId: Long,
        @Body paramList: List<ApiRuleParam>
    )

    /**
     * Renaming uses PUT on a relative v2 path, while parameter changes POST to v3.
     */
    @PUT(value = "v2/gateway/{gatewayId}/rule/{rule}/rename")
    suspend fun updateRuleName(
        @Path(value = "gatewayId") gatewayId: String,
        @Path(value = "rule") ruleId: Long,
        @Body body: UpdateRuleNameRequest
    )

    /**
     * The rule type, not a rule id, goes in the path, because the rule does not exist yet.
     */
    @POST(value = "/v3/gateway/{gatewayId}/ruleType/{ruleType}/param")
    suspend fun createRule(
        @Path(value = "gatewayId") gatewayId: String,
        @Path(value = "ruleType") ruleType: Long,
        @Body body: CreateRuleRequest
    )

    /**
     * Posts a Csr and returns a CertificateResponse. The path is relative to the base URL.
     */
    @POST(value = "v1/app/refreshcert")
    suspend fun refreshCertificate(@Body body: Csr): CertificateResponse

    /**
     * Lists the gateway's packages. cancelService takes their Int ids, while rules use Long ids.
     */
    @GET(value = "/v2/gateway/{gatewayId}/package")
    suspend fun getServices(@Path(value = "gatewayId") gatewayId: String): List<ServiceResponse>

    /**
     * Orders by POSTing to /packageType rather than to the /package list path.
     */
    @POST(value = "/v2/gateway/{gatewayId}/packageType")
    suspend fun orderService(
        @Path("gatewayId") gatewayId: String,
        @Body request: OrderServiceRequest
    )

    /**
     * Deletes one package by its Int id and ignores the response.
     */
    @DELETE(value = "/v2/gateway/{gatewayId}/package/{packageId}")
    suspend fun cancelService(
        @Path("gatewayId") gatewayId: String,
        @Path("packageId") packageId: Int
    )

    @POST(value = "v1/gateway/{gatewayId}/productOrder")
    suspend fun orderProduct(
        @Path("gatewayId") gatewayId: String,
        @Body request: OrderProductRequest
    )

    @PATCH(value = "/v1/user/locale")
    suspend fun updateLocale(@Body request: UpdateLocaleRequest)

    /**
     * Kotlin fills in the default before Retrofit sees the call, so the query carries
     * platform=ANDROID unless the caller passes another value.
     */
    @GET(value = "/v1/gateway/{gatewayId}/campaign")
    suspend fun getCampaigns(
        @Path("gatewayId") gatewayId: String,
        @Query("version") version: String,
        @Query("platform") platform: String = "android".uppercase()
    ): CampaignResponse

    /**
     * Relative path. updateGeofence POSTs to the same path.
     */
    @GET(value = "v1/gateway/{gatewayId}/geofence")
    suspend fun getGeofence(@Path("gatewayId") gatewayId: String): GeofenceResponse

    @POST(value = "v1/gateway/{gatewayId}/geofence")
    suspend fun updateGeofence(
        @Path("gatewayId") gatewayId: String,
        @Body request: UpdateGeofenceRequest
    )

    /**
     * The tokenWithoutHyphen=true query is fixed in the URL string, so every call sends it.
     */
    @PATCH(value = "/v1/user/phone_number?tokenWithoutHyphen=true")
    suspend fun updatePhoneNumber(@Body request: UpdatePhoneNumberRequest)

    /**
     * The name, icon and state setters each PATCH one field of the gateway on a relative v1 path.
     */
    @PATCH(value = "v1/gateway/{gatewayId}/name")
    suspend fun setGatewayName(
        @Path("gatewayId") gatewayId: String,
        @Body requestEntity: SetGatewayNameRequest
    )

    @PATCH(value = "v1/gateway/{gatewayId}/icon")
    suspend fun setGatewayIcon(
        @Path("gatewayId") gatewayId: String,
        @Body requestEntity: SetGatewayIconRequest
    )

    @PATCH(value = "v1/gateway/{gatewayId}/state")
    suspend fun setState(
        @Path("gatewayId") gatewayId: String,
        @Body request: SetGatewayStateRequest
    )

    /**
     * The user id is a String path segment. deleteUser removes the same /apps resource, but
     * through v2.
     */
    @GET(value = "/v1/gateway/{gatewayId}/users/{user}/apps")
    suspend fun getUserApps(
        @Path("gatewayId") gatewayId: String,
        @Path("user") userId: String
    ): UserAppsResponse

    @GET(value = "/v1/gateway/{gatewayId}/users")
    suspend fun getGatewayUsers(@Path("gatewayId") gatewayId: String): GatewayUsersResponse

    @POST(value = "v1/gateway/{gateway}/masters")
    suspend fun addMaster(
        @Path(value = "gateway") gatewayId: String,
        @Body request: AddMasterRequest
    )

    /**
     * Removes a master by user id. addMaster instead sends an AddMasterRequest body.
     */
    @DELETE(value = "v1/gateway/{gateway}/masters/{user}")
    suspend fun removeMaster(
        @Path(value = "gateway") gatewayId: String,
        @Path(value = "user") userId: String
    )

    @DELETE(value = "/v2/gateway/{gatewayId}/users/{userId}/apps")
    suspend fun deleteUser(
        @Path(value = "gatewayId") gatewayId: String,
        @Path(value = "userId") userId: String
    )

    /**
     * An app is deleted by its id alone, with no gateway in the path.
     */
    @DELETE(value = "v1/app/app/{appId}")
    suspend fun deleteApp(
        @Path(value = "appId") appId: String
    )

    companion object {
        // Must be a const val, because annotation arguments require compile-time constants.
        private const val API_VERSION_PARAM = "api-version=1"
    }
}
