/*
 * Helpers for a video pipeline: they build camera IDs and preview file names, turn stream codec
 * parameters into ExoPlayer and platform format objects, and pack YUV 4:2:0 image planes into NV21
 * bytes. getFormat decodes Base64 parameter sets. For H.265 it prefixes each set with a start code
 * through extendBytes and passes them to parseH265MediaFormat. That function walks the SPS bit by
 * bit, using skipScalingList and skipShortTermRefPicSets, to reach the picture size and aspect
 * ratio. H.264 uses the library SPS parser instead, and getMediaFormat can then convert either
 * Format to a MediaFormat.
 */
package cz.o2.smartbox.video

import android.media.Image
import android.media.MediaFormat
import android.util.Base64
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.util.MediaFormatUtil
import com.google.android.exoplayer2.util.NalUnitUtil
import com.google.android.exoplayer2.util.ParsableNalUnitBitArray

object VideoUtil {
    val LOG_TIMEOUT = 5 * 1000
    const val VIDEO_SAMPLE_RATE = 90_000
    const val AUDIO_SAMPLE_RATE = 16_000

    /**
     * Joins both IDs with an underscore, so "g1" and "c2" give "g1_c2"; unlike getPreviewFileName,
     * it keeps colons.
     */
    fun getCameraId(gatewayId: String, cameraId: String) = "${gatewayId}_$cameraId"

    fun getPreviewFileName(gatewayId: String, cameraId: String): String {
        // Colons are stripped and the current millisecond time is appended, so "aa:bb" and "cam"
        // give "aabb_cam_<millis>.jpg"; two calls in the same millisecond produce the same name.
        val id = "${gatewayId.toFilePrefix()}_${cameraId.toFilePrefix()}_${System.currentTimeMillis()}"
        return "$id.jpg"
    }

    fun String.toFilePrefix(): String {
        return this.replace(":", "")
    }

    /**
     * Copies the mime type, size, codec-specific buffers and optional frame rate, rotation and
     * color info; -1 is the unset frame rate, so it is left out.
     */
    fun getMediaFormat(format: Format): MediaFormat {
        val result = MediaFormat()
        result.setString(MediaFormat.KEY_MIME, format.sampleMimeType)
        result.setInteger(MediaFormat.KEY_WIDTH, format.width)
        result.setInteger(MediaFormat.KEY_HEIGHT, format.height)
        MediaFormatUtil.setCsdBuffers(result, format.initializationData)
        if (format.frameRate != -1f) result.setFloat(
            MediaFormat.KEY_FRAME_RATE, format.frameRate,
        )
        MediaFormatUtil.maybeSetInteger(result, "rotation-degrees", format.rotationDegrees)
        MediaFormatUtil.maybeSetColorInfo(result, format.colorInfo)
        result.setInteger("priority", 0)
        return result
    }

    fun getFormat(
        compression: String,
        spsBase: String?,
        ppsBase: String?,
        vpsBase: String?,
    ): Format {
        // Any exception from decoding or parsing ends in the catch, which returns a fixed 1280x720
        // "video/avc" Format with no initialization data, even when compression is "H265".
        return try {
            if (compression == "H265") {
                // The H.265 parser expects a start code at byte 0, so each set goes through
                // extendBytes; the H.264 branch passes the raw bytes.
                val sps = extendBytes(Base64.decode(spsBase, Base64.DEFAULT))
                val vps = extendBytes(Base64.decode(vpsBase, Base64.DEFAULT))
                val pps = extendBytes(Base64.decode(ppsBase, Base64.DEFAULT))
                parseH265MediaFormat("1", vps, vps.size, sps, sps.size, pps, pps.size)
            } else {
                val sps = Base64.decode(spsBase, Base64.DEFAULT)
                val pps = Base64.decode(ppsBase, Base64.DEFAULT)
                parseH264MediaFormat(sps, sps.size, pps, pps.size)
            }
        } catch (e: Exception) {
            Format.Builder().apply {
                setId("1")
                setSampleMimeType("video/avc")
                setWidth(1280)
                setHeight(720)
            }.build()
        }
    }

    private fun parseH264MediaFormat(
        sps: ByteArray,
        spsLength: Int,
        pps: ByteArray,
        ppsLength: Int,
    ): Format {
        // Each parameter set becomes its own initialization buffer, SPS before PPS, and copyOf
        // keeps later changes to the inputs out of the Format.
        val initializationData = ArrayList<ByteArray>()
        initializationData += sps.copyOf(spsLength)
        initializationData += pps.copyOf(ppsLength)

        val spsData = NalUnitUtil.parseSpsNalUnit(sps, 0, spsLength)

        return Format.Builder()
            .apply {
                setId("1")
                setSampleMimeType("video/avc")
                setWidth(spsData.width)
                setHeight(spsData.height)
                setInitializationData(initializationData)
                setPixelWidthHeightRatio(spsData.pixelWidthHeightRatio)
            }
            .build()
    }

