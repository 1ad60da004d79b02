/*
 * Builds query arguments and forwards an optional condition, a selection string paired with its
 * arguments, to DatabaseManager.query.
 */
package database

/**
 * Each string becomes QueryArg(it, true) in a list presized to the input.
 */
internal fun List<String>.wrapStrings(): ArrayList<QueryArg> = mapTo(ArrayList(size)) { QueryArg(it, true) }

internal fun Pair<String, List<QueryArg>>.rowsOf(): List<QueryArg> = second
internal fun Pair<String, List<QueryArg>>.nameOf(): String = first

/**
 * Emits one placeholder per element: three elements give "(?, ?, ?)" and an empty list gives "()".
 */
internal fun <T> List<T>.formatList(): String = joinToString(prefix = "(", postfix = ")") { "?" }
internal fun DatabaseManager.query(
    tableName: String,
    columns: Array<out String>? = null,
    orderBy: String? = null,
    limit: String? = null,
    condition: Pair<String, List<QueryArg>>? = null
): DecryptingCursor = query(
        tableName,
        columns,
        condition?.nameOf(),
        condition?.rowsOf(),
        null,
        null,
        orderBy,
        limit
    )
