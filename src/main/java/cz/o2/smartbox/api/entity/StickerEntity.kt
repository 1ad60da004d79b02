/*
 * Describes a sticker offer: its localized texts, a big image URL string, front and side image
 * assets and the purchase link.
 */
package cz.o2.smartbox.api.entity

import cz.o2.smartbox.api.response.st.LocalizedText

data class StickerEntity(
    val title: LocalizedText,
    val description: LocalizedText,
    val price: LocalizedText,
    val buyButton: LocalizedText,
    val bigImage: String,
    val frontImage: ImageAsset,
    val sideImage: ImageAsset,
    val buyURL: String
)
