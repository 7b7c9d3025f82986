// Stand-in for the auth-api-phone GmsClient.
package sms;

import client.ServiceClient;

/** The SMS retriever's bound client. */
public final class SmsClientImpl implements ServiceClient {
    public final SmsServiceProxy proxy;

    public SmsClientImpl(SmsServiceProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public Object service() {
        return proxy;
    }
}
