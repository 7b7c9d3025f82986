// Stand-in for Firebase's AnalyticsConnectorRegistrar: its component factory builds the analytics
// connector for the application context found in the component container.
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import components.DependencyContainer;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    /** The analytics connector of one application. */
    public static final class Connector {
        public final Context context;

        Connector(Context context) {
            this.context = context;
        }
    }

    public static Object _lambda$getComponents$0(DependencyContainer container) {
        return new Connector(((Context) container.get(Context.class)).getApplicationContext());
    }
}
