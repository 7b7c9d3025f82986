// Stand-in for Firebase's ComponentContainer (renamed): looks up the instance registered for a type.
package components;

public interface DependencyContainer {
    Object get(Class type);
}
