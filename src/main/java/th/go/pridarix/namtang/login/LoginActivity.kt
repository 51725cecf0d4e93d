/*
 * Signs users in through Facebook or LINE and closes once the app's own login finishes. The
 * Facebook button and its callback manager are set up in initViews. The LINE flow is launched from
 * initData with request code 2000, and onActivityResult routes both results. A LINE success calls
 * performSocialLogin, which posts tokens, loading state and errors into the view model's LiveData.
 * The observers registered in initData react to those values by saving data, toggling buttons or
 * showing toasts. displayName, pictureUrl and pendingMessage carry profile data between these
 * steps.
 */
package th.go.pridarix.namtang.login

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.login.LoginResultObserver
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
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.linecorp.linesdk.auth.LineLoginResult
import app.ui.binding.LoginLayoutBinding as ActivityLoginBinding
import app.binding.contentView
import timber.log.Timber as AnalyticsLogger
import io.reactivex.rxjava3.core.Single as ApiSingle
import io.reactivex.rxjava3.schedulers.Schedulers
import app.imageloading.TaggedWrapper
import th.go.pridarix.namtang.BuildConfig
import th.go.pridarix.namtang.R
import th.go.pridarix.namtang.data.remote.model.AuthenResponse

open class LoginActivity : BaseActivity() {

    val binding: ActivityLoginBinding by contentView(R.layout.activity_login)

    final override fun getBinding2(): ActivityLoginBinding = binding

    /**
     * The view model is created lazily on first access, so viewModelFactory must be assigned
     * before then. Otherwise the lateinit read throws.
     */
    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @JvmField
    var pendingMessage: String? = null
    /**
     * Created in initViews and read in onActivityResult, so a Facebook result can only be
     * forwarded once initViews has run.
     */
    lateinit var callbackManager: CallbackManager
    /**
     * displayName and pictureUrl are filled from the LINE profile when a LINE login succeeds.
     */
    @JvmField
    var displayName: String? = null
    @JvmField
    var pictureUrl: String? = null

    final override fun provideInjector(): TaggedWrapper {
        return getDispatchingAndroidInjector()
    }

