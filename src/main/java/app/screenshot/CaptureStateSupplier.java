/*
 * Supplies its one CaptureState, passing that same object to BitmapScaler.scale on every get()
 * call before returning it.
 */
package app.screenshot;

import supplier.ViewHierarchySupplier;

import bitmap.BitmapScaler;

public final class CaptureStateSupplier implements ViewHierarchySupplier {

    public final CaptureState state;

    public CaptureStateSupplier(CaptureState state) {
        this.state = state;
    }

    @Override
    public final Object get() {
        final CaptureState scaled = state;
        BitmapScaler.scale(scaled);
        return scaled;
    }
}
