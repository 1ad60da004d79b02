/*
 * Dialogs the view model sets after a failed order; null shows none.
 */
package cz.o2.smartbox.campaign.viewmodel

sealed class CampaignLandingDialog {
    object UnknownError: CampaignLandingDialog()
    object NoConnection: CampaignLandingDialog()
    object MaxOrderCountReached: CampaignLandingDialog()
}
