/*
 * Resolves API service instances by their interface class. An instance registered with addService
 * is returned as is; otherwise a new one is built from one of several RetrofitHelper
 * configurations, chosen by the getter called. One static map is shared by all six getters, so a
 * registered instance overrides every getter for that class until cleanServices empties the map.
 */
package cz.o2.smartbox.api;

import java.util.HashMap;

public class APIRequest {

    /**
     * Keyed by service class. A later addService for the same class replaces the earlier instance,
     * and each getter checks this map before building anything.
     */
    private static HashMap<Class, Object> sAPIHashMap = new HashMap<>();

    public static <T> void addService(Class<T> targetServiceClass, T targetServiceInstance){
        sAPIHashMap.put(targetServiceClass, targetServiceInstance);
    }

    public static void cleanServices(){
        sAPIHashMap.clear();
    }

    public static <T> T get(Class<T> targetServiceClass){
        // containsKey is checked rather than testing get for null, so a class registered with a
        // null instance returns null instead of a newly built service.
        return (T) (sAPIHashMap.containsKey(targetServiceClass) ? sAPIHashMap.get(targetServiceClass) : RetrofitHelper.getRetrofit().a(targetServiceClass));
    }

    public static <T> T getStatic(Class<T> targetServiceClass){
        return (T) (sAPIHashMap.containsKey(targetServiceClass) ? sAPIHashMap.get(targetServiceClass) : RetrofitHelper.getStaticContentRetrofit().a(targetServiceClass));
    }

    public static <T> T getBaseGw(Class<T> targetServiceClass){
        return (T) (sAPIHashMap.containsKey(targetServiceClass) ? sAPIHashMap.get(targetServiceClass) : RetrofitHelper.getBaseGatewayRetrofit().a(targetServiceClass));
    }

    public static <T> T getGw(Class<T> targetServiceClass){
        return (T) (sAPIHashMap.containsKey(targetServiceClass) ? sAPIHashMap.get(targetServiceClass) : RetrofitHelper.getGatewayRetrofit().a(targetServiceClass));
    }

    public static <T> T getLongTimeout(Class<T> targetServiceClass){
        return (T) (sAPIHashMap.containsKey(targetServiceClass) ? sAPIHashMap.get(targetServiceClass) : RetrofitHelper.getLongTimeoutRetrofit().a(targetServiceClass));
    }

    public static <T> T getTouch(Class<T> targetServiceClass){
        return (T) (sAPIHashMap.containsKey(targetServiceClass) ? sAPIHashMap.get(targetServiceClass) : RetrofitHelper.getTouchRetrofit().a(targetServiceClass));
    }
}
