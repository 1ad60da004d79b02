/*
 * Declares the analytics events the app reports: screen views, button clicks, and banner and push
 * steps of a campaign identified by an integer id.
 */
package cz.o2.smartbox.core.abstractions

interface AnalyticsTracker {
    fun trackScreen(screenName: String)
    fun trackButtonClick(buttonName: String)
    fun trackCampaignBannerClosed(campaignId: Int)
    fun trackCampaignBannerOpened(campaignId: Int)
    fun trackCampaignPushDeleted(campaignId: Int)
    fun trackCampaignPushOpened(campaignId: Int)
    fun trackCampaignPushReceived(campaignId: Int)
    fun trackCampaignPushShown(campaignId: Int)
}
