/*
 * Sort directions, paired with columns to build ORDER BY clauses.
 */
package io.bellalia.orm.statement

enum class Order {
    ASC, DESC
}
