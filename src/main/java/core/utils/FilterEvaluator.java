/*
 * Evaluates campaign targeting rules held as JSON against a JSON object of attributes, and also
 * serves as a multi-purpose callback object. evaluateFilters walks a "filters" array and combines
 * the results by the condition's "filter_operator". An entry that has its own operator goes to
 * evaluateAttributeFilter, which may pick sub-objects out of the attributes and call
 * evaluateFilters again, so the two recurse as deep as the JSON nests. matchesNumericFilter
 * compares numbers for single filters. The kind field only selects what getConfigValue returns.
 */
package core.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.I3;
import com.google.android.gms.internal.measurement.K3_2;
import com.google.android.gms.internal.measurement.S2_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.Y2_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.a3_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.material.datepicker.i_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.campaign.eval.ConditionEvalLogMessage;
import app.campaign.eval.FilterEvalLogMessage;
import app.campaign.eval.LogLevel;
import app.campaign.eval.Logger;
import app.inapp.DeferredLog;
import app.inapp.LogMessageSupplier;
import app.inapp.SwitchedSupplier;

import campaign.config.ParserConfig;
import campaign.filter.CampaignFilter;
import campaign.filter.NumericFilterLogMessage;
import campaign.model.AttributeFilter;
import campaign.model.FilterCondition;

import kotlin.collections.CollectionsKt;

import components.DependencyContainer;
import components.InstanceFactory;

import common.FlagRegistry;
import config.ValueSource;

import diagnostics.ErrorReporter;

import dispatch.ActionDispatcher;

import kotlin.NoWhenBranchMatchedException;

import inapp.action.InAppAction;
import inapp.event.ActionEvent;
import inapp.internal.InAppSdk;
import core.payload.InAppPayload;
import inapp.request.ActionRequest;
import inapp.type.ActionType;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonObject;

import lifecycle.StateCallback;

import logger.Executors2;

import modules.ModuleLoadLogMessage;

