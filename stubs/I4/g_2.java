// Stand-in for the Tink primitive class the registry keys its constructors with (only its class is named).
package I4;

public interface g_2 {}
