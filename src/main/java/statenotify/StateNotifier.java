package statenotify;

/**
 * The SDK's state-change notifier, as its log texts name it.
 */
public final class StateNotifier {
}
