/*
 * Three sheet states: loading, a loaded code string, or an error described by two Int ids for its
 * title and text.
 */
package cz.o2.smartbox.network.advanced.viewmodel

sealed class OtpSheet {
    object Loading : OtpSheet()

    data class Content(val code: String) : OtpSheet()

    data class Error(
        val errorTitleId: Int,
        val errorTextId: Int
    ) : OtpSheet()
}
