/*
 * Wraps one deferred computation in a single Function0 object, and invoke() chooses what to do by
 * caseId. Cases 0 to 5 build one log line from target, extra and count, and any other caseId
 * builds an array of serial descriptors. Callers build it with the objects to report and hand it
 * on. The text or array is only produced when invoke() runs, which reads the current contents of
 * any Ref holder at that moment.
 */
package app.inapp;

import app.inapp5.EventHandler;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.view.KeyEvent;

import core.sync.ReportsHandler;

import core.user.UserAttributeHandler;

import push.helper.InAppLogger;

import xa.u_2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

import va.g_2;

import model.PushAttribute;
import models.EventData;

import campaign.CampaignEligibility;

import inapp.view.HtmlInAppViewEngine;

public final class DeferredKeyLog extends Lambda implements Function0 {
    public final int caseId;
    public final int count;
    public final Object target;
    public final Object extra;

    /**
     * Sets caseId to 6, so invoke() takes the default branch; count is how many descriptors to
     * build and str is their shared name prefix.
     */
    public DeferredKeyLog(int i, String str, u_2 descriptor) {
        super(0);
        this.caseId = 6;
        this.count = i;
        this.target = str;
        this.extra = descriptor;
    }

    /**
     * Key-event form, with caseId as the last argument and extra holding the KeyEvent.
     */
    public DeferredKeyLog(Object obj, int i, KeyEvent keyEvent, int i2) {
        super(0);
        this.caseId = i2;
        this.target = obj;
        this.count = i;
        this.extra = keyEvent;
    }

    /**
     * General form with caseId last; count is the third argument here, after both objects.
     */
    public DeferredKeyLog(Object obj, Object obj2, int i, int i2) {
        super(0);
        this.caseId = i2;
        this.target = obj;
        this.extra = obj2;
        this.count = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return ((InAppWebView) this.target).tag + " onKeyDown() : Keycode: " + this.count + ", event: " + ((KeyEvent) this.extra);
            case 1:
                ((EventHandler) this.target).getClass();
                return "Core_EventHandler trackEvent() : Can't track " + ((EventData) this.extra).name + " size of " + this.count;
            case 2:
                ((ReportsHandler) this.target).getClass();
                return "Core_ReportsHandler addRetryReason() : existing retryReasons: " + ((String) this.extra) + ", responseCode: " + this.count;
            case 3:
                ((UserAttributeHandler) this.target).getClass();
                // The attribute is read from the Ref holder when invoke() runs, so the log shows
                // whatever element it holds then.
                return "Core_UserAttributeHandler trackUserAttributeIfRequired() : Can't track attribute " + ((PushAttribute) ((Ref.ObjectRef) this.extra).element).name + " size of " + this.count;
            case 4:
                ((InAppLogger) this.target).getClass();
                CampaignEligibility campaignEligibility = (CampaignEligibility) this.extra;
                return "InApp_8.8.1_Evaluator isCampaignEligibleForDisplay() : Cannot show campaign: " + campaignEligibility.campaignName + " current screen orientation: " + this.count + " supported orientations : " + campaignEligibility.orientations + " reason: in-app is not supported on current orientation.";
            case 5:
                return ((HtmlInAppViewEngine) this.target).logTag + " handleBackPress() : onKey() : " + this.count + " " + ((KeyEvent) this.extra).getAction();
            default:
                int i = this.count;
                // A count of 0 gives an empty array, and count must not exceed the length of e on
                // extra or indexing fails; for count 2 and target "Foo", the names are "Foo." plus
                // e[0] and "Foo." plus e[1].
                SerialDescriptor[] descriptors = new SerialDescriptor[i];
                for (int i2 = 0; i2 < i; i2++) {
                    descriptors[i2] = SerialDescriptorsKt.buildSerialDescriptor(((String) this.target) + "." + ((u_2) this.extra).e[i2], StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], g_2.w);
                }
                return descriptors;
        }
    }
}
