package cz.o2.smartbox.common.compose.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Set of Material typography styles to start with
val Typography = Typography(
    h1 = TextStyle(
        fontSize = 32.sp,
        letterSpacing = TextUnit.Unspecified
    ),
    h2 = TextStyle(
        fontSize = 21.sp,
        letterSpacing = TextUnit.Unspecified
    ),
    h3 = TextStyle(
        fontSize = 18.sp,
        letterSpacing = TextUnit.Unspecified
    ),
    body1 = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
    ),
    button = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.W400,
        fontSize = 14.sp,
        letterSpacing = TextUnit.Unspecified,
    )
)
