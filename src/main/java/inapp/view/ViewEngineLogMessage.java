/*
 * Packs many unrelated callbacks into one Function0 type: caseId picks a branch, and receiver and
 * argument are cast to whatever types that branch expects. Most branches return a log string for
 * in-app views, widgets, nudges or push callbacks. Case 11 returns a serial descriptor for an enum
 * serializer, and the default branch returns a map from names to element indexes for a serial
 * descriptor. A caseId paired with objects of the wrong types fails with ClassCastException when
 * invoke() runs, not at construction.
 */
package inapp.view;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import kotlin.collections.MapsKt;

import pushbase.PushMessageListener;

import core.model.ViewSize;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

import kotlin.jvm.functions.Function0;

import inapp.alignment.ViewAlignment;
import inapp.media.ModuleCacheManager;
import inapp.model.Spacing;
import inapp.model.Widget;
import inapp.style.ImageStyle;
import inapp.style.WidgetStyle;
import inapp.nudge.NudgePosition;
import inapp.widgets.ButtonWidgetFactory;
import inapp.widgets.ContainerWidgetFactory;
import inapp.widgets.GifWidgetFactory;

import runtime.BaseLambda;
import runtime.IntrinsicsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNames;

import jsonnames.NameMapping;

import notification.NotificationPayload;

import nudge.NudgeBuilder;

import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import serializers.EnumTypeSerializer;

import widget.WidgetBuilder;

public final class ViewEngineLogMessage extends BaseLambda implements Function0 {

    /**
     * Typed as Object because each branch casts it to a different class; argument works the same
     * way.
     */
    public final Object receiver;

    public final Object argument;

    public final int caseId;

