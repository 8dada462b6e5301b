/*
 * Runs the login screen: text watchers copy the typed user name and password into AuthViewModel,
 * and saved remember-me credentials are restored into the fields at startup. Pressing login first
 * stores or clears the remember-me values in sharedPreferences, then observes auth.loginApi() and
 * reacts to each ApiStatus with the progress dialog, a message dialog, a logout popup or a move to
 * MainActivity. The watchers are attached before updateUi runs, so restoring text into the fields
 * also pushes it through them into the view model.
 */
package com.mirefen.ufield.ui.activites

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.mirefen.ufield.R
import com.mirefen.ufield.base.BaseActivity
import com.mirefen.ufield.data.model.LoginResponse
import com.mirefen.ufield.utilities.ApiStatus
import com.mirefen.ufield.utilities.Constatnts
import com.mirefen.ufield.utilities.CustomEditText
import com.mirefen.ufield.utilities.CustomTextView
import com.mirefen.ufield.utilities.Utils
import com.mirefen.ufield.viewmodels.AuthViewModel
import com.mirefen.ufield.viewmodels.TechnicsionViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_user_login.*

@AndroidEntryPoint(BaseActivity::class)
class UserLoginActivity : Hilt_UserLoginActivity() {
    val model: TechnicsionViewModel by viewModels()
    @Inject
    lateinit var loginResponse:LoginResponse
    val auth: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_login)
        updaetUserNameAndPass()
        updateUi()

        loginBtn.setOnClickListener {
            // A false result from validateFiled leads to the request; true shows the
            // required-fields message instead.
            if(!auth.validateFiled())
            {
                // Credentials are saved or cleared before the request, so the remember-me choice
                // is kept even when login fails.
                checkRemmberMe()
                loginApi()
            }else{
                msgDialog(getString(R.string.user_name_password_required),1)
            }

        }
        forgetPassword.setOnClickListener {
            showAlertPopUp(this)
        }

    }

    fun moveToHomePage()
    {
        // Finishing removes login from the back stack, so Back from MainActivity does not return
        // here.
        startActivity(Intent(this,MainActivity::class.java))
        finish()
    }
    fun checkRemmberMe()
    {

        if(optionCheckBox.isChecked)
        {
            sharedPreferences.setBoolean(Constatnts.REMMBER_ME,true)
            sharedPreferences.setString(Constatnts.USER_NAME,auth.userName.value.toString())
            sharedPreferences.setString(Constatnts.PASSWORD,auth.password.value.toString())
        }else{
            // Unchecking overwrites the stored name and password with empty strings instead of
            // removing the keys.
            sharedPreferences.setBoolean(Constatnts.REMMBER_ME,false)
            sharedPreferences.setString(Constatnts.USER_NAME,"")
            sharedPreferences.setString(Constatnts.PASSWORD,"")
        }
    }
    fun updateUi()
    {
        // Nothing is restored unless remember-me was stored as true; otherwise the fields keep
        // their layout defaults.
        if(sharedPreferences.getBoolean(Constatnts.REMMBER_ME)){
            optionCheckBox.isChecked=sharedPreferences.getBoolean(Constatnts.REMMBER_ME)
            password.setText(sharedPreferences.getString(Constatnts.PASSWORD))
            // The !! throws a NullPointerException if getString returns null for either key.
            auth.setUserName(sharedPreferences.getString(Constatnts.USER_NAME)!!)
            auth.setPassword(sharedPreferences.getString(Constatnts.PASSWORD)!!)
            emailAddressText.setText(sharedPreferences.getString(Constatnts.USER_NAME))
        }
    }
    fun updaetUserNameAndPass()
    {
        // Keep the typed user name in the view model
        emailAddressText?.addTextChangedListener(object  : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
               auth.setUserName(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        // Keep the typed password in the view model
        password?.addTextChangedListener(object  : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                auth.setPassword(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }
    fun loginApi()
    {
        // Each press adds a new observer, and updates arrive only while the activity is at least
        // started.
        auth.loginApi().observe(this, Observer {
received->
            when(received.status){
            ApiStatus.LOADING->{
                // Only LOADING shows the progress dialog; every other branch dismisses it before
                // acting.
                Utils.showProccessDialog(this)
            }
            ApiStatus.SUCCESS->{
                // The response body text is parsed with gson into loginResponse, replacing the
                // injected instance.
                loginResponse=gson.fromJson(received.data?.string().toString(),LoginResponse::class.java)
                Utils.dismissProccessDialog()
               // Only a responseCode equal to Constatnts.SUCESS stores the response and its
               // vAuthKey as the authorization value and opens the home page; any other code shows
               // responseMessage.
               if(loginResponse.responseCode== Constatnts.SUCESS){
                   sharedPreferences.setObject(Constatnts.LOGIN_OBJ,loginResponse)
                   sharedPreferences.setString(Constatnts.AUTHORIZATION,loginResponse.responseData.vAuthKey)
                   moveToHomePage()
               }else{
                   msgDialog(loginResponse.responseMessage,1)
               }

            }
                ApiStatus.ERROR->{
                    Utils.dismissProccessDialog()
                    msgDialog(received.msg,1)
                }
                // An unauthorised status goes to logOutPopUp rather than the plain message dialog.
                ApiStatus.UNAUTHRAIZE->{
                    Utils.dismissProccessDialog()
                    logOutPopUp(received.msg,1)
                }
                // A lost connection shows a fixed string resource instead of the message carried
                // by the result.
                ApiStatus.NOTINTERNET->{
                    Utils.dismissProccessDialog()
                    msgDialog(resources.getString(R.string.no_internet_connection),1)
                }
        }
        })
    }


}
