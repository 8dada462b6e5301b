/*
 * Shows a vertical list of average-report entries with a duration drop-down above it, and
 * refreshes the list from a network call. onCreateView registers the spinner listener, shows the
 * list from the injected AvgResponse, attaches a duration adapter and then starts the request. The
 * observer opens a progress dialog while loading and closes it on every other status. On success
 * it swaps avgResponse for the parsed body and rebuilds the list adapter.
 */
package com.mirefen.ufield.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirefen.ufield.R
import com.mirefen.ufield.base.BaseFragment
import com.mirefen.ufield.data.model.AvgResponse
import com.mirefen.ufield.data.model.Resource
import com.mirefen.ufield.ui.adapters.DurationDropDownAdapter
import com.mirefen.ufield.ui.adapters.ReportsAdapter
import com.mirefen.ufield.utilities.ApiStatus
import com.mirefen.ufield.utilities.Constatnts
import com.mirefen.ufield.utilities.Utils
import com.mirefen.ufield.viewmodels.AvgViewModel
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import javax.inject.Inject

/**
 * Hilt generates Hilt_ReportFragment on top of BaseFragment, which is where gson, msgDialog and
 * logOutPopUp used below come from.
 */
@AndroidEntryPoint(BaseFragment::class)
class ReportFragment : Hilt_ReportFragment(), AdapterView.OnItemSelectedListener {

    lateinit var durationAdapter: DurationDropDownAdapter
    val avgViewModel: AvgViewModel by viewModels()
    lateinit var reportAdapter : ReportsAdapter
    /**
     * This is the list source until the first successful response replaces it. setAdapterRv reads
     * its responseData during onCreateView, so responseData must already be set by then.
     */
    @Inject lateinit var avgResponse: AvgResponse
    lateinit var manger: LinearLayoutManager
    lateinit var reportView : View


    /**
     * All views are found through reportView, so inflation must come first. The list is drawn from
     * the injected data before getAvgApi starts the request.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        reportView = inflater.inflate(R.layout.report_fragment, container, false)

        iniView()
        initReportRv()
        setDurationDropDownAdapter()
        getAvgApi()





        return reportView
    }

    fun iniView() {

        reportView.findViewById<Spinner>(R.id.dropDown).onItemSelectedListener = this

    }

    fun setDurationDropDownAdapter() {

        durationAdapter = DurationDropDownAdapter(requireContext(),
            arrayListOf()
        )
        reportView.findViewById<Spinner>(R.id.dropDown).adapter = durationAdapter

    }

    fun initReportRv() {
        manger = LinearLayoutManager(requireContext());
        manger.setOrientation(RecyclerView.VERTICAL);
        // Fixed size lets RecyclerView skip measuring itself again when adapter items change.
        reportView.findViewById<RecyclerView>(R.id.reportRv).setHasFixedSize(true);
        reportView.findViewById<RecyclerView>(R.id.reportRv).setLayoutManager(manger);
        setAdapterRv()
    }

    /**
     * A new ReportsAdapter is built on each call rather than updating the old one. This runs once
     * during setup and again after each accepted response.
     */
    fun setAdapterRv() {

        val list = avgResponse.responseData.list
        reportAdapter = ReportsAdapter(list)
        reportView.findViewById<RecyclerView>(R.id.reportRv).adapter = reportAdapter

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
    fun getAvgApi(){
        // The fragment itself owns this observer, so it lives until the fragment is destroyed.
        // Each onCreateView call adds one more observer.
        avgViewModel.getAvg().observe(this , Observer<Resource<ResponseBody>>{
            when (it.status) {
                ApiStatus.LOADING -> {
                    Utils.showProccessDialog(requireActivity())
                }
                // Every status after LOADING first dismisses the progress dialog opened there,
                // then shows its own message.
                ApiStatus.NOTINTERNET -> {
                    Utils.dismissProccessDialog()
                    msgDialog(resources.getString(R.string.no_internet_connection) , 1)
                }
                ApiStatus.ERROR -> {
                    Utils.dismissProccessDialog()
                    msgDialog(it.msg , 1)
                }
                ApiStatus.SUCCESS -> {
                    Utils.dismissProccessDialog()
                    // string() consumes the response body, so the body can be read only once.
                    avgResponse= gson.fromJson(it.data?.string(),AvgResponse::class.java)
                    // The list is rebuilt only when the body's responseCode equals SUCESS. Other
                    // codes show the server's message instead.
                    if (avgResponse.responseCode== Constatnts.SUCESS){
                        setAdapterRv()

                    }else
                        msgDialog(avgResponse.responseMessage,1)
                }
                // Unauthorized responses go to logOutPopUp with the message from the Resource, not
                // to msgDialog.
                ApiStatus.UNAUTHRAIZE->{
                    Utils.dismissProccessDialog()
                    logOutPopUp(it.msg,1)
                }
            }
        })
    }
}
