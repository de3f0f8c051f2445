package com.zenvoria.android.main.features.signup.subscription

import com.zenvoria.android.main.R
import com.zenvoria.android.main.features.BaseKey
import com.zenvoria.android.main.features.BaseService
import com.zenvoria.android.main.flow.layout.WithLayout
import com.zenvoria.android.main.flow.service.WithDaggerService
import com.zenvoria.android.main.flow.service.WithDaggerServices

import flow.ClassKey
import flow.TreeKey

/** The introduction video that the landing screen offers. */
@WithLayout(R.layout.screen_instruction)
@WithDaggerServices(services = [WithDaggerService(BaseService::class)])
class InstructionKey : ClassKey(), TreeKey {
    override fun getParentKey(): Any = BaseKey.create()
}
