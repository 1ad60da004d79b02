/*
 * Works out whether an update is forced, offered or not needed by comparing the installed version
 * with the fetched enforce and notify versions. DismissNotify stores a version that GetState then
 * stops offering, and any failure during the check yields UpToDate.
 */
package cz.o2.smartbox.update

sealed class AppUpdateUseCase {

    class GetState(private val updateRepository: UpdateRepository) {

        // Compares dotted versions part by part; missing or non-numeric parts count as 0.
        private fun hasNewerVersion(currentVersion: String, newVersion: String): Boolean {
            val currentParts = currentVersion.split(".").map { it.toIntOrNull() ?: 0 }
            val newParts = newVersion.split(".").map { it.toIntOrNull() ?: 0 }

            // Compares numbers, not text, walking only the current version's parts: "1.4.2"
            // against "1.10.0" stops at 4 < 10 and returns true.
            currentParts.forEachIndexed { index, num ->
                val newPart = newParts.getOrNull(index) ?: 0
                if (num < newPart) return true
                if (num > newPart) return false
            }
            return false
        }

        suspend operator fun invoke(): Result {
            return try {
                val appVersion = updateRepository.checkVersionsFromFirebase()
                val current = updateRepository.currentVersion
                val dismissed = updateRepository.dimissedNotifyVersion

                // Enforce is checked first, so ForceNew wins even when the notify version is also
                // newer.
                if (hasNewerVersion(current, appVersion.enforce)) {
                    Result.ForceNew
                } else if (
                    hasNewerVersion(current, appVersion.notify) &&
                    appVersion.notify != dismissed
                ) {
                    // The dismissed check is an exact string match, so dismissing "2.1.0" hides
                    // only that version, and a later notify of "2.2.0" is offered again.
                    Result.NotifyNew(appVersion.notify)
                } else {
                    Result.UpToDate
                }
            } catch (e: Exception) {
                Result.UpToDate
            }
        }
    }

    class DismissNotify(private val updateRepository: UpdateRepository) {
        operator fun invoke(version: String) {
            updateRepository.dimissedNotifyVersion = version
        }
    }

    sealed class Result {
        object ForceNew : Result()
        data class NotifyNew(val version: String) : Result()
        object UpToDate : Result()
    }

}
