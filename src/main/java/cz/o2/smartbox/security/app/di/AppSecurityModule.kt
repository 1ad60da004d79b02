/*
 * Registers with Koin a single shared SecurityRepository built from two injected dependencies,
 * plus factories for SecurityViewModel and LockViewModel.
 */
package cz.o2.smartbox.security.app.di

import cz.o2.smartbox.security.app.domain.SecurityRepository
import cz.o2.smartbox.security.app.lock.viewmodel.LockViewModel
import cz.o2.smartbox.security.app.main.viewmodel.SecurityViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appSecurityModule = module {
    single { SecurityRepository(get(), get()) }
    viewModel { SecurityViewModel(get()) }
    viewModel { LockViewModel(get()) }
}
