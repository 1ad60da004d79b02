package cz.o2.smartbox.map.ui

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

class PlacesSearchContract : ActivityResultContract<Unit, LatLng?>() {

    /**
     * LAT_LNG must stay in the field list, since parseResult only returns the place's coordinates.
     */
    override fun createIntent(context: Context, input: Unit): Intent =
        Autocomplete.IntentBuilder(
            AutocompleteActivityMode.OVERLAY,
            listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        )
            .build(context)

    /**
     * Result code is ignored; a cancelled or failed search yields null because there is no intent,
     * the place cannot be read, or it has no coordinates.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): LatLng? =
        intent
            ?.let {
                // Any exception while reading the place is swallowed and treated as no selection.
                try {
                    Autocomplete.getPlaceFromIntent(it)
                } catch (_: Exception) {
                    null
                }
            }
            ?.latLng

}
