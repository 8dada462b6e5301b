/*
 * Shows a read-only pop-up with the current ticket's MSISDN, IMEI, description and task code from
 * MyApp.ticketResponse, plus a button that closes it. onCreateView inflates the layout into
 * layoutView before calling updateUi, which needs that view.
 */
package com.mirefen.ufield.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mirefen.ufield.R
import com.mirefen.ufield.application.MyApp
import com.mirefen.ufield.base.BaseDialogFragment
import com.mirefen.ufield.utilities.CustomButton
import com.mirefen.ufield.utilities.CustomTextView

class InfoPopUp: BaseDialogFragment() {
    lateinit var   layoutView: View
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        layoutView = inflater.inflate(R.layout.info_popup, container, false);
        updateUi()
        return layoutView
    }


    /**
     * Reads MyApp.ticketResponse at the time of the call, so it shows whatever ticket is stored
     * then. taskCode is turned into text with toString.
     */
    fun updateUi(){

        layoutView.findViewById<CustomTextView>(R.id.msTv).text = MyApp.ticketResponse.responseData.MSISDN
        layoutView.findViewById<CustomTextView>(R.id.imeiTv).text = MyApp.ticketResponse.responseData.IMEI
        layoutView.findViewById<CustomTextView>(R.id.visitReason).text = MyApp.ticketResponse.responseData.description
        layoutView.findViewById<CustomTextView>(R.id.codeNumber).text = MyApp.ticketResponse.responseData.taskCode.toString()
        layoutView.findViewById<CustomButton>(R.id.submit).setOnClickListener {
            dismiss()
        }
     }
}
