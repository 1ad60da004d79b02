/*
 * Part model carrying an on/off boolean and type; @JvmOverloads lets Java callers omit the
 * optional onOffState, which defaults to null.
 */
package cz.o2.smartbox.core.db.model

import cz.o2.smartbox.core.enums.gateway.OnOffType

data class OnOffModel @JvmOverloads constructor(
    override val id: String,
    override val name: String,
    override val transducerId: Long,
    val state: Boolean,
    val type: OnOffType,
    val onOffState: OnOffState? = null
) : BasePartModel(id, name, transducerId)
