/*
 * Pairs a name and session id with a mutable list of FragmentSpansEvent entries.
 */
package fragment

internal data class FragmentSpans(
    val name: String,
    val sessionId: String,
    val events: MutableList<FragmentSpansEvent>
)
