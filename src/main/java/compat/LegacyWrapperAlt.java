/*
 * Final subclass of base.WrapperBase with an empty body that adds nothing.
 */
package compat;

public final class LegacyWrapperAlt
        extends base.WrapperBase {}
