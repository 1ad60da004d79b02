/*
 * Returns its Int argument unchanged, so 7 gives 7.
 */
package cz.o2.smartbox.service.ui

internal val FullEulaSheetSecondIdentity = object : Function1<Int, Int> {
    public override fun invoke(value: Int): Int {
        return value
    }
}
