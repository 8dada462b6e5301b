package com.mirefen.ufield.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.mirefen.ufield.R
import com.mirefen.ufield.base.BaseFragment
import com.mirefen.ufield.application.MyApp
import com.mirefen.ufield.data.model.TechnisionLink
import com.mirefen.ufield.data.model.TicketResponse
import com.mirefen.ufield.ui.activites.MainActivity
import com.mirefen.ufield.utilities.Constatnts
import com.mirefen.ufield.utilities.CustomButton
import com.mirefen.ufield.utilities.CustomTextView
import com.mirefen.ufield.utilities.Utils
import com.mirefen.ufield.viewmodels.TechnicsionViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.suamerry_page.view.*
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class SuamerryFragment : Hilt_SuamerryFragment() {

    companion object {
        /**
         * Set by instance before the fragment is created and read with !! in onCreateView; a
         * fragment the system restores without instance reads an empty link. One value is shared
         * by all instances.
         */
        var technisionLink: TechnisionLink? = TechnisionLink()
        fun instance(obj: TechnisionLink): Fragment {
            technisionLink = obj
            return SuamerryFragment()
        }
    }

    lateinit var summeryView: View

    @Inject
    lateinit var ticketResponse: TicketResponse

    val model: TechnicsionViewModel by activityViewModels()

    var links = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        summeryView = inflater.inflate(R.layout.suamerry_page, container, false)
        summeryView.displayImageTv.underLine()
        // Runs before the confirm listener is set, so a tap sends the joined links.
        contactLinks()
        updateUi(summeryView)

        // Throws if the link or its comment is null. A missing type name is sent as an empty
        // value.
        summeryView.confirmBtn.setOnClickListener {
            (activity as MainActivity).updateTicketStatus(
                Constatnts.CLOSED,
                false,
                "",
                links,
                technisionLink?.technisionTypeName?.value.orEmpty(),
                technisionLink?.comment!!.value.toString(),
                "",
                ""
            )
        }

        summeryView.displayImageTv.setOnClickListener {
            (activity as MainActivity).replaceFragment(
                GalleryFragment.instance(technisionLink!!),
                "gallery"
            )
        }

        return summeryView
    }

    // Joins the uploaded image links, one per line.
    fun contactLinks() {
        // The view is built again on return from the gallery, so the links are joined afresh.
        links = ""

        // Adds a newline after every image but the last, e.g. ["a","b","c"] gives "a\nb\nc". An
        // empty list leaves links empty.
        for (i in 0 until technisionLink?.uploadedImages!!.size) {
            if (i < technisionLink?.uploadedImages!!.size.minus(1)) {
                links += "${technisionLink?.uploadedImages!![i]}\n"
            } else {
                links += technisionLink?.uploadedImages!![i]
            }

        }


    }

    fun updateUi(view: View) {
        view.dateTv.text = Utils.parseDate(MyApp.ticketResponse.responseData.startDate)
        view.workTv.text = technisionLink?.technisionTypeName?.value
        view.timeTv.text = MyApp.ticketResponse.responseData.time
    }

    /**
     * Reports stage 4 on every resume, the same stage confirm sends.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).updateStage(4, false)
    }
}
