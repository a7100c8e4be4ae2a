package com.brasator.fontspro.ime.text.key

/**
 * A key as a keyboard layout file describes it, e.g. { "code": 97, "label": "a" } or
 * { "type": "enter_editing", "code": -7, "label": "Del" }; [variation] limits the key to one kind
 * of text field.
 */
class FlorisKeyData(
    override val type: KeyType = KeyType.CHARACTER,
    override val code: Int = 0,
    override val label: String = "",
    val variation: KeyVariation = KeyVariation.ALL
) : KeyData(type, code, label)
