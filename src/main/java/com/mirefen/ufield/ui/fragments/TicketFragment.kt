/*
 * Shows one ticket and turns taps into calls on the host MainActivity. new_Ins stores the ticket
 * in a shared companion field before constructing the fragment. onCreateView inflates the layout,
 * wires the buttons and hands off to iniView, which looks up the text views and ends in updateUi
 * to copy the ticket's fields into them. The address tap opens maps at the coordinates of MyApp's
 * ticket, while the phone taps dial numbers from the shared ticket. Creating the view reports the
 * engaged status, and the confirm and requeue buttons send statuses through the activity.
 */
package com.mirefen.ufield.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import com.mirefen.ufield.R
import com.mirefen.ufield.application.MyApp
import com.mirefen.ufield.data.model.TicketObj
import com.mirefen.ufield.ui.activites.MainActivity
import com.mirefen.ufield.ui.dialogs.CancelNoteDialog
import com.mirefen.ufield.utilities.Constatnts
import com.mirefen.ufield.utilities.CustomButton
import com.mirefen.ufield.utilities.CustomTextView
import com.mirefen.ufield.utilities.Utils
import dagger.hilt.android.AndroidEntryPoint

/**
 * Any exception while filling the fields is swallowed, so later fields and the two card click
 * listeners may stay unset.
 */
@AndroidEntryPoint(Fragment::class)
class TicketFragment : Hilt_TicketFragment(), View.OnClickListener {
    private var cancelNoteDialog: CancelNoteDialog? = null
    lateinit var slaTv: TextView
    lateinit var numberTv: TextView
    lateinit var AltnumberTv: TextView
    lateinit var addressTv: TextView
    lateinit var timeTv: TextView
    lateinit var msisdn: TextView
    lateinit var problemTv: TextView
    lateinit var problemTypeTv: TextView
    lateinit var customerName: TextView
    lateinit var imie: TextView
    lateinit var callCustomerBtn: Button

    lateinit var alternativNumber: CardView
    lateinit var numberCard: CardView
    lateinit var reQue: Button

    companion object {
        /**
         * Shared by every instance: it starts as the app's ticket, which a fragment the system
         * restores reads, and the latest new_Ins call wins for all TicketFragment instances.
         */
        var ticketObj: TicketObj = MyApp.ticketResponse.responseData

        @JvmStatic
        fun new_Ins(ticketObj: TicketObj): TicketFragment {
            // updateUi reads this field rather than fragment arguments, so it must be set before
            // the fragment's view is created.
            this.ticketObj = ticketObj
            return TicketFragment()
        }
    }

