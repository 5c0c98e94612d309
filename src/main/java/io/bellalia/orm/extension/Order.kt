/*
 * Builds an SQL ORDER BY clause from column/order pairs, or returns an empty string when no pairs
 * are given.
 */
package io.bellalia.orm.extension

import io.bellalia.orm.Column
import io.bellalia.orm.statement.Order

fun <E> List<Pair<Column<E, *>, Order>>.toOrderByStatement(): String {
    return if (isEmpty()) {
        ""
    } else {
        StringBuilder("ORDER BY ")
                .append(map { "${it.first.name} ${it.second.name}" }.joinToString(", "))
                .toString()
    }
}
