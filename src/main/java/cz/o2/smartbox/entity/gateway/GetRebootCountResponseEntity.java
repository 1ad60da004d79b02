/*
 * Moshi model for a reply whose "status" object carries the integer "BootCounter".
 */
package cz.o2.smartbox.entity.gateway;

import com.squareup.moshi.Json;

public class GetRebootCountResponseEntity extends BaseGatewayResponseEntity {

	public static class RebootCount {
		/**
		 * This is a primitive int, so a missing "BootCounter" key leaves it at 0 rather than null.
		 */
		@Json(name = "BootCounter")
		private int bootCounter;

		public int getBootCounter() {
			return bootCounter;
		}

		public void setBootCounter(int bootCounter) {
			this.bootCounter = bootCounter;
		}
	}

	@Json(name = "status")
	private RebootCount status;

	public RebootCount getStatus() {
		return status;
	}

	public void setStatus(RebootCount status) {
		this.status = status;
	}

}
