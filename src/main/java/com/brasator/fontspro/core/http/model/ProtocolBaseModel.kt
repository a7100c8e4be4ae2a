package com.brasator.fontspro.core.http.model

/**
 * The response type a repository hands out through its Lcee LiveData, typed by its payload T (for
 * example ProtocolBaseModel<Font>). No caller reads a member of it yet.
 */
open class ProtocolBaseModel<T>
