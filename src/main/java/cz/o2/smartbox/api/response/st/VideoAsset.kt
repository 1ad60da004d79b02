/*
 * Holds two non-null strings, static and yt; DeviceToPairResponse stores it in nullable fields.
 */
package cz.o2.smartbox.api.response.st

data class VideoAsset(
    val static: String,
    val yt: String
)
