/*
 * Gathers small implementations of several unrelated interfaces in one class, whose int variant
 * steers only getFlagValue(). getFlagValue() returns a Boolean, Long, int or String value per
 * variant. The cursor methods describe an empty sequence, and the key-pair and encoder factories
 * wrap library calls. passPushPayload() forwards a payload to a lazily created shared PushHelper.
 * passPushToken() resolves the SDK instance for an app id and queues token handling on that
 * instance's task handler. Failures on both push paths are logged through ErrorReporter with a
 * FireBaseHelperLogMessage.
 */
package fcm;

import webview.callbacks.TaskRunnable;

import encoding.ByteEncoder;
import encoding.CryptoFactory;
import encoding.Encoder;

import flags.ValueSource;
import common.FlagRegistry;

import iteration.Listener;

import security.ConditionAttribute;

import kotlin.jvm.internal.Intrinsics;

import events.DefaultState;
import events.Event;
import events.EventSink;
import events.State;

import androidx.preference.Preference.SummaryProvider;

import time.Cursor;

import pushbase.listener.TokenAvailableListener;

import app.core.ops.SdkInstanceRegistry;

import model.SdkInstance;

import helper.InstanceFactory;
import token.TokenHandler;
import helper.ListenerRegistry;

import logger.Executors2;

import reporting.ErrorReporter;

import push.helper.PushHelper;

import com.google.android.material.datepicker.i_2;

