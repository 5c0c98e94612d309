/*
 * Turns the current row of an OrmResultSet into one entity of type E.
 */
package io.bellalia.orm

interface ResultSetEntry<E : Any> {
    fun entry(row: OrmResultSet): E
}
