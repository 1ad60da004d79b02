/*
 * Fetches one page of stream ranges for a stream from the video repository and maps the network
 * outcome to either the ranges with the next page token or a detail-free error.
 */
package cz.o2.smartbox.video.domain

import cz.o2.smartbox.core.db.model.StreamModel
import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.core.entity.StreamRange

sealed class GetStreamRangesUseCase {

    sealed class Result {
        data class Success(val streamRanges: List<StreamRange>, val nextPageToken: String?) : Result()
        object Error : Result()
    }

    class Get(private val videoRepository: VideoRepository) {
        suspend operator fun invoke(streamModel: StreamModel, nextPageToken: String?): Result {
            // Missing ranges become an empty list, and the repository's next page token is passed
            // through unchanged.
            return when (val result = videoRepository.getStreamRanges(streamModel, nextPageToken)) {
                is NetworkResult.Success -> Result.Success(result.data.ranges.orEmpty(), result.data.nextPageToken)
                is NetworkResult.Failure.Http -> {
                    if (result.statusCode == 404) {
                        // a 404 is treated as an empty result
                        Result.Success(emptyList(), null)
                    } else {
                        // Every other HTTP status, and any non-HTTP failure, yields the same
                        // Error.
                        Result.Error
                    }
                }
                else -> Result.Error
            }
        }
    }
}
