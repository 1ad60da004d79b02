package cz.o2.smartbox.pair.device.signal

import cz.o2.smartbox.network.entity.toWifiSignal
import cz.o2.smartbox.pair.device.signal.ui.isIdealSignal
import cz.o2.smartbox.pair.device.signal.ui.rowNumber
import org.junit.Assert.assertEquals
import org.junit.Test

class BoosterSignalBandTest {

    @Test
    fun onlyTheBandJustAboveTheWeakestIsTheBoosterPlace() {
        // Signal strength of the box in dBm, as the booster signal meter polls it.
        val bands = listOf(-90, -83, -80, -75, -70, -60, -50, -40).map { it.toWifiSignal() }
        // -90 and -83 fall in row 0, -80 and -75 in row 1, -70 in row 2, -60 and -50 in row 3, and
        // -40 in row 4. Only row 1 is ideal.
        assertEquals(listOf(0, 0, 1, 1, 2, 3, 3, 4), bands.map { it.rowNumber() })
        assertEquals(listOf(false, false, true, true, false, false, false, false), bands.map { it.isIdealSignal() })
    }
}
