// Stand-in for media3's DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier: g() finds the extension
// extractor's constructor (ClassNotFoundException when the extension is absent).
package K2;

import java.lang.reflect.Constructor;

public interface s {
  Constructor g() throws ClassNotFoundException, NoSuchMethodException;
}