    /**
     * Arguments come in the order receiver, caseId, argument; HtmlNudgeViewEngine passes its own
     * engine, 0 and the computed Spacing.
     */
    public ViewEngineLogMessage(Object receiver, int i, Object argument) {
        super(0);
        this.caseId = i;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (caseId) {
            case 0:
                return ((HtmlNudgeViewEngine) receiver).logTag + " setContainerMargin(): Transformed Margin Spacing : " + (Spacing) argument;
            case 1:
                return ((ConditionAttribute) receiver).tag + " createContainer() : Display type of widget is false. Will not create widget. " + (Widget) argument;
            case 2:
                return "InApp_8.8.1_ViewEngineUtils handleBackPress() : will set back press handling, inAppView.id: " + ((RelativeLayout) receiver).getId() + " focusView.id: " + ((View) argument).getId();
            case 3:
                return "InApp_8.8.1_ViewEngineUtils setContainerGravity(): viewAlignment: " + (ViewAlignment) receiver + ", gravity: " + (Integer) argument;
            // In cases 4 to 9 the getClass() calls do not change the text, but they dereference
            // receiver, so a null receiver throws NullPointerException.
            case 4:
                ((WidgetBuilder) receiver).getClass();
                return "InApp_8.8.1_WidgetBuilder createWidget() : toExclude: " + (ViewSize) argument;
            case 5:
                ((PushMessageListener) receiver).getClass();
                return "PushBase_8.4.0_PushMessageListener customizeNotification() : Payload: " + (Bundle) argument;
            case 6:
                ((PushMessageListener) receiver).getClass();
                return "PushBase_8.4.0_PushMessageListener customizeNotificationBuilder() : NotificationPayload: " + (NotificationPayload) argument;
            case 7:
                ((PushMessageListener) receiver).getClass();
                return "PushBase_8.4.0_PushMessageListener handleCustomAction() : Custom action callback. Payload: " + ((String) argument);
            case 8:
                ((NudgeBuilder) receiver).getClass();
                return "InApp_8.8.1_NudgeBuilder setPrimaryContainerDimensions() : fullScreen dimension: " + (ViewSize) argument;
            case 9:
                ((NudgeBuilder) receiver).getClass();
                return "InApp_8.8.1_NudgeBuilder transformMarginForInAppPosition() : Position: " + (NudgePosition) argument;
            case 10:
                String tag = ((ModuleCacheManager) receiver).tag;
                MediaPlayer mediaPlayer = (MediaPlayer) argument;
                // The aspect ratio is width divided by height as a float, so 1920 and 1080 give
                // about 1.78. A zero height gives Infinity or NaN rather than an exception.
                return tag + " createView(): onPrepareListener(): currentPosition= " + mediaPlayer.getCurrentPosition() + " videoHeight= " + mediaPlayer.getVideoHeight() + " videoWidth= " + mediaPlayer.getVideoWidth() + " aspectRatio= " + (((float) mediaPlayer.getVideoWidth()) / mediaPlayer.getVideoHeight());
            case 11:
                // Builds the enum descriptor lazily when none was set.
                EnumTypeSerializer serializer = (EnumTypeSerializer) receiver;
                PluginGeneratedSerialDescriptor descriptor = serializer.descriptor;
                // The new descriptor is returned but not written back to the serializer, so each
                // invoke while the field is null builds a fresh one.
                if (descriptor == null) {
                    Enum[] values = serializer.values;
                    int length = values.length;
                    String key = (String) argument;
                    // The argument serves as the descriptor's serial name, and the element count
                    // equals the number of enum constants.
                    descriptor = new EnumDescriptor(key, length);
                    for (Enum value : values) {
                        descriptor.addElement(value.name(), false);
                    }
                }
                return descriptor;
            case 12:
                return " " + ((ButtonWidgetFactory) receiver).tag + " create() : Will create button widget: " + (Widget) argument;
            case 13:
                return " " + ((ButtonWidgetFactory) receiver).tag + " create() : Style: " + (WidgetStyle) argument;
            case 14:
                return " " + ((ButtonWidgetFactory) receiver).tag + " create() : Padding: " + (Spacing) argument;
            case 15:
                String tag2 = ((GifWidgetFactory) receiver).tag;
                ImageStyle imageStyle = (ImageStyle) argument;
                return tag2 + " loadGif() : Real dimensions: ViewDimension(width:" + ((int) imageStyle.width) + ", height: " + ((int) imageStyle.height);
            case 16:
                return ((ContainerWidgetFactory) receiver).tag + " create() : Campaign dimensions: " + (ViewSize) argument;
            case 17:
                return ((ButtonWidgetFactory) receiver).tag + " createTextView() : Padding: " + (Spacing) argument;
            default:
                // Maps every element name and alternative name to its index.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Map map = linkedHashMap;
                // Only decodeEnumsCaseInsensitive is read from the Json configuration here, while
                // NameMapping.validateNaming receives the whole format.
                Json format = (Json) argument;
                boolean caseInsensitive = format.getConfiguration().getDecodeEnumsCaseInsensitive();
                SerialDescriptor expressionNode = (SerialDescriptor) receiver;
                // Names are lowercased only when the format sets caseInsensitiveEnums and the
                // descriptor kind equals SerialKind.ENUM.INSTANCE.
                boolean lowercaseNames = caseInsensitive && IntrinsicsKt.areEqual(expressionNode.getKind(), SerialKind.ENUM.INSTANCE);
                NameMapping.validateNaming(expressionNode, format);
                int size = expressionNode.getElementsCount();
                for (int i = 0; i < size; i++) {
                    // The annotations are filtered down to JsonNames instances before one is
                    // looked for.
                    Iterable annotations = expressionNode.getElementAnnotations(i);
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : annotations) {
                        if (obj instanceof JsonNames) {
                            arrayList.add(obj);
                        }
                    }
                    String elementName = null;
                    // An element contributes alternative names only when it carries exactly one
                    // JsonNames annotation; none or several count as none.
                    JsonNames alternativeNames = (JsonNames) (arrayList.size() == 1 ? arrayList.get(0) : null);
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            for (String str : names) {
                                if (lowercaseNames) {
                                    str = str.toLowerCase(Locale.ROOT);
                                }
                                NameMapping.putName(linkedHashMap, expressionNode, str, i);
                            }
                        }
                    }
                    // The element's own name is added only in lowercase mode; otherwise only
                    // alternative names are mapped. Example: element 0 named "RED" with
                    // alternative name "rouge" gives {rouge=0, red=0} in lowercase mode and
                    // {rouge=0} otherwise.
                    if (lowercaseNames) {
                        elementName = expressionNode.getElementName(i).toLowerCase(Locale.ROOT);
                    }
                    if (elementName != null) {
                        NameMapping.putName(linkedHashMap, expressionNode, elementName, i);
                    }
                }
                // An empty result is swapped for Kotlin's shared empty map, and a non-empty one
                // keeps its insertion order.
                return map.isEmpty() ? MapsKt.emptyMap() : map;
        }
    }
}
