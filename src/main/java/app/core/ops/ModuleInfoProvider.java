/*
 * Declares a single query that returns module information as a raw List.
 */
package app.core.ops;

import java.util.List;

public interface ModuleInfoProvider {
   List getModuleInfo();
}
