/*
 * Three read-only properties; implementers decide how each value is supplied.
 */
package com.brasator.fontspro.ime.extension

/**
 * Something the app ships or loads as an asset (a theme, for one): its id [name], the [label]
 * shown to the user and its [authors].
 */
interface Asset {
    val name: String
    val label: String
    val authors: List<String>
}
