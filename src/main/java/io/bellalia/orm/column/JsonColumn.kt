/*
 * Holds one shared Jackson mapper with Kotlin support for JSON column values.
 */
package io.bellalia.orm.column

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

object JsonColumn {
    val mapper = jacksonObjectMapper()
}
