package cz.o2.smartbox

import cz.o2.smartbox.common.usecase.LoadGatewaysUseCase
import cz.o2.smartbox.common.usecase.SetCurrentGatewayUseCase
import cz.o2.smartbox.core.entity.AuthEntity
import cz.o2.smartbox.core.enums.AuthProvider
import cz.o2.smartbox.login.domain.O2LoginUseCase
import cz.o2.smartbox.login.domain.RegisterUseCase
import cz.o2.smartbox.login.domain.SignUpUseCase
import cz.o2.smartbox.security.app.AndroidKeyStoreStandIn
import org.koin.core.context.GlobalContext
import stubs.StandIns

/**
 * Signs the running app in as the stand-in account's user, the way the login screens do: account
 * login, sign-up (with [phoneNumber] when the user has none yet), the SMS code, registration; then
 * the paired gateways load and the first becomes current. Gives the current gateway's id. Installs
 * the in-memory Android key store the registration keeps its keys in; runs off the main thread
 * while the main looper keeps running (Firebase answers on it).
 */
fun StandIns.signIn(phoneNumber: String = "+420777123456"): String {
    AndroidKeyStoreStandIn.install()
    return aside { signInSteps(phoneNumber) }
}

private suspend fun StandIns.signInSteps(phoneNumber: String): String {
    val koin = GlobalContext.get()
    val login = koin.get<O2LoginUseCase.Login>()(account.username, account.password)
    val jwt = (login as? O2LoginUseCase.Result.Success ?: error("login: $login")).jwt
    var signUp = koin.get<SignUpUseCase.SignUp>()(AuthEntity(jwt, AuthProvider.O2CAS))
    if (signUp == SignUpUseCase.Result.Error.NoPhone) signUp = koin.get<SignUpUseCase.SignUpWithPhone>()(phoneNumber)
    check(signUp is SignUpUseCase.Result.Success) { "sign-up: $signUp" }
    val register = koin.get<RegisterUseCase.Register>()(account.lastSmsCode!!)
    check(register == RegisterUseCase.Result.Success) { "register: $register" }
    val gateways = koin.get<LoadGatewaysUseCase.LoadAfterRegister>()()
    val current = (gateways as? LoadGatewaysUseCase.LoadAfterRegister.Result.SomePaired ?: error("gateways: $gateways")).gatewayModel
    koin.get<SetCurrentGatewayUseCase.Set>()(current)
    return current.globalId
}