    /**
     * Result is 00 00 01, the payload, then two zero bytes: a 10-byte input gives 15 bytes, with
     * the payload at indices 3 to 12.
     */
    private fun extendBytes(array: ByteArray): ByteArray {
        val result = ByteArray(array.size + 5)
        System.arraycopy(array, 0, result, 3, array.size)
        result[2] = 1
        return result
    }

    fun parseH265MediaFormat(
        formatId: String,
        vps: ByteArray,
        vpsLength: Int,
        sps: ByteArray,
        spsLength: Int,
        pps: ByteArray,
        ppsLength: Int
    ): Format {
        // All three sets go into one buffer in VPS, SPS, PPS order. The VPS is shifted one byte
        // right and loses its last byte, so input from extendBytes starts 00 00 00 01 and keeps
        // one trailing zero.
        val initializationDataBytes = ByteArray(vpsLength + spsLength + ppsLength)
        System.arraycopy(vps, 0, initializationDataBytes, 1, vpsLength - 1)
        System.arraycopy(sps, 0, initializationDataBytes, vpsLength, spsLength)
        System.arraycopy(pps, 0, initializationDataBytes, vpsLength + spsLength, ppsLength)
        // The SPS is read from byte 0, so it must carry the 3-byte start code: the 44 skipped bits
        // are that code (24), the 16-bit NAL header and the 4-bit sps_video_parameter_set_id.
        val bitArray = ParsableNalUnitBitArray(sps, 0, spsLength)
        // Skip the nal header.
        bitArray.skipBits(44)
        // sps_max_sub_layers_minus1
        val maxSubLayersMinus1 = bitArray.readBits(3)
        // sps_temporal_id_nesting_flag; the 88 + 8 bits after it are the general profile and level
        // fields.
        bitArray.skipBit()
        // Skip the general_* flags.
        bitArray.skipBits(88)
        // Skip general_level_idc.
        bitArray.skipBits(8)
        // Skip sub_layer_*_present.
        var toSkip = 0
        // Every per-layer flag pair comes before any per-layer data, so the pairs are read here
        // and their data sizes are summed into toSkip: 88 bits for profile and 8 for level.
        for (i in 0 until maxSubLayersMinus1) {
            if (bitArray.readBit()) toSkip += 88 // sub_layer_*_present[i], sub_layer_*_level_idc[i]
            if (bitArray.readBit()) toSkip += 8
        }
        bitArray.skipBits(toSkip)
        // reserved_zero_2bits pad the flags out to eight layers, so maxSubLayersMinus1 = 2 gives
        // 12 bits; both groups are discarded, so skipping them after toSkip reads the same total.
        if (maxSubLayersMinus1 > 0) {
            bitArray.skipBits((8 - maxSubLayersMinus1) * 2)
        }
        bitArray.readUnsignedExpGolombCodedInt() // sps_seq_parameter_set_id
        val chromaFormatIdc = bitArray.readUnsignedExpGolombCodedInt() // chroma_format_idc
        if (chromaFormatIdc == 3) {
            bitArray.skipBit() // separate_colour_plane_flag
        }
        var picWidthInLumaSamples = bitArray.readUnsignedExpGolombCodedInt()
        var picHeightInLumaSamples = bitArray.readUnsignedExpGolombCodedInt()
        if (bitArray.readBit()) {
            // conformance_window_flag
            val confWinLeftOffset = bitArray.readUnsignedExpGolombCodedInt()
            val confWinRightOffset = bitArray.readUnsignedExpGolombCodedInt()
            val confWinTopOffset = bitArray.readUnsignedExpGolombCodedInt()
            val confWinBottomOffset = bitArray.readUnsignedExpGolombCodedInt()
            // Offsets count in chroma units; for 4:2:0 (idc 1) both factors are 2, so 1920x1088
            // with a bottom offset of 4 becomes 1920x1080.
            val subWidthC = if (chromaFormatIdc == 1 || chromaFormatIdc == 2) 2 else 1
            val subHeightC = if (chromaFormatIdc == 1) 2 else 1
            picWidthInLumaSamples -= (confWinLeftOffset + confWinRightOffset) * subWidthC
            picHeightInLumaSamples -= (confWinTopOffset + confWinBottomOffset) * subHeightC
        }
        bitArray.readUnsignedExpGolombCodedInt() // bit_depth_luma_minus8
        bitArray.readUnsignedExpGolombCodedInt() // bit_depth_chroma_minus8
        val log2MaxPicOrderCntLsbMinus4 = bitArray.readUnsignedExpGolombCodedInt()
        // Without sub-layer ordering info, only the top layer's three values are present.
        var startSubLayer = if (bitArray.readBit()) 0 else maxSubLayersMinus1
        for (i in startSubLayer..maxSubLayersMinus1) {
            bitArray.readUnsignedExpGolombCodedInt() // sps_max_dec_pic_buffering_minus1
            bitArray.readUnsignedExpGolombCodedInt() // sps_max_num_reorder_pics
            bitArray.readUnsignedExpGolombCodedInt() // sps_max_latency_increase_plus1
        }
        bitArray.readUnsignedExpGolombCodedInt() // log2_min_luma_coding_block_size_minus3
        bitArray.readUnsignedExpGolombCodedInt() // log2_diff_max_min_luma_coding_block_size
        bitArray.readUnsignedExpGolombCodedInt() // log2_min_luma_transform_block_size_minus2
        bitArray.readUnsignedExpGolombCodedInt() // log2_diff_max_min_luma_transform_block_size
        bitArray.readUnsignedExpGolombCodedInt() // max_transform_hierarchy_depth_inter
        bitArray.readUnsignedExpGolombCodedInt() // max_transform_hierarchy_depth_intra
        // scaling_list_enabled_flag
        if (bitArray.readBit()) {
            // sps_scaling_list_data_present_flag
            if (bitArray.readBit()) {
                skipScalingList(bitArray)
            }
        }
        bitArray.skipBits(2) // amp_enabled_flag, sample_adaptive_offset_enabled_flag
        // pcm_enabled_flag
        if (bitArray.readBit()) {
            bitArray.skipBits(8)  // pcm_sample_bit_depth_*
            bitArray.readUnsignedExpGolombCodedInt() // log2_min_pcm_luma_coding_block_size_minus3
            bitArray.readUnsignedExpGolombCodedInt() // log2_diff_max_min_pcm_luma_coding_block_size
            bitArray.skipBit() // pcm_loop_filter_disabled_flag
        }
        skipShortTermRefPicSets(bitArray)
        // long_term_ref_pics_present_flag
        if (bitArray.readBit()) {
            val numLongTermRefPicSps = bitArray.readUnsignedExpGolombCodedInt()
            for (index in 0 until numLongTermRefPicSps) {
                // Each entry is lt_ref_pic_poc_lsb_sps plus a one-bit flag, so
                // log2MaxPicOrderCntLsbMinus4 = 4 gives 1 + 4 + 4 = 9 bits.
                bitArray.skipBits(1 + log2MaxPicOrderCntLsbMinus4 + 4)
            }
        }
        bitArray.skipBits(2) // sps_temporal_mvp_enabled_flag, strong_intra_smoothing_enabled_flag
        // Stays 1 without VUI or aspect info, for a zero SAR side, and for idc 17 to 254; nothing
        // in VUI after the aspect ratio is read.
        var pixelWidthHeightRatio = 1f
        // vui_parameters_present_flag
        if (bitArray.readBit()) {
            // aspect_ratio_info_present_flag
            if (bitArray.readBit()) {
                val aspectRatioIdc = bitArray.readBits(8)
                // Extended_SAR
                if (aspectRatioIdc == 255) {
                    val sarWidth = bitArray.readBits(16)
                    val sarHeight = bitArray.readBits(16)
                    if (sarWidth != 0 && sarHeight != 0) {
                        pixelWidthHeightRatio = sarWidth.toFloat() / sarHeight
                    }
                } else if (aspectRatioIdc < 17) {
                    pixelWidthHeightRatio = NalUnitUtil.ASPECT_RATIO_IDC_VALUES[aspectRatioIdc]
                }
            }
        }

        return Format.Builder()
            .apply {
                setId(formatId)
                setSampleMimeType("video/hevc")
                setWidth(picWidthInLumaSamples)
                setHeight(picHeightInLumaSamples)
                setInitializationData(listOf(initializationDataBytes))
                setPixelWidthHeightRatio(pixelWidthHeightRatio)
            }
            .build()
    }