import conditionfilter.FilterConditionEvaluator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class FilterEvaluator implements Continuation, ValueSource, CampaignFilter, InstanceFactory, StateCallback {
    public static final FilterEvaluator DEFAULT = new FilterEvaluator(4);

    /**
     * Fixed at construction and read only by getConfigValue, where 7 to 20 have their own branches
     * and every other value, including the shared instance's 4 and the RecyclerView constructor's
     * 22, falls to the default.
     */
    public final int kind;

    public FilterEvaluator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns true when the condition matches the attributes. A missing "filters" key counts as a
     * match, and so does an empty array. Any Throwable, such as "filters" not being an array, an
     * entry not being an object or a failed decode, is logged at ERROR and turns into false, so a
     * malformed rule never matches.
     */
    public boolean evaluateFilters(JsonObject condition, JsonObject attributes) {
        boolean emptyOrMatched = true;
        boolean failed = false;
        Logger.verbose(new FilterEvalLogMessage(this, condition, attributes, 0));
        Throwable error;
        evaluation: {
            JsonArray filters;
            try {
                JsonElement filtersValue = condition.get("filters");
                if (filtersValue == null) {
                    Logger.verbose(new ConditionEvalLogMessage(this, 3));
                    return true;
                }
                filters = JsonElementKt.getJsonArray(filtersValue);
            } catch (Throwable e) {
                error = e;
                break evaluation;
            }
            List items = filters;
            try {
                // Holds only the latest entry's result; it is overwritten on each pass, not
                // combined, so the final outcome depends on the early exits below.
                Ref.BooleanRef result = new Ref.BooleanRef();
                for (JsonElement item : (List<JsonElement>) items) {
                    JsonObject filter = JsonElementKt.getJsonObject(item);
                    // An entry with its own "filter_operator" is a nested group and is handled
                    // recursively; any other entry is a single attribute filter.
                    boolean nested = filter.containsKey("filter_operator");
                    boolean matched;
                    if (nested) {
                        matched = evaluateAttributeFilter(filter, attributes);
                    } else {
                        if (nested) {
                            throw new NoWhenBranchMatchedException();
                        }
                        KSerializer serializer = AttributeFilter.Companion.serializer();
                        Intrinsics.checkNotNull(serializer, "serializer");
                        // Decoding uses Json with ParserConfig applied; a shape that does not fit
                        // AttributeFilter throws and ends in the catch below, making the whole
                        // condition false.
                        AttributeFilter attributeFilter = (AttributeFilter) JsonKt.Json(Json.Default, ParserConfig.INSTANCE).decodeFromJsonElement(serializer, filter);
                        matched = new FilterConditionEvaluator(attributeFilter).evaluate(attributes);
                    }
                    result.element = matched;
                    // The operator is read from the outer condition, not from the entry, and is
                    // reread on every pass. A missing key gives null, which matches neither "or"
                    // nor "and".
                    JsonElement operatorValue = condition.get("filter_operator");
                    String operator;
                    if (operatorValue != null) {
                        operator = JsonElementKt.getJsonPrimitive(operatorValue).getContent();
                    } else {
                        operator = null;
                    }
                    // "or" stops at the first match, "and" at the first miss
                    if (Intrinsics.areEqual(operator, "or") && result.element) {
                        Logger.verbose(new ConditionEvalLogMessage(this, 0));
                        return true;
                    }
                    if (Intrinsics.areEqual(operator, "and") && !result.element) {
                        Logger.verbose(new ConditionEvalLogMessage(this, 1));
                        return false;
                    }
                }
                Logger.verbose(new LogMessageSupplier(this, filters, result, 7));
                // Reaching here means no early exit fired. With "or", every entry missed, so the
                // last result is false; with "and", all matched. With any other operator or none,
                // only the last entry counts. Example: no operator and results false then true
                // gives true; "or" with results false, false gives false.
                return items.size() != 0 && !result.element ? false : emptyOrMatched;
            } catch (Throwable e) {
                error = e;
            }
        }
        LinkedHashMap loggers = Logger.loggers;
        Logger.log(LogLevel.ERROR, error, new ConditionEvalLogMessage(this, 2));
        return failed;
    }

    /**
     * Matches a nested group. Without "data_type", the group is evaluated as a condition on the
     * whole data. With it, the value under "name" in data becomes a list of objects, and the group
     * matches when any one of them passes evaluateFilters; an absent key gives an empty list and
     * so false. Errors here throw to the caller, and inside evaluateFilters they become false.
     */
    public boolean evaluateAttributeFilter(JsonObject filter, JsonObject data) {
        Logger.verbose(new FilterEvalLogMessage(this, filter, data, 1));
        boolean matched;
        if (filter.containsKey("data_type")) {
            JsonElement dataTypeValue = filter.get("data_type");
            String name = null;
            String dataType = dataTypeValue != null ? JsonElementKt.getJsonPrimitive(dataTypeValue).getContent() : null;
            JsonElement nameValue = filter.get("name");
            if (nameValue != null) {
                name = JsonElementKt.getJsonPrimitive(nameValue).getContent();
            }
            List empty = CollectionsKt.emptyList();
            JsonArray values = new JsonArray(empty);
            if (data.containsKey(name)) {
                // For data_type "object", the single object value is wrapped in a one-element
                // array. For any other type, the value must already be an array of objects, or the
                // conversion throws.
                if (Intrinsics.areEqual(dataType, "object")) {
                    JsonElement value = data.get(name);
                    if (value != null) {
                        JsonObject object = JsonElementKt.getJsonObject(value);
                        int size = empty.size() + 1;
                        ArrayList list = new ArrayList<>(size);
                        list.addAll(values);
                        list.add(object);
                        values = new JsonArray(list);
                    }
                } else {
                    JsonElement value = data.get(name);
                    if (value != null) {
                        values = JsonElementKt.getJsonArray(value);
                    }
                }
            }
            // Each element is tested with the group itself as the condition, so the group's
            // "filters" and "filter_operator" apply per element; the first passing element returns
            // true.
            for (JsonElement value : CollectionsKt.toList(values)) {
                if (evaluateFilters(filter, JsonElementKt.getJsonObject(value))) {
                    Logger.verbose(new ConditionEvalLogMessage(this, 4));
                    return true;
                }
            }
            Logger.verbose(new ConditionEvalLogMessage(this, 5));
            matched = false;
        } else {
            matched = evaluateFilters(filter, data);
        }
        return matched;
    }

    @Override
    public void onStart() {
    }

    /**
     * Maps an in-app action to a dispatched event by the ordinal of its action type. Ordinal 2
     * sends an INAPP_NAVIGATION event and ordinal 7 an INAPP_CUSTOM_ACTION event, and both return
     * true. Any other ordinal is logged through the SDK instance and returns false without
     * dispatching. Reordering the action type enum changes which branch is taken.
     */
    public boolean handleInAppAction(ActionRequest action) {
        int ordinal = ((InAppAction) action.action).actionType.ordinal();
        InAppPayload payload = (InAppPayload) action.payload;
        switch (ordinal) {
            case 2:
                ActionDispatcher.dispatch(payload, new ActionEvent(ActionType.INAPP_NAVIGATION, action));
                return true;
            case 7:
                ActionDispatcher.dispatch(payload, new ActionEvent(ActionType.INAPP_CUSTOM_ACTION, action));
                return true;
            default:
                Executors2.log(InAppSdk.instance(), 0, null, null, new SwitchedSupplier(21, this), 7);
                return false;
        }
    }

    /**
     * Checks that every named class can be found by this class's loader without running static
     * initializers. An empty array returns true. The first missing class stops the loop, logs the
     * whole array and returns false. A null array fails the null check before the try, so it
     * throws instead of returning false.
     */
    public boolean loadClassPaths(String[] sdkConfig) {
        Intrinsics.checkNotNull(sdkConfig, "classPaths");

        try {
            int count = sdkConfig.length;

            for (int index = 0; index < count; ++index) {
                Class.forName(sdkConfig[index], false, FilterEvaluator.class.getClassLoader());
            }

            return true;
        } catch (Throwable e) {
            i_2 shared = Executors2.companion;
            ErrorReporter.log(1, null, null, new ModuleLoadLogMessage(this, 20, sdkConfig), 6);
            return false;
        }
    }

    /**
     * Compares a numeric device value with the filter's value by the condition's ordinal: 0 equal,
     * 1 less than, 2 greater than, 3 between, 4 in a list; any other ordinal logs and returns
     * false. With no filter value, only EXISTS matches. The device value is parsed as a double
     * before the switch, so a non-numeric value throws NumberFormatException to the caller.
     */
    @Override
    public boolean matchesNumericFilter(AttributeFilter campaignAttributeFilter, JsonElement deviceValue) {
        Intrinsics.checkNotNull(campaignAttributeFilter, "campaignAttributeFilter");
        Logger.verbose(new DeferredLog(this, 24, deviceValue));

        FilterCondition condition = campaignAttributeFilter.condition;
        JsonElement filterValue = campaignAttributeFilter.value;
        if (filterValue == null) {
            Logger.verbose(new NumericFilterLogMessage(this, 0));
            return condition == FilterCondition.EXISTS;
        }
        double actual = Double.parseDouble(JsonElementKt.getJsonPrimitive(deviceValue).getContent());
        switch (condition.ordinal()) {
            case 0:
                return actual == Double.parseDouble(JsonElementKt.getJsonPrimitive(filterValue).getContent());
            case 1:
                return actual < Double.parseDouble(JsonElementKt.getJsonPrimitive(filterValue).getContent());
            case 2:
                return actual > Double.parseDouble(JsonElementKt.getJsonPrimitive(filterValue).getContent());
            case 3: {
                // The between case also needs upperValue; without it the result is false.
                JsonElement upperValue = campaignAttributeFilter.upperValue;
                if (upperValue == null) {
                    Logger.verbose(new NumericFilterLogMessage(this, 1));
                    return false;
                }
                // Example: lower 10 and upper 20 give true for 10 and 15, but false for 20 and for
                // 9.5.
                double lower = Double.parseDouble(JsonElementKt.getJsonPrimitive(filterValue).getContent());
                double upper = Double.parseDouble(JsonElementKt.getJsonPrimitive(upperValue).getContent());
                // the lower bound is inclusive, the upper one exclusive
                if (actual > lower && actual < upper) {
                    return true;
                }
                return actual == lower;
            }
            case 4:
                // The filter value must be an array; each item is parsed and compared for exact
                // double equality, so 5 and 5.0 match.
                for (JsonElement item : (List<JsonElement>) JsonElementKt.getJsonArray(filterValue)) {
                    if (Double.parseDouble(JsonElementKt.getJsonPrimitive(item).getContent()) == actual) {
                        return true;
                    }
                }
                return false;
            default:
                Logger.verbose(new NumericFilterLogMessage(this, 2));
                return false;
        }
    }

    @Override
    public Object then(Task task) {
        return null;
    }

    @Override
    public void onStop() {
    }

    /**
     * Returns a configuration value chosen by kind. Kinds 7 to 11 and 15 give a Boolean, 16 and 18
     * to 20 a Long, and 13 a String; 12, 14, 17 and every other kind give an int. Each branch
     * touches a holder object before reading the value. The getClass calls and the longValue
     * unboxing throw NullPointerException if the value read is null.
     */
    @Override
    public Object getConfigValue() {
        switch (kind) {
            case 7: {
                List flags = FlagRegistry.flags;
                D3_2 holder = (D3_2) C3_2.v.u.u;
                Boolean enabled = (Boolean) E3_2.a.b();
                enabled.getClass();
                return enabled;
            }
            case 8: {
                List flags = FlagRegistry.flags;
                a4_2.v.get();
                Boolean enabled = (Boolean) c4_2.g.b();
                enabled.getClass();
                return enabled;
            }
            case 9: {
                List flags = FlagRegistry.flags;
                a4_2.v.get();
                Boolean enabled = (Boolean) c4_2.a.b();
                enabled.getClass();
                return enabled;
            }
            case 10: {
                List flags = FlagRegistry.flags;
                I3.v.get();
                Boolean enabled = (Boolean) K3_2.d.b();
                enabled.getClass();
                return enabled;
            }
            case 11: {
                Z2_2 holder = (Z2_2) Y2_2.v.u.u;
                Boolean enabled = (Boolean) a3_2.a.b();
                enabled.getClass();
                return enabled;
            }
            case 12: {
                List flags = FlagRegistry.flags;
                S2_2.v.get();
                // Narrowing the Long to int keeps only the low 32 bits, so a value above
                // Integer.MAX_VALUE wraps around.
                return (int) ((Long) U2_2.l0.b()).longValue();
            }
            case 13: {
                List flags = FlagRegistry.flags;
                S2_2.v.get();
                return (String) U2_2.K.b();
            }
            case 14: {
                List flags = FlagRegistry.flags;
                S2_2.v.get();
                return (int) ((Long) U2_2.M.b()).longValue();
            }
            case 15: {
                List flags = FlagRegistry.flags;
                I3.v.get();
                Boolean enabled = (Boolean) K3_2.e.b();
                enabled.getClass();
                return enabled;
            }
            case 16: {
                List flags = FlagRegistry.flags;
                S2_2.v.get();
                Long value = (Long) U2_2.d0.b();
                value.getClass();
                return value;
            }
            case 17: {
                List flags = FlagRegistry.flags;
                S2_2.v.get();
                return (int) ((Long) U2_2.r.b()).longValue();
            }
            case 18: {
                List flags = FlagRegistry.flags;
                F3_2.v.get();
                Long value = (Long) H3_2.b.b();
                value.getClass();
                return value;
            }
            case 19: {
                List flags = FlagRegistry.flags;
                S2_2.v.get();
                Long value = (Long) U2_2.b0.b();
                value.getClass();
                return value;
            }
            case 20: {
                List flags = FlagRegistry.flags;
                S2_2.v.get();
                Long value = (Long) U2_2.i.b();
                value.getClass();
                return value;
            }
            default: {
                List flags = FlagRegistry.flags;
                S2_2.v.get();
                return (int) ((Long) U2_2.T.b()).longValue();
            }
        }
    }

    /**
     * Component factory entry that hands the container to the analytics connector registrar's
     * lambda and returns what it builds.
     */
    @Override
    public Object create(DependencyContainer container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    /**
     * The view argument is ignored; this constructor only sets kind to 22.
     */
    public FilterEvaluator(RecyclerView view) {
        kind = 22;
    }
}
