/*
 * Retrofit service that fetches a list with no gateway or user parameter and parses it directly
 * into PackageSensorModel items.
 */
package cz.o2.smartbox.api.request;

import cz.o2.smartbox.common.room.db.model.PackageSensorModel;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;

public interface GetSensorMatrixRequest {

	@GET("/v1/sensorMatrix")
	Single<Response<List<PackageSensorModel>>> getSensorMatrix();

}
