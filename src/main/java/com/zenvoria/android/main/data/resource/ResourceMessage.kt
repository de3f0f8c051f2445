/*
 * Groups a message type that carries a resource domain string.
 */
package com.zenvoria.android.main.data.resource

object ResourceMessage {
    class UpdateResourceDomain(val domain: String)
}
