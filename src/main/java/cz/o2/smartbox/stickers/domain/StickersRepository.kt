/*
 * Fetches the sticker list from the static content service on the IO dispatcher as a network
 * result, and keeps the last selected sticker in memory.
 */
package cz.o2.smartbox.stickers.domain

import cz.o2.smartbox.api.ApiServiceProvider
import cz.o2.smartbox.api.entity.StickerEntity
import cz.o2.smartbox.core.abstractions.NetworkExceptionHandler
import cz.o2.smartbox.core.entity.NetworkResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class StickersRepository(
    private val apiServiceProvider: ApiServiceProvider,
    private val networkExceptionHandler: NetworkExceptionHandler
) {
    /**
     * Set by Select and read by GetSelected; null until something is selected.
     */
    var selectedSticker: StickerEntity? = null

    suspend fun getStickers(): NetworkResult<List<StickerEntity>> =
        withContext(Dispatchers.IO) {
            try {
                val stickers = apiServiceProvider
                    .staticContentService
                    .getStickers()
                    .stickers

                NetworkResult.Success(data = stickers)
            } catch (e: Exception) {
                // Any exception is turned into a failure result by the handler instead of being
                // thrown.
                networkExceptionHandler.handleException(exception = e)
            }
        }
}
