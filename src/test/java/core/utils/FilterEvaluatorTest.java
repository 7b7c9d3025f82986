/*
 * Tests of FilterEvaluator covering four areas. The first is condition evaluation: JSON groups
 * joined by "and" or "or", with nested object filters, matched against an attribute object. The
 * second is single numeric filters. The third is forwarding in-app actions to the static
 * ActionDispatcher listeners, and the fourth is checking that classes are present. A last test
 * covers HexFormatter's byte-to-hex function. Conditions are written with single quotes, and
 * json() turns them into kotlinx.serialization JSON objects.
 */
package core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import campaign.model.AttributeFilter;
import campaign.model.FilterCondition;

import dispatch.ActionDispatcher;

import inapp.action.InAppAction;
import inapp.event.ActionEvent;
import inapp.request.ActionRequest;
import inapp.type.ActionType;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterEvaluatorTest {
    private static JsonObject json(String text) {
        // Every single quote becomes a double quote, so these texts can't hold apostrophes; the
        // result must parse to a JSON object.
        return JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(text.replace('\'', '"')));
    }

    private static JsonElement value(String text) {
        // Parsed as is, for numbers, arrays and null.
        return Json.Default.parseToJsonElement(text);
    }

    /**
     * age > 18 AND address matches (zip in [75001, 69001] OR floor exists).
     */
    private static final String CONDITION = "{'filter_operator':'and','filters':["
            + "{'name':'age','data_type':'double','operator':'greater_than','value':18},"
            + "{'name':'address','data_type':'object','filter_operator':'or','filters':["
            + "  {'name':'zip','data_type':'double','operator':'in','value':[75001,69001]},"
            + "  {'name':'floor','data_type':'double','operator':'exists','value':null}]}]}";

    @Test
    public void conditionsMatchNestedGroupsAndFailOnBadFilters() {
        FilterEvaluator evaluator = FilterEvaluator.DEFAULT;
        // age 30 > 18 and zip 69001 is in the list, so the condition is true.
        assertTrue(evaluator.evaluateFilters(json(CONDITION), json("{'age':30,'address':{'zip':69001}}")));
        // one "and" member fails
        assertFalse(evaluator.evaluateFilters(json(CONDITION), json("{'age':15,'address':{'zip':69001}}")));
        // no member of the "or" group matches
        assertFalse(evaluator.evaluateFilters(json(CONDITION), json("{'age':30,'address':{'zip':13001}}")));
        // a missing object gives false
        assertFalse(evaluator.evaluateFilters(json(CONDITION), json("{'age':30}")));
        // a condition without filters holds
        assertTrue(evaluator.evaluateFilters(json("{'filter_operator':'and'}"), json("{}")));
        // malformed: unknown operator, filters not a list, value not a number
        assertFalse(evaluator.evaluateFilters(json("{'filter_operator':'and','filters':[{'name':'age','data_type':'double','operator':'bogus','value':1}]}"), json("{'age':1}")));
        assertFalse(evaluator.evaluateFilters(json("{'filter_operator':'or','filters':'age'}"), json("{'age':1}")));
        // "old" is not a number, so the numeric filter can't hold.
        assertFalse(evaluator.evaluateFilters(json("{'filter_operator':'or','filters':[{'name':'age','data_type':'double','operator':'equal_to','value':1}]}"), json("{'age':'old'}")));
        // negate inverts a filter
        assertTrue(evaluator.evaluateFilters(json("{'filter_operator':'and','filters':[{'name':'age','data_type':'double','operator':'less_than','value':18,'negate':true}]}"), json("{'age':30}")));
    }

    private static AttributeFilter number(FilterCondition condition, String value, String upper) {
        // A null text gives a null element; the fourth argument is always null here.
        return new AttributeFilter(condition, value == null ? null : value(value), upper == null ? null : value(upper), null);
    }

    @Test
    public void numericOperators() {
        FilterEvaluator evaluator = FilterEvaluator.DEFAULT;
        assertTrue(evaluator.matchesNumericFilter(number(FilterCondition.EQUAL_TO, "5", null), value("5.0")));
        assertTrue(evaluator.matchesNumericFilter(number(FilterCondition.LESS_THAN, "5", null), value("4")));
        assertFalse(evaluator.matchesNumericFilter(number(FilterCondition.GREATER_THAN, "5", null), value("5")));
        // between includes the lower bound and excludes the upper one
        assertTrue(evaluator.matchesNumericFilter(number(FilterCondition.BETWEEN, "10", "20"), value("10")));
        assertTrue(evaluator.matchesNumericFilter(number(FilterCondition.BETWEEN, "10", "20"), value("15")));
        assertFalse(evaluator.matchesNumericFilter(number(FilterCondition.BETWEEN, "10", "20"), value("20")));
        // With no upper bound the filter doesn't match.
        assertFalse(evaluator.matchesNumericFilter(number(FilterCondition.BETWEEN, "10", null), value("15")));
        assertTrue(evaluator.matchesNumericFilter(number(FilterCondition.IN, "[1,2,3]", null), value("2")));
        // An empty list matches nothing.
        assertFalse(evaluator.matchesNumericFilter(number(FilterCondition.IN, "[]", null), value("2")));
        // without a value only exists matches
        assertTrue(evaluator.matchesNumericFilter(number(FilterCondition.EXISTS, null, null), value("2")));
        assertFalse(evaluator.matchesNumericFilter(number(FilterCondition.EQUAL_TO, null, null), value("2")));
        // contains is not a numeric operator, so the filter doesn't match.
        assertFalse(evaluator.matchesNumericFilter(number(FilterCondition.CONTAINS, "2", null), value("2")));
    }

    @Test
    public void textAndArrayFiltersByDataType() {
        FilterEvaluator evaluator = FilterEvaluator.DEFAULT;
        // With case_sensitive false, "Pa" still matches "Paris".
        String text = "{'filter_operator':'and','filters':[{'name':'city','data_type':'string','operator':'starts_with','value':'Pa','case_sensitive':false}]}";
        assertTrue(evaluator.evaluateFilters(json(text), json("{'city':'Paris'}")));
        assertFalse(evaluator.evaluateFilters(json(text), json("{'city':'Lyon'}")));
        String numbers = "{'filter_operator':'and','filters':[{'name':'sizes','data_type':'array_double','operator':'greater_than','value':40}]}";
        // [38, 42] passes although 38 is not above 40, so one element above the value is enough.
        assertTrue(evaluator.evaluateFilters(json(numbers), json("{'sizes':[38,42]}")));
        assertFalse(evaluator.evaluateFilters(json(numbers), json("{'sizes':[38]}")));
        String flag = "{'filter_operator':'and','filters':[{'name':'vip','data_type':'bool','operator':'equal_to','value':true}]}";
        assertTrue(evaluator.evaluateFilters(json(flag), json("{'vip':true}")));
        assertFalse(evaluator.evaluateFilters(json(flag), json("{'vip':false}")));
    }

    @Test
    public void inAppClicksGoToThePluginHost() {
        List<ActionEvent> events = new ArrayList<>();
        // Records the event of each action dispatched to listeners.
        listeners.ActionListener listener = action -> events.add(action.event);
        ActionDispatcher.listeners.add(listener);
        inapp.handler.ActionHandler handler = new inapp.handler.ActionHandler(null, new model.SdkInstance(new model.InstanceMeta("CLICK_APP", false),
                new initialisation.InitConfig("CLICK_APP"), new remoteconfig.RemoteConfig()));
        try {
            FilterEvaluator evaluator = FilterEvaluator.DEFAULT;
            ActionRequest navigate = new ActionRequest(new InAppAction(inapp.action.ActionType.NAVIGATE, "home"), null, handler);
            assertTrue(evaluator.handleInAppAction(navigate));
            assertTrue(evaluator.handleInAppAction(new ActionRequest(new InAppAction(inapp.action.ActionType.CUSTOM_ACTION, "k=v"), null, handler)));
            // DISMISS returns false and dispatches no event, leaving two events in the list.
            assertFalse(evaluator.handleInAppAction(new ActionRequest(new InAppAction(inapp.action.ActionType.DISMISS, null), null, handler)));
            assertEquals(2, events.size());
            assertEquals(ActionType.INAPP_NAVIGATION, events.get(0).type);
            // The event carries the very request object that was handled.
            assertEquals(navigate, events.get(0).request);
            assertEquals(ActionType.INAPP_CUSTOM_ACTION, events.get(1).type);
        } finally {
            // The listener list is static, so the listener is removed even if an assertion fails.
            ActionDispatcher.listeners.remove(listener);
        }
    }

    @Test
    public void libraryPresenceCheck() {
        FilterEvaluator evaluator = new FilterEvaluator(0);
        assertTrue(evaluator.loadClassPaths(new String[]{"java.lang.String", "kotlinx.serialization.json.Json"}));
        // An empty array has nothing to check and yields true.
        assertTrue(evaluator.loadClassPaths(new String[0]));
        // One class that is absent makes the whole check false.
        assertFalse(evaluator.loadClassPaths(new String[]{"java.lang.String", "no.such.Library"}));
    }

    @Test
    public void bytesToHex() {
        // An int becomes two lowercase hex digits.
        assertEquals("0a", HexFormatter.HEX_FORMATTER.invoke(10));
        assertEquals("ff", HexFormatter.HEX_FORMATTER.invoke(255));
        // 256 gives "00", so only the low 8 bits are kept.
        assertEquals("00", HexFormatter.HEX_FORMATTER.invoke(256));
        // The signed bytes 127 and -128 print as 7f and 80, joined with an empty separator, prefix
        // and postfix and no limit.
        assertEquals("7f80", kotlin.collections.ArraysKt.joinToString(new byte[]{127, -128}, "", "", "", -1, "...", HexFormatter.HEX_FORMATTER));
    }
}
