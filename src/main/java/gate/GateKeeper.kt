package gate

/**
 * Holds the name of a gate and its boolean value.
 */
internal data class GateKeeper(val name: String, val value: Boolean)
