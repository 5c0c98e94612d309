/*
 * Adapts a JDBC ResultSet to OrmResultSet, passing each read to getObject with the requested type,
 * so it reads whichever row the cursor is on.
 */
package io.bellalia.orm.driver

import io.bellalia.orm.OrmResultSet
import java.sql.ResultSet

class JdbcOrmResultSet(private val resultSet: ResultSet) : OrmResultSet {
    override fun <T> value(columnName: String, type: Class<T>): T? = resultSet.getObject(columnName, type)
}
