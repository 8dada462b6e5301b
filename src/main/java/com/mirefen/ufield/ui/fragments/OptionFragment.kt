/*
 * Shows a settings screen with two tappable containers: one asks the host MainActivity to swap in
 * a ReportFragment, the other starts a logout request through AuthViewModel. The request's
 * LiveData first shows a progress dialog, then either clears stored preferences and restarts at
 * SplashActivity or shows a message. The host must be a MainActivity, since it is cast directly.
 */
package com.mirefen.ufield.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import com.mirefen.ufield.R
import com.mirefen.ufield.base.BaseFragment
import com.mirefen.ufield.data.model.Status
import com.mirefen.ufield.ui.activites.MainActivity
import com.mirefen.ufield.ui.activites.SplashActivity
import com.mirefen.ufield.utilities.ApiStatus
import com.mirefen.ufield.utilities.Constatnts
import com.mirefen.ufield.utilities.Utils
import com.mirefen.ufield.viewmodels.AuthViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class OptionFragment : Hilt_OptionFragment(), View.OnClickListener {

    val authViewModel by viewModels<AuthViewModel>()
    lateinit var views: View
    @Inject
    lateinit var status: Status
    lateinit var logOutContainer: RelativeLayout
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        views = inflater.inflate(R.layout.option_settings, container, false)
        // iniView reads the views field itself, so that field must be assigned before this call.
        iniView(views)
        return views
    }

    fun iniView(view: View) {
        logOutContainer = view.findViewById(R.id.logOutContainer)
        logOutContainer.setOnClickListener(this)
        views.findViewById<CardView>(R.id.reportContainer).setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).showContentView()
    }

    /**
     * Only the two ids wired in iniView act; a null view or any other id does nothing.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.logOutContainer -> {
                logOutApi()
            }

            R.id.reportContainer -> {
                (activity as MainActivity).replaceFragment(ReportFragment(), "report")
            }
        }
    }

    fun moveToSplashPage() {
        // Stored preferences are cleared before the splash screen is started.
        sharedPreferences.clearSharedPrefrence()
        val intent = Intent(requireContext(), SplashActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        startActivity(intent)
        // finishAffinity closes this activity and the ones below it in the task with the same
        // affinity, so back cannot return to these screens.
        activity?.finishAffinity()
    }

    fun logOutApi() {

        // Observed against the fragment view's lifecycle, so a result that arrives after this
        // view is destroyed reaches no one.
        authViewModel.logOut().observe(viewLifecycleOwner) {
            when (it.status) {
                ApiStatus.LOADING -> {
                    // LOADING is the only branch that opens the dialog; each other handled status
                    // dismisses it first.
                    Utils.showProccessDialog(requireActivity())
                }
                ApiStatus.SUCCESS -> {
                    Utils.dismissProccessDialog()
                    // The parsed response replaces the injected Status instance.
                    status = gson.fromJson(it.data?.string(), Status::class.java)
                    // Only the success constant leads to logout; any other code keeps the user
                    // here and shows the server's message.
                    if (status.responseCode == Constatnts.SUCESS) {
                        moveToSplashPage()
                    } else {
                        msgDialog(status.responseMessage, 1)
                    }
                }
                ApiStatus.ERROR -> {
                    Utils.dismissProccessDialog()
                    msgDialog(it.msg, 1)
                }

                // An unauthorized result goes to logOutPopUp rather than msgDialog.
                ApiStatus.UNAUTHRAIZE -> {
                    Utils.dismissProccessDialog()
                    logOutPopUp(it.msg, 1)
                }
                ApiStatus.NOTINTERNET -> {
                    Utils.dismissProccessDialog()
                    msgDialog(resources.getString(R.string.no_internet_connection), 1)
                }
                else -> {

                }
            }
        }
    }
}
