// Stand-in for Play services SmsRetrieverClient.
package sms;

/** The SMS retriever client. */
public final class SmsApi {
}
