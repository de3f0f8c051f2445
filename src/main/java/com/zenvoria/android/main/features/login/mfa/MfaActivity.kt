/*
 * Screen for a one-time login code. It is started through createIntent() with a user id and access
 * token, sends the typed code for that user and, when the server answers success, posts a Login
 * message carrying the token and finishes with RESULT_OK. A wrong code shows an error on the code
 * field, and the close button logs out and finishes. The content animator switches between the
 * form and a loading view while a check runs.
 */
package com.zenvoria.android.main.features.login.mfa

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zenvoria.android.main.R
import com.zenvoria.android.main.databinding.ActivityMfaBinding
import com.zenvoria.android.main.features.login.LoginController
import com.zenvoria.android.main.features.user.UserBus
import com.zenvoria.android.main.features.user.UserEntity
import com.zenvoria.android.main.features.user.UserMessage

import rx.android.schedulers.AndroidSchedulers

/** Asks for the one-time code of an account that needs it; the right code lets the login token in, closing logs the user out. */
class MfaActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMfaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMfaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras are required: !! throws if the activity was started without createIntent().
        val userId = intent.getStringExtra(USER_ID)!!
        binding.contentAnimator.displayedChildId = R.id.normalContainer
        binding.closeButton.setOnClickListener {
            LoginController.instance.logOut(false)
            finish()
        }
        binding.normalContainer.mfaSubmitButton.setOnClickListener {
            binding.contentAnimator.displayedChildId = R.id.loadingContainer
            // The code is trimmed, so spaces around a pasted code don't fail the check.
            UserEntity.instance.validateMFA(userId, binding.normalContainer.mfaCodeEdit.text.toString().trim())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.contentAnimator.displayedChildId = R.id.normalContainer
                    // A missing response counts as a wrong code, the same as success false or
                    // null.
                    if (it.response?.success == true) {
                        UserBus.instance.send(UserMessage.Login(intent.getStringExtra(TOKEN)!!))
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        binding.normalContainer.mfaCodeLayout.error = getString(R.string.mfa_wrong_code)
                    }
                }
        }
    }

    companion object {
        private const val USER_ID = "userId"
        private const val TOKEN = "token"

        fun createIntent(context: Context, userId: String, token: String): Intent =
            Intent(context, MfaActivity::class.java).putExtra(USER_ID, userId).putExtra(TOKEN, token)
    }
}
