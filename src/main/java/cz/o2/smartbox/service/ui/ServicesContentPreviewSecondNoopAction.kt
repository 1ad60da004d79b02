/*
 * Ignores each call and serves as an empty no-argument callback.
 */
package cz.o2.smartbox.service.ui

internal val ServicesContentPreviewSecondNoopAction = object : Function0<Unit> {
	public override fun invoke() {
	}
}
