package anr.background

// Matches the "DALVIK THREADS (n):" header line of a trace.
object DalvikThreadLineMatcher : (String) -> Boolean {
    /**
     * The thread count may be empty, as in "DALVIK THREADS ():", since the pattern uses \d*.
     */
    private val ValidityMarkerMatcher = Regex("DALVIK THREADS \\(\\d*\\):")

    override fun invoke(line: String): Boolean =
        ValidityMarkerMatcher.matches(line)
}
