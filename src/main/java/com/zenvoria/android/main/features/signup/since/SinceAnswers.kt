package com.zenvoria.android.main.features.signup.since

/** The answers the diagnosis page takes for "since when", as sent to the server, with their labels. */
object SinceAnswers {
    val allowed: Map<String, String> = linkedMapOf(
        "LT_3_MONTHS" to "Less than 3 months ago",
        "3_TO_12_MONTHS" to "3 to 12 months ago",
        "1_TO_2_YEARS" to "1 to 2 years ago",
        "2_TO_5_YEARS" to "2 to 5 years ago",
        "GT_5_YEARS" to "More than 5 years ago")
}