import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.I3;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.M2_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.O2;
import com.google.android.gms.internal.measurement.S2_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.d4;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.v1_2;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import io.bramerz.kfc.R;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class SdkConfigProvider implements SummaryProvider, CryptoFactory, ValueSource, Listener, ConditionAttribute, Cursor, EventSink {
    public static SdkConfigProvider backupInstance;
    public static SdkConfigProvider instance;
    /**
     * Selects the branch of getFlagValue(); every other method ignores it.
     */
    public final int variant;

    public SdkConfigProvider(int i) {
        this.variant = i;
    }

    /**
     * Adds to the static ListenerRegistry.listeners collection, so the registration is held by
     * that registry rather than by this object.
     */
    public static void addListener(TokenAvailableListener listener) {
        ListenerRegistry.listeners.add(listener);
    }

    @Override
    public final Encoder createEncoder(int i) {
        // Each call makes a new encoder. The argument is doubled before it reaches v1_2.h, so
        // createEncoder(5) puts the result of h(10). Arguments above 1073741823 overflow when
        // doubled.
        ByteEncoder byteEncoder = new ByteEncoder();
        byteEncoder.put(v1_2.h(i * 2));
        return byteEncoder;
    }

    @Override
    public final Object createKeyPairGenerator(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the standard provider search. Either path throws
        // NoSuchAlgorithmException when the algorithm is unavailable.
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public final long getElapsedRealtime() {
        // Milliseconds since boot, counting deep sleep, so intervals measured with it are
        // unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final long getFirstTimestamp() {
        // The cursor is always empty: next() returns false, so a caller that checks next() first
        // never reaches these throwing getters.
        throw new NoSuchElementException();
    }

    @Override
    public final long getLastTimestamp() {
        throw new NoSuchElementException();
    }

    @Override
    public final boolean next() {
        return false;
    }

    /**
     * Events are dropped, and reset() has nothing to clear.
     */
    @Override
    public final void onEvent(Event event) {
    }

    @Override
    public final void reset() {
    }

    // Returns the flag value selected by variant.
    @Override
    public final Object getFlagValue() {
        // Cases 6 to 20 each read one value, and any other variant, including 0 to 5, falls to
        // default. Statements whose results are discarded still run. These include reading
        // FlagRegistry.flags, calling .get() and the holder casts, which throw ClassCastException
        // on a type mismatch.
        switch (this.variant) {
            case 6:
                {
                    List flags = FlagRegistry.flags;
                    i3_2 holder = (i3_2) h3_2.v.u.u;
                    Boolean enabled = (Boolean) j3_2.b.b();
                    // getClass() turns a null stored Boolean into a NullPointerException instead
                    // of returning null.
                    enabled.getClass();
                    return enabled;
                }
            case 7:
                {
                    List flags = FlagRegistry.flags;
                    f3_2 holder = (f3_2) e3_2.v.u.u;
                    Boolean enabled = (Boolean) g3_2.a.b();
                    enabled.getClass();
                    return enabled;
                }
            case 8:
                {
                    List flags = FlagRegistry.flags;
                    a4_2.v.get();
                    Boolean enabled = (Boolean) c4_2.e.b();
                    enabled.getClass();
                    return enabled;
                }
            case 9:
                {
                    List flags = FlagRegistry.flags;
                    I3.v.get();
                    Boolean enabled = (Boolean) K3_2.a.b();
                    enabled.getClass();
                    return enabled;
                }
            case 10:
                {
                    List flags = FlagRegistry.flags;
                    e4_2 holder = (e4_2) d4.v.u.u;
                    Boolean enabled = (Boolean) f4_2.a.b();
                    enabled.getClass();
                    return enabled;
                }
            case 11:
                {
                    // Unlike the other cases, this one does not read FlagRegistry.flags first.
                    N2_2 holder = (N2_2) M2_2.v.u.u;
                    Boolean enabled = (Boolean) O2.a.b();
                    enabled.getClass();
                    return enabled;
                }
            case 12:
                {
                    List flags = FlagRegistry.flags;
                    S2_2.v.get();
                    // The Long is narrowed to int by a cast that keeps the low 32 bits, so
                    // 4294967301L (2^32 + 5) becomes 5. A null value throws on unboxing.
                    return (int) ((Long) U2_2.p.b()).longValue();
                }
            case 13:
                {
                    List flags = FlagRegistry.flags;
                    S2_2.v.get();
                    Long value = (Long) U2_2.G.b();
                    value.getClass();
                    return value;
                }
            case 14:
                {
                    List flags = FlagRegistry.flags;
                    S2_2.v.get();
                    Long value = (Long) U2_2.N.b();
                    value.getClass();
                    return value;
                }
            case 15:
                {
                    List flags = FlagRegistry.flags;
                    S2_2.v.get();
                    Long value = (Long) U2_2.x.b();
                    value.getClass();
                    return value;
                }
            case 16:
                {
                    List flags = FlagRegistry.flags;
                    S2_2.v.get();
                    return (int) ((Long) U2_2.p0.b()).longValue();
                }
            case 17:
                {
                    List flags = FlagRegistry.flags;
                    F3_2.v.get();
                    // The String is returned as stored, with no null check, so this case can
                    // return null.
                    return (String) H3_2.f.b();
                }
            case 18:
                {
                    List flags = FlagRegistry.flags;
                    S2_2.v.get();
                    return (int) ((Long) U2_2.s.b()).longValue();
                }
            case 19:
                {
                    List flags = FlagRegistry.flags;
                    S2_2.v.get();
                    return (int) ((Long) U2_2.n.b()).longValue();
                }
            case 20:
                {
                    List flags = FlagRegistry.flags;
                    c3_2 holder = (c3_2) b3_2.v.u.u;
                    Boolean enabled = (Boolean) d3_2.a.b();
                    enabled.getClass();
                    return enabled;
                }
            default:
                {
                    List flags = FlagRegistry.flags;
                    S2_2.v.get();
                    Boolean enabled = (Boolean) U2_2.c.b();
                    enabled.getClass();
                    return enabled;
                }
        }
    }

    @Override
    public final CharSequence provideSummary(Preference preference) {
        // Any other Preference type throws ClassCastException here.
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        // TextUtils.isEmpty treats null and "" alike, so either shows the not_set resource string
        // rather than an empty summary.
        if (TextUtils.isEmpty(editTextPreference.getText())) {
            return editTextPreference.getContext().getString(R.string.not_set);
        }
        return editTextPreference.getText();
    }

    @Override
    public final State createState(int i, int j) {
        // Both arguments are ignored; every call returns a fresh DefaultState.
        return new DefaultState();
    }

    public void passPushPayload(Context context, Map map) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            // Double-checked lazy creation: the unlocked read skips the lock once
            // PushHelper.instance is set. The locked re-read stops two threads that both saw null
            // from each building a helper. Inside the lock the field is written even when already
            // set, storing the same object back.
            PushHelper pushHelper = PushHelper.instance;
            if (pushHelper == null) {
                synchronized (PushHelper.class) {
                    pushHelper = PushHelper.instance;
                    if (pushHelper == null) {
                        pushHelper = new PushHelper(0);
                    }
                    PushHelper.instance = pushHelper;
                }
            }
            // Any Exception from creating the helper or processing the map is caught below and
            // logged, so it never reaches the caller. The map is passed on without a null check.
            pushHelper.onPushDataReceived(context, map);
        } catch (Exception e) {
            i_2 logger = Executors2.companion;
            ErrorReporter.log(1, e, null, new FireBaseHelperLogMessage(this, 0), 4);
        }
    }

    public void passPushToken(Context context, String token, String appId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(appId, "appId");
        SdkInstance sdkInstance = SdkInstanceRegistry.getInstanceForAppId(appId);
        // When the lookup returns null, the message is logged and the token is dropped, with no
        // retry here.
        if (sdkInstance == null) {
            i_2 logger = Executors2.companion;
            ErrorReporter.log(0, null, null, new FireBaseHelperLogMessage(this, 1), 7);
            return;
        }
        TokenHandler wrapper = InstanceFactory.getInstance(sdkInstance);
        SdkInstance wrappedInstance = wrapper.sdkInstance;
        // The token work is wrapped in a TaskRunnable and handed to the instance's own task
        // handler instead of running in this call. "App" and 10 are passed through as given.
        TaskRunnable taskRunnable = new TaskRunnable(context, wrapper, token, "App", 10);
        wrappedInstance.taskHandler.executeRunnable(taskRunnable);
    }
}
