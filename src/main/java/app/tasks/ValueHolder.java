/*
 * Holds one value and returns it from every create() call, whatever container is passed; the event
 * time and time given to the three-argument constructor are not stored.
 */
package app.tasks;

import components.DependencyContainer;
import components.InstanceFactory;

import util.ValueCallback;

public final class ValueHolder implements ValueCallback, InstanceFactory {
    public final Object value;

    @Override
    public void onValue(Object obj) {
        ((MetricsListener) obj).getClass();
    }

    @Override
    public Object create(DependencyContainer lookup) {
        return this.value;
    }

    public ValueHolder(AnalyticsEventTime eventTime, Object value, long time) {
        this.value = value;
    }

    public ValueHolder(Object value) {
        this.value = value;
    }
}
