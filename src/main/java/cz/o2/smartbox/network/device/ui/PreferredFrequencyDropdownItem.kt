package cz.o2.smartbox.network.device.ui

import androidx.compose.runtime.Composer
import cz.o2.smartbox.core.enums.PreferredFrequency

private object PreferredFrequencyDropdownItem : Function3<PreferredFrequency, Composer, Int, String>
    {
  public override operator fun invoke(frequency: PreferredFrequency, composer: Composer, changed: Int): String {
    composer.startReplaceableGroup(-1523104890)
    // Masking with 14 keeps only the first parameter's change bits, which localizedName receives
    // as its own.
    val string: String = frequency.localizedName(composer, changed and 14)
    // Must pair with the start call above so the group structure stays balanced.
    composer.endReplaceableGroup()
    return string
  }
}
