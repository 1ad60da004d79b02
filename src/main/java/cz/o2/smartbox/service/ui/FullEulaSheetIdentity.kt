/*
 * Maps any Int to itself, so 5 gives 5.
 */
package cz.o2.smartbox.service.ui

internal val FullEulaSheetIdentity = object : Function1<Int, Int> {
    public override fun invoke(value: Int): Int {
        return value
    }
}
