/*
 * Converts stored column values to and from domain types. Network types are stored as plain
 * strings, product-ID and string lists as Moshi JSON, and passwords as JSON encrypted by the
 * injected SecurityProvider. Each reader turns null input, or any parse or decrypt exception, into
 * null instead of throwing, so corrupt stored data reads back as missing. Moshi and
 * SecurityProvider come from Koin, so Koin must hold both definitions before any converter that
 * needs them runs.
 */
package cz.o2.smartbox.core.converter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import cz.o2.smartbox.core.abstractions.SecurityProvider
import cz.o2.smartbox.core.db.model.DeviceProductId
import cz.o2.smartbox.core.db.model.Password
import cz.o2.smartbox.core.enums.NetworkType

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DbConverters : KoinComponent {

    /**
     * Koin resolves this lazily on first use, not when DbConverters is constructed.
     */
    private val moshi: Moshi by inject()
    private val securityProvider: SecurityProvider by inject()

    /**
     * Lan is written as its ethNumber appended to a prefix, and stringToNetworkType reads back
     * only the last character. An ethNumber therefore round-trips only while it is a single digit;
     * for example, 12 reads back as Lan(2).
     */
    fun networkTypeToString(networkType: NetworkType?): String? {
        return when (networkType) {
            null -> null
            is NetworkType.Lan -> "".plus(networkType.ethNumber)
            NetworkType.Wifi24 -> "Wifi24"
            NetworkType.Wifi24Guest -> "Wifi24Guest"
            NetworkType.Wifi5 -> "Wifi5"
            NetworkType.Wifi5Guest -> "Wifi5Guest"
        }
    }

    fun stringToNetworkType(string: String?): NetworkType? {
        return when {
            // The exact Wi-Fi names are tested first, ahead of the Lan branch.
            string != null && "Wifi24" == string -> NetworkType.Wifi24
            string != null && "Wifi5" == string -> NetworkType.Wifi5
            string != null && "Wifi24Guest" == string -> NetworkType.Wifi24Guest
            string != null && "Wifi5Guest" == string -> NetworkType.Wifi5Guest
            string != null && string.startsWith("") -> {
                // The Lan number comes from the final character alone; for example, a value ending
                // in "3" gives Lan(ethNumber = 3).
                val lastChar = string.substring(string.length - 1)
                NetworkType.Lan(ethNumber = lastChar.toInt())
            }
            else -> null
        }
    }

    fun stringToProductIds(data: String?): List<DeviceProductId>? {
        return if (data == null) null else try {
            val prodListType = Types.newParameterizedType(List::class.java, DeviceProductId::class.java)
            // A new parameterized List<DeviceProductId> adapter is built on every call.
            val adapter: JsonAdapter<List<DeviceProductId>> = moshi.adapter(prodListType)
            adapter.fromJson(data)
        } catch (e: Exception) {
            null
        }
    }

    fun productIdsToString(list: List<DeviceProductId>?): String? {
        return try {
            val prodListType = Types.newParameterizedType(List::class.java, DeviceProductId::class.java)
            val adapter: JsonAdapter<List<DeviceProductId>> = moshi.adapter(prodListType)
            return adapter.toJson(list)
        } catch (e: Exception) {
            null
        }
    }

    fun passwordToString(
        data: Password?
    ): String? {
        return if (data == null) null else try {
            val json = moshi.adapter(Password::class.java).toJson(data)
            // The password is serialized to JSON first, and only that JSON is encrypted;
            // stringToPassword undoes the two steps in reverse order.
            securityProvider.encrypt(json)
        } catch (e: Exception) {
            null
        }
    }

    fun stringToPassword(
        data: String?
    ): Password? {

        return try {
            // A null argument fails the !! check and, like a null decrypt result, ends as a null
            // Password.
            val json = securityProvider.decrypt(data!!) ?: return null
            moshi.adapter(Password::class.java).fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    fun stringToStringList(data: String?): List<String>? {
        return if (data == null) null else try {
            val prodListType = Types.newParameterizedType(List::class.java, String::class.java)
            val adapter: JsonAdapter<List<String>> = moshi.adapter(prodListType)
            adapter.fromJson(data)
        } catch (e: Exception) {
            null
        }
    }

    fun stringListToString(list: List<String>?): String? {
        return try {
            val prodListType = Types.newParameterizedType(List::class.java, String::class.java)
            val adapter: JsonAdapter<List<String>> = moshi.adapter(prodListType)
            return adapter.toJson(list)
        } catch (e: Exception) {
            null
        }
    }
}
