/*
 * Implements MeasurementService on the calling side. Each method packs its arguments into a
 * request parcel and sends it over an IBinder with a fixed transaction code per method. Calls with
 * no result go through transactVoid. Calls that return data use transactWithReply, read the value
 * from the reply parcel and recycle it before returning. The order in which each method writes its
 * arguments is the wire format the remote side reads, so reordering writes or changing a code
 * breaks the call even though it still compiles. The callbacks in fetchBundleData and
 * fetchEventData are written into the request along with the other arguments.
 */
package measurement.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import binder.BinderProxyBase;

import com.google.android.gms.internal.measurement.y_2;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceClient extends BinderProxyBase implements MeasurementService {

    public MeasurementServiceClient(IBinder binder) {
        // The descriptor must equal the interface name used by the service; the trailing argument
        // is handed to BinderProxyBase as is.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 3);
    }

    @Override
    public final void resetAnalyticsData(RequestInfo event) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, event);
        // Code 20 selects this call on the service; since it goes through transactVoid, no reply
        // value is read.
        transactVoid(parcel, 20);
    }

    @Override
    public final void unregisterAll(RequestInfo appId) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, appId);
        transactVoid(parcel, 25);
    }

    @Override
    public final ResultParcel getSessionInfo(RequestInfo context) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, context);
        Parcel reply = transactWithReply(parcel, 21);
        ResultParcel config = (ResultParcel) y_2.a(reply, ResultParcel.CREATOR);
        // The reply is recycled only after the ResultParcel has been read from it, because a
        // recycled parcel must not be read again.
        reply.recycle();
        return config;
    }

    @Override
    public final void registerTrigger(RequestInfo trigger) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, trigger);
        transactVoid(parcel, 27);
    }

    @Override
    public final List getUserProperties(String first, String second, boolean flag, RequestInfo appId) {
        Parcel parcel = obtainRequest();
        parcel.writeString(first);
        parcel.writeString(second);
        ClassLoader classLoader = y_2.a;
        // Booleans travel as ints, 1 for true and 0 for false, placed after the two strings and
        // before the request info.
        parcel.writeInt(flag ? 1 : 0);
        y_2.c(parcel, appId);
        Parcel reply = transactWithReply(parcel, 14);
        // createTypedArrayList rebuilds each element with UserPropertyRecord.CREATOR and returns
        // null if the service wrote a null list.
        ArrayList props = reply.createTypedArrayList(UserPropertyRecord.CREATOR);
        reply.recycle();
        return props;
    }

    @Override
    public final void setConsent(RequestInfo requestInfo, SettingsParcel consent) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, requestInfo);
        // Consent follows the request info, the reverse of the order used in
        // setDefaultEventParameters.
        y_2.c(parcel, consent);
        transactVoid(parcel, 30);
    }

    @Override
    public final void endSession(RequestInfo firebaseSessionId) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, firebaseSessionId);
        transactVoid(parcel, 6);
    }

    @Override
    public final void setUserProperty(UserPropertyRecord property, RequestInfo context) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, property);
        y_2.c(parcel, context);
        transactVoid(parcel, 2);
    }

    @Override
    public final void setDefaultEventParameters(RequestInfo requestInfo, Bundle jsonObject) {
        Parcel parcel = obtainRequest();
        // The bundle goes on the wire before the request info.
        y_2.c(parcel, jsonObject);
        y_2.c(parcel, requestInfo);
        transactVoid(parcel, 19);
    }

    @Override
    public final String getAppInstanceId(RequestInfo requestInfo) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, requestInfo);
        Parcel reply = transactWithReply(parcel, 11);
        // readString yields null if the service wrote a null string.
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override
    public final byte[] getRawEvents(EventParcel eventParcel, String packageName) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, eventParcel);
        // The package name is written after the event, so the service must read them in that
        // order.
        parcel.writeString(packageName);
        Parcel reply = transactWithReply(parcel, 9);
        // createByteArray returns null when the service wrote a null array rather than an empty
        // one.
        byte[] data = reply.createByteArray();
        reply.recycle();
        return data;
    }

    @Override
    public final void fetchBundleData(RequestInfo callingAppId, Bundle bundle, ListCallback finisher) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, callingAppId);
        y_2.c(parcel, bundle);
        // The callback is written last, after the request info and bundle, and this call itself
        // returns nothing.
        y_2.d(parcel, finisher);
        transactVoid(parcel, 31);
    }

    @Override
    public final void beginSession(RequestInfo context) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, context);
        transactVoid(parcel, 18);
    }

    @Override
    public final void logEvent(long timestamp, String origin, String parameters, String eventName) {
        Parcel parcel = obtainRequest();
        // The timestamp goes first as a long, followed by origin, parameters and event name as
        // strings.
        parcel.writeLong(timestamp);
        parcel.writeString(origin);
        parcel.writeString(parameters);
        parcel.writeString(eventName);
        transactVoid(parcel, 10);
    }

    @Override
    public final List getConditionalUserProperties(String first, String second, RequestInfo context) {
        Parcel parcel = obtainRequest();
        parcel.writeString(first);
        parcel.writeString(second);
        y_2.c(parcel, context);
        Parcel reply = transactWithReply(parcel, 16);
        ArrayList conditions = reply.createTypedArrayList(ConditionRecord.CREATOR);
        reply.recycle();
        return conditions;
    }

    @Override
    public final List getUserPropertiesByName(String first, String second, String third, boolean flag) {
        Parcel parcel = obtainRequest();
        // The first argument is not sent; null is always written in its place.
        parcel.writeString(null);
        parcel.writeString(second);
        parcel.writeString(third);
        ClassLoader classLoader = y_2.a;
        // Unlike getUserProperties, no RequestInfo follows the flag, and code 15 is used instead
        // of 14.
        parcel.writeInt(flag ? 1 : 0);
        Parcel reply = transactWithReply(parcel, 15);
        ArrayList props = reply.createTypedArrayList(UserPropertyRecord.CREATOR);
        reply.recycle();
        return props;
    }

    @Override
    public final void storeEvent(EventParcel eventParcel, RequestInfo requestInfo) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, eventParcel);
        y_2.c(parcel, requestInfo);
        // Code 1 carries the event before the request info; swapping them would misalign what the
        // service reads.
        transactVoid(parcel, 1);
    }

    @Override
    public final void resetMeasurement(RequestInfo appId) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, appId);
        transactVoid(parcel, 26);
    }

    @Override
    public final void startSession(RequestInfo firebaseSessionId) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, firebaseSessionId);
        // startSession and beginSession take the same argument but use codes 4 and 18, so they are
        // distinct transactions.
        transactVoid(parcel, 4);
    }

    @Override
    public final void setConditionalUserProperty(ConditionRecord conditionalUserProperty, RequestInfo context) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, conditionalUserProperty);
        y_2.c(parcel, context);
        transactVoid(parcel, 12);
    }

    @Override
    public final List getConditionalUserPropertiesByOrigin(String packageName, String second, String third) {
        Parcel parcel = obtainRequest();
        // The package name is not sent; null is always written in its place.
        parcel.writeString(null);
        parcel.writeString(second);
        parcel.writeString(third);
        // Code 17 carries three strings and no request info, unlike getConditionalUserProperties
        // on code 16.
        Parcel reply = transactWithReply(parcel, 17);
        ArrayList conditions = reply.createTypedArrayList(ConditionRecord.CREATOR);
        reply.recycle();
        return conditions;
    }

    @Override
    public final void fetchEventData(RequestInfo requestInfo, ParamsParcel params, ResultCallback finisher) {
        Parcel parcel = obtainRequest();
        y_2.c(parcel, requestInfo);
        y_2.c(parcel, params);
        // Same shape as fetchBundleData on code 31: the request info, then the parameters, then
        // the callback last.
        y_2.d(parcel, finisher);
        transactVoid(parcel, 29);
    }
}
