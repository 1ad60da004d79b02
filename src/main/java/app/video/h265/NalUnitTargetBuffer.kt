package app.video.h265

/**
 * Collects the bytes of one NAL unit of the target type, prefixed with a 00 00 01 start code.
 * Same contract as ExoPlayer's package-private extractor.ts.NalUnitTargetBuffer, which H265Reader
 * cannot reach from this package.
 */
class NalUnitTargetBuffer(private val targetType: Int, initialCapacity: Int) {

    private var isFilling = false

    var isCompleted = false
        private set

    /**
     * Bytes 0 to 2 hold the start code 00 00 01. Only byte 2 has to be set, and copyOf keeps these
     * bytes whenever the array grows.
     */
    @JvmField
    var nalData = ByteArray(3 + initialCapacity).also { it[2] = 1 }

    @JvmField
    var nalLength = 0

    /**
     * Keeps nalData and nalLength; startNalUnit rewinds the length before the next unit is filled.
     */
    fun reset() {
        isFilling = false
        isCompleted = false
    }

    /** Starts collecting when [type] is the target type; any other type stops this buffer. */
    fun startNalUnit(type: Int) {
        isFilling = type == targetType
        if (isFilling) {
            // The start code already sits in the first three bytes.
            nalLength = 3
            isCompleted = false
        }
    }

    fun appendToNalUnit(data: ByteArray, offset: Int, limit: Int) {
        if (!isFilling) return
        val readLength = limit - offset
        if (nalData.size < nalLength + readLength) {
            // Grows to twice the needed size, e.g. 3 bytes held plus 100 read gives 206, so
            // repeated appends rarely copy.
            nalData = nalData.copyOf((nalLength + readLength) * 2)
        }
        System.arraycopy(data, offset, nalData, nalLength, readLength)
        nalLength += readLength
    }

    /**
     * Ends the unit, dropping the last [discardPadding] bytes (the start of the next start code).
     * Returns whether a unit of the target type was completed.
     */
    fun endNalUnit(discardPadding: Int): Boolean {
        if (!isFilling) return false
        nalLength -= discardPadding
        isFilling = false
        isCompleted = true
        return true
    }
}
