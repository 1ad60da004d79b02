package cz.o2.smartbox.common.compose.theme

import androidx.compose.ui.graphics.Color

val PrimaryBlue = Color(0, 25, 165)
val Steel = Color(53, 58, 88)
val BlueSky = Color(0, 144, 208)
val SoftSky = Color(65, 182, 230)
val White = Color(0xFFFF_FFFF)
val DarkSteel = Color(16, 17, 26)
val Steel5 = Color(236, 238, 243)
val Steel95 = Color(31, 34, 41)
val Steel90 = Color(62, 67, 80)
val SteelSoft = Color(161, 164, 181)
val Steel10 = Color(218, 222, 232)

val Orange = Color(255, 127, 64)
val Green = Color(117, 207, 154)
val Error = Color(243, 54, 76)

// Colors with an alpha channel
val White90 = Color(255, 255, 255, 229)
/**
 * Alpha 215 of 255 is about 84%, not 90%, despite the name.
 */
val Black90 = Color(0, 0, 0, 215)
/**
 * Alpha 191 of 255 is about 75%.
 */
val Black75 = Color(0, 0, 0, 191)

val OffColor = Color(245, 246, 249)

// Tint of icons on buttons that act on an inactive item
val WolfInActive = Color(140, 145, 163)
