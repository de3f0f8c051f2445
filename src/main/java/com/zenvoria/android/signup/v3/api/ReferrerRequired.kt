/*
 * Gives implementers a JSON referrer property whose default value is true.
 */
package com.zenvoria.android.signup.v3.api

import com.fasterxml.jackson.annotation.JsonProperty

interface ReferrerRequired {
    @JsonProperty("referrer") fun referrer(): Boolean { return true }
}
