// Stand-in for Firebase's ComponentFactory (renamed): builds a component from the container.
package components;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
