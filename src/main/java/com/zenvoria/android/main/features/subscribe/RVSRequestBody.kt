package com.zenvoria.android.main.features.subscribe

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class RVSRequestBody
