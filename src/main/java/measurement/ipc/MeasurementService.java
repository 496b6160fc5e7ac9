/*
 * Declares the measurement operations reachable over Binder: storing events and user properties,
 * conditional properties, sessions, consent, default event parameters and resets, most of them
 * keyed by a RequestInfo. Queries return lists, a string, raw bytes or a ResultParcel directly.
 * fetchBundleData and fetchEventData instead take a callback object that receives their results.
 */
package measurement.ipc;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface MeasurementService extends IInterface {
    void resetAnalyticsData(RequestInfo event);

    void unregisterAll(RequestInfo appId);

    ResultParcel getSessionInfo(RequestInfo context);

    void registerTrigger(RequestInfo trigger);

    List getUserProperties(String first, String second, boolean flag, RequestInfo appId);

    void setConsent(RequestInfo requestInfo, SettingsParcel consent);

    void endSession(RequestInfo firebaseSessionId);

    void setUserProperty(UserPropertyRecord property, RequestInfo context);

    void setDefaultEventParameters(RequestInfo requestInfo, Bundle jsonObject);

    String getAppInstanceId(RequestInfo requestInfo);

    byte[] getRawEvents(EventParcel eventParcel, String packageName);

    /**
     * Results go to finisher rather than being returned, so callers must keep it ready to receive
     * data.
     */
    void fetchBundleData(RequestInfo callingAppId, Bundle bundle, ListCallback finisher);

    void beginSession(RequestInfo context);

    /**
     * One of the few calls with no RequestInfo; the event is described only by these four values.
     */
    void logEvent(long timestamp, String origin, String parameters, String eventName);

    List getConditionalUserProperties(String first, String second, RequestInfo context);

    List getUserPropertiesByName(String first, String second, String third, boolean flag);

    void storeEvent(EventParcel eventParcel, RequestInfo requestInfo);

    void resetMeasurement(RequestInfo appId);

    void startSession(RequestInfo firebaseSessionId);

    void setConditionalUserProperty(ConditionRecord conditionalUserProperty, RequestInfo context);

    List getConditionalUserPropertiesByOrigin(String packageName, String second, String third);

    void fetchEventData(RequestInfo requestInfo, ParamsParcel params, ResultCallback finisher);
}
