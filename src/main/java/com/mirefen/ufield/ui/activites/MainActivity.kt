/*
 * Drives the main screen: an availability switch, a four-step ticket wizard and a fragment area,
 * all kept in line with server replies. onCreate fetches the technician status. An engaged reply
 * leads to getTicket, which sets currentStage and opens that step's fragment. Online or offline
 * replies set the switch, the status text and content visibility directly. The switch posts status
 * changes through updateStatus, and updateTicketStatus posts ticket progress and swaps fragments
 * on success. The injected response fields are replaced by each parsed reply, and
 * MyApp.ticketResponse holds a copy of the ticket for code elsewhere.
 */
package com.mirefen.ufield.ui.activites

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.fxn.pix.Pix
import com.mirefen.ufield.R
import com.mirefen.ufield.base.BaseActivity
import com.mirefen.ufield.application.MyApp
import com.mirefen.ufield.data.model.Status
import com.mirefen.ufield.data.model.TechnisionLink
import com.mirefen.ufield.data.model.TechnisionStatusResponse
import com.mirefen.ufield.data.model.TicketResponse
import com.mirefen.ufield.listener.OkClickListener
import com.mirefen.ufield.ui.dialogs.CancelNoteDialog
import com.mirefen.ufield.ui.dialogs.InfoPopUp
import com.mirefen.ufield.ui.fragments.ConfirmVisitFragment
import com.mirefen.ufield.ui.fragments.GalleryFragment
import com.mirefen.ufield.ui.fragments.OptionFragment
import com.mirefen.ufield.ui.fragments.ReportFragment
import com.mirefen.ufield.ui.fragments.SettingsFragment
import com.mirefen.ufield.ui.fragments.SuamerryFragment
import com.mirefen.ufield.ui.fragments.TechnisionFragment
import com.mirefen.ufield.ui.fragments.TicketFragment
import com.mirefen.ufield.utilities.ApiStatus
import com.mirefen.ufield.utilities.Constatnts
import com.mirefen.ufield.utilities.Constatnts.Companion.CANCEL
import com.mirefen.ufield.utilities.Constatnts.Companion.CLOSED
import com.mirefen.ufield.utilities.Constatnts.Companion.ENGAGED
import com.mirefen.ufield.utilities.Constatnts.Companion.OFFLINE
import com.mirefen.ufield.utilities.Constatnts.Companion.ONLINE
import com.mirefen.ufield.utilities.Constatnts.Companion.REASHED
import com.mirefen.ufield.utilities.Constatnts.Companion.REQUEE
import com.mirefen.ufield.utilities.Constatnts.Companion.SUCESS
import com.mirefen.ufield.utilities.Utils.Companion.dismissProccessDialog
import com.mirefen.ufield.utilities.Utils.Companion.showProccessDialog
import com.mirefen.ufield.viewmodels.StatusViewModel
import com.mirefen.ufield.viewmodels.TicketViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_main.*
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {


    /**
     * viewModels() scopes both view models to this activity, so every call below reuses the same
     * instance and it survives configuration changes.
     */
    val statusViewModel by viewModels<StatusViewModel>()
    val ticketViewModel by viewModels<TicketViewModel>()
    /**
     * Wizard position from 1 to 4, as handellMovePages reads it. updateStage sets it from the
     * server's step, and updateTicketStatus moves it forward only after a successful reply.
     */
    var currentStage=1

    /**
     * Holds the dialog last opened by reasonPopUp. It stays null until the switch is turned off
     * while engaged.
     */
    var cancelNoteDialog:CancelNoteDialog?=null


    /**
     * switchButton and getTicket read tiStatus from this field. getTechnisionStatus replaces the
     * whole object, while updateStatus and moveToOnllineMode change only tiStatus locally.
     */
    @Inject
    lateinit var technisionStatusResponse: TechnisionStatusResponse

    /**
     * Replaced by every parsed reply in getTicket and updateTicketStatus. handellMovePages passes
     * its responseData to the step fragments.
     */
    @Inject
    lateinit var ticketResponse: TicketResponse


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // A VM policy built with no detect or penalty options replaces any earlier one, so it
        // reports nothing.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        // The wizard stays hidden until the status reply decides which layout to show.
        hideVisibleWizard(View.GONE)

        getTechnisionStatus()
        // switchButton reads the switch's checked state as it stands when the click arrives.
        checkedButton.setOnClickListener{
            switchButton()
        }
        // The tag "" is not null, so this transaction goes onto the back stack. onBackPressed lets
        // back leave OptionFragment.
        settingsBtn.setOnClickListener {
            replaceFragment(OptionFragment(),"")
            inactiveMsg.visibility=View.GONE
            hideVisibleWizard(View.GONE)
        }
        infoImg.setOnClickListener {
            infoPopUp()
        }

    }

    /**
     * Switches to online locally with no server call: tiStatus becomes ONLINE, and updateTaskCode
     * clears the ticket code because ONLINE is not ENGAGED. It runs after a cancel or requeue
     * succeeds and from the OK of confirmPopUp.
     */
    fun moveToOnllineMode(){
        inactiveMsg.visibility=View.GONE
        breakingNews.isChecked=true
        technisionStatusResponse.responseData.tiStatus=Constatnts.ONLINE
        updateStatusTv(resources.getString(R.string.online))
        contetnView.visibility=View.VISIBLE
        // SettingsFragment.javaClass.name is the companion's class name. Only its non-null value
        // matters here, because replaceFragment names the back-stack entry after the fragment
        // class.
        replaceFragment(SettingsFragment.newInstance(),R.id.main_fragment,SettingsFragment.javaClass.name)
        updateTaskCode(Constatnts.ONLINE)

    }



    /**
     * Scans the manager's fragments in list order and returns the first visible one, or null when
     * none is visible. Each read scans again, so repeated uses in one method can return different
     * fragments.
     */
    private val visibleFragment: Fragment?
        get() {
            val fragmentManager = supportFragmentManager
            val fragments = fragmentManager.fragments
            for (f in fragments) {
                if (f != null && f.isVisible)
                    return f
            }
            return null
        }

    fun infoPopUp(){
        var up=InfoPopUp()
        // With isCancelable false, back and outside taps do not close the popup.
        up.isCancelable=false
        up.show(supportFragmentManager,"cdd")
    }

    /**
     * With the switch on and the technician not engaged, the view goes offline and OFFLINE is
     * posted. With the switch on and engaged, a reason dialog opens instead and the switch stays
     * on. With the switch off and not engaged, the view goes online. With the switch off and
     * engaged, nothing happens.
     */
    private fun switchButton(){

        if(breakingNews.isChecked){
            if(technisionStatusResponse.responseData.tiStatus!=ENGAGED) {
                inactiveMsg.visibility=View.VISIBLE
                hideVisibleWizard(View.GONE)
                contetnView.visibility=View.GONE
                // The switch and layout change before the server answers. tiStatus changes only if
                // updateStatus gets a success code.
                breakingNews.isChecked=false
                updateStatus(OFFLINE)
                updateStatusTv(resources.getString(R.string.offline))

            }
            else{
             reasonPopUp()
            }

        }
        else {
            if(technisionStatusResponse.responseData.tiStatus!=ENGAGED) {

                inactiveMsg.visibility = View.GONE
                breakingNews.isChecked = true
                updateStatus(ONLINE)
                // The wizard shows only when a ticket-step fragment is on screen. For example, a
                // visible TicketFragment gives VISIBLE, while OptionFragment, SettingsFragment or
                // no fragment gives GONE.
                if (visibleFragment != null && visibleFragment !is OptionFragment && visibleFragment !is SettingsFragment)
                    hideVisibleWizard(View.VISIBLE)
                else
                    hideVisibleWizard(View.GONE)
                updateStatusTv(resources.getString(R.string.online))
                contetnView.visibility=View.VISIBLE
                replaceFragment(SettingsFragment.newInstance(),R.id.main_fragment,SettingsFragment.javaClass.name)

            }
        }
    }

    fun reasonPopUp(){
        cancelNoteDialog= CancelNoteDialog()
        cancelNoteDialog!!.show(supportFragmentManager,"ddd")
    }

    fun updateStatusTv(text:String){
        statusTv.setText(text)
    }


    /**
     * Each call adds a new lifecycle-bound observer to the LiveData returned by the view model.
     * The body is parsed with gson into TechnisionStatusResponse, and that object replaces the
     * injected one.
     */
    fun getTechnisionStatus()= statusViewModel.getTechnisionStatus().observe(this, { response ->
        when (response.status) {
            ApiStatus.LOADING -> {
                showProccessDialog(this)
            }
            ApiStatus.SUCCESS -> {
                technisionStatusResponse = gson.fromJson(response.data?.string(), TechnisionStatusResponse::class.java)
                if(technisionStatusResponse.responseCode== SUCESS){
                    // In the engaged case the process dialog stays open, and getTicket's SUCCESS
                    // branch closes it.
                    if(technisionStatusResponse.responseData.tiStatus==ENGAGED){
                        breakingNews.isChecked=true
                        updateStatusTv(resources.getString(R.string.engaged))
                        infoImg.visibility=View.VISIBLE
                        getTicket()

                    }
                    else {
                        dismissProccessDialog()
                        // The current ticketResponse is stored in MyApp even when no ticket is
                        // engaged, so the app-level field holds an object from this point on.
                        MyApp.ticketResponse=ticketResponse

                        coordinatorLayout.visibility=View.VISIBLE
                        inactiveMsg.visibility=View.VISIBLE
                        // Any tiStatus other than ENGAGED or ONLINE is shown as offline.
                        if(technisionStatusResponse.responseData.tiStatus==ONLINE){
                          breakingNews.isChecked=true
                            updateStatusTv(resources.getString(R.string.online))
                            inactiveMsg.visibility=View.GONE
                            hideVisibleWizard(View.VISIBLE)
                            contetnView.visibility=View.VISIBLE
                            replaceFragment(SettingsFragment.newInstance(),R.id.main_fragment,SettingsFragment.javaClass.name)
                        }
                        else {
                            breakingNews.isChecked=false
                            updateStatusTv(resources.getString(R.string.offline))
                            inactiveMsg.visibility=View.VISIBLE
                            hideVisibleWizard(View.GONE)
                            contetnView.visibility=View.GONE
                        }

                    }
                }
                else{ dismissProccessDialog()
                    msgDialog(response.msg,1)
                }
            }
            ApiStatus.ERROR -> {
                dismissProccessDialog()
                msgDialog(response.msg,1)
            }
            ApiStatus.UNAUTHRAIZE -> {
                dismissProccessDialog()
                logOutPopUp(response.msg,1)
            }

            ApiStatus.NOTINTERNET -> {
                dismissProccessDialog()
                msgDialog(resources.getString(R.string.no_internet_connection),1)
            }
        }
    })

    /**
     * There is no LOADING branch: this call starts from the engaged branch of getTechnisionStatus,
     * while that method's process dialog is still open.
     */
    fun getTicket()= ticketViewModel.getTicket().observe(this, { response ->
        when (response.status) {
            ApiStatus.SUCCESS -> {

                dismissProccessDialog()
               ticketResponse =
                    gson.fromJson(response.data?.string(), TicketResponse::class.java)
               dismissProccessDialog()
                if (ticketResponse.responseCode== SUCESS){

                        // The ticket is stored in MyApp, where updateTaskCode and
                        // updateTicketStatus read it.
                        MyApp.ticketResponse = ticketResponse
                    if(technisionStatusResponse.responseData.tiStatus==ENGAGED) {
                        ticketCode.setText(ticketResponse.responseData.taskCode.toString())
                    }
                    else {
                        ticketCode.setText("")
                    }
                    // lastPageOpened turns the server's currentStep into a wizard position. The
                    // true flag makes updateStage also open the fragment for that position.
                    updateStage(ticketViewModel.lastPageOpened(ticketResponse.responseData.currentStep),true)
                    coordinatorLayout.visibility=View.VISIBLE
                    infoImg.visibility=View.VISIBLE
                }
                else{
                    msgDialog(ticketResponse.responseMessage,1)

                }
            }
            ApiStatus.ERROR -> {
                dismissProccessDialog()
                msgDialog(response.msg,1)
            }
            ApiStatus.NOTINTERNET -> {
                dismissProccessDialog()
                msgDialog(resources.getString(R.string.no_internet_connection),1)
            }

            ApiStatus.UNAUTHRAIZE -> {
                dismissProccessDialog()
                logOutPopUp(response.msg,1)
            }

        }
    })

    /**
     * Reads the ticket from MyApp, not from the field, so it shows the task code of the ticket
     * stored there last. Any status other than ENGAGED clears the code.
     */
    fun updateTaskCode(itstatus:Int){
        if( itstatus==ENGAGED) {
            ticketCode.setText(MyApp.ticketResponse.responseData.taskCode.toString())
        }
        else {
            ticketCode.setText("")

        }
    }

    /**
     * tiStatus takes the posted value only when the server returns a success code. A non-success
     * code leaves it unchanged and shows no message, so the switch may not match tiStatus.
     */
    fun updateStatus(itstatus:Int)= statusViewModel.updateStatus(itstatus).observe(this, { response ->
        when (response.status) {
            ApiStatus.LOADING ->showProccessDialog(this)

            ApiStatus.SUCCESS -> {
                dismissProccessDialog()
                var status =
                    gson.fromJson(response.data?.string(), Status::class.java)
                if(status.responseCode==SUCESS){
                    infoImg.visibility=View.VISIBLE
                    technisionStatusResponse.responseData.tiStatus = itstatus

                }

            }

            ApiStatus.ERROR -> {
                dismissProccessDialog()
                msgDialog(response.msg,1)
            }

            ApiStatus.NOTINTERNET -> {
                dismissProccessDialog()
                msgDialog(resources.getString(R.string.no_internet_connection),1)
            }
            ApiStatus.UNAUTHRAIZE -> {
                dismissProccessDialog()
                logOutPopUp(response.msg,1)
            }
        }
    })



      /**
       * Public so code outside the activity can show the content area.
       */
      public fun showContentView(){
          contetnView.visibility=View.VISIBLE
      }

    /**
     * The back-stack entry is always named after the fragment's class. backStackTag only decides
     * whether an entry is added. For example, a tag of "" adds an entry, and null adds none.
     */
    fun replaceFragment(fragment: Fragment, frameId: Int, backStackTag: String? = null) {
        val transaction = supportFragmentManager.beginTransaction().replace(frameId, fragment)
        if (backStackTag != null) {

            transaction.addToBackStack(fragment::class.java.name)
        }
        transaction.commit()
    }

    /**
     * Same as the overload above, with the container fixed to R.id.main_fragment.
     */
    fun replaceFragment(fragment: Fragment, backStackTag: String? = null) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.main_fragment, fragment)
        if (backStackTag != null) {

            transaction.addToBackStack(fragment::class.java.name)
        }
        transaction.commit()
    }

    fun addFragment(fragment: Fragment, frameId: Int, backStackTag: String? = null) {

        // add keeps the fragments already in the container, unlike replace.
        val transaction = supportFragmentManager.beginTransaction().add(frameId, fragment)
        if (backStackTag != null) {

            transaction.addToBackStack(fragment::class.java.name)
        }
        transaction.commit()
    }

    /**
     * A member extension, usable only inside this class. The block configures the transaction, and
     * it is committed right after.
     */
    fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) {
        val fragmentTransaction = beginTransaction()
        fragmentTransaction.func()
        fragmentTransaction.commit()
    }

    /**
     * Back is passed on only while GalleryFragment, OptionFragment or ReportFragment is visible;
     * on every other screen it is ignored. Leaving OptionFragment with the switch off first
     * restores the offline layout.
     */
    override fun onBackPressed() {
        if(visibleFragment!=null&&visibleFragment is OptionFragment){
            if(!breakingNews.isChecked){
                inactiveMsg.visibility=View.VISIBLE
                contetnView.visibility=View.GONE
                hideVisibleWizard(View.GONE)
                super.onBackPressed()

            }
        }
        if((visibleFragment != null) &&(visibleFragment is GalleryFragment) ||
                (visibleFragment != null) &&(visibleFragment is OptionFragment)||
                (visibleFragment != null) &&(visibleFragment is ReportFragment))
                super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode== Activity.RESULT_OK) {
            when (requestCode) {
                // Results with request code 100 and RESULT_OK go to every TechnisionFragment in
                // the manager, so the fragment handles the picker's image list itself.
                100 -> {
                    val images = data?.getStringArrayListExtra(Pix.IMAGE_RESULTS) as ArrayList<String>
                    for (f in supportFragmentManager.fragments) {
                        if (f is TechnisionFragment) {
                            f.onActivityResult(requestCode, resultCode, data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Request code that onRequestPermissionsResult matches for the location request.
     */
    val MY_PERMISSIONS_REQUEST_LOCATION = 99

   override fun shouldShowRequestPermissionRationale(permission: String): Boolean{
        return super.shouldShowRequestPermissionRationale(permission)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_LOCATION -> {
                // Only the first grant result is checked, so a request for several permissions is
                // judged by its first entry.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    }

                }
                return
            }
        }
    }

    /**
     * Layouts without stageView are skipped by the findViewById check, and any exception is
     * swallowed, so callers never fail here. visible must be a View visibility constant.
     */
    fun hideVisibleWizard(visible:Int){

       try {
           if(findViewById<View>(R.id.stageView)!=null)
           stageView.visibility = visible
       }catch (e:Exception){}

    }

   /**
    * When isClosedTicket is false and currentStage is below 4, the step sent is currentStage + 1,
    * and currentStage takes it only once the server accepts the update, so a failed call can be
    * retried with the same step. Example: at stage 2 it sends 3. At 4, or when closing, the stage
    * is sent unchanged.
    */
   public fun updateTicketStatus(iStatus:Int,isClosedTicket:Boolean,reasonIds:String,remark:String,visitFeedBack:String,note:String,latitude:String,longitude:String) {
       showProccessDialog(this)
       val step = if(isClosedTicket==false&&currentStage<4) currentStage+1 else currentStage
       // The ticket id comes from MyApp.ticketResponse, so getTicket or getTechnisionStatus must
       // have stored a ticket before this is called.
       ticketViewModel.updateTicketStatus(
       step, MyApp.ticketResponse.responseData.iTickteId,iStatus,reasonIds
       ,remark,visitFeedBack,isClosedTicket=isClosedTicket,note=note,latitude
       ,longitude=longitude )
       .observe(this, { response ->
           when (response.status) {
               ApiStatus.SUCCESS -> {
                   dismissProccessDialog()

                      ticketResponse =   gson.fromJson(
                           response.data?.string(),
                           TicketResponse::class.java
                       )

                   if (ticketResponse.responseCode== SUCESS){
                       // The stage and wizard icons are updated before the fragment swap, so the
                       // next screen opens with the wizard already on the new step.
                       currentStage=step
                       updateWizard()

                       // iStatus picks the next screen: ENGAGED opens the visit confirmation,
                       // REASHED opens TechnisionFragment, CLOSED asks for confirmation, and
                       // CANCEL or REQUEE return to online mode. Any other value updates only the
                       // wizard.
                       if(iStatus== ENGAGED){
                           ticketCode.setText(ticketResponse.responseData.taskCode.toString())
                           replaceFragment(ConfirmVisitFragment.NEW_INS(ticketResponse.responseData),"")
                       }
                       else if(iStatus== REASHED)
                           replaceFragment(TechnisionFragment.instance(),"")

                       else if(iStatus == CLOSED){
                          confirmPopUp()
                       }
                       else if(iStatus== CANCEL||iStatus== REQUEE)
                           moveToOnllineMode()
                   }
                   else {
                       dismissProccessDialog()

                       msgDialog(ticketResponse.responseMessage,1)
                   }


               }

               ApiStatus.ERROR -> {
                   dismissProccessDialog()
                   msgDialog(response.msg,1)
               }

               ApiStatus.NOTINTERNET -> {
                   dismissProccessDialog()
                   msgDialog(resources.getString(R.string.no_internet_connection),1)
               }

               ApiStatus.UNAUTHRAIZE -> {
                   dismissProccessDialog()
                   logOutPopUp(response.msg,1)
               }


           }
       })
   }

    fun confirmPopUp(){
        // The type 2 dialog's OK returns to online mode. The stage already set in
        // updateTicketStatus is not reset here.
        confirmDialog(resources.getString(R.string.your_order_Sent_sucessfully),2,object :OkClickListener{
            override fun onOkClick() {
               moveToOnllineMode()
            }
        })
    }

    /**
     * With the false flag, only the wizard icons are redrawn. With the true flag, the wizard ends
     * hidden despite the VISIBLE call above, and the fragment for the stage opens. For example,
     * pos 3 opens TechnisionFragment.
     */
    fun updateStage(pos:Int,isFromTechnisionStatus:Boolean){
        hideVisibleWizard(View.VISIBLE)
        currentStage=pos
          if(!isFromTechnisionStatus) {

              updateWizard()
          }
          else {
              hideVisibleWizard(View.GONE)
              updateWizard()
              handellMovePages()

          }

    }

    /**
     * Stages 1 to 4 open the ticket, visit confirmation, technician and summary fragments, and
     * each one is pushed onto the back stack. Any other stage value changes nothing.
     */
    fun handellMovePages() {
        if(currentStage==1){
            inactiveMsg.visibility=View.GONE
            contetnView.visibility=View.VISIBLE
            replaceFragment(TicketFragment.new_Ins(ticketResponse.responseData),R.id.main_fragment,TicketFragment.javaClass.name)
         }
        else if (currentStage==2){
            inactiveMsg.visibility=View.GONE
            contetnView.visibility=View.VISIBLE
            replaceFragment(ConfirmVisitFragment.NEW_INS(ticketResponse.responseData),"")
        }
        else if (currentStage==3){
            inactiveMsg.visibility=View.GONE
            contetnView.visibility=View.VISIBLE
            replaceFragment(TechnisionFragment.instance(),"")
        }
        else if (currentStage==4){
            inactiveMsg.visibility=View.GONE
            contetnView.visibility=View.VISIBLE
            // The summary screen is opened with a new, empty TechnisionLink, not with data from
            // the ticket.
            replaceFragment(SuamerryFragment.instance(TechnisionLink()),"")
        }
     }

    /**
     * The view model computes the four step icons for currentStage first, so updateWizardUi reads
     * values that are already set.
     */
    fun updateWizard(){
        ticketViewModel.updateWizard(currentStage)
        updateWizardUi()

    }


    /**
     * Each image is guarded by findViewById. A null step value makes `!!` throw, and the catch
     * then skips the remaining images. For example, a null stepTow leaves img2 to img4 unchanged.
     */
    fun updateWizardUi(){
        try {
            if(findViewById<ImageView>(R.id.img1)!=null)
            img1.setBackgroundResource(ticketViewModel.stepOne.value!!)
            if(findViewById<ImageView>(R.id.img2)!=null)
            img2.setBackgroundResource(ticketViewModel.stepTow.value!!)
            if(findViewById<ImageView>(R.id.img3)!=null)
            img3.setBackgroundResource(ticketViewModel.stepThree.value!!)
            if(findViewById<ImageView>(R.id.img4)!=null)
            img4.setBackgroundResource(ticketViewModel.stepFour.value!!)

        }catch (e:Exception){}
    }



}
