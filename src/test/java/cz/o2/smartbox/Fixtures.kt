package cz.o2.smartbox

import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.repo.CurrentUserRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.koin.core.context.GlobalContext

/** The view models' main-thread work runs at once, on the thread that resumes it, during each test. */
@OptIn(ExperimentalCoroutinesApi::class)
class UnconfinedMain : TestWatcher() {
    override fun starting(description: Description) = Dispatchers.setMain(Dispatchers.Unconfined)
    override fun finished(description: Description) = Dispatchers.resetMain()
}

/** The app's own user repository, but for a user whose certificate [loggedIn] decides. */
fun currentUser(loggedIn: () -> Boolean) = GlobalContext.get().run {
    val security = Proxy.newProxyInstance(SecurityProvider::class.java.classLoader, arrayOf(SecurityProvider::class.java)) { _, method, _ ->
        if (method.name == "hasCertificate") loggedIn() else null
    } as SecurityProvider
    CurrentUserRepository(get(), get(), get(), security, get(), get(), get(), get(), get(), emptyList())
}
