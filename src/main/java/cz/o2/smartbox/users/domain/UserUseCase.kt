/*
 * Renames a user, sets or clears a user's master flag and deletes a user through UserRepository,
 * mapping each NetworkResult to one shared sealed Result. Each class makes a single suspend
 * repository call per invoke and keeps no state besides the repository. Because the Result is
 * shared, SetName and SetMaster carry NotMaster and LastMaster in their type even though their own
 * mappings never return them.
 */
package cz.o2.smartbox.users.domain

import cz.o2.smartbox.core.entity.NetworkResult
import cz.o2.smartbox.repo.UserRepository

sealed class UserUseCase {

    class SetName(
        private val userRepository: UserRepository
    ) {
        suspend operator fun invoke(userId: String, name: String): Result {
            // Any HTTP failure is reported as Request whatever its status; of the three, only
            // Delete looks at the status code.
            return when (val result = userRepository.setName(userId, name)) {
                is NetworkResult.Success -> Result.Success

                is NetworkResult.Failure.Http -> Result.Error.Request

                NetworkResult.Failure.NotConnected -> Result.Error.Connection

                else -> Result.Error.Unknown
            }
        }
    }

    class SetMaster(
        private val userRepository: UserRepository
    ) {
        suspend operator fun invoke(userId: String, master: Boolean): Result {
            return when (val result = userRepository.setMaster(userId, master)) {
                is NetworkResult.Success -> Result.Success

                is NetworkResult.Failure.Http -> Result.Error.Request

                NetworkResult.Failure.NotConnected -> Result.Error.Connection

                else -> Result.Error.Unknown
            }
        }
    }

    class Delete(
        private val userRepository: UserRepository
    ) {
        suspend operator fun invoke(userId: String): Result {
            return when (val result = userRepository.deleteUser(userId)) {
                is NetworkResult.Success -> Result.Success

                is NetworkResult.Failure.Http -> when (result.statusCode) {
                    // Statuses 435 and 436 map to LastMaster and NotMaster; any other HTTP status
                    // becomes Request.
                    435 -> Result.Error.LastMaster
                    436 -> Result.Error.NotMaster
                    else -> Result.Error.Request
                }

                NetworkResult.Failure.NotConnected -> Result.Error.Connection

                else -> Result.Error.Unknown
            }
        }
    }

    /**
     * Shared by SetName, SetMaster and Delete, so an exhaustive when over a rename result must
     * still name Delete's two extra errors.
     */
    sealed class Result {
        object Success : Result()
        sealed class Error : Result() {
            object NotMaster : Error()
            object LastMaster : Error()
            object Request : Error()
            object Connection : Error()
            object Unknown : Error()
        }
    }
}
