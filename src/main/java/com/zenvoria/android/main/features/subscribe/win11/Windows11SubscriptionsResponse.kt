/*
 * Empty body type: Jackson ignores every field, so any JSON object reads into it.
 */
package com.zenvoria.android.main.features.subscribe.win11

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class Windows11SubscriptionsResponse
