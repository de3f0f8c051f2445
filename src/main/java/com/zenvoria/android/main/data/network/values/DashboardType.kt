/*
 * Lists two dashboard kinds, PATIENT and CLINICIAN, in that declaration order.
 */
package com.zenvoria.android.main.data.network.values

enum class DashboardType { PATIENT, CLINICIAN }
