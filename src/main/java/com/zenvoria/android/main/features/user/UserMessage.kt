/*
 * Messages on the user bus. UserStore turns each Update and each EntityToControllerToPresenter
 * into its current State; ClearDBUser carries no data.
 */
package com.zenvoria.android.main.features.user

sealed class UserMessage : UserBusEvent {
    data class Login(val token: String) : UserMessage()
    data class Logout(val authError: Boolean?) : UserMessage()
    data class Update(val user: UserStore.State) : UserMessage()
    data class EntityToControllerToPresenter(val state: UserStore.State) : UserMessage()
    object ClearDBUser : UserMessage()
}
