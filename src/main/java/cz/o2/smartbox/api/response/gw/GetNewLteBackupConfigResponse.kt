package cz.o2.smartbox.api.response.gw

import eq.f_2

data class GetNewLteBackupConfigResponse(
    var status: Status? = null
) {
    /**
     * Both flags are non-null, but the whole Status defaults to null when it is absent.
     */
    data class Status(
        @f_2(name = "NATEnabled") var natEnabled: Boolean,
        @f_2(name = "Status") var status: Boolean
    )
}
