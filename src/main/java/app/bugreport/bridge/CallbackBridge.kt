/*
 * Adapts one untyped value to three interfaces by casting it, on each call, to the type that call
 * needs; a value of another type fails at that cast.
 */
package app.bugreport.bridge

import app.safe.ResultTask
import prefs.PreferenceReader
import callbacks.Callback
import sources.Source
import supply.Suppliers.Supplier
import chat.ChatItem
import device.OsVersionProvider

class CallbackBridge(val value: Any?) : Supplier, Callback, ResultTask {
    override fun get(): Any? = (value as Source).read()
    override fun getLabel(): String? = (value as ChatItem).version ?: OsVersionProvider.instance.getVersion()
    override fun run(): Any? = (value as PreferenceReader).preferences.getAll()
}
