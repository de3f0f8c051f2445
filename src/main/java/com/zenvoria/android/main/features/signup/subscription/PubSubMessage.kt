package com.zenvoria.android.main.features.signup.subscription

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class PubSubMessage
