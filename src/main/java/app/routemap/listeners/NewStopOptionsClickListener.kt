/*
 * Handles taps in the stop editing layout for one PlaceModel. Codes 0 and 1 set the model's isASAP
 * flag, then restyle the normal and ASAP buttons through activity.styleToggle. Any other code
 * opens a stay-time dialog from a newly inflated DialogStopStayTimeBinding. The dialog's set
 * button gets a StayTimeClickListener, which holds the input, the edit binding, the activity and
 * the same model. Its cancel button gets SelectStopClickListener code 11.
 */
package app.routemap.listeners

import android.view.View
import com.dalronor.maps.gpsroutefinder.routemap.activity.SelectStopActivity
import com.dalronor.maps.gpsroutefinder.routemap.databinding.DialogStopStayTimeBinding
import com.dalronor.maps.gpsroutefinder.routemap.databinding.LayoutEditStopBinding
import com.dalronor.maps.gpsroutefinder.routemap.models.PlaceModel
import com.dalronor.maps.gpsroutefinder.routemap.utility.CustomDialog

class NewStopOptionsClickListener(private val model: PlaceModel,private val activity: SelectStopActivity,private val binding: LayoutEditStopBinding,private val action: Int): View.OnClickListener {
    /**
     * This constructor takes the activity first and always passes code 2, so listeners built with
     * it always open the stay-time dialog.
     */
    constructor( activity: SelectStopActivity,binding: LayoutEditStopBinding, model: PlaceModel):this(model,activity,binding,2)

    override fun onClick(view: View?) {
        when(action){
            0->{
                // The flag is written before the restyle, so the model and the buttons agree even
                // if styleToggle reads the model.
                model.isASAP = false
                activity.styleToggle(false,binding.btnNormal,binding.btnASAP)
            }
            1->{
                model.isASAP = true
                activity.styleToggle(true,binding.btnNormal,binding.btnASAP)
            }
            else->{
            // Each tap inflates a new binding, so every dialog gets fresh views and the listeners
            // below attach to those views only.
            val dialogBinding = DialogStopStayTimeBinding.inflate(activity.layoutInflater)
            val dialogRoot = dialogBinding.root
            val stayTimeInput = dialogBinding.etTime
            val stayTimeSetButton = dialogBinding.btnSetTime
            val stayTimeCancelButton = dialogBinding.btnCancel
            CustomDialog.getInstance(activity)
            // The dialog is shown only when setContentView returns non-null, but the button
            // listeners below are attached either way.
            if (CustomDialog.setContentView(dialogRoot, false) != null) {
                CustomDialog.showDialog()
            }
            stayTimeSetButton.setOnClickListener(StayTimeClickListener(stayTimeInput,stayTimeSetButton,binding,activity,model))
            // Code 11 falls into SelectStopClickListener's else branch, which dismisses
            // CustomDialog.
            stayTimeCancelButton.setOnClickListener(SelectStopClickListener(activity, 11))
            }
        }

    }
}
