/*
 * Final subclass of db.BindServiceCompat that declares no members of its own.
 */
package compat;

public final class LegacyWrapper extends db.BindServiceCompat {
}
