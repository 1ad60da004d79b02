/*
 * Registers the rules feature with Koin: a mapper and repository, use cases on top of them, and
 * three view models. Each get() is matched by the constructor parameter's type when the instance
 * is first created, so types not declared here must come from another loaded module.
 */
package cz.o2.smartbox.rules.di

import cz.o2.smartbox.rules.available.viewmodel.AvailableRulesViewModel
import cz.o2.smartbox.rules.detail.viewmodel.RuleDetailViewModel
import cz.o2.smartbox.rules.domain.AvailableRulesUseCase
import cz.o2.smartbox.rules.domain.LoadRuleParamsUseCase
import cz.o2.smartbox.rules.domain.RuleDetailUseCase
import cz.o2.smartbox.rules.domain.RuleUseCase
import cz.o2.smartbox.rules.domain.RulesMapper
import cz.o2.smartbox.rules.domain.RulesRepository
import cz.o2.smartbox.rules.main.viewmodel.RulesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * A single definition is built once and then shared. A viewModel definition follows the Android
 * ViewModel lifecycle of the screen that requests it.
 */
val rulesModule =
    module {
        single { RulesMapper(get(), get()) }
        single { RulesRepository(get(), get(), get(), get(), get(), get()) }

        single { LoadRuleParamsUseCase.LoadForRule(get()) }
        single { LoadRuleParamsUseCase.LoadForRuleType(get()) }
        single<RuleUseCase.Create> { RuleUseCase.Create(get(), get()) }
        single<RuleUseCase.Update> { RuleUseCase.Update(get(), get()) }
        single { RuleUseCase.Delete(get()) }
        single { AvailableRulesUseCase.Load(get()) }
        single<RuleDetailUseCase.SetRule> { RuleDetailUseCase.SetRule(get()) }
        single { RuleDetailUseCase.GetRule(get()) }

        viewModel { RulesViewModel(get(), get(), get()) }
        viewModel { AvailableRulesViewModel(get(), get()) }
        // All seven constructor arguments are looked up by type.
        viewModel { RuleDetailViewModel(get(), get(), get(), get(), get(), get(), get()) }
    }
