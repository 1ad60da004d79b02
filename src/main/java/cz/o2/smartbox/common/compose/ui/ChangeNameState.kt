package cz.o2.smartbox.common.compose.ui

/**
 * State of an editable name shown by [NameEditRow].
 */
enum class ChangeNameState {
    /**
     * Dropdown shows the same loader, check and error look through InputStatus.
     */
    IDLE,
    CHANGED,
    LOADING,
    ERROR,
    SUCCESS,
}
