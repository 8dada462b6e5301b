/*
 * Lets the user pick a reason from a list fetched from the server and, once they confirm, asks the
 * hosting MainActivity to set the ticket status to cancel with that reason's id. onCreateView
 * builds the list, starts the reason request with Constatnts.CLOSE and binds the adapter. A
 * successful reply replaces the injected ReasonResponse and refreshes the adapter. Row taps come
 * back through onCheckedListener into ids and reason. The next button reads those two fields, and
 * onYesClick acts on the confirmation.
 */
package com.mirefen.ufield.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirefen.ufield.R
import com.mirefen.ufield.base.BaseDialogFragment
import com.mirefen.ufield.data.model.ReasonResponse
import com.mirefen.ufield.listener.CheckedListen
import com.mirefen.ufield.listener.ConfirmListener
import com.mirefen.ufield.ui.activites.MainActivity
import com.mirefen.ufield.ui.adapters.NotesAdapter
import com.mirefen.ufield.utilities.ApiStatus
import com.mirefen.ufield.utilities.Constatnts
import com.mirefen.ufield.utilities.Utils
import com.mirefen.ufield.viewmodels.ReasonViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint(BaseDialogFragment::class)
class CancelNoteDialog : CheckedListen, ConfirmListener, Hilt_CancelNoteDialog() {
    var isSubmitClick = false
    lateinit var recyclerView: RecyclerView
    var notesAdapter: NotesAdapter? = null


    lateinit var selectedReason: ArrayList<String>
    val reasonViewModel: ReasonViewModel by viewModels()

    @Inject
    lateinit var reasonResponse: ReasonResponse
    var reason = ""
    var ids = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.cancel_note_dialog, container, false)
        // Gives the dialog window a rounded white background in place of the default frame.
        dialog?.window?.setBackgroundDrawable(resources.getDrawable(R.drawable.rouned_white_shape))
        selectedReason = ArrayList()



        initView(view)
        view.findViewById<Button>(R.id.nextBtn).setOnClickListener {
            isSubmitClick = true
            getCheckedReason()
        }


        // The adapter is built after the observer is attached. If data arrives first,
        // updateAdapter does nothing because notesAdapter is still null, and setAdapter then binds
        // the fresh list. Otherwise updateAdapter refreshes the adapter later.
        getReasonList()
        setAdapter()
        return view
    }


    fun getReasonList() {
        // The observer is tied to viewLifecycleOwner, so updates stop when the dialog's view is
        // destroyed. Each branch except LOADING first dismisses the progress dialog that LOADING
        // showed.
        reasonViewModel.getReasonList(Constatnts.CLOSE)
            .observe(viewLifecycleOwner, Observer { it ->
                when (it.status) {
                    ApiStatus.LOADING -> {
                        Utils.showProccessDialog(requireActivity())
                    }
                    ApiStatus.SUCCESS -> {
                        Utils.dismissProccessDialog()
                        // The raw response body is parsed as JSON into a new ReasonResponse that
                        // replaces the injected one. setAdapter, updateAdapter and
                        // onCheckedListener all read this field.
                        reasonResponse =
                            gson.fromJson(it.data?.string(), ReasonResponse::class.java)
                        if (reasonResponse.responseCode == Constatnts.SUCESS) {
                            updateAdapter()
                        } else {
                            msgDialog(reasonResponse.responseMessage,1)
                        }
                    }
                    ApiStatus.ERROR -> {
                        Utils.dismissProccessDialog()
                        msgDialog(it.msg,1)
                   }
                    ApiStatus.NOTINTERNET -> {
                        Utils.dismissProccessDialog()
                        msgDialog(resources.getString(R.string.no_internet_connection),1)
                    }
                    ApiStatus.UNAUTHRAIZE -> {
                        Utils.dismissProccessDialog()
                        // An unauthorized reply opens the logout pop-up instead of a plain
                        // message.
                        logOutPopUp(it.msg,1)
                    }
                }
            })
    }

    fun initView(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // Marks the list's size as independent of adapter content, so updateList does not force a
        // relayout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true)

     }


    fun setAdapter() {
        // Binds whatever responseData the current reasonResponse holds and passes this dialog as
        // the listener for checked rows.
        notesAdapter = NotesAdapter(requireContext(), reasonResponse.responseData, this)
        recyclerView.adapter = notesAdapter
    }

    fun updateAdapter() {
        notesAdapter?.updateList(reasonResponse.responseData)
    }


     fun getCheckedReason() {
        // ids stays empty until a row is checked, so an untouched list leads to the
        // select-a-reason message. The confirmation text is built as prefix + reason + newline +
        // suffix, for example "<u_are_select>No access\n<will_cancel_note>".
        if (ids.isNotEmpty()){
            Utils.confirmDialog(
                requireContext(),
                resources.getString(R.string.u_are_select) +reason + "\n" + resources.getString(R.string.will_cancel_note),
                3,this)
        }else
            msgDialog(resources.getString(R.string.select_technision_reason),3)
     }

    override fun onCheckedListener(position: Int) {
        // Only the most recent tap is kept, because both fields are overwritten. The position must
        // be a valid index into the current responseData.
        ids= reasonResponse.responseData[position].iReasonId.toString()
        reason =reasonResponse.responseData[position].vReason


    }

    override fun onYesClick() {
        // The dialog is dismissed before the activity call. The host must be MainActivity, or the
        // cast throws. Only the reason id is passed, and the remaining text arguments are empty
        // strings.
        dismiss()
        (activity as MainActivity).updateTicketStatus(
            Constatnts.CANCEL,
            true,ids,"","","","","")
    }
}