    private fun skipScalingList(bitArray: ParsableNalUnitBitArray) {
        for (sizeId in 0 until 4) {
            // For sizeId 3 only matrices 0 and 3 are coded, hence the step of 3.
            for (matrixId in 0 until 6 step (if (sizeId == 3) 3 else 1)) {
                // scaling_list_pred_mode_flag
                if (!bitArray.readBit()) {
                    // scaling_list_pred_matrix_id_delta
                    bitArray.readUnsignedExpGolombCodedInt()
                } else {
                    // sizeId 0 gives 1 shl 4 = 16 coefficients; larger sizes give 64, 256 or 1024,
                    // which the min caps at 64.
                    val coefNum = minOf(64, (1 shl (4 + (sizeId shl 1))))
                    if (sizeId > 1) {
                        // scaling_list_dc_coef_minus8
                        bitArray.readSignedExpGolombCodedInt()
                    }
                    for (i in 0 until coefNum) {
                        // scaling_list_delta_coef
                        bitArray.readSignedExpGolombCodedInt()
                    }
                }
            }
        }
    }

    private fun skipShortTermRefPicSets(bitArray: ParsableNalUnitBitArray) {
        val numShortTermRefPicSets = bitArray.readUnsignedExpGolombCodedInt()
        // The flag starts false and is read only for later sets, so set 0 is always coded
        // explicitly.
        var interRefPicSetPredictionFlag = false
        var numNegativePics = 0
        var numPositivePics = 0
        for (stRpsIdx in 0 until numShortTermRefPicSets) {
            if (stRpsIdx != 0) {
                // inter_ref_pic_set_prediction_flag
                interRefPicSetPredictionFlag = bitArray.readBit()
            }
            if (interRefPicSetPredictionFlag) {
                bitArray.skipBit() // delta_rps_sign
                bitArray.readUnsignedExpGolombCodedInt() // abs_delta_rps_minus1
                // The range is inclusive because the reference has one extra entry. Its count
                // comes from the last explicitly coded set, since only the else branch updates
                // numNegativePics and numPositivePics.
                for (j in 0..numNegativePics + numPositivePics) {
                    // used_by_curr_pic_*_flag
                    val usedByCurrPicFlag = bitArray.readBit()
                    if (!usedByCurrPicFlag) {
                        bitArray.skipBit() // use_delta_flag
                    }
                }
            } else {
                numNegativePics = bitArray.readUnsignedExpGolombCodedInt() // num_negative_pics
                numPositivePics = bitArray.readUnsignedExpGolombCodedInt() // num_positive_pics
                for (i in 0 until numNegativePics) {
                    // delta_poc_s0_minus1[i]
                    bitArray.readUnsignedExpGolombCodedInt()
                    // used_by_curr_pic_s0_flag[i]
                    bitArray.skipBit()
                }
                for (i in 0 until numPositivePics) {
                    // delta_poc_s1_minus1[i]
                    bitArray.readUnsignedExpGolombCodedInt()
                    // used_by_curr_pic_s1_flag[i]
                    bitArray.skipBit()
                }
            }
        }
    }

