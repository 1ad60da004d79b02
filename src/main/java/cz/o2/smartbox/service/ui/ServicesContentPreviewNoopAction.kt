/*
 * Does nothing when invoked and serves as an empty no-argument callback.
 */
package cz.o2.smartbox.service.ui

internal val ServicesContentPreviewNoopAction = object : Function0<Unit> {
	public override fun invoke() {
	}
}
