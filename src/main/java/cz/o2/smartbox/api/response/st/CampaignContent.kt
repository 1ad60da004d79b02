/*
 * Immutable holder for one campaign's localized texts, image URLs, confirmation texts, product
 * code and order cap; data-class equality compares every field.
 */
package cz.o2.smartbox.api.response.st

data class CampaignContent(
    val id: String,
    val title: LocalizedText,
    val text: LocalizedText,
    val imageUrl: String,
    val footer: LocalizedText,
    val button: LocalizedText,
    val additionalImages: List<String>,
    val confirmationTitle: LocalizedText,
    val confirmationText: LocalizedText,
    val confirmationButton: LocalizedText,
    val productCode: String,
    val maxOrderCount: Int,
)
