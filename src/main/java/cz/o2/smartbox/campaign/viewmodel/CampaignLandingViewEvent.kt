/*
 * One-off signals the view model sends to the screen, e.g. closing it.
 */
package cz.o2.smartbox.campaign.viewmodel

sealed class CampaignLandingViewEvent {
    object CloseCampaign: CampaignLandingViewEvent()
    object OpenSheet: CampaignLandingViewEvent()
}
