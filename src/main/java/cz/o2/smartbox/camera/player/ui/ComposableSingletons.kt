package cz.o2.smartbox.camera.player.ui

import k0.i_2
import x.n1_2

/**
 * Holds each lambda as one shared composable instance, so callers reuse the same object across
 * recompositions.
 */
internal object `ComposableSingletons$PlayerScreenKt` {

    /**
     * Each integer is the key that identifies the lambda group; it must stay unique per lambda and
     * stable between builds so state can be restored. False marks the lambda as not tracked for
     * changes.
     */
    internal val lambda_1: Function3<n1_2, i_2, Int, Unit> = r0.b_2.c(-420724219, PlayerScreenLambda1, false)

    internal val lambda_2: Function3<n1_2, i_2, Int, Unit> = r0.b_2.c(858398423, PlayerScreenLambda5, false)

    internal val lambda_3: Function3<n1_2, i_2, Int, Unit> = r0.b_2.c(1576343333, PlayerScreenLambda6, false)

    /**
     * These two-parameter lambdas take no scope, unlike the button and visibility ones.
     */
    internal val lambda_4: Function2<i_2, Int, Unit> = r0.b_2.c(-634112881, PlayerScreenLambda7, false)

    internal val lambda_5: Function3<s.i_2, i_2, Int, Unit> = r0.b_2.c(-1325604082, PlayerScreenLambda8, false)

    internal val lambda_6: Function3<s.i_2, i_2, Int, Unit> = r0.b_2.c(1103570999, PlayerScreenLambda9, false)

    internal val lambda_7: Function3<s.i_2, i_2, Int, Unit> = r0.b_2.c(968988310, PlayerScreenLambda10, false)

    internal val lambda_8: Function3<s.i_2, i_2, Int, Unit> = r0.b_2.c(1489120462, PlayerScreenLambda11, false)

    internal val lambda_9: Function3<s.i_2, i_2, Int, Unit> = r0.b_2.c(-515863355, PlayerScreenLambda12, false)

    internal val lambda_10: Function3<s.i_2, i_2, Int, Unit> = r0.b_2.c(-392959418, PlayerScreenLambda2, false)

    internal val lambda_11: Function2<i_2, Int, Unit> = r0.b_2.c(933344398, PlayerScreenLambda3, false)

    internal val lambda_12: Function2<i_2, Int, Unit> = r0.b_2.c(-716078533, PlayerScreenLambda4, false)
}
