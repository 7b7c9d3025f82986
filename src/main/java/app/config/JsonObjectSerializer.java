package app.config;

import com.google.android.gms.internal.measurement.v1_2;

import json.JsonConversions;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import support.LazyInitializer;

import text.MessageFormatter;

import va.g_2;

import ya.m_2;
import ya.z_2;

import za.u_2;

/**
 * Variant 0 carries an org.json JSONObject as a JSON element. Variant 1 handles a value with no
 * fields, which decodes to Unit.
 */
public final class JsonObjectSerializer implements ta.a_2 {

    // 1: empty object structure, otherwise JSONObject
    public final int variant;

    // a descriptor, or a Lazy producing one when variant is 1
    public final Object descriptorHolder;

    public JsonObjectSerializer(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                LazyThreadSafetyMode[] modes = LazyThreadSafetyMode.values();
                // Held as a Lazy, so d() unwraps it on each call instead of building it here.
                this.descriptorHolder = v1_2.k(new LazyInitializer(25, this));
                break;
            default:
                this.descriptorHolder = a.a_2.j("JSONObject", new va.e_2[0], g_2.v);
                break;
        }
    }

    @Override
    public final Object b(wa.b_2 decoder) {
        // The JSONObject constructor throws the checked JSONException, and b() declares none. The
        // catch-all rethrows it unchanged through sneakyThrow.
        try {
            switch (this.variant) {
                case 0:
                    // The whole object is read as one string, which must be text that JSONObject
                    // can parse.
                    return new JSONObject(decoder.z());
                default:
                    va.e_2 descriptor = d();
                    wa.a_2 compositeDecoder = decoder.h(descriptor);
                    int index = compositeDecoder.c(d());
                    // -1 marks the end of the structure. With no elements declared, any other
                    // index is an error.
                    if (index != -1) {
                        throw new ta.e_2(MessageFormatter.format(index, "Unexpected index "));
                    }
                    compositeDecoder.C(descriptor);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void c(u_2 encoder, Object obj) {
        switch (this.variant) {
            case 0:
                JSONObject jsonObject = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(jsonObject, "value");
                z_2 converted = JsonConversions.toJsonObject(jsonObject);
                encoder.r(m_2.Companion.serializer(), converted);
                return;
            default:
                Intrinsics.checkNotNullParameter(obj, "value");
                // Opens and immediately closes the structure, since there are no fields to write.
                encoder.a(d()).v(d());
                return;
        }
    }

    @Override
    public final va.e_2 d() {
        switch (this.variant) {
            case 0:
                return (va.f_2) this.descriptorHolder;
            default:
                return (va.e_2) ((Lazy) this.descriptorHolder).getValue();
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
