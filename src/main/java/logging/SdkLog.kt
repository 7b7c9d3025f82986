package logging

import com.google.android.material.datepicker.i_2
import logger.Executors2

/**
 * The SDK logger for Kotlin callers: named and default arguments over logger.Executors2.
 * Level 1 error .. 5 verbose, INFO (3) by default; payload and message are invoked only when
 * the level is on. Kotlin files import it as `import logging.SdkLog as Logger`.
 */
object SdkLog {
    @JvmStatic
    fun print(level: Int = i_2.INFO, t: Throwable? = null, payload: (() -> Any?)? = null, message: () -> Any?) {
        Executors2.log(level, t, payload, message, 0)
    }
}

/** An SDK instance's logger with the same arguments (`import logging.log`). */
fun i_2.log(level: Int = i_2.INFO, t: Throwable? = null, payload: (() -> Any?)? = null, message: () -> Any?) {
    Executors2.log(this, level, t, payload, message, 0)
}
