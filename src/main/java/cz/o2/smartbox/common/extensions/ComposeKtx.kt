/*
 * Compose helpers for loading images with Coil, animating a horizontal alignment, sizing banners,
 * tracking clicks, and building styled AnnotatedString text from string resources. The text
 * helpers share one path: a resource is read from LocalContext and turned into a Spanned, either
 * by Android's resource styling or by Markwon. Spanned.toAnnotatedString then copies the text and
 * maps the span kinds it knows onto SpanStyle ranges.
 */
package cz.o2.smartbox.common.extensions

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

import androidx.annotation.StringRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.coerceAtMost
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import coil.size.Size

import cz.o2.smartbox.common.compose.ui.SmartBoxLoading
import cz.o2.smartbox.common.entity.BoxIconType
import cz.o2.smartbox.core.abstractions.AnalyticsTracker

import io.noties.markwon.Markwon
import io.noties.markwon.core.spans.StrongEmphasisSpan

import org.koin.androidx.compose.get

import java.io.File

@Composable
fun OnlineImage(
  url: String,
  modifier: Modifier = Modifier,
  contentScale: ContentScale = ContentScale.Fit,
  originalSize: Boolean = false,
) {
  // The subcompose variant lets the content slot read the painter state and swap in a loading
  // indicator.
  SubcomposeAsyncImage(
    model = ImageRequest.Builder(LocalContext.current).apply {
      // Size.ORIGINAL asks Coil to decode at the image's own dimensions instead of fitting the
      // layout constraints.
      if (originalSize) {
        this.size(Size.ORIGINAL)
      }
      data(url)
    }.build(),
    contentDescription = null,
    modifier = modifier,
    content = {
      val isLoadingSuccess =
        painter.state !is AsyncImagePainter.State.Loading

      if (!isLoadingSuccess) {
        // Shown only while the state is Loading; every other state, an error included, goes to the
        // image content branch.
        SmartBoxLoading(Modifier.padding(16.dp))
      } else {
        SubcomposeAsyncImageContent(
          modifier = Modifier.fillMaxSize(),
          contentScale = contentScale,
        )
      }
    },
  )
}

@Composable
fun FileImage(
  file: File,
  modifier: Modifier = Modifier,
  contentScale: ContentScale = ContentScale.Fit,
) {
  AsyncImage(
    model = ImageRequest.Builder(LocalContext.current)
      .data(file)
      .build(),
    contentDescription = null,
    modifier = modifier,
    contentScale = contentScale,
  )
}

/**
 * The derived state is created anew on each recomposition rather than remembered, and the
 * suppression silences the lint warning about that.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun animateHorizontalAlignmentAsState(
  targetBiasValue: Float,
): State<BiasAlignment> {
  val bias by animateFloatAsState(targetValue = targetBiasValue)
  // Horizontal bias -1 places content at the start, 0 centers it and 1 places it at the end;
  // vertical bias stays 0, so content is always vertically centered.
  return derivedStateOf { BiasAlignment(bias, 0f) }
}

val bannerWidth: Dp
  @Composable
  get() {
  val context = LocalContext.current
  val displayMetrics = context.resources.displayMetrics
  val screenWidthDp = (displayMetrics.widthPixels / displayMetrics.density).dp
  // Example: 1080 px at density 2.625 is about 411 dp, minus 40 gives about 371 dp; 1600 px at
  // density 2 gives 760 dp, capped to 420 dp.
  return (screenWidthDp - 40.dp).coerceAtMost(420.dp)
}

@Composable
fun clickWithAnalytics(
  buttonName: String?,
  enabled: Boolean = LocalInspectionMode.current,
  onClick: () -> Unit,
): () -> Unit {
  // Tracking happens only when enabled is false and a name is given; enabled defaults to
  // inspection mode, which is true in Compose previews, so previews skip tracking.
  return if (!enabled && buttonName != null) {
    val analyticsTracker = get<AnalyticsTracker>()
    // The wrapper is rebuilt whenever buttonName or the onClick instance changes, so an
    // unremembered onClick gives a new wrapper each recomposition.
    remember(buttonName, onClick) {
      { analyticsTracker.trackButtonClick(buttonName); onClick() }
    }
  } else {
    onClick
  }
}

/**
 * Converts through the current density, so the result follows the device's font scale.
 */
@Composable
fun Dp.toSp(): TextUnit = with(LocalDensity.current) { this@toSp.toSp() }

