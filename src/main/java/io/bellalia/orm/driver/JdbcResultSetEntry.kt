/*
 * Lets row mappers take JDBC rows directly by casting each generic row first.
 */
package io.bellalia.orm.driver

import io.bellalia.orm.OrmResultSet
import io.bellalia.orm.ResultSetEntry

interface JdbcResultSetEntry<E: Any> : ResultSetEntry<E> {
    /**
     * A row that is not a JdbcOrmResultSet throws ClassCastException here.
     */
    override fun entry(row: OrmResultSet) = entry(row as JdbcOrmResultSet)
    fun entry(row: JdbcOrmResultSet): E
}
