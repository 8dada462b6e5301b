/*
 * Shows the visit step for a ticket: a map centred on the ticket's coordinates with a marker, and
 * buttons to call the customer, check in at the current location, or report a problem.
 * onCreateView wires the buttons to onClick, which dispatches by view id. Check-in needs location
 * permission and an enabled location source, then passes the coordinates to
 * MainActivity.updateTicketStatus. Reporting a problem goes through a confirm dialog to onYesClick
 * and then faceProblem, which observes the view model's result and maps each ApiStatus to a dialog
 * or to online mode. The map position comes from MyApp's ticket, while the marker title and phone
 * number come from the companion ticketResponse, and the host activity must be a MainActivity.
 */
package com.mirefen.ufield.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.mirefen.ufield.R
import com.mirefen.ufield.application.MyApp
import com.mirefen.ufield.base.BaseFragment
import com.mirefen.ufield.data.model.Status
import com.mirefen.ufield.data.model.TicketObj
import com.mirefen.ufield.listener.ConfirmListener
import com.mirefen.ufield.ui.activites.MainActivity
import com.mirefen.ufield.utilities.ApiStatus
import com.mirefen.ufield.utilities.Constatnts
import com.mirefen.ufield.utilities.CustomButton
import com.mirefen.ufield.utilities.Utils
import com.mirefen.ufield.viewmodels.ProblemViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class ConfirmVisitFragment : Hilt_ConfirmVisitFragment(), View.OnClickListener,ConfirmListener  {

    lateinit var callCustomer:Button
    /**
     * Starts as whatever Hilt injects and is overwritten by each parsed faceProblem response.
     */
    @Inject lateinit var status: Status


    /**
     * Scoped to this fragment, so the view model survives configuration changes but not removal of
     * the fragment.
     */
    val problemViewModel by viewModels<ProblemViewModel>()
    companion object{
        // Static holder: it starts as the app's ticket, which a fragment the system restores
        // reads, and each NEW_INS call replaces the ticket for every instance.
        var ticketResponse: TicketObj = MyApp.ticketResponse.responseData
        fun NEW_INS(ticket: TicketObj):Fragment{
            ticketResponse = ticket
            return ConfirmVisitFragment()
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the FragmentManager attaches the returned view itself.
        val v = inflater.inflate(R.layout.visit_fragment,container,false)

        callCustomer = v.findViewById(R.id.callCustomer)
        callCustomer.setOnClickListener(this)
        v.findViewById<CustomButton>(R.id.faceProblemTv).setOnClickListener(this)
        try {
            // A disabled location source opens the settings alert, and any exception from the
            // check or the alert shows a message dialog instead.
            if (!canGetLocation()) {
                showSettingsAlert(requireContext())
            }
        }catch (e:Exception){
            msgDialog("يرجى التأكد من تشغيل خاصية الGPS" , 1)
        }

        v.findViewById<CustomButton>(R.id.checkIn).setOnClickListener(this)
        // The map is a nested fragment from the layout, so it is looked up in
        // childFragmentManager; the !! throws if the layout lacks it.
        val map = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        map!!.getMapAsync { mMap->

            if (!MyApp.ticketResponse.responseData.latitude.isEmpty() && !MyApp.ticketResponse.responseData.longitude.isEmpty()) {
                val cameraPosition: CameraPosition =
                    CameraPosition.builder().target(LatLng(MyApp.ticketResponse.responseData.latitude.toDouble(), MyApp.ticketResponse.responseData.longitude.toDouble()))
                        .zoom(10f).build()
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null)
                // The marker sits at the same point, titled with the companion ticket's customer
                // name.
                mMap.addMarker(MarkerOptions().position(LatLng(MyApp.ticketResponse.responseData.latitude.toDouble(), MyApp.ticketResponse.responseData.longitude.toDouble()))
                    .title(ticketResponse.customerName))
            }
        }
        return v
    }

    override fun onResume() {
        // Runs on every return to the screen, so the activity's stage display is reset to 2 each
        // time.
        super.onResume()
        (activity as MainActivity).updateStage(2,false)
    }

    override fun onClick(p0: View?) {
        // A null view matches no branch and does nothing.
        when(p0?.id){
            R.id.callCustomer -> {
                // Turn the international 962 prefix into a local 0 before dialing
                var number = ticketResponse.mobileNumber
                // Only a leading 962 (after any blanks) is replaced, and trimming happens after it.
                number = number.replaceFirst(Regex("^\\s*962"), "0")
                // Trimming happens after the replace, so " 962791234567 " becomes "0791234567 "
                // and then "0791234567".
                number = number.trim()
                Utils.callDailer(number , requireContext())
            }
            R.id.checkIn -> {
                // The request is made only when both fine and coarse permissions are denied, so
                // coarse permission alone lets check-in proceed. Request code 1 goes to the
                // activity, and the user must tap again after granting.
                if (ActivityCompat.checkSelfPermission(requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION )!= PackageManager.PERMISSION_GRANTED  && ActivityCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(requireActivity(),arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),1)
                }else{
                    if (canGetLocation()){
                            (activity as MainActivity).updateTicketStatus(Constatnts.REASHED,false ,"","" , "" , "" , "${getLocation().latitude}" , "${getLocation().longitude}" )
                    }else{
                        showSettingsAlert(requireContext())
                    }
                }
            }
            R.id.faceProblemTv -> {
                // Passing this as the listener routes a "yes" answer to onYesClick.
                Utils.confirmDialog(requireContext() ,getString(R.string.cancel_confirm_msg) ,3, this)
            }
        }
    }

    override fun onYesClick() {
        faceProblem()
    }

    fun faceProblem(){
        // The observer is tied to the fragment view's lifecycle, so it goes with the view; each
        // call adds another observer.
        problemViewModel.faceProblem().observe(viewLifecycleOwner , Observer {
            when(it.status){
                // LOADING shows the progress dialog, and every other state dismisses it first.
                ApiStatus.LOADING -> Utils.showProccessDialog(requireActivity())
                ApiStatus.SUCCESS -> {
                    Utils.dismissProccessDialog()
                    // The raw body is parsed into status, whose responseCode decides between
                    // online mode and showing the server's message.
                    status = gson.fromJson(it.data?.string() ,Status::class.java)
                    if (status.responseCode ==Constatnts.SUCESS){
                         (activity as MainActivity).moveToOnllineMode()
                    }else{
                        msgDialog(status.responseMessage , 1)
                    }
                }
                ApiStatus.UNAUTHRAIZE -> {
                    Utils.dismissProccessDialog()
                    // An unauthorized response shows the logout popup with the returned message.
                    logOutPopUp(it.msg ,1)
                }


                ApiStatus.ERROR -> {
                    Utils.dismissProccessDialog()
                    msgDialog(it.msg ,1)
                }
                ApiStatus.NOTINTERNET ->{
                    Utils.dismissProccessDialog()
                    msgDialog(resources.getString(R.string.no_internet_connection) , 1)
                }
            }
        })
    }

}
