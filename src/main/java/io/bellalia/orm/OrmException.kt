/*
 * Unchecked exception for ORM failures, such as unparsable JSON column values.
 */
package io.bellalia.orm

class OrmException(message: String) : RuntimeException(message)
