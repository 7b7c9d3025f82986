/*
 * Implements a no-argument Producer whose invoke() runs one of thirty branches, chosen by switchId
 * (cases 0 to 28 plus a default), against the single captured object. Most branches build
 * diagnostic message strings from fixed text and, in some, values read from captured. Others build
 * a value: a list of classpath roots found in directories and jar files, a database helper, a
 * SavedStateHandlesVM lookup, a packed BigInteger, a checked preferences file path, or
 * JSON-wrapped upload results. Both fields are final and set only in the constructors, so every
 * call on one instance takes the same branch. Any Throwable, checked or not, is rethrown unchanged
 * through sneakyThrow.
 */
package app.inapp;

import campaign.model.AttributeFilter;

import conditionfilter.FilterConditionEvaluator;

import Ca.p_2;
import Ca.u_2;

import D7.StatsUploadRequest;

import F9.m_2;

import M3.K0_2;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.O_2;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import widgets.CustomRatingBar;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import functions.Producer;
import runtime.BaseLambda;

public final class SwitchedSupplier extends BaseLambda implements Producer {
    /**
     * Selects the branch in invoke(); a value outside 0 to 28 falls through to the default branch,
     * which casts captured to u8.b_2.
     */
    public final int switchId;
    /**
     * Holds the one input for every branch, and each branch casts it to its own type, so a
     * captured value that does not match switchId ends in a ClassCastException thrown out of
     * invoke().
     */
    public final Object captured;