    /**
     * Every activity call casts to MainActivity, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val layoutView = inflater.inflate(R.layout.ticket_fragment, container, false)
        (activity as MainActivity).hideVisibleWizard(View.VISIBLE)
        (activity as MainActivity).updateStatusTv(resources.getString(R.string.engaged))

        // This local shadows the field of the same name; iniView later stores the same underlined
        // view in the field.
        val addressTv = layoutView.findViewById<CustomTextView>(R.id.addressTv)
        addressTv.underLine()
        alternativNumber = layoutView.findViewById(R.id.alternativNumber)
        numberCard = layoutView.findViewById(R.id.numberCard)
        reQue = layoutView.findViewById(R.id.reQue)
        // A requeue sends REQUEE with the flag false and all six text arguments empty.
        reQue.setOnClickListener {
            (activity as MainActivity).updateTicketStatus(Constatnts.REQUEE, false, "", "", "", "", "", "")
        }
        callCustomerBtn = layoutView.findViewById(R.id.callCustomerBtn)
        layoutView.findViewById<CustomButton>(R.id.cancelNote).setOnClickListener(this)
        callCustomerBtn.setOnClickListener(this)
        layoutView.findViewById<CustomButton>(R.id.confirmBtn).setOnClickListener(this)
        // iniView fills the fields through updateUi before the two status updates below reach the
        // activity.
        iniView(layoutView)
        (activity as MainActivity).updateStatus(Constatnts.ENGAGED)
        (activity as MainActivity).updateTaskCode(Constatnts.ENGAGED)

        return layoutView
    }

    fun iniView(view: View) {
        slaTv = view.findViewById(R.id.slaTv)
        numberTv = view.findViewById(R.id.numberTv)
        addressTv = view.findViewById(R.id.addressTv)
        timeTv = view.findViewById(R.id.timeTv)
        problemTv = view.findViewById(R.id.problemTv)
        problemTypeTv = view.findViewById(R.id.problemTypeTv)
        customerName = view.findViewById(R.id.customerName)
        msisdn = view.findViewById(R.id.msisdn)
        imie = view.findViewById(R.id.imie)
        AltnumberTv = view.findViewById(R.id.AltnumberTv)
        // The check reads MyApp's ticket, not the companion ticketObj, and hides the address card
        // when either coordinate is empty.
        if(MyApp.ticketResponse.responseData.longitude.isEmpty() || MyApp.ticketResponse.responseData.latitude.isEmpty()){
            val addressCard = view.findViewById<CardView>(R.id.addressCard)
            addressCard.visibility=View.GONE
        }
        view.findViewById<CustomTextView>(R.id.addressTv).setOnClickListener {
            // Latitude "31.95" and longitude "35.91" give "31.95,35.91", which is appended to
            // GOOGLE_MAPS_LINK.
            val coordinates =
                MyApp.ticketResponse.responseData.latitude + "," + MyApp.ticketResponse.responseData.longitude
            val uri = Uri.parse(Constatnts.GOOGLE_MAPS_LINK + coordinates)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Setting the package means only that maps app may handle the intent.
            intent.setPackage("com.google.android.apps.maps")
            startActivity(intent)

        }
        updateUi()
    }

    /**
     * If it runs before iniView has assigned the lateinit views, the first assignment throws and
     * the catch below ends the method with nothing set.
     */
    fun updateUi() {
        try {
            numberTv.text = ticketObj.mobileNumber
            problemTv.text = ticketObj.taskReason
            problemTypeTv.text = ticketObj.description
            customerName.text = ticketObj.customerName
            timeTv.text = ticketObj.startDate
            slaTv.text = ticketObj.SLA
            msisdn.text = ticketObj.MSISDN
            imie.text = ticketObj.IMEI
            AltnumberTv.text = ticketObj.ALTERNATIVE_NUMBER
            (activity as MainActivity).updateStage(1, false)

            alternativNumber.setOnClickListener {
                // Only a leading "962" (after any blanks) becomes "0", so "962791234567" becomes
                // "0791234567"; other numbers, such as "0779621234", pass through unchanged.
                val number =     ticketObj.ALTERNATIVE_NUMBER.replaceFirst(Regex("^\\s*962"),"0").trim()
                Utils.callDailer(number,requireContext())
            }
            numberCard.setOnClickListener {
                val number =    ticketObj.mobileNumber.replaceFirst(Regex("^\\s*962"),"0").trim()
                Utils.callDailer(number,requireContext())
            }


        } catch (e: Exception) {

        }
    }



    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancelNote -> {
                // Each tap creates a new dialog and shows it on the child fragment manager under
                // the tag "dialog".
                cancelNoteDialog = CancelNoteDialog()
                cancelNoteDialog!!.show(childFragmentManager, "dialog")

            }
            R.id.callCustomerBtn -> {
                // This applies the same leading "962" replacement as the card listeners in
                // updateUi.
                val number =     ticketObj.mobileNumber.replaceFirst(Regex("^\\s*962"),"0").trim()

                Utils.callDailer(number,requireContext())
            }
            // Confirming sends ENGAGED, which is the status onCreateView already reported, with
            // the same empty arguments as the requeue.
            R.id.confirmBtn -> {
                (activity as MainActivity).updateTicketStatus(Constatnts.ENGAGED, false,"","","","","","")

            }
        }
    }
}
