/*
 * Renders a clickable tile that flags a transducer as not working, with a warning icon, its
 * localized name and a fixed status line. WronglyPaired binds the model's deviceId into the click
 * callback and hands plain values to WronglyPairedContent, so the content can also be shown with
 * fixed values, as WronglyPairedPreview does.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.iot.R

@Composable
internal fun WronglyPaired(transducerModel: TransducerModel, openDetail: (String) -> Unit) {
    WronglyPairedContent(
        name = transducerModel.localizedName(),
        openDetail = { openDetail(transducerModel.deviceId) },
    )
}

@Composable
fun WronglyPairedContent(name: String, openDetail: () -> Unit) {
    RoundedBox {
        // Clickable comes before padding, so the 16dp padding area also takes taps; the aspect
        // ratio sets height from width, for example 340dp wide gives 280dp tall.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.2142857f)
                .clickable(onClick = openDetail)
                .padding(16.dp),
        ) {
            val (icon, title, body) = createRefs()

            SensorIcon(
                R.drawable.ic_warning_circle,
                MaterialTheme.colors.onSurface,
                Modifier.constrainAs(icon) {
                    top.linkTo(parent.top)
                    // The icon starts 2dp before the padded start edge.
                    start.linkTo(parent.start, (-2).dp)
                }
            )

            Text(
                text = name,
                maxLines = 1,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.constrainAs(title) {
                    // The title hangs from the body's top, so both lines stack at the bottom while
                    // the icon sits alone at the top.
                    bottom.linkTo(body.top)
                    start.linkTo(parent.start)
                },
            )

            Text(
                text = stringResource(id = R.string.smarthome_device_not_working),
                maxLines = 1,
                color = MaterialTheme.colors.onSurface,
                fontSize = 11.sp,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.constrainAs(body) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
            )
        }
    }
}

@Composable
fun WronglyPairedPreview() {
    // Uses fixed text and a click that does nothing.
    WronglyPairedContent(
        name = "Wrongly paired",
        openDetail = {},
    )
}
