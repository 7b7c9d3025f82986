// Stand-in for an unidentified Flutter engine class: only its type is named (AppMessagingHandler.instance); no
// member is called.
package a9;

public final class F_2 {}
