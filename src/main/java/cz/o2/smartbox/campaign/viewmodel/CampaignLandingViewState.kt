/*
 * Immutable snapshot of the landing screen that starts loading with no content or dialog; each
 * change replaces it through copy.
 */
package cz.o2.smartbox.campaign.viewmodel

import cz.o2.smartbox.api.response.st.CampaignContent
import cz.o2.smartbox.common.base.ScreenStateWithErrors

data class CampaignLandingViewState(
    val screenState: ScreenStateWithErrors = ScreenStateWithErrors.LOADING,
    val campaignContent: CampaignContent? = null,
    val lightIcons: Boolean = false,
    val dialog: CampaignLandingDialog? = null
)
