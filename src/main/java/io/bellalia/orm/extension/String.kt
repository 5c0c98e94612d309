/*
 * Collapses whitespace runs to one space; the second function deletes newlines outright, joining
 * lines.
 */
package io.bellalia.orm.extension

fun String.trimSpaces() = this.replace("\\s+".toRegex(), " ")

fun String.trimSpacesAndLines() = this.replace("\n", "").trimSpaces().trim()