    public SwitchedSupplier(int switchId, Object captured) {
        super(0);
        this.switchId = switchId;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // The catch around the switch lets checked exceptions from getResources, toURI and the zip
        // reading escape without being declared or wrapped.
        try {
            switch (switchId) {
                // onReceivedError
                case 0:
                    {
                        final var client = (HtmlWebViewClient) captured;
                        // The message is assembled from the client's tag and campaignId fields;
                        // string concatenation turns a null field into the text "null" rather than
                        // failing.
                        return client.tag + " onReceivedError() : for campaign: " + client.campaignId;
                    }
                // DebuggerViewModelFactory.create
                case 1:
                    // This branch, like several others here, returns fixed text and never reads
                    // captured.
                    return "SDKDebugger_1.3.0_DebuggerViewModelFactory create(): ";
                // CampaignPathManager.doesPathExistForCampaign
                case 2:
                    return "TriggerEvaluator_1.4.0_CampaignPathManager doesPathExistForCampaign() : triggerPoint = "
                            + captured;
                // ModuleCacheManager.getPendingEvents
                case 3:
                    return "TriggerEvaluator_1.4.0_ModuleCacheManager getPendingEvents() :";
                // Classpath roots: plain directories and jar files
                case 4:
                    {
                        // root is reassigned to Da.d_2.c on every pass below, and only the jar
                        // branch reads it, to build the second half of its pair.
                        Ca.l root = Da.d_2.c;
                        final var loader = (ClassLoader) captured;
                        // An empty resource name makes the loader return one URL for each
                        // directory-like entry on its class path; URLs that are not "file" URLs
                        // are dropped here, so only local directories become (fileSystem, path)
                        // pairs.
                        Enumeration<URL> resources = loader.getResources("");
                        Iterable<URL> list = Collections.list(resources);
                        ArrayList arrayList = new ArrayList();
                        for (URL url : list) {
                            root = Da.d_2.c;
                            Pair pair;
                            String protocol = url.getProtocol();
                            if (!Intrinsics.areEqual(protocol, "file")) {
                                pair = null;
                            } else {
                                Ca.i_2 fileSystem = Ca.f_2.a;
                                String separator = Ca.l.v;
                                // toURI() can throw a checked URISyntaxException, which leaves
                                // through the catch at the end of invoke().
                                URI uri = url.toURI();
                                File file = new File(uri);
                                Ca.l path = s7.b_2.q(file);
                                pair = new Pair(fileSystem, path);
                            }
                            if (pair != null) {
                                arrayList.add(pair);
                            }
                        }
                        // Each jar on the class path that carries a manifest shows up once in this
                        // enumeration; this is how jar files are found, since the directory lookup
                        // above does not return them.
                        Enumeration<URL> resources2 = loader.getResources("META-INF/MANIFEST.MF");
                        Iterable<URL> list2 = Collections.list(resources2);
                        ArrayList arrayList2 = new ArrayList();
                        for (URL url : list2) {
                            root = Da.d_2.c;
                            Pair pair = null;
                            String protocolStr = url.toString();
                            // Only URLs of the form jar:file:...!/... are used; for example,
                            // "jar:file:/lib/a.jar!/META-INF/MANIFEST.MF" has its last '!' found,
                            // and substring(4, index) strips "jar:" to give "file:/lib/a.jar",
                            // which is turned into a File and then a path. A URL with no '!' is
                            // skipped.
                            if (StringsKt.startsWith(protocolStr, "jar:file:", false)) {
                                int indexOfSeparator = StringsKt.lastIndexOf(protocolStr, "!", StringsKt.getLastIndex(protocolStr), false);
                                if (indexOfSeparator != -1) {
                                    String separator = Ca.l.v;
                                    String substring = protocolStr.substring(4, indexOfSeparator);
                                    URI uri2 = URI.create(substring);
                                    File file2 = new File(uri2);
                                    Ca.l jarPath = s7.b_2.q(file2);
                                    Ca.i_2 fileSystem = Ca.f_2.a;
                                    // The handle opened here is closed through closeFinally on
                                    // both the success path and the failure path, after the whole
                                    // central directory has been read.
                                    Ca.h_2 fileHandle = fileSystem.e(jarPath);
                                    ZipFileHolder: ;
                                    u_2 zipFileFromResource;
                                    try {
                                        // Scan backwards for the end of central directory record
                                        long scanOffset = fileHandle.f() - 22;
                                        if (scanOffset < 0) {
                                            throw new IOException("not a zip: size=" + fileHandle.f());
                                        }
                                        // The comment length is a 16-bit field, so the record can
                                        // begin at most 65535 bytes before the last possible
                                        // start. The scan is capped at 65536 bytes back and never
                                        // goes below 0; a 100-byte file scans offsets 78 down to
                                        // 0.
                                        long stopOffset = Math.max(scanOffset - 65536, 0L);
                                        int commentByteCount;
                                        Da.c_2 endOfCentralDirectoryRecord;
                                        while (true) {
                                            p_2 bufferedSourceFromBytesSource = new p_2(fileHandle.i(scanOffset));
                                            try {
                                                // The value read at each offset is compared with the
                                                // end-of-central-directory signature; on a mismatch
                                                // the source is closed in finally and the scan steps
                                                // back one byte.
                                                if (bufferedSourceFromBytesSource.a() == 101010256) {
                                                    int diskNumber = bufferedSourceFromBytesSource.f() & 65535;
                                                    int diskWithCentralDirectory = bufferedSourceFromBytesSource.f() & 65535;
                                                    long entryCountOnDisk = bufferedSourceFromBytesSource.f() & 65535;
                                                    short totalEntries = bufferedSourceFromBytesSource.f();
                                                    long totalEntryCount = totalEntries & 65535;
                                                    // Archives split over several disks are refused: the
                                                    // entries on this disk must equal the total, and
                                                    // both disk numbers must be 0.
                                                    if (entryCountOnDisk != totalEntryCount || diskNumber != 0 || diskWithCentralDirectory != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the four bytes that sit between the entry
                                                    // counts and the central directory offset; the
                                                    // offset is then masked to an unsigned 32-bit value.
                                                    bufferedSourceFromBytesSource.m(4L);
                                                    long centralDirectoryOffset = bufferedSourceFromBytesSource.a() & 4294967295L;
                                                    commentByteCount = bufferedSourceFromBytesSource.f() & 65535;

                                                    // commentByteCount is kept in the record because the
                                                    // Zip64 branch below reuses it when it replaces this
                                                    // record.
                                                    endOfCentralDirectoryRecord = new Da.c_2(commentByteCount, entryCountOnDisk, centralDirectoryOffset);

                                                    bufferedSourceFromBytesSource.i(commentByteCount);
                                                    break;
                                                }
                                            } finally {
                                                bufferedSourceFromBytesSource.close();
                                            }
                                            scanOffset--;
                                            // The scan gives up only after passing stopOffset, so
                                            // a signature anywhere in the allowed window is
                                            // accepted, and the last match found scanning
                                            // backward, the one nearest the end, is used.
                                            if (scanOffset < stopOffset) {
                                                throw new IOException("not a zip: end of central directory signature not found");
                                            }
                                        }
                                        // Zip64 end of central directory locator, if present
                                        long locatorOffset = scanOffset - 20;
                                        if (locatorOffset > 0L) {
                                            p_2 bufferedSourceFromBytesSource2 = new p_2(fileHandle.i(locatorOffset));
                                            try {
                                                // When the locator signature matches, the 64-bit
                                                // record it points to replaces the 32-bit values;
                                                // otherwise endOfCentralDirectoryRecord from the
                                                // scan stays in use.
                                                if (bufferedSourceFromBytesSource2.a() == 117853008) {
                                                    int diskWithZip64Record = bufferedSourceFromBytesSource2.a();
                                                    long recordOffset = bufferedSourceFromBytesSource2.b();
                                                    // Besides the disk check, the total disk count read
                                                    // here must be exactly 1, so again only single-disk
                                                    // archives pass.
                                                    if (bufferedSourceFromBytesSource2.a() != 1 || diskWithZip64Record != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    p_2 endOfCentralDirectoryRecord64 = new p_2(fileHandle.i(recordOffset));
                                                    Da.c_2 eocd;
                                                    try {
                                                        int signature = endOfCentralDirectoryRecord64.a();
                                                        if (signature != 101075792) {
                                                            // A locator that points at anything other than the
                                                            // Zip64 record signature fails with both values,
                                                            // formatted by Da.a_2.b, in the message.
                                                            throw new IOException("bad zip: expected " + Da.a_2.b(101075792) + " but was " + Da.a_2.b(signature));
                                                        }
                                                        endOfCentralDirectoryRecord64.m(12L);
                                                        int diskNumber64 = endOfCentralDirectoryRecord64.a();
                                                        int diskWithCentralDirectory64 = endOfCentralDirectoryRecord64.a();
                                                        long entryCount64 = endOfCentralDirectoryRecord64.b();
                                                        // As in the 32-bit case, the entry count on this
                                                        // disk must equal the total count and both disk
                                                        // numbers must be 0.
                                                        if (entryCount64 != endOfCentralDirectoryRecord64.b() || diskNumber64 != 0 || diskWithCentralDirectory64 != 0) {
                                                            throw new IOException("unsupported zip: spanned");
                                                        }
                                                        endOfCentralDirectoryRecord64.m(8L);
                                                        long centralDirectoryOffset64 = endOfCentralDirectoryRecord64.b();
                                                        // The new record keeps the comment length from the
                                                        // 32-bit scan but takes the 64-bit entry count and
                                                        // directory offset.
                                                        eocd = new Da.c_2(
                                                            commentByteCount,
                                                            entryCount64,
                                                            centralDirectoryOffset64
                                                        );
                                                    } catch (Throwable e) {
                                                        // closeFinally is called on both the failure path and the
                                                        // success path, so the record source is handled once
                                                        // before leaving either way.
                                                        CloseableKt.closeFinally(endOfCentralDirectoryRecord64, e);
                                                        throw e;
                                                    }
                                                    CloseableKt.closeFinally(endOfCentralDirectoryRecord64, null);
                                                    endOfCentralDirectoryRecord = eocd;
                                                }
                                            } catch (Throwable e) {
                                                CloseableKt.closeFinally(bufferedSourceFromBytesSource2, e);
                                                throw e;
                                            }
                                            CloseableKt.closeFinally(bufferedSourceFromBytesSource2, null);
                                        }
                                        // Read the central directory entries
                                        long directoryOffset = endOfCentralDirectoryRecord.b;
                                        ArrayList centralDirectoryEntries = new ArrayList();
                                        p_2 bufferedSourceFromBytesSource3 = new p_2(fileHandle.i(directoryOffset));
                                        try {
                                            long entryCount = endOfCentralDirectoryRecord.a;
                                            // Exactly entryCount entries are parsed in sequence
                                            // from one source; a count larger than the data fails
                                            // inside Da.a_2.c and closes the source through
                                            // closeFinally.
                                            for (long index = 0; index < entryCount; index++) {
                                                Da.e_2 entry = Da.a_2.c(bufferedSourceFromBytesSource3);
                                                // Every local header must lie before the central
                                                // directory; an entry whose offset field e is at or
                                                // past it rejects the whole archive.
                                                if (entry.e >= directoryOffset) {
                                                    throw new IOException("bad zip: local file header offset >= central directory offset");
                                                }
                                                root = Da.d_2.c;
                                                // Only entries whose field a passes D2.e_2.b are
                                                // kept; the rest are parsed, which is still needed
                                                // to reach the next entry, but then dropped.
                                                if (D2.e_2.b(entry.a)) {
                                                    centralDirectoryEntries.add(entry);
                                                }
                                            }
                                        } catch (Throwable e) {
                                            CloseableKt.closeFinally(bufferedSourceFromBytesSource3, e);
                                            throw e;
                                        }
                                        CloseableKt.closeFinally(bufferedSourceFromBytesSource3, null);
                                        // The kept entries are turned into a LinkedHashMap, which
                                        // keeps insertion order, and together with the jar path
                                        // and file system they form the zip object.
                                        LinkedHashMap entrySet = Da.a_2.a(centralDirectoryEntries);
                                        zipFileFromResource = new u_2(jarPath, fileSystem, entrySet);
                                    } catch (Throwable e) {
                                        CloseableKt.closeFinally(fileHandle, e);
                                        throw e;
                                    }
                                    CloseableKt.closeFinally(fileHandle, null);
                                    root = Da.d_2.c;
                                    // Each jar pairs its zip object with Da.d_2.c, whereas
                                    // directory pairs hold the file system and the directory path.
                                    pair = new Pair(zipFileFromResource, root);
                                }
                            }
                            if (pair != null) {
                                arrayList2.add(pair);
                            }
                        }
                        // Directory roots come first and jar roots after them, each in the order
                        // the loader returned its URLs.
                        return CollectionsKt.plus(arrayList, arrayList2);
                    }
                case 5:
                    {
                        final var array = (Object[]) captured;
                        // Wraps the captured array in m_2 without reading it here.
                        return new m_2(array);
                    }
                case 6:
                    {
                        final var f = (c0.i_2) captured;
                        return new I5.n_2(f);
                    }
                case 7:
                    {
                        final var call = (H4.f_2) captured;
                        // Returns whatever b() on the captured call yields; nothing else is done
                        // in this branch.
                        return call.b();
                    }
                // FilterConditionEvaluator.evaluate
                case 8:
                    {
                        final var evaluator = (FilterConditionEvaluator) captured;
                        return "ConditionEvaluator_FilterConditionEvaluator evaluate(): no value exist for "
                                + ((AttributeFilter) evaluator.filter).name;
                    }
                // deleteUser
                case 9:
                    return "deleteUser(): Delete User Response : " + captured;
                // ResponseParser.parseConfigApiResponse
                case 10:
                    return "Core_ResponseParser parseConfigApiResponse() : ";
                // ApiManager.uploadStats
                case 11:
                    {
                        final F6.NetworkRequest call = (F6.NetworkRequest) captured;
                        // The request data is assumed to be a StatsUploadRequest, and only its
                        // requestId goes into the message.
                        return "InApp_8.8.1_ApiManager uploadStats() : " + ((StatsUploadRequest) call.requestData).requestId;
                    }
                // AppOpenHandler.clearHtmlAssetsCache
                case 12:
                    return "InApp_8.8.1_AppOpenHandler clearHtmlAssetsCache() : clearing html assets";
                case 13:
                    {
                        final T6.StatsUploadSuccess stats = (T6.StatsUploadSuccess) captured;
                        // The success object is first encoded with its own serializer, then
                        // wrapped as the payload of a message tagged "ResponseSuccess" and turned
                        // into JSON, so the payload ends up as an encoded string inside the outer
                        // JSON.
                        String statsString = y6.JsonHelpers.encode(T6.StatsUploadSuccess.Companion.serializer(), stats);
                        return v3.SdkHelpers.toJson(new E6.TypedMessage("ResponseSuccess", statsString));
                    }
                case 14:
                    {
                        final T6.StatsUploadFailure info = (T6.StatsUploadFailure) captured;
                        // Same two-step encoding as the success branch, tagged "ResponseFailure"
                        // instead.
                        String infoString = y6.JsonHelpers.encode(T6.StatsUploadFailure.Companion.serializer(), info);
                        return v3.SdkHelpers.toJson(new E6.TypedMessage("ResponseFailure", infoString));
                    }
                // TestInAppEventHelper.trackSessionTerminationEvent
                case 15:
                    return "InApp_8.8.1_TestInAppEventHelper trackSessionTerminationEvent(): Session Termination Reason "
                            + captured;
                // TestInAppEventHelper.trackTestInAppEvent
                case 16:
                    return "InApp_8.8.1_TestInAppEventHelper trackTestInAppEvent(): " + captured;
                case 17:
                    {
                        final K0_2 payload = (K0_2) captured;
                        // Field x of the payload must be a String; buildMessage receives a fresh
                        // StringBuilder, so nothing is shared between calls.
                        return util.MessageBuilder.buildMessage(new StringBuilder(), (String) payload.x, " execute(): ");
                    }
                // Opens the database helper, in the no-backup directory if requested
                case 18:
                    {
                        final var geckoDriver = (U1.f_2) captured;
                        String name = geckoDriver.v;
                        Context context = geckoDriver.u;
                        SQLiteOpenHelper helper;
                        // The no-backup directory is used only when a name is set and flag x is
                        // true; with a null name, or with x false, the name is passed unchanged to
                        // the helper.
                        if (name != null && geckoDriver.x) {
                            File noBackupFilesDir = context.getNoBackupFilesDir();
                            // The name is resolved against getNoBackupFilesDir() into an absolute
                            // path, so the database file lives there rather than in the default
                            // database directory.
                            String absolutePath = new File(noBackupFilesDir, geckoDriver.v).getAbsolutePath();
                            helper = new U1.e_2(context, absolutePath, new f3.i_2(17), geckoDriver.w, geckoDriver.y);
                        } else {
                            helper = new U1.e_2(context, geckoDriver.v, new f3.i_2(17), geckoDriver.w, geckoDriver.y);
                        }
                        // Write-ahead logging is set from flag A after construction, on either
                        // path, before the helper is returned.
                        helper.setWriteAheadLoggingEnabled(geckoDriver.A);
                        return helper;
                    }
                // MoECustomRatingBar.setRatingIcons
                case 19:
                    {
                        final var ratingBar = (CustomRatingBar) captured;
                        return ratingBar.tag + " setRatingIcons(): ";
                    }
                // SavedStateHandlesVM lookup for the owner
                case 20:
                    {
                        final var owner = (ViewModelStoreOwner) captured;
                        // ViewModelProvider returns the instance already stored under this fixed
                        // key in the owner's store, and only creates one through O_2 when none
                        // exists, so repeated calls on one owner share a single
                        // SavedStateHandlesVM.
                        return new ViewModelProvider(owner, new O_2()).get("androidx.lifecycle.internal.SavedStateHandlesVM", SavedStateHandlesVM.class);
                    }
                // PluginInAppActionCallback.onClick
                case 21:
                    return "PluginInAppActionCallback onClick() not a valid action override.";
                // clickDataToJson
                case 22:
                    {
                        final var data = (inapp.request.ActionRequest) captured;
                        // Both the request's action and its actionType are read by cast; only the
                        // type appears in the message.
                        return "clickDataToJson() : " + ((inapp.action.InAppAction) data.action).actionType + " is not a supported action type";
                    }
                // _PluginHelper.initConfig
                case 23:
                    return "MoEPluginBase_4.3.0__PluginHelper initConfig() : " + captured;
                // _PluginHelper.selfHandledCallback
                case 24:
                    return "MoEPluginBase_4.3.0__PluginHelper selfHandledCallback(): " + captured;
                // Packs the three fields into one BigInteger
                case 25:
                    {
                        final d2.i_2 uui = (d2.i_2) captured;
                        // u is shifted left 64 bits in total, v by 32 and w stays in the low bits,
                        // so u=1, v=2, w=3 gives 2^64 + 2*2^32 + 3 = 18446744082299486211. The
                        // parts stay in separate 32-bit slots only when v and w are non-negative
                        // and fit in 32 bits, since valueOf keeps a negative sign across the
                        // higher bits.
                        return BigInteger.valueOf(uui.u).shiftLeft(32).or(BigInteger.valueOf(uui.v)).shiftLeft(32)
                                .or(BigInteger.valueOf(uui.w));
                    }
                // PropertiesBuilder.putAttrObject
                case 26:
                    return "Core_PropertiesBuilder putAttrObject() ";
                // ScreenNameTrackingHelper.trackScreenNames
                case 27:
                    return "Core_ScreenNameTrackingHelper trackScreenNames() : Tracking Screen Names ";
                // Preferences file must have the preferences_pb extension
                case 28:
                    {
                        // captured is a function that is invoked here to supply the file, so a
                        // file is produced on each call to invoke().
                        File preferencesFile = (File) ((kotlin.jvm.functions.Function0) captured).invoke();
                        String name = preferencesFile.getName();

                        // The text after the last dot is compared; "a.b.preferences_pb" passes,
                        // while "settings", having no dot, gives "" and fails, as does
                        // "x.preferences_pb.bak".
                        String fileName = StringsKt.substringAfterLast(name, '.', "");
                        if (!fileName.equals("preferences_pb")) {
                            String msg = "File extension for file: " + preferencesFile
                                    + " does not match required extension for Preferences file: "
                                    + "preferences_pb";
                            throw new IllegalStateException(msg);
                        }
                        String separator = Ca.l.v;
                        // The file is made absolute before conversion, so a relative preferences
                        // path is resolved against the process working directory.
                        File file = preferencesFile.getAbsoluteFile();
                        return s7.b_2.q(file);
                    }
                default:
                    {
                        // Reads flag d of field h on the captured object; the branch returns its
                        // negation, false when the flag is set and true when it is clear.
                        final boolean enabled = ((u8.b_2) captured).h.d;
                        final boolean result;
                        if (enabled) {
                            if (enabled) {
                                int level = t8.b_2.a;
                            }
                            result = false;
                        } else {
                            result = true;
                        }
                        return result;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * receiver is accepted but not stored, so an instance made here behaves exactly like one from
     * the two-argument constructor.
     */
    public SwitchedSupplier(Object receiver, int switchId, Object captured) {
        super(0);
        this.switchId = switchId;
        this.captured = captured;
    }

    /**
     * The cast to T is erased at run time, so the original Throwable, checked or not, is thrown as
     * is without being wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
