/*
 * Holds the list of key/value pairs carried as an average response's data.
 */
package com.mirefen.ufield.data.model

import java.util.ArrayList

import javax.inject.Inject

class AvgData @Inject constructor() {

    var list : ArrayList<AvgObj> = arrayListOf<AvgObj>()

}
