package cz.o2.smartbox.api.response.api

import cz.o2.smartbox.core.entity.MasterEnhanced

import eq.f_2

/**
 * Both result lists and the master lists may be null; the two flags fall back to false when not
 * supplied.
 */
data class PairResponse(
    @f_2(name = "200")
    val successPairList: List<PairResult>?,
    @f_2(name = "500")
    val errorPairList: List<PairResult>?,
    @f_2(name = "is_master") val isMaster: Boolean = false,
    @f_2(name = "masters") val masters: List<String>?,
    @f_2(name = "masters_enhanced") val mastersEnhanced: List<MasterEnhanced>?,
    @f_2(name = "is_principal_app") val isPrincipalApp: Boolean = false
) {
    data class PairResult(
        @f_2(name = "app_id") val appId: String,
        @f_2(name = "app_name") val appName: String,
        @f_2(name = "message") val message: String?
    )
}
