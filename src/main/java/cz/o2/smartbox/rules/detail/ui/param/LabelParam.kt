/*
 * Shows a label given as HTML, turning its markup into Compose text styles, and makes the whole
 * label open a link when the markup contains one. parseHtml converts the HTML to an Android
 * Spanned, copies its plain text into an AnnotatedString and maps each recognised span to a
 * SpanStyle over the same character range. LabelParam then picks a clickable or plain modifier
 * depending on whether a URL came back.
 */
package cz.o2.smartbox.rules.detail.ui.param

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import cz.o2.smartbox.common.util.webViewLauncher
import cz.o2.smartbox.rules.params.LabelParam

@Composable
fun LabelParam(
    labelParam: LabelParam
) {
    // For example, "<b>Hi</b> <a href=\"u\">here</a>" gives the text "Hi here", bold on 0..2, an
    // underline in the primary colour on 3..7, and clickUrl "u".
    val (annotatedString, clickUrl) = parseHtml(labelParam.label)

    val modifier = Modifier.fillMaxWidth()
    // Only one URL is kept, so the tap target is the full width of the label, not just the link
    // text.
    val composable = if (clickUrl != null) {
        val webViewLauncher = webViewLauncher(clickUrl)
        modifier.clickable(onClick = webViewLauncher)
    } else {
        modifier
    }

    Text(
        text = annotatedString,
        modifier = composable.padding(bottom = 16.dp, top = 16.dp),
        textAlign = TextAlign.Center)
}

/**
 * Converts HTML text to an [AnnotatedString]; the second value is the URL of the last link, if any.
 */
@Composable
fun parseHtml(text: String): Pair<AnnotatedString, String?> {
    // Parsing is cached per text, so recomposing with the same label does not parse it again.
    val spanned: Spanned = remember(text) { HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY) }
    val color = MaterialTheme.colors.primary
    // The colour is also a key, so a theme change restyles links without parsing again.
    return remember(spanned, color) {
        val annotatedBuilder = AnnotatedString.Builder()
        // Span offsets index into this same plain text, which is why they can be reused unchanged
        // as AnnotatedString ranges.
        annotatedBuilder.append(spanned.toString())
        var clickUrl: String? = null
        // Asking for Any returns spans of every type; types not matched below add no style.
        val spans = spanned.getSpans(0, spanned.length, Any::class.java)
        for (span in spans) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            when (span) {
                is UnderlineSpan -> annotatedBuilder.addStyle(
                    style = SpanStyle(textDecoration = TextDecoration.Underline),
                    start = start,
                    end = end
                )
                is StyleSpan -> {
                    // Only bold, italic and bold-italic produce a style; any other style value is
                    // ignored.
                    when (span.style) {
                        Typeface.BOLD -> annotatedBuilder.addStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold),
                            start = start,
                            end = end
                        )
                        Typeface.ITALIC -> annotatedBuilder.addStyle(
                            style = SpanStyle(fontStyle = FontStyle.Italic),
                            start = start,
                            end = end
                        )
                        Typeface.BOLD_ITALIC -> annotatedBuilder.addStyle(
                            style = SpanStyle(fontStyle = FontStyle.Italic, fontWeight = FontWeight.Bold),
                            start = start,
                            end = end
                        )
                    }
                }
                is ForegroundColorSpan -> annotatedBuilder.addStyle(
                    style = SpanStyle(color = Color(span.foregroundColor)),
                    start = start,
                    end = end
                )
                is URLSpan -> {
                    annotatedBuilder.addStyle(
                        style = SpanStyle(color = color, textDecoration = TextDecoration.Underline),
                        start = start,
                        end = end
                    )
                    // Each link overwrites the previous value, so the last span visited wins.
                    clickUrl = span.url
                }
            }
        }

        Pair(annotatedBuilder.toAnnotatedString(), clickUrl)
    }
}
