/*
 * Get turns the repository's network result into a Result for callers, while Select and
 * GetSelected write and read the repository's selected sticker, so both need the same repository
 * instance.
 */
package cz.o2.smartbox.stickers.domain

import cz.o2.smartbox.api.entity.StickerEntity
import cz.o2.smartbox.core.entity.NetworkResult

/**
 * Acts only as a namespace; the nested classes do not extend it.
 */
internal sealed class StickersUseCase {

    class Get(private val stickersRepository: StickersRepository) {
        suspend operator fun invoke(): Result {
            return when (val result = stickersRepository.getStickers()) {
                is NetworkResult.Success -> Result.Success(stickers = result.data)
                // Only the not-connected failure gets its own error; every other failure becomes
                // Unknown.
                NetworkResult.Failure.NotConnected -> Result.Error.Connection
                else -> Result.Error.Unknown
            }
        }
    }

    class Select(private val stickersRepository: StickersRepository) {
        operator fun invoke(stickerEntity: StickerEntity) {
            stickersRepository.selectedSticker = stickerEntity
        }
    }

    class GetSelected(private val stickersRepository: StickersRepository) {
        operator fun invoke(): StickerEntity? {
            return stickersRepository.selectedSticker
        }
    }

    sealed class Result {
        data class Success(val stickers: List<StickerEntity>) : Result()
        sealed class Error : Result() {
            object Connection : Error()
            object Unknown : Error()
        }
    }
}
