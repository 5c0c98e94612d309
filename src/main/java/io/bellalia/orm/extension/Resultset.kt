/*
 * Reads typed values from an OrmResultSet by column name. Enum columns are read as strings and
 * converted by constant name, and other typed columns are parsed from JSON text.
 */
package io.bellalia.orm.extension

import com.fasterxml.jackson.core.type.TypeReference
import io.bellalia.orm.Column
import io.bellalia.orm.OrmException
import io.bellalia.orm.OrmResultSet
import io.bellalia.orm.column.JsonColumn

/**
 * Non-null read: the !! throws if the column holds null, and enumValueOf throws on an unknown
 * constant name.
 */
inline fun <reified T : Enum<T>> OrmResultSet.get(column: Column<*, T>) =
        enumValueOf<T>(value(column.name, String::class.java)!!)

inline fun <reified T> OrmResultSet.get(column: Column<*, T>): T {
    val value = value(column.name, String::class.java)!!
    return json<T>(column.name, value)
}

inline fun <reified T : Enum<T>> OrmResultSet.nullable(column: Column<*, T>): T? {
    return value(column.name, String::class.java)?.let { enumValueOf<T>(it) }
}

inline fun <reified T> OrmResultSet.nullable(column: Column<*, T>): T? {
    return value(column.name, String::class.java)?.let { json<T>(column.name, it) }
}

inline fun <reified T> json(columnName: String, value: String): T {
    try {
        // The anonymous TypeReference keeps the reified T, including its generic arguments,
        // available to Jackson.
        return JsonColumn.mapper.readValue(value, object : TypeReference<T>() {})
    } catch (ex: Exception) {
        throw OrmException("Failed to parse json value of `$columnName`")
    }
}

inline fun <reified T : Any> OrmResultSet.value(columnName: String): T? {
    return value(columnName, T::class.java)
}
