/*
 * Holds mutable in-app state: campaign lists, repositories, flags, weak references to the current
 * activity and view, and several synchronized maps, sets and lists. Other code reads and sets the
 * public fields directly. The constructor only gives each collection and reference an empty
 * starting value.
 */
package app.inapp3;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;

import inappmodel.AdvertisingInfo;

import metadata.MetaRepository;

import repository.CampaignRepository;

import data.DataManager;

import core.utils.FilterEvaluator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InAppCacheState {
   /** The app's in-app click listener: the plugin's, which hands navigation and custom actions to the app (ActionDispatcher). */
   public FilterEvaluator clickListener = FilterEvaluator.DEFAULT;
   public DataManager dataManager;
   /**
    * These three start as Kotlin's shared EmptyList, which can't be modified, so they are replaced
    * with new lists rather than added to.
    */
   public Object visibleCampaigns;
   public Object pendingCampaigns;
   public Object triggerCampaigns;
   public AdvertisingInfo inAppState;
   public CampaignRepository campaignRepository;
   public MetaRepository metaRepository;
   public final ArrayList pendingActions;
   public Set globalState;
   /**
    * Both flags start false.
    */
   public boolean isInitialised;
   public boolean isDisabled;
   /**
    * Starts holding null, so get() returns null until the field is replaced; the weak reference
    * doesn't keep the activity alive.
    */
   public WeakReference currentActivityRef;
   public final Map globalCache;
   public Map lastShownNudgeMap;
   public final Map visibleInAppMap;
   public final Set visibleSet;
   public final List syncList;
   public final List resultList;
   public WeakReference viewRef;

   public InAppCacheState() {
      EmptyList emptyList = EmptyList.INSTANCE;
      this.visibleCampaigns = emptyList;
      this.pendingCampaigns = emptyList;
      this.triggerCampaigns = emptyList;
      this.pendingActions = new ArrayList();
      // EmptySet.INSTANCE can't be modified, so this non-final field is replaced as a whole.
      this.globalState = EmptySet.INSTANCE;
      this.currentActivityRef = new WeakReference(null);
      // Each call on a synchronized wrapper locks the wrapper, but iterating over it still needs a
      // manual synchronized block on the wrapper.
      this.globalCache = Collections.synchronizedMap(new LinkedHashMap());
      // Starts as a synchronized wrapper around the shared empty map; the field is
      // non-final, so it can be replaced.
      this.lastShownNudgeMap = Collections.synchronizedMap(MapsKt.emptyMap());
      this.visibleInAppMap = Collections.synchronizedMap(new LinkedHashMap());
      this.visibleSet = Collections.synchronizedSet(new LinkedHashSet());
      this.syncList = Collections.synchronizedList(new ArrayList());
      this.resultList = Collections.synchronizedList(new ArrayList());
      // Like currentActivityRef, this starts holding null.
      this.viewRef = new WeakReference(null);
   }
}
