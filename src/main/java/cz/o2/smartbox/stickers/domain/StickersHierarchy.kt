package cz.o2.smartbox.stickers.domain

import androidx.navigation.compose.m_2

import cz.o2.smartbox.stickers.main.ui.StickersScreen

import k0.i_2 as composerI

import r0.b_2

import x3.h0_2
import x3.i_2
import x3.l_2

/**
 * Registers the "menu/stickers" destination; openStickers must use this exact route string or
 * navigation will not match it.
 */
fun h0_2.addStickersHierarchy(navController: l_2) {
    m_2.a(
        this,
        "menu/stickers",
        null,
        null,
        b_2.c(
            1377802051,
            { _: i_2, composer: composerI, _: Int ->
                StickersScreen(navController, composer, 8)
            },
            true
        ),
        6
    )
}

/**
 * Navigates to the stickers destination registered by addStickersHierarchy.
 */
fun l_2.openStickers() {
    l_2.k(this, "menu/stickers", null, 6)
}
