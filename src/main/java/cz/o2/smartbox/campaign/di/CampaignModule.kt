/*
 * Registers the campaign feature with Koin: one shared mapper, repository and use-case instances,
 * plus a view model built per campaign id.
 */
package cz.o2.smartbox.campaign.di

import cz.o2.smartbox.campaign.domain.CampaignMapper
import cz.o2.smartbox.campaign.domain.CampaignRepository
import cz.o2.smartbox.campaign.domain.CampaignUseCase
import cz.o2.smartbox.campaign.viewmodel.CampaignLandingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val campaignModule = module {
    single { CampaignMapper() }
    // Koin resolves each of the seven arguments by type when the repository is first requested.
    single { CampaignRepository(get(), get(), get(), get(), get(), get(), get()) }
    single { CampaignUseCase.Observe(get()) }
    single { CampaignUseCase.Hide(get()) }
    single { CampaignUseCase.LoadFromApi(get()) }
    single { CampaignUseCase.LoadContentFromApi(get()) }
    single { CampaignUseCase.OrderProduct(get()) }
    // The caller must pass the campaign id as an injection parameter.
    viewModel { (campaignId: String) -> CampaignLandingViewModel(campaignId, get(), get()) }
}
