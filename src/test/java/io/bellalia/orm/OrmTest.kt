/*
 * Checks the ORM against an in-memory H2 table of three rows. Users maps rows to User, and the row
 * helper reads a single row by id. The tests cover ordering, reading nullable, JSON and enum
 * columns, tidying whitespace, and the exceptions expected for bad or NULL values.
 */
package io.bellalia.orm

import io.bellalia.orm.driver.JdbcOrmResultSet
import io.bellalia.orm.driver.JdbcResultSetEntry
import io.bellalia.orm.extension.*
import io.bellalia.orm.statement.Order
import java.sql.DriverManager
import kotlin.test.*

class OrmTest {
    enum class Status { ACTIVE }
    data class Tag(val name: String)
    data class User(val id: Int, val status: Status?, val tags: List<Tag>?)

    // Users names the typed columns and maps rows. Given any non-JDBC result set, entry is
    // expected to throw ClassCastException.
    object Users : JdbcResultSetEntry<User> {
        val status = Column<User, Status>("status")
        val tags = Column<User, List<Tag>>("tags")
        /**
         * id is forced non-null, and nullable turns NULL status or tags into null fields.
         */
        override fun entry(row: JdbcOrmResultSet) = User(row.value("id")!!, row.nullable(status), row.nullable(tags))
    }

    // Row 3 holds an unknown status and broken JSON, and the failure test reads both.
    private val db = DriverManager.getConnection("jdbc:h2:mem:").apply {
        createStatement().execute("""CREATE TABLE users(id INT, status VARCHAR, tags VARCHAR);
            INSERT INTO users VALUES (1, 'ACTIVE', '[{"name":"a"}]'), (2, NULL, NULL), (3, 'GONE', '[')""")
    }

    // Moves the cursor onto the first row before reading, so the id must exist.
    private fun <T> row(id: Int, read: (OrmResultSet) -> T) = db.prepareStatement("SELECT * FROM users WHERE id = ?")
        .apply { setInt(1, id) }.executeQuery().let { it.next(); read(JdbcOrmResultSet(it)) }

    @Test
    fun mapsOrderedRowsThroughEntry() {
        val order = listOf(Users.status to Order.ASC, Users.tags to Order.DESC).toOrderByStatement()
        assertEquals("", emptyList<Pair<Column<User, *>, Order>>().toOrderByStatement())
        // id < 3 keeps rows 1 and 2, and the expected list puts row 2, with a NULL status, first.
        val rs = db.createStatement().executeQuery("SELECT * FROM users WHERE id < 3 $order")
        val entry: ResultSetEntry<User> = Users
        val row = JdbcOrmResultSet(rs)
        val users = generateSequence { if (rs.next()) entry.entry(row) else null }.toList()
        assertEquals(listOf(User(2, null, null), User(1, Status.ACTIVE, listOf(Tag("a")))), users)
        assertEquals(Status.ACTIVE to listOf(Tag("a")), row(1) { it.get(Users.status) to it.get(Users.tags) })
    }

    @Test
    fun tidiesSqlWhitespace() {
        // Both ends are trimmed, and each newline with its indent or double space becomes one
        // space.
        assertEquals("SELECT * FROM t", " SELECT *\n    FROM  t \n".trimSpacesAndLines())
    }

    @Test
    fun failsOnBadValues() {
        // 'GONE' is not a Status constant.
        assertFailsWith<IllegalArgumentException> { row(3) { it.nullable(Users.status) } }
        val bad = assertFailsWith<OrmException> { row(3) { it.nullable(Users.tags) } }.message
        assertEquals("Failed to parse json value of `tags`", bad)
        // Unlike nullable, get on a NULL column is expected to throw.
        assertFailsWith<NullPointerException> { row(2) { it.get(Users.status) } }
        assertFailsWith<NullPointerException> { row(2) { it.get(Users.tags) } }
        val notJdbc = object : OrmResultSet { override fun <T> value(columnName: String, type: Class<T>): T? = null }
        assertFailsWith<ClassCastException> { Users.entry(notJdbc) }
    }
}
