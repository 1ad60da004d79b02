/*
 * Registers the stickers feature with Koin: one shared repository, the use cases built on it, and
 * the screen view models.
 */
package cz.o2.smartbox.stickers.di

import cz.o2.smartbox.stickers.detail.viewmodel.StickerDetailViewModel
import cz.o2.smartbox.stickers.domain.StickersRepository
import cz.o2.smartbox.stickers.domain.StickersUseCase
import cz.o2.smartbox.stickers.main.viewmodel.StickersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val stickersModule = module {
    single { StickersRepository(get(), get()) }
    single { StickersUseCase.Get(get()) }
    single { StickersUseCase.Select(get()) }
    single { StickersUseCase.GetSelected(get()) }

    viewModel { StickersViewModel(get(), get()) }
    // Koin fills only the use case argument here, so the view state starts from its default.
    viewModel { StickerDetailViewModel(get()) }
}
