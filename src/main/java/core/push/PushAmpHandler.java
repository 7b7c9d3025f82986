package core.push;

/**
 * What the core needs of the optional push-amp module: what it needs of the push module.
 */
public interface PushAmpHandler extends PushBaseHandler {
}
