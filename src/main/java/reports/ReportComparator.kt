package reports

// Orders reports by timestamp, newest first; a report without a timestamp comes first.
internal class ReportComparator : Comparator<BindServiceCompat> {
    override fun compare(o1: BindServiceCompat, o2: BindServiceCompat): Int {
        val o1Timestamp = o1.timestamp ?: return if (o2.timestamp == null) 0 else -1
        val o2Timestamp = o2.timestamp ?: return 1
        // Comparing the second timestamp to the first gives descending order, so larger timestamps
        // sort earlier.
        return o2Timestamp.compareTo(o1Timestamp)
    }
}
