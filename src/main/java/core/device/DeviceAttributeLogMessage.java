/*
 * Returns one of three fixed log strings about whether a device attribute is sent, picked by the
 * type passed to the constructor. The handler is never read; invoke only calls getClass on it,
 * which throws NullPointerException when the handler is null.
 */
package core.device;

import runtime.BaseLambda;

import app.core.ops.PushNotificationHandler;

import functions.NoArgFunction;

public final class DeviceAttributeLogMessage extends BaseLambda implements NoArgFunction {
    public final int type;
    public final PushNotificationHandler handler;

    public DeviceAttributeLogMessage(PushNotificationHandler handler, int type) {
        super(0);
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                handler.getClass();
                return "Core_DeviceAttributeHandler trackDeviceAttribute() : Device attribute already sent once will not be sent again.";
            case 1:
                handler.getClass();
                return "Core_DeviceAttributeHandler trackDeviceAttribute() : Device attribute will be sent to server";
            // Any type other than 0 or 1, negative ones included, gives the bare prefix.
            default:
                handler.getClass();
                return "Core_DeviceAttributeHandler trackDeviceAttribute() : ";
        }
    }
}
