/*
 * Settings screen with a button that requests a ticket and, when the server accepts it, moves on
 * to a ticket screen. newInstance keeps one shared fragment in the companion until onDestroy
 * clears it. Clicking getTicketBtn starts the ViewModel call. Its observer shows a progress dialog
 * while loading, then parses the body. It stores an accepted ticket in MyApp and asks MainActivity
 * to replace the current fragment with a TicketFragment built from the ticket data.
 */
package com.mirefen.ufield.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.mirefen.ufield.R
import com.mirefen.ufield.base.BaseFragment
import com.mirefen.ufield.application.MyApp
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.data.model.TicketResponse
import com.mirefen.ufield.ui.activites.MainActivity
import com.mirefen.ufield.utilities.ApiStatus
import com.mirefen.ufield.utilities.Constatnts
import com.mirefen.ufield.utilities.CustomButton
import com.mirefen.ufield.utilities.Utils
import com.mirefen.ufield.viewmodels.TicketViewModel
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class SettingsFragment : Hilt_SettingsFragment(), View.OnClickListener{
    companion object {
        // Single shared instance, cleared in onDestroy
        var settingsFragment: SettingsFragment? = null


        /**
         * Returns the cached fragment if there is one, so repeated calls before onDestroy give the
         * same instance. After onDestroy sets the field to null, the next call builds a new
         * fragment.
         */
        @JvmStatic
        fun newInstance(): SettingsFragment {
            if (settingsFragment == null)
                settingsFragment = SettingsFragment()
            return settingsFragment!!
        }
    }

    val ticketViewModel: TicketViewModel by viewModels()
    /**
     * Each successful parse overwrites this with the latest ticket response.
     */
    @Inject lateinit var ticketResponse: TicketResponse


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val settingsView = inflater.inflate(R.layout.fragment_settings, container, false)
        iniView(settingsView)

        return settingsView
    }

    fun iniView(settingsView: View) {
        // Sets the container visible each time the view is created, whatever the layout declares.
        settingsView.findViewById<RelativeLayout>(R.id.container).visibility = View.VISIBLE
        settingsView.findViewById<CustomButton>(R.id.getTicketBtn).setOnClickListener(this)

    }
    /**
     * Hides the host's wizard each time this screen returns to the front. The unchecked cast
     * requires MainActivity as host and throws otherwise.
     */
    override fun onResume() {
        super.onResume()

        (activity as MainActivity).hideVisibleWizard(View.GONE)
    }

    /**
     * Dispatch is by view id. iniView registers this listener only on getTicketBtn.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.getTicketBtn -> {
                getTicket()
            }
            R.id.LoginBtn -> {

                Toast.makeText(activity, "LoginBtn", Toast.LENGTH_LONG).show()
            }
        }

    }

    /**
     * Clearing the cache before super means newInstance builds a fresh fragment instead of
     * returning a destroyed one.
     */
    override fun onDestroy() {
        settingsFragment = null
        super.onDestroy()
    }
    fun getTicket(){
        // The fragment's view is the lifecycle owner, so this observer goes with the view. Every
        // call adds another observer.
        ticketViewModel.getTicket().observe(
            viewLifecycleOwner,
            Observer { resource: Resource<ResponseBody> ->
                when (resource.status) {
                    ApiStatus.LOADING -> {
                        Utils.showProccessDialog(requireActivity())
                    }
                    ApiStatus.NOTINTERNET -> {
                        Utils.dismissProccessDialog()
                        msgDialog(resources.getString(R.string.no_internet_connection),1)
                    }
                    ApiStatus.SUCCESS -> {
                        // The body is parsed before the dialog is dismissed. string() consumes the
                        // body, so it can be read only once.
                        ticketResponse=gson.fromJson(
                            resource.data?.string(),
                            TicketResponse::class.java
                        )
                        Utils.dismissProccessDialog()
                        if (ticketResponse.responseCode == Constatnts.SUCESS){
                            // The accepted ticket is kept on MyApp as well as passed to
                            // TicketFragment. The nullable cast on the next line skips the
                            // replacement when the fragment has no activity.
                            MyApp.ticketResponse=ticketResponse

                            (activity as MainActivity?)?.replaceFragment(TicketFragment.new_Ins(ticketResponse.responseData) , "")
                        }else{
                            // Any responseCode other than SUCESS shows the server's message and
                            // stays on this screen.
                            msgDialog(ticketResponse.responseMessage,1)
                        }
                    }
                    // Unauthorized responses go to logOutPopUp with the message from the Resource,
                    // not to msgDialog.
                    ApiStatus.UNAUTHRAIZE->{
                        Utils.dismissProccessDialog()
                        logOutPopUp(resource.msg,1)
                    }
                }
            }
        )
    }
}
