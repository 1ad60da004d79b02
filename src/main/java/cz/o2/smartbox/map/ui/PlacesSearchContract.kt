/*
 * Opens the Places autocomplete screen and turns its returned intent into the chosen place's
 * coordinates.
 */
package cz.o2.smartbox.map.ui

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.BasicPlaceAutocomplete

class PlacesSearchContract : ActivityResultContract<Unit, LatLng?>() {

    /**
     * The served Places SDK's basic autocomplete widget; parseResult only returns the place's
     * coordinates.
     */
    override fun createIntent(context: Context, input: Unit): Intent =
        BasicPlaceAutocomplete.createIntent(context)

    /**
     * The result code is ignored. A null intent, an exception while reading the place, or a place
     * without a location all give null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): LatLng? =
        intent
            ?.let {
                try {
                    BasicPlaceAutocomplete.getPlaceFromIntent(it)
                } catch (_: Exception) {
                    null
                }
            }
            ?.location

}
