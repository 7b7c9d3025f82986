/*
 * Sends one log call to every SDK logger adapter held in a shared, insertion-ordered map, turning
 * the level's ordinal into a numeric level for each adapter. With an empty map, log does nothing.
 */
package app.campaign.eval;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import logger.Executors2;
import logging.SdkLoggerAdapter;

import model.SdkInstance;

public final class Logger {
   /**
    * Each value must be an SdkLoggerAdapter or the cast in log throws; keys are never read, and
    * adapters are called in insertion order.
    */
   public static final LinkedHashMap loggers = new LinkedHashMap();

   public static void log(LogLevel logLevel, Throwable throwable, Function0 message) {
      for (Map.Entry next : (Set<Map.Entry>) loggers.entrySet()) {
         SdkLoggerAdapter adapter = (SdkLoggerAdapter) next.getValue();
         // The numeric level is the ordinal plus one, so the third constant (ordinal 2) becomes
         // level 3.
         int ordinal = logLevel.ordinal();
         SdkInstance sdkInstance = adapter.sdkInstance;
         int level;

         // Map the log level to the logger's numeric level; any other level is skipped.
         switch (ordinal) {
         case 0:
            level = 1;
            break;
         case 1:
            level = 2;
            break;
         case 2:
            level = 3;
            break;
         case 3:
            level = 4;
            break;
         case 4:
            level = 5;
            break;
         default:
            continue;
         }

         // The message producer is passed on unevaluated, along with the throwable, which may be
         // null.
         Executors2.log(sdkInstance.logger, level, throwable, null, message, 4);
      }

   }

   public static void verbose(Function0 message) {
      log(LogLevel.VERBOSE, null, message);
   }
}
