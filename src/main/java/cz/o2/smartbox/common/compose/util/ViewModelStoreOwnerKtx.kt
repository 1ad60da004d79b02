package cz.o2.smartbox.common.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * A store owner named by [key] inside the current owner (the navigation entry or the activity):
 * every screen asking for the same key under that owner gets the same view models, and they are
 * cleared when that owner is.
 */
@Composable
fun rememberViewModelStoreOwner(key: String): ViewModelStoreOwner {
    val parent = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner provided" }
    // Keyed on parent and key, so a new key or a new parent yields a fresh owner.
    return remember(parent, key) {
        // The holder lives in the parent's store. It outlives recomposition and configuration
        // changes, and it is cleared with the parent.
        ViewModelProvider(parent)[KeyedViewModelStores::class.java].owner(key)
    }
}

internal class KeyedViewModelStores : ViewModel() {
    private val stores = mutableMapOf<String, ViewModelStore>()

    fun owner(key: String): ViewModelStoreOwner {
        // A new wrapper on every call, but always the same store for the same key.
        val store = stores.getOrPut(key) { ViewModelStore() }
        return object : ViewModelStoreOwner {
            override val viewModelStore: ViewModelStore = store
        }
    }

    /**
     * Clearing each store clears its view models; the map is emptied after that.
     */
    override fun onCleared() {
        stores.values.forEach { it.clear() }
        stores.clear()
    }
}
