package campaignmodel;

/** The advertising info as the instance cache holds it: a core.ads.AdvertisingInfo (the id and its limit flag). */
public class AdvertisingInfo {
}
