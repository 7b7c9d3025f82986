package S9;

import functions.Producer;

/**
 * Kotlin's Function0 under its renamed name.
 */
public interface a_2 extends Producer {
}