/** Maps [BoxIconType] to drawable res id. */
val BoxIconType.iconId: Int
  get() = when (this) {
    // The when has no else, so a new BoxIconType constant fails to compile until it gets a
    // drawable here.
    BoxIconType.House -> cz.o2.smartbox.common.R.drawable.ic_box_home
    BoxIconType.Apartments -> cz.o2.smartbox.common.R.drawable.ic_box_office
    BoxIconType.Fireplace -> cz.o2.smartbox.common.R.drawable.ic_box_fireplace
    BoxIconType.Bedroom -> cz.o2.smartbox.common.R.drawable.ic_box_bed
    BoxIconType.Cafe -> cz.o2.smartbox.common.R.drawable.ic_box_coffee
    BoxIconType.DiningRoom -> cz.o2.smartbox.common.R.drawable.ic_box_restaurant
    BoxIconType.Garage -> cz.o2.smartbox.common.R.drawable.ic_box_garage
    BoxIconType.Fitness -> cz.o2.smartbox.common.R.drawable.ic_box_gym
    BoxIconType.Man -> cz.o2.smartbox.common.R.drawable.ic_box_guy
    BoxIconType.Woman -> cz.o2.smartbox.common.R.drawable.ic_box_girl
    BoxIconType.Grandmother -> cz.o2.smartbox.common.R.drawable.ic_box_grandma
    BoxIconType.Grandfather -> cz.o2.smartbox.common.R.drawable.ic_box_grandpa
  }

@Composable
fun htmlResource(@StringRes id: Int): AnnotatedString {
  val context = LocalContext.current
  // getText keeps the resource's styling markup as spans; a result that is not a SpannedString
  // falls back to unstyled text below.
  val text = context.getText(id)
  return (text as? SpannedString)?.toAnnotatedString(MaterialTheme.colors.primary)
    ?: AnnotatedString(text.toString())
}

@Composable
fun markdownResource(@StringRes id: Int): AnnotatedString {
  val context = LocalContext.current
  val text = context.getString(id)
  return markdown(text)
}

@Composable
fun markdownResource(@StringRes id: Int, param: String): AnnotatedString {
  val context = LocalContext.current
  // The argument is inserted before parsing, so markdown syntax inside param is rendered too.
  val rawText = context.getString(id, param)
  return markdown(rawText)
}

@Composable
fun markdown(string: String): AnnotatedString {
  val context = LocalContext.current
  // Keyed on context so Markwon is built once per context, not on every recomposition.
  val markwon = remember(context) {
    Markwon.create(context)
  }
  return markwon.toMarkdown(string).toAnnotatedString(MaterialTheme.colors.primary)
}

@Composable
fun listResource(@StringRes id: Int): AnnotatedString {
  val context = LocalContext.current
  val text = context.getString(id)
  return buildAnnotatedString {
    // Both "- " and the bullet plus space are two characters long, so positions found in the
    // original text match the appended text. Example: "- a\n- b" styles the bullets at 0 and 4.
    append(text.replace("- ", "\u2022 "))
    var pos = text.indexOf("- ")
    while (pos >= 0) {
      addStyle(
        SpanStyle(
          color = MaterialTheme.colors.primary,
          fontWeight = FontWeight.Bold,
          letterSpacing = 10.sp,
        ),
        pos,
        pos + 1,
      )
      pos = text.indexOf("- ", pos + 1)
    }
  }
}

fun Spanned.toAnnotatedString(primaryColor: Color): AnnotatedString {
  val spanned = this
  return buildAnnotatedString {
    append(spanned.toString())
    // Requesting Any returns every attached span; the when below keeps four kinds and drops the
    // rest, leaving their text unstyled.
    spanned.getSpans(0, spanned.length, Any::class.java).forEach {
      val start = spanned.getSpanStart(it)
      val end = spanned.getSpanEnd(it)
      when (it) {
        is StrongEmphasisSpan -> addStyle(
          SpanStyle(fontWeight = FontWeight.Bold),
          start,
          end,
        )
        is StyleSpan -> when (it.style) {
          // StyleSpan values other than these three, such as Typeface.NORMAL, add no style.
          Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
          Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
          Typeface.BOLD_ITALIC -> addStyle(
            SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
            start,
            end,
          )
        }
        is UnderlineSpan -> addStyle(
          SpanStyle(color = primaryColor, textDecoration = TextDecoration.Underline),
          start,
          end,
        )
        is ForegroundColorSpan -> addStyle(
          SpanStyle(color = Color(it.foregroundColor)),
          start,
          end,
        )
      }
    }
  }
}
