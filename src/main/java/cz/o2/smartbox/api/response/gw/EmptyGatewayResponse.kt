/*
 * Gateway reply with no result, only an error list and error code to check.
 */
package cz.o2.smartbox.api.response.gw

data class EmptyGatewayResponse(val errors: List<BaseErrorEntity>?, val error: Int?) {

    fun isError(): Boolean {
        // A non-empty error list or a nonzero code counts as failure, so errors=[] with error=0
        // gives false, while error=5 alone gives true.
        if (errors.isNullOrEmpty().not() || (error != null && error != 0)) {
            return true
        }

        return false
    }
}
