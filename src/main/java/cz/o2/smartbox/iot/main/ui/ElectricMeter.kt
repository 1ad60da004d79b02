/*
 * Draws a clickable rounded tile for a meter transducer, with an icon at the top left and the name
 * at the bottom left. ElectricMeter turns a TransducerModel into ElectricMeterContent and binds
 * the device id into the click callback, and ElectricMeterPreview renders the content with a long
 * fixed name.
 */
package cz.o2.smartbox.iot.main.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import cz.o2.smartbox.common.compose.ui.RoundedBox
import cz.o2.smartbox.core.db.model.TransducerModel
import cz.o2.smartbox.iot.R

@Composable
public fun ElectricMeter(transducerModel: TransducerModel, openDetail: (String) -> Unit) {
  // The deviceId is captured here, so the tile itself only receives a click handler with no
  // arguments.
  ElectricMeterContent(name = transducerModel.localizedName()) {
    openDetail(transducerModel.deviceId)
  }
}

@Composable
public fun ElectricMeterContent(name: String, openDetail: () -> Unit) {
  RoundedBox {
    // Height follows width: a tile 340dp wide is 340 / 1.2142857 = 280dp tall, and the 16dp
    // padding then sits inside the clickable area.
    ConstraintLayout(modifier = Modifier.fillMaxWidth(1.0F)
      .aspectRatio(1.2142857F)
      .clickable(onClick=openDetail)
      .padding(16.dp)) {
      val (meterIcon, nameTitle) = createRefs()
      SensorIcon(iconId=R.drawable.ic_speedtest, dotColor=null,
          modifier=Modifier.constrainAs(meterIcon) {
        top.linkTo(anchor=parent.top)
        // The negative margin pulls the icon 2dp left, past the padded edge.
        start.linkTo(anchor=parent.start, margin=(-2).dp)
      })
      // A long name is cut to a single line that ends in an ellipsis.
      Text(text=name, modifier=Modifier.constrainAs(nameTitle) {
        bottom.linkTo(anchor=parent.bottom)
        start.linkTo(anchor=parent.start)
      }, fontWeight=FontWeight.Bold, overflow=TextOverflow.Ellipsis, maxLines=1)
    }
  }

}

@Composable
public fun ElectricMeterPreview() {
  ElectricMeterContent(name="Thermo sensor has really long name and overflows", openDetail={
  })
}
