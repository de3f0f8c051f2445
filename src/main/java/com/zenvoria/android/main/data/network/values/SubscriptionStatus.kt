/*
 * Fieldless type; Jackson accepts any JSON object for it, ignoring its keys.
 */
package com.zenvoria.android.main.data.network.values

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class SubscriptionStatus
