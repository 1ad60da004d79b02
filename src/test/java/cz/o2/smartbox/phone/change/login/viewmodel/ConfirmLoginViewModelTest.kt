/*
 * Checks the email and password validation of the login confirmation view model without sending
 * any request. An ApiServiceProvider is built on a real RetrofitFactory, and each other
 * collaborator is a reflection proxy from `fake` answering null, or false for hasCertificate. With
 * a CurrentUserRepository that has no stored login, the test reads the provider in the initial
 * state. It then feeds email and password updates and reads the error resources the state holds
 * after each step.
 */
package cz.o2.smartbox.phone.change.login.viewmodel

import com.squareup.moshi.Moshi
import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.RetrofitFactory
import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.enums.AuthProvider
import cz.o2.smartbox.login.R
import cz.o2.smartbox.login.domain.LoginRepository
import cz.o2.smartbox.login.domain.O2LoginUseCase
import cz.o2.smartbox.repo.CurrentUserRepository
import cz.o2.smartbox.security.ECIESProvider
import java.lang.reflect.Proxy
import okhttp3.Interceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmLoginViewModelTest {

    /**
     * hasCertificate has a Boolean return, so it answers false; a null there would make the proxy
     * throw.
     */
    private val securityProvider = fake<SecurityProvider> { if (it == "hasCertificate") false else null }
    private val apiServiceProvider = ApiServiceProvider(
        RetrofitFactory(Moshi.Builder().build(), securityProvider, ECIESProvider(fake { null }, securityProvider), fake { null }, emptyList(), Interceptor { it.proceed(it.request()) }),
        "https://api.gateway-cloud.test/", "https://static.gateway-cloud.test/", "https://login.gateway-cloud.test/"
    )

    @Test
    fun clearedFieldsShowTheirOwnErrors() {
        // No stored login: the step asks for the O2 credentials, and no call is made.
        val currentUserRepository = CurrentUserRepository(
            fake { null }, fake { null }, fake { null }, fake { null }, apiServiceProvider,
            fake { null }, fake { null }, fake { null }, fake { null }, emptyList()
        )
        // The view model and the login use case's repository share one currentUserRepository.
        val viewModel = ConfirmLoginViewModel(
            currentUserRepository,
            O2LoginUseCase.Login(LoginRepository(apiServiceProvider, fake { null }, fake { null }, fake { null }, currentUserRepository))
        )
        assertEquals(AuthProvider.O2CAS, viewModel.viewState.value.authProvider)

        viewModel.updateEmail("user@")
        assertEquals(R.string.login_error_email_format, viewModel.viewState.value.emailError)
        // Clearing the email after a format error must switch emailError to the empty-field
        // resource; the password is set and then cleared so its error also follows an edit.
        viewModel.updateEmail("")
        viewModel.updatePassword("secret")
        viewModel.updatePassword("")
        assertEquals(R.string.login_error_email_empty, viewModel.viewState.value.emailError)
        assertEquals(R.string.login_error_password_empty, viewModel.viewState.value.passwordError)
    }

    /**
     * Every method of the proxy returns answer applied to the method's name, ignoring the
     * arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T
}
