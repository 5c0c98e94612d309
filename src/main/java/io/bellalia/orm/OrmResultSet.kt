/*
 * Reads one named column of the current row as the requested class, or null.
 */
package io.bellalia.orm

interface OrmResultSet {
    fun <T> value(columnName: String, type: Class<T>): T?
}
