/*
 * Holds a column name; E and T only tag it at compile time.
 */
package io.bellalia.orm

class Column<E, T>(val name: String)
