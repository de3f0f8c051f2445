/*
 * Builds the app's single Database lazily on first access, over SqliteDriver with the file
 * zenvoria.db and the column adapters its tables need.
 */
package com.zenvoria.android.main.app

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import com.zenvoria.android.main.Database
import com.zenvoria.android.main.data.json.JacksonConfig
import com.zenvoria.android.main.data.network.values.ServiceDashboard
import com.zenvoria.android.main.features.dashboard.Dashboards
import com.zenvoria.android.main.features.tasktypes.Schedule
import com.zenvoria.android.main.features.user.Users
import com.zenvoria.android.signup.v3.api.Account

object GlobalData {
    val databaseInstance: Database by lazy {
        Database(SqliteDriver(App.getInstance(), "zenvoria.db", Database.Schema),
            Dashboards.Adapter(EnumColumnAdapter(), object : ColumnAdapter<ServiceDashboard, ByteArray> {
                override fun decode(databaseValue: ByteArray): ServiceDashboard = JacksonConfig.MAPPER.readValue(databaseValue, ServiceDashboard::class.java)
                override fun encode(value: ServiceDashboard): ByteArray = JacksonConfig.MAPPER.writeValueAsBytes(value)
            }),
            Schedule.Adapter(IntColumnAdapter, IntColumnAdapter, IntColumnAdapter, IntColumnAdapter), Users.Adapter(object : ColumnAdapter<Account.Type, String> {
            // The account type is stored as its enum name. A stored name with no matching constant
            // makes valueOf throw, so renaming a constant stops existing rows from being read.
            override fun decode(databaseValue: String) = Account.Type.valueOf(databaseValue)
            override fun encode(value: Account.Type) = value.name
        }))
    }
}