    /**
     * Output is the Y plane followed by the chroma in V, U order; the relative bulk get moves the
     * Y buffer's position to its end.
     */
    fun yuv420toNV21(image: Image): ByteArray {
        val yPlane = image.planes[0].buffer
        val yBytes = yPlane.remaining()
        val uBuffer = image.planes[1].buffer
        val uBytes = uBuffer.remaining()
        val vBuffer = image.planes[2].buffer
        val vBytes = vBuffer.remaining()

        val nv21 = ByteArray(yBytes + uBytes + vBytes)

        yPlane.get(nv21, 0, yBytes)

        // A pixel stride of 2 means the chroma is already interleaved in memory, so the V buffer
        // is copied right after Y and the U buffer after that.
        if (image.planes[1].pixelStride == 2) {
            val vBufferOffset = yBytes
            vBuffer[nv21, vBufferOffset, vBytes]
            val uBufferOffset = vBufferOffset + vBytes
            uBuffer[nv21, uBufferOffset, uBytes]
        } else {
            // Interleave the planar chroma samples as V, U pairs
            var offset = yBytes
            // Even positions take V and odd positions take U at i / 2, so i = 0, 1, 2 give V[0],
            // U[0], V[1]; U and V must be the same size to stay in range.
            for (i in 0 until uBytes + vBytes) {
                if (i % 2 == 0) {
                    nv21[offset] = vBuffer.get(i / 2)
                } else {
                    nv21[offset] = uBuffer.get(i / 2)
                }
                offset++
            }
        }
        return nv21
    }

}
