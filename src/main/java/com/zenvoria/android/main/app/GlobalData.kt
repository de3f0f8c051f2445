package com.zenvoria.android.main.app

import app.cash.sqldelight.ColumnAdapter
import com.zenvoria.android.main.Database
import com.zenvoria.android.main.features.user.Users
import com.zenvoria.android.signup.v3.api.Account

object GlobalData {
    val databaseInstance: Database by lazy {
        Database(SqliteDriver(App.getInstance(), "zenvoria.db", Database.Schema), Users.Adapter(object : ColumnAdapter<Account.Type, String> {
            override fun decode(databaseValue: String) = Account.Type.valueOf(databaseValue)
            override fun encode(value: Account.Type) = value.name
        }))
    }
}
