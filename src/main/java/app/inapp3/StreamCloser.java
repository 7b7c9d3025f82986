/*
 * Closes an input stream when the app moves to the background, logging any close failure with the
 * getVideo() onAppBackground() line.
 */
package app.inapp3;

import android.content.Context;

import app.messaging.InAppFileManager;

import lifecycle.AppBackgroundListener;

import logger.Executors2;

import model.SdkInstance;

import java.io.InputStream;

public final class StreamCloser implements AppBackgroundListener {
   public final InAppFileManager handler;
   public final InputStream stream;

   public StreamCloser(InputStream stream, InAppFileManager handler) {
      this.stream = stream;
      this.handler = handler;
   }

   @Override
   public final void onAppBackground(Context context) {
      try {
         this.stream.close();
      } catch (Throwable e) {
         // The failure is logged at level 1 together with the throwable and is not rethrown, so
         // the background callback doesn't throw.
         Executors2.log(((SdkInstance)this.handler.sdkInstance).logger, 1, e, null, new ImageFileLogMessage(this.handler, 3), 4);
      }
   }
}
