/*
 * Exposes one shared DefaultHandler that adds nothing to BaseHandler.
 */
package app.defaults;

import handlers.BaseHandler;

public final class DefaultHandler extends BaseHandler {
	public static final DefaultHandler INSTANCE = new DefaultHandler();
}
