/*
 * Produces one of three log messages about syncing a tracked user attribute, chosen by variant, as
 * a zero-argument Function0, so the text is built only when invoke runs. The attribute sits in a
 * Kotlin Ref.ObjectRef, so each message reads whatever element holds at call time, not at
 * construction.
 */
package core.user;

import util.MessageBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import model.PushAttribute;

public final class AttributeSyncLog extends Lambda implements Function0 {

    public final int variant;

    public AttributeSyncLog(final UserAttributeHandler handler, final Ref.ObjectRef attribute, final int variant) {
        super(0);
        this.variant = variant;
        this.handler = handler;
        this.attribute = attribute;
    }

    public final UserAttributeHandler handler;

    public final Ref.ObjectRef attribute;

    @Override
    public final Object invoke() {
        // Variants 0 and 1 are exact matches; every other value, negatives included, yields the
        // blacklisted message.
        switch (variant) {
            case 0:
                return "Core_UserAttributeHandler trackUserAttribute() : Will try to sync attribute to server, attribute: " + attribute.element;
            case 1:
                StringBuilder builder = new StringBuilder("Core_UserAttributeHandler Not supported data-type for attribute name: ");
                // Only this branch casts element to PushAttribute, so it throws ClassCastException
                // if element holds another type; the other branches just concatenate its string
                // form.
                return MessageBuilder.buildMessage(builder, ((PushAttribute) attribute.element).name, ". Supported data types: String, Int, Long, Double, Float, Boolean, Date, IntArray, FloatArray, DoubleArray, ShortArray , LongArray, Array<Int>, Array<String>, Array<Short>, Array<Float>, Array<Double>, Array<Long>GeoLocation, Location, JSONObject and JSONArray");
            default:
                return "Core_UserAttributeHandler trackUserAttribute() User attribute blacklisted. " + attribute.element;
        }
    }
}