    final override fun getInjector(): TaggedWrapper {
        return getDispatchingAndroidInjector()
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
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }
        binding.facebookButton.apply {
            // App events are activated and the callback manager is created before
            // registerCallback, which needs that manager.
            AppEventsLogger.activateApp(application)
            this@LoginActivity.callbackManager = CallbackManager.Factory.create()
            // Asks Facebook for email and public profile read permissions.
            setPermissions("email", "public_profile")
            registerCallback(this@LoginActivity.callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    AnalyticsLogger.tag("loginFacebook")
                        .d("onSuccess")
                    pendingMessage = null
                    // The Graph "me" request adds the user's name, picture and email, then signs in.
                    TaggedWrapper(0, this@LoginActivity).onSuccess(result)
                }

                override fun onCancel() {
                    AnalyticsLogger.tag("loginFacebook")
                        .d("onCancel")
                }

                override fun onError(error: FacebookException) {
                    // A null or empty exception message falls back to "Unknown Error", which is
                    // both logged and shown in the toast.
                    val message = if (error.message.isNullOrEmpty()) "Unknown Error" else "${error.message}"
                    AnalyticsLogger.tag("loginFacebook")
                        .d(message)
                    // On an authorization error, any current Facebook access token is logged out
                    // before the toast appears.
                    if (error is FacebookAuthorizationException) {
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
        binding.logoutButton.setOnClickListener {
            AnalyticsLogger.tag("loginLineTry")
                .d("start")
            // Builds the LINE login intent from the BuildConfig channel ID with profile and OpenID
            // scopes. Its result comes back to onActivityResult under request code 2000.
            val intent = LineLoginApi.getLoginIntent(this, BuildConfig.CHANNEL_ID, LineAuthenticationParams.Builder().scopes(
                listOf(
                    Scope.PROFILE,
                    Scope.OPENID_CONNECT
                )
            ).build())
            startActivityForResult(intent, 2000)
        }
        // Closes the screen without signing in.
        binding.continueButton.setOnClickListener {
            finish()
        }

        // An emitted access token means login succeeded: the tokens and profile are saved and the
        // user's settings are fetched; the fetched settings are saved and the screen closes with
        // RESULT_OK.
        viewModel.accessToken.observe(this, LoginResultObserver(this, 0))

        viewModel.userConfig.observe(this, LoginResultObserver(this, 1))
        // The progress bar replaces the content while loading.
        viewModel.loading.observe(this, LoginResultObserver(this, 2))
        // Disables both buttons only while loading is true. A false or null value re-enables them.
        viewModel.loading.observe(this, Observer {
            binding.logoutButton.isEnabled = it != true
            binding.continueButton.isEnabled = it != true
        })
        // A null error message is replaced by a generic text before the toast is shown.
        viewModel.error.observe(this, Observer { errorMessage ->
            val message = errorMessage ?: "An error has occurred"
            Toast.makeText(this, "$message", Toast.LENGTH_SHORT).show()
        })
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Facebook results are forwarded only when the SDK is initialized and the request code
        // matches Facebook's login offset. Otherwise callbackManager is not touched.
        if (FacebookSdk.isInitialized() && requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }

        // 2000 is the request code of the LINE login intent
        if (requestCode == 2000) {
            // Extracts the LINE result from the returned intent. Codes other than SUCCESS and
            // CANCEL only log the error data.
            val result: LineLoginResult = LineLoginApi.getLoginResultFromIntent(data)
            when (result.getResponseCode()) {
                LineApiResponseCode.SUCCESS -> {
                    AnalyticsLogger.tag("loginLine")
                        .d("success")
                    // On SUCCESS the profile and credential are expected to be non-null, because
                    // each is read with a non-null assertion.
                    val lineUserId: String = result.getLineProfile()!!.getUserId()
                    val lineAccessToken: String = result.getLineCredential()!!.getAccessToken().getTokenString()
                    val userName = result.getLineProfile()!!.getDisplayName()
                    val lineProfilePic = result.getLineProfile()!!.getPictureUrl().toString()
                    displayName = userName
                    pictureUrl = lineProfilePic
                    pendingMessage = null
                    // LINE logins send the type "line", the LINE user ID and access token, and a
                    // null message to the backend.
                    performSocialLogin("line", lineUserId, lineAccessToken, null)
                }
                LineApiResponseCode.CANCEL -> {
                    AnalyticsLogger.tag("loginLine")
                        .d("cancel")
                }
                else -> {
                    AnalyticsLogger.tag("loginLine")
                        .d(result.errorData.toString())
                }
            }
        }
    }

    /**
     * Exchanges a social provider's user ID and access token for the app's own tokens. Results are
     * reported only through the view model's LiveData, never through a return value.
     */
    fun performSocialLogin(type: String, id: String, accessToken: String, message: String?) {
        // Loading is set before the request. Both outcomes reset it, so the buttons are re-enabled
        // on error as well. The outcomes arrive on the io thread, hence postValue.
        viewModel.loading.value = true
        // The subscription is added to the view model's disposables collection instead of being
        // held by the activity.
        viewModel.disposables.add(
            viewModel.mainRepository.socialLogin(type, id, accessToken, message)
                .flatMap { response: AuthenResponse -> ApiSingle.just(response) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        viewModel.loading.postValue(false)
                        // The refresh token is set first: the accessToken observer in initData
                        // saves both.
                        viewModel.refreshToken.postValue(response.refreshToken)
                        viewModel.accessToken.postValue(response.accessToken)
                    },
                    { error ->
                        viewModel.loading.postValue(false)
                        // The error observer in initData turns a null message into its generic
                        // toast text.
                        viewModel.error.postValue(error.message)
                    }
                )
        )
    }

}
