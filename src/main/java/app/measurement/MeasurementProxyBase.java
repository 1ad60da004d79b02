/*
 * Empty abstract type that only adds MeasurementApi, leaving every method for subclasses to
 * implement.
 */
package app.measurement;

import util.MeasurementApi;

public abstract class MeasurementProxyBase implements MeasurementApi {
}
