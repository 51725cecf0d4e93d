package th.go.pridarix.namtang.login

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.login.LoginViewModel
import app.view.BaseActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.m_2
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import databinding.ActivityLoginBinding
import delegates.contentView
import logging.AnalyticsLogger
import rx.ApiSingle
import schedulers.IoScheduler
import app.imageloading.TaggedWrapper
import th.go.pridarix.namtang.BuildConfig
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.data.remote.model.AuthenResponse

open class LoginActivity : BaseActivity() {

    final override val binding: ActivityLoginBinding by contentView(this, R.layout.activity_login)
    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }
    /**
     * Must be assigned before viewModel is first read: the lazy delegate builds the view model on
     * first access and uses this factory.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    var pendingMessage: String? = null
    /**
     * Set in initViews. onActivityResult uses it for Facebook results, so initViews must run
     * before any result arrives.
     */
    lateinit var callbackManager: CallbackManager
    var displayName: String? = null
    var pictureUrl: String? = null

    final override fun primaryWrapper(): TaggedWrapper {
        return defaultWrapper()
    }

    final override fun secondaryWrapper(): TaggedWrapper {
        return defaultWrapper()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> false
        }
    }

    final override fun initViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.o(true)
            it.m(true)
            it.n()
        }
        binding.loginFacebookHidden.apply {
            AppEventsLogger.activateApp(application)
            this@LoginActivity.callbackManager = CallbackManager.Factory.create()
            setPermissions("email", "public_profile")
            registerCallback(this@LoginActivity.callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    AnalyticsLogger.tag("loginFacebook")
                    m_2.C()
                    pendingMessage = null
                    // Facebook supplies the user id and token. No message is sent.
                    performSocialLogin("facebook", result.accessToken.userId, result.accessToken.token, null)
                }

                override fun onCancel() {
                    AnalyticsLogger.tag("loginFacebook")
                    m_2.C()
                }

                override fun onError(error: FacebookException) {
                    // Falls back to fixed text when the SDK gives a null or empty message.
                    val message = if (error.message.isNullOrEmpty()) "Unknown Error" else "${error.message}"
                    AnalyticsLogger.tag("loginFacebook")
                    m_2.C()
                    if (error is FacebookAuthorizationException) {
                        // After an authorization failure, any existing Facebook session is logged
                        // out so the next attempt does not reuse that token.
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut()
                        }
                    }
                    Toast.makeText(this@LoginActivity, message, Toast.LENGTH_SHORT).show()
                }

            })
        }
    }

    final override fun initData() {
        // This button starts LINE login.
        binding.logoutButton.setOnClickListener {
            AnalyticsLogger.tag("loginLineTry")
            m_2.C()
            val intent = LineLoginApi.getLoginIntent(this, BuildConfig.CHANNEL_ID, LineAuthenticationParams.Builder().scopes(
                listOf(
                    Scope.PROFILE,
                    Scope.OPENID_CONNECT
                )
            ).build())
            // 2000 must match the request code checked in onActivityResult.
            startActivityForResult(intent, 2000)
        }
        binding.continueButton.setOnClickListener {
            finish()
        }

        // Any emitted access token means login succeeded, so the screen closes.
        viewModel.accessToken.e(this, Observer {
            finish()
        })

        viewModel.userConfig.e(this, Observer {})
        viewModel.loading.e(this, Observer {
            // Both buttons stay disabled while loading is true. Null counts as not loading.
            binding.logoutButton.isEnabled = it != true
            binding.continueButton.isEnabled = it != true
        })
        viewModel.error.e(this, Observer { errorMessage ->
            val message = errorMessage ?: "An error has occurred"
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        })
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result only when the SDK is initialized and the code is Facebook login's.
        if (FacebookSdk.isInitialized() && requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }

        // 2000 is the request code of the LINE login intent
        if (requestCode == 2000) {
            val result: LineLoginResult = LineLoginApi.getLoginResultFromIntent(data)
            when (result.getResponseCode()) {
                LineApiResponseCode.SUCCESS -> {
                    AnalyticsLogger.tag("loginLine")
                    m_2.C()
                    // !! throws if a successful result lacks a profile or credential.
                    val lineUserId: String = result.getLineProfile()!!.getUserId()
                    val lineAccessToken: String = result.getLineCredential()!!.getAccessToken().getTokenString()
                    val userName = result.getLineProfile()!!.getDisplayName()
                    val lineProfilePic = result.getLineProfile()!!.getPictureUrl().toString()
                    // Only the LINE path fills displayName and pictureUrl.
                    displayName = userName
                    pictureUrl = lineProfilePic
                    pendingMessage = null
                    performSocialLogin("line", lineUserId, lineAccessToken, null)
                }
                LineApiResponseCode.CANCEL -> {
                    AnalyticsLogger.tag("loginLine")
                    m_2.C()
                }
                else -> {
                    AnalyticsLogger.tag("loginLine")
                    result.errorData.toString()
                    m_2.C()
                }
            }
        }
    }

    fun performSocialLogin(type: String?, id: String, accessToken: String, message: String?) {
        // Loading is set before the request. Both outcomes reset it, so the buttons are re-enabled
        // on error as well.
        viewModel.loading.l(true)
        viewModel.disposables.add(
            viewModel.loginService.socialLogin(type, id, accessToken, message)
                .flatMap { response: AuthenResponse -> ApiSingle.just(response) }
                .subscribeOn(IoScheduler.scheduler)
                .subscribe(
                    { response ->
                        viewModel.loading.l(false)
                        // Triggers the accessToken observer in initData, which finishes the
                        // activity.
                        viewModel.accessToken.l(response)
                    },
                    { error ->
                        viewModel.loading.l(false)
                        viewModel.error.l(error.message)
                    }
                )
        )
    }

}
