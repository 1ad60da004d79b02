/*
 * Wraps a list of StickerEntity items in one immutable response object.
 */
package cz.o2.smartbox.api.response.st

import cz.o2.smartbox.api.entity.StickerEntity

data class StickersResponse(val stickers: List<StickerEntity>)
