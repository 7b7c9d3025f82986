// Stand-in for the permission_handler plugin's ServiceManager: only passed to the call handler.
package k8;

public final class s {}
