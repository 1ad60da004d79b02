/*
 * Reports app usage to Firebase Analytics and also writes each report as a text line to the crash
 * logger. Screen views and button clicks use Firebase's standard SCREEN_VIEW and SELECT_ITEM
 * events. The six campaign callbacks all go through one private helper, which sends a custom event
 * name with the campaign id attached.
 */
package cz.o2.smartbox.impl

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import cz.o2.smartbox.core.abstractions.AnalyticsTracker
import cz.o2.smartbox.core.abstractions.CrashLogger

class AnalyticsTrackerImpl(private val crashLogger: CrashLogger) : AnalyticsTracker {
    /**
     * The instance is fetched once, when the tracker is built, so Firebase has to be initialised
     * before construction.
     */
    private val analytics: FirebaseAnalytics = Firebase.analytics

    override fun trackScreen(screenName: String) {
        // The screen name goes only in the standard SCREEN_NAME parameter; no screen class is
        // sent.
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        })
        crashLogger.addToLog("Screen: $screenName")
    }

    override fun trackButtonClick(buttonName: String) {
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_NAME, buttonName)
        })
        crashLogger.addToLog("Button click: $buttonName")
    }

    /**
     * Every campaign callback goes through here and the Int id is sent as a string:
     * trackCampaignPushShown(42) logs event campaign_push_shown with campaign_id "42" and the
     * breadcrumb "Campaign event: campaign_push_shown, campaignId: 42".
     */
    private fun trackCampaignEvent(eventId: String, campaignId: Int) {
        analytics.logEvent(eventId, Bundle().apply {
            putString(CAMPAIGN_ID, campaignId.toString())
        })
        crashLogger.addToLog("Campaign event: $eventId, campaignId: $campaignId")
    }

    override fun trackCampaignBannerClosed(campaignId: Int) {
        trackCampaignEvent(CAMPAIGN_BANNER_CLOSED_EVENT, campaignId)
    }

    override fun trackCampaignBannerOpened(campaignId: Int) {
        trackCampaignEvent(CAMPAIGN_BANNER_OPENED_EVENT, campaignId)
    }

    override fun trackCampaignPushDeleted(campaignId: Int) {
        trackCampaignEvent(CAMPAIGN_PUSH_DELETED_EVENT, campaignId)
    }

    override fun trackCampaignPushOpened(campaignId: Int) {
        trackCampaignEvent(CAMPAIGN_PUSH_OPENED_EVENT, campaignId)
    }

    override fun trackCampaignPushReceived(campaignId: Int) {
        trackCampaignEvent(CAMPAIGN_PUSH_RECEIVED_EVENT, campaignId)
    }

    override fun trackCampaignPushShown(campaignId: Int) {
        trackCampaignEvent(CAMPAIGN_PUSH_SHOWN_EVENT, campaignId)
    }

    /**
     * These are the custom event names and the shared parameter key; each callback above uses
     * exactly one of the names.
     */
    companion object {
        private const val CAMPAIGN_BANNER_CLOSED_EVENT = "campaign_banner_closed"
        private const val CAMPAIGN_BANNER_OPENED_EVENT = "campaign_banner_opened"
        private const val CAMPAIGN_PUSH_DELETED_EVENT = "campaign_push_deleted"
        private const val CAMPAIGN_PUSH_OPENED_EVENT = "campaign_push_opened"
        private const val CAMPAIGN_PUSH_RECEIVED_EVENT = "campaign_push_received"
        private const val CAMPAIGN_PUSH_SHOWN_EVENT = "campaign_push_shown"
        private const val CAMPAIGN_ID = "campaign_id"
    }
}
