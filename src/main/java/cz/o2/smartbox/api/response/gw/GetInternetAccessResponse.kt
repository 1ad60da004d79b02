/*
 * Holds the internet access reply: optional schedule data plus a status flag.
 */
package cz.o2.smartbox.api.response.gw

import cz.o2.smartbox.api.entity.InternetScheduleEntity

class GetInternetAccessResponse(

	val data: Data?,
	val status: Boolean?

){

	data class Data(

		val scheduleInfo: InternetScheduleEntity?
	)
}
