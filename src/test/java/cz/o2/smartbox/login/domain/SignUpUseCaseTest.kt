/*
 * Checks SignUpUseCase.parseResult, which turns an HTTP failure status and the provider into the
 * error that picks the next login step.
 */
package cz.o2.smartbox.login.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.enums.AuthProvider
import org.junit.Assert.assertEquals
import org.junit.Test

class SignUpUseCaseTest {

    @Test
    fun signUpStatusesPickTheNextStep() {
        // 409: the account has no phone number yet, so the phone screen follows
        assertEquals(SignUpUseCase.Result.Error.NoPhone, SignUpUseCase.parseResult(NetworkResult.Failure.Http(409), AuthProvider.O2CAS))
        // 422 ends in PhoneNumberRestricted, not NoPhone.
        assertEquals(SignUpUseCase.Result.Error.PhoneNumberRestricted, SignUpUseCase.parseResult(NetworkResult.Failure.Http(422), AuthProvider.O2CAS))
        // With 403, the provider passed in is the one carried inside CredentialsExpired.
        assertEquals(
            SignUpUseCase.Result.Error.CredentialsExpired(AuthProvider.GOOGLE),
            SignUpUseCase.parseResult(NetworkResult.Failure.Http(403), AuthProvider.GOOGLE)
        )
    }
}
