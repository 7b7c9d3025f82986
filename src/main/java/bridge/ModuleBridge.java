package bridge;

/** The bridge between an SDK module and its instances. */
public final class ModuleBridge {
}
